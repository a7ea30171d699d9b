/*
 * Dismisses a dialog fragment once the UI provider reports that the notice or the preferences
 * screen is no longer visible. Each register method collects the provider's visibility flow in the
 * fragment's view lifecycle scope and stores the launched job so that cancel can stop it.
 */
package io.didomi.sdk

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FragmentDismissHelper {

    /**
     * Holds the job from the latest register call; it is null before registration and after
     * cancel.
     */
    private var job: Job? = null

    fun cancel() {
        job?.cancel(null)
        job = null
    }

    fun registerForNoticeState(fragment: DialogFragment, uiProvider: UiProvider) {
        val noticeVisible = uiProvider.noticeVisibility()
        // Reading viewLifecycleOwner requires the fragment's view to exist, so registration must
        // come after the view is created.
        val viewLifecycleOwner = fragment.viewLifecycleOwner

        job = viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each return to
            // RESUMED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                noticeVisible.collect {
                    // Only a false value dismisses; true values are ignored.
                    if (!it) {
                        fragment.dismiss()
                    }
                }
            }
        }
    }

    fun registerForPreferencesState(fragment: DialogFragment, uiProvider: UiProvider) {
        val subScreenVisible = uiProvider.preferencesVisibility()
        val viewLifecycleOwner = fragment.viewLifecycleOwner

        job = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                subScreenVisible.collect {
                    if (!it) {
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}

/*
 * Shows the consent notice as a dialog that the user cannot cancel. onAttach injects the
 * dependencies. onCreateView inflates the binding and stores it. onViewCreated tints the dialog
 * background, builds a NoticeViewController from the binding and the injected objects, and
 * registers the dismiss helper. onStart sizes the window. onDestroyView releases the observers,
 * listener and references again. The companion's show() opens the dialog only when no fragment
 * with its tag is already present.
 */
package io.didomi.sdk

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class ConsentNoticePopupFragment : DialogFragment() {

    @Inject internal lateinit var uiProvider: UiProvider

    @Inject internal lateinit var model: NoticeContent

    @Inject internal lateinit var themeProvider: ButtonStyles

    @Inject internal lateinit var navigationManager: NavigationManager

    private var binding: ConsentNoticeBinding? = null
    private var presenter: NoticeViewController? = null

    private val lifecycleHelper = FragmentDismissHelper()

    override fun getTheme() = R.style.Didomi_Theme_Dialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the safe call gets null, nothing is injected,
        // so the lateinit fields may stay unset; onViewCreated and onDestroyView check for that.
        this.getComponentOrDismiss()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ConsentNoticeBinding.inflate(inflater, container, false).apply {
            // The binding is kept in a field so onViewCreated can pass it to the controller;
            // onDestroyView clears it.
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.cancel()
        // Reading an uninitialized lateinit would throw, which can happen here when injection was
        // skipped.
        if (::model.isInitialized) {
            model.logoProvider.removeObservers(viewLifecycleOwner)
        }
        // Both references are dropped so neither the controller nor the views outlive the
        // destroyed view.
        presenter?.removeScrollListener()
        presenter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        requireDialog().window?.let { window ->
            val screenWidth = requireActivity().windowManager.currentWindowMetrics.bounds.width()
            val maxWidth =
                requireContext().resources.getDimensionPixelOffset(R.dimen.didomi_content_max_width_without_padding)

            window.attributes = window.attributes.apply {
                // The window fills the screen when the screen is narrower than the cap, and is
                // capped otherwise: a 600px screen with an 800px cap gets MATCH_PARENT, a 1200px
                // screen gets 800px.
                width = if (screenWidth < maxWidth) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    maxWidth
                }
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background tint below reads themeProvider, so the dialog is closed when injection
        // did not happen.
        if (!::themeProvider.isInitialized) {
            Log.e("Theme provider is not initialized when creating the ConsentNoticePopupFragment")
            dismiss()
            return
        }

        dialog?.window?.decorView?.background?.setColorFilter(
            PorterDuffColorFilter(themeProvider.primaryButtonTextColor, PorterDuff.Mode.SRC_IN)
        )

        // The cast cannot fail here, because onCreateView has set binding before this call.
        presenter = NoticeViewController(
            activity,
            binding as ConsentNoticeBinding,
            model,
            themeProvider,
            navigationManager,
            viewLifecycleOwner
        )

        lifecycleHelper.registerForNoticeState(this, uiProvider)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The tag lookup stops a second copy of the dialog from being stacked on the first.
            if (fragmentManager.findFragmentByTag("ConsentNoticePopupFragment") == null) {
                ConsentNoticePopupFragment().apply {
                    isCancelable = false
                }.show(fragmentManager, "ConsentNoticePopupFragment")
            } else {
                Log.w("Fragment with tag 'ConsentNoticePopupFragment' is already present")
            }
        }
    }
}

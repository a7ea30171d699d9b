/*
 * Shows the consent notice as a bottom sheet that back presses and outside taps cannot dismiss.
 * onAttach injects the dependencies. onCreateView inflates the binding. onViewCreated builds a
 * NoticeViewController from the binding, model, theme and navigation, then ties the helper to the
 * notice state in uiProvider. onDestroyView undoes that work while the view still exists. The
 * companion show adds the sheet only when no fragment with its tag is already present.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class ConsentNoticeBottomFragment : BaseBottomSheetDialogFragment() {

    init {
        isCancelable = false
    }

    @Inject
    lateinit var themeProvider: ButtonStyles

    @Inject
    lateinit var model: NoticeContent

    @Inject
    lateinit var uiProvider: UiProvider

    @Inject
    lateinit var navigationManager: NavigationManager

    private var binding: ConsentNoticeBinding? = null
    private var noticeController: NoticeViewController? = null

    private val dismissHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {

        // Injection runs before super.onAttach. If no component comes back, nothing is injected
        // and the lateinit fields stay unset, which the isInitialized checks below handle.
        this.getComponentOrDismiss()?.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsentNoticeBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the registration made at the end of onViewCreated.
        dismissHelper.cancel()

        // model is unset when injection was skipped, and reading it then would throw.
        if (::model.isInitialized) {
            model.logoProvider.removeObservers(viewLifecycleOwner)
        }

        noticeController?.removeScrollListener()
        noticeController = null

        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the theme is checked here. Without it the sheet closes before any controller is
        // built.
        if (!::themeProvider.isInitialized) {
            Log.e("Theme provider is not initialized when creating the ConsentNoticeBottomFragment")
            dismiss()
            return
        }

        noticeController = NoticeViewController(
            activity = activity,
            binding = binding as ConsentNoticeBinding,
            model = model,
            themeProvider = themeProvider,
            navigationManager = navigationManager,
            lifecycleOwner = viewLifecycleOwner
        )

        dismissHelper.registerForNoticeState(this, uiProvider)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The tag lookup blocks a second copy when show is called twice, for example on
            // repeated triggers.
            if (fragmentManager.findFragmentByTag("ConsentNoticeBottomFragment") == null) {
                ConsentNoticeBottomFragment().show(fragmentManager, "ConsentNoticeBottomFragment")
            } else {
                Log.w("Fragment with tag 'ConsentNoticeBottomFragment' is already present")
            }
        }
    }
}

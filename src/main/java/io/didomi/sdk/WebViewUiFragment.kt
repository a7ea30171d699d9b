/*
 * Hosts a full-screen, non-cancelable bottom sheet whose web view renders the consent UI. onAttach
 * injects dependencies, or dismisses the sheet when the SDK is not ready. onCreateView registers a
 * dismiss helper for the preferences state when a deeplink argument exists, else for the notice
 * state. onViewCreated hands the model to the notice controller and binds a web view controller
 * with the optional deeplink. Back presses go to the model, and on teardown the controller is kept
 * or destroyed depending on whether the web SDK is cached.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager

/**
 * The fragment that displays the webview when using the web SDK
 */
internal class WebViewUiFragment : BaseBottomSheetDialogFragment() {
    /**
     * The model containing the state of the web UI
     */
    @Inject
    lateinit var model: WebViewModel

    /**
     * The UI provider with callbacks
     */
    @Inject
    lateinit var uiProvider: UiProvider

    /**
     * Set only when the layout contains the web view; cleared in onDestroyView.
     */
    private var webViewController: WebViewController? = null

    @Inject
    lateinit var themeProvider: ButtonStyles

    override val sheetConfig: ButtonStyles
        get() = themeProvider

    override val fullscreen: Boolean get() = true

    private val deeplinkHelper = FragmentDismissHelper()

    private val viewModel by lazy { WebViewViewModel(model) }

    /**
     * Enabled from the start, so system back is delivered to the model instead of closing the
     * sheet.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            model.onBackPressed()
        }
    }

    init {
        // Back and outside taps do not cancel the sheet, so closing is left to explicit dismiss
        // calls.
        isCancelable = false
    }

    override fun getTheme(): Int {
        return R.style.Didomi_Theme_BottomSheetDialog_WebViewUI
    }

    override fun onAttach(context: Context) {
        // If the SDK is not ready the sheet is dismissed and nothing is injected; the
        // isInitialized checks below cover that case.
        getComponentOrDismiss()?.inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.apply {
            onBackPressedDispatcher.addCallback(this, backCallback)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.didomi_fragment_webview_ui, container, false)
        if (!::uiProvider.isInitialized) {
            // Nothing to register without injection; onViewCreated closes the sheet.
        } else if (arguments?.containsKey("deeplink") == true) {
            deeplinkHelper.registerForPreferencesState(this, uiProvider)
        } else {
            deeplinkHelper.registerForNoticeState(this, uiProvider)
        }
        view.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    override fun onDestroyView() {
        // Keeps the web view for reuse when the web SDK is cached; otherwise destroys it, but only
        // while an activity is attached.
        if (::model.isInitialized && model.isWebSdkCached()) {
            webViewController?.keep()
        } else {
            if (activity != null) {
                webViewController?.destroy()
            }
        }

        super.onDestroyView()
        webViewController = null
        // Clears the model handed over in onViewCreated so the controller keeps no reference after
        // the view is gone.
        if (::uiProvider.isInitialized) (uiProvider as? ConsentNoticeController)?.setSdkConfig(null)
        backCallback.remove()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::uiProvider.isInitialized) {
            Log.e("UI provider was not initialized when creating the WebViewUIFragment, closing the Didomi notice")
            dismiss()
            return
        }
        (uiProvider as? ConsentNoticeController)?.setSdkConfig(model)

        // A lookup that finds nothing leaves the controller null, so bind below is skipped.
        val webView: WebView? = view.findViewById(R.id.didomi_webview)
        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT)

            webViewController = WebViewController(webView, model)
        }

        // The deeplink is null when show was called without one, since arguments are then never
        // set.
        webViewController?.bind(viewModel, arguments?.getInt("deeplink"))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, deeplinkView: Int? = null) {
            // The tag lookup stops a second sheet from stacking on the first; a repeat call only
            // logs a warning.
            if (null == fragmentManager.findFragmentByTag("WebViewUIFragment")) {
                WebViewUiFragment().apply {
                    deeplinkView?.let { view ->
                        arguments = Bundle().apply { putInt("deeplink", view) }
                    }
                }.show(fragmentManager, "WebViewUIFragment")
            } else {
                Log.w("Fragment with tag 'WebViewUIFragment' is already present")
            }
        }
    }
}

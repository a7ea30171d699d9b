/*
 * Base fragment for a QR code screen. It inflates the shared layout and keeps the binding only
 * between onCreateView and onDestroyView. If the subclass reports the SDK ready, it then calls
 * setupViews, setupContent and setupListeners in that order and focuses the root view.
 */
package io.didomi.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class QrCodeFragment : androidx.fragment.app.Fragment() {

    var binding: TvQrCodeFragmentBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TvQrCodeFragmentBinding.inflate(inflater, parent, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the SDK is not ready, a warning is logged and the inflated view stays as is, with
        // none of the setup hooks called.
        if (!isSdkReady()) {
            Log.w("Didomi SDK is not correctly initialized, QR code cannot be displayed")
            return
        }

        setupViews()
        setupContent()
        setupListeners()
        // Focus is requested once the root view has been laid out
        binding?.root?.apply {
            isFocusedByDefault = true
            post { requestFocus() }
        }
    }

    abstract fun isSdkReady(): Boolean

    abstract fun setupViews()

    abstract fun setupContent()

    abstract fun setupListeners()

    companion object
}

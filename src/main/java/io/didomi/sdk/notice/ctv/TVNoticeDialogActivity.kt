/*
 * Shows a full-screen TV consent notice. On creation it inflates the layout, registers the back
 * handler and places the notice fragment in the primary container. When the notice reports
 * acceptance, a privacy fragment tagged for the QR code slides into the secondary container and
 * goes on the back stack. A back-stack listener fades the background and locks the notice while
 * that fragment is present, then unlocks it and returns focus once it is gone. Closing the notice
 * finishes the host.
 */
package io.didomi.sdk.notice.ctv

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback

import io.didomi.sdk.FadeBackgroundFragment
import io.didomi.sdk.Log
import io.didomi.sdk.QrCodeFragment
import io.didomi.sdk.R
import io.didomi.sdk.TvNoticeDialogBinding

internal class TVNoticeDialogActivity : FadeBackgroundFragment(), TvConsentNoticeFragment.TvNoticeHost {
    private lateinit var binding: TvNoticeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TvNoticeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        background = binding.viewCtvNoticeBackground
        onBackPressedDispatcher.addCallback(this@TVNoticeDialogActivity, backPressCallback)

        // Update the focus whenever the QR code dialog is shown or dismissed
        supportFragmentManager.addOnBackStackChangedListener {
            val qrCodeDialogShown =
                supportFragmentManager.findFragmentByTag("io.didomi.dialog.QR_CODE") != null
            updateFocusState(qrCodeDialogShown)
        }

        // If a notice fragment was restored under its tag, the check in showConsentPopup keeps it
        // instead of adding a second one.
        showConsentPopup()
    }

    private fun showConsentPopup() {
        // Do not add the fragment twice
        if (supportFragmentManager.findFragmentByTag("io.didomi.dialog.CONSENT_POPUP") != null) {
            return
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The notice is not put on the back stack, so popBackStack from the back handler can never
        // remove it.
        fragmentTransaction.replace(
            R.id.container_ctv_notice_primary, TvConsentNoticeFragment(), "io.didomi.dialog.CONSENT_POPUP")
        fragmentTransaction.commit()
    }

    private fun showQrCode() {
        // Do not add the fragment twice
        if (supportFragmentManager.findFragmentByTag("io.didomi.dialog.QR_CODE") != null) {
            return
        }

        // Focus is locked before the commit so the notice cannot take input while the privacy
        // fragment animates in.
        updateFocusState(true)

        supportFragmentManager
            .beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.didomi_enter_from_right, R.anim.didomi_fade_out,
                    R.anim.didomi_fade_in, R.anim.didomi_exit_to_right
                )
                add(R.id.container_ctv_notice_secondary, TvNoticePrivacyFragment(), "io.didomi.dialog.QR_CODE")
                // The back-stack entry is what lets the back handler remove this fragment and
                // makes the listener run.
                addToBackStack("io.didomi.dialog.QR_CODE")
            }.commit()
    }

    override fun onAccept() {
        showQrCode()
    }

    override fun onClose() {
        finish()
    }

    private fun updateFocusState(hasPrivacyDialog: Boolean) {
        // Lock or unlock focus in the parent or children elements
        if (hasPrivacyDialog) {
            fadeIn()
        } else {
            fadeOut()
        }

        // Block interactions with the container view (i.e. the privacy popup) when the privacy dialog is displayed
        binding.container.apply {
            descendantFocusability = if (hasPrivacyDialog) {
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            } else {
                // FOCUS_AFTER_DESCENDANTS lets the notice's children take focus again.
                ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
            importantForAccessibility = if (hasPrivacyDialog) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }

        if (!hasPrivacyDialog) {
            // Give focus back to the first fragment
            val consentNoticeFragment = supportFragmentManager.findFragmentByTag("io.didomi.dialog.CONSENT_POPUP") as? TvConsentNoticeFragment
            if (consentNoticeFragment == null) {
                Log.w("Cannot revert focus, notice fragment is null.")
                return
            }

            consentNoticeFragment.requestInitialFocus()
        }
    }

    override fun onStart() {
        super.onStart()

        // Make the background transparent
        val backgroundDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0)
        window.setBackgroundDrawable(backgroundDrawable)

        // Make the window fill the whole screen
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The callback is enabled from the start, so the default back action, which would close the
     * screen, never runs.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With only the notice present (one fragment), back is ignored. With the notice plus
            // the privacy fragment (two), the privacy fragment is popped.
            if (supportFragmentManager.fragments.size == 1) {
                return
            }
            supportFragmentManager.popBackStack()
        }
    }
}

/*
 * Shows a list of server challenges one at a time and reports to a ChallengeCallback.
 * showChallenges stores the list, the UI targets, the callback and the codeEnabled flag in mutable
 * fields, resets currentIndex and calls showChallenge. showChallenge starts at currentIndex and
 * skips the types it does not handle. The first handled challenge is shown as a SafetyNet
 * reCAPTCHA (type 2), as a WebViewFragment (type 3) or, when codeEnabled, by passing on its code
 * (type 4). When no handled challenge is left, the listener gets onNoMoreChallenge. The fields are
 * set only by showChallenges, so it must run before showChallenge.
 */
package com.galvitia.cgp.data.logic

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.AppLogger
import com.google.android.gms.safetynet.SafetyNet
import com.google.gson.Gson
import com.galvitia.cgp.utils.rx.SchedulerProvider
import java.util.ArrayList

class ChallengeHandler(schedulerProvider: SchedulerProvider) : BaseLogic(schedulerProvider), ChallengeLogic {
    val tag: String = ChallengeHandler::class.java.simpleName
    /**
     * Receives every result; showChallenge dereferences it with !!, so calling it before
     * showChallenges throws.
     */
    var listener: ChallengeCallback? = null

    var challenges : List<Challenge> = ArrayList()
    /**
     * Moved forward only by showChallenge when it skips an unhandled type; showing a handled
     * challenge leaves it pointing at that challenge.
     */
    var currentIndex = 0
    var codeEnabled = false
    var fragment: Fragment? = null
    var activity: Activity? = null
    var fragmentActivity: FragmentManager? = null
    /**
     * Set back to false each time a web view challenge is shown.
     */
    var webViewDismissed = false

    /**
     * Only a challenge with a siteKey is shown. context!! then throws if no activity was given. A
     * failed verification is logged and turned into null, which ends the challenges for the
     * listener (onNoMoreChallenge).
     */
    fun showCaptcha(challenge: Challenge, context: Activity?) {
        // Turns a reCAPTCHA outcome into a listener call: a token goes to onChallengeResult, and
        // null goes to onNoMoreChallenge.
        val onCaptchaResult: (String?) -> Unit = { token ->
            if (token != null) {
                listener?.onChallengeResult(token)
            } else {
                listener?.onNoMoreChallenge()
            }
        }

        AppLogger.logger?.debug("$tag : >>>>>> showCaptcha " + Gson().toJson(challenge))
        challenge.siteKey?.let { siteKey ->
            SafetyNet.getClient(context!!).verifyWithRecaptcha(siteKey)
                .addOnSuccessListener(context) { response -> onCaptchaResult(response.tokenResult) }
                .addOnFailureListener(context) { e ->
                    AppLogger.logger?.error("$tag : " + e.message)
                    onCaptchaResult(null)
                }
        }
    }

    private fun webViewChallenge(challenge: Challenge) {
        val context = fragment
        val manager = fragmentActivity

        AppLogger.logger?.debug("$tag : >>>>>> webViewChallenge " + Gson().toJson(challenge))
        if (context != null) {
            webViewDismissed = false
            // Two result listeners are registered on the fragment's parent manager, tied to the
            // fragment's lifecycle. One uses key "requestKey" with ChallengeResultListener mode 0,
            // the other "webview_dismiss" with mode 1.
            context.parentFragmentManager.setFragmentResultListener("requestKey", context, ChallengeResultListener(this, 0))
            context.parentFragmentManager.setFragmentResultListener("webview_dismiss", context, ChallengeResultListener(this, 1))
            WebViewFragment.newInstance(challenge.url, false, "Scan").show(context.parentFragmentManager, "webViewFragment")
        }

        // This block does not depend on the fragment block: when a FragmentManager was given, a
        // WebViewFragment labelled "Login" is shown in it. With both targets set, both blocks run.
        manager?.let {
            WebViewFragment.newInstance(challenge.url, false, "Login")
                .show(it, "webViewFragment")
        }
    }

    fun showChallenge() {
        while (currentIndex < challenges.size) {
            val challenge = challenges[currentIndex]
            // Logs the type of every challenge in the list on each pass of the loop.
            challenges.forEach { item ->
                val message = "mChallenges " + item.type
                AppLogger.logger?.debug("mChallengesmChallenges : $message")
            }

            AppLogger.logger?.debug("$tag : ##################################### showChallenge " + Gson().toJson(challenge))

            if (challenge.type == 2) {
                // A captcha is shown in the fragment's host activity when a fragment is set, and
                // in the given activity when one is set.
                fragment?.let { showCaptcha(challenge, it.activity) }
                activity?.let { showCaptcha(challenge, it) }
                return
            } else if (challenge.type == 3) {
                webViewChallenge(challenge)
                return
            } else if (codeEnabled && challenge.type == 4) {
                challenge.code?.let {
                    listener!!.onChallengeResult(it)
                }
                return
            }
            // Unhandled challenge: move on to the next one
            currentIndex++
        }
        // Reached when no handled challenge remains from currentIndex on, including for an empty
        // list.
        listener!!.onNoMoreChallenge()
    }

    override fun showChallenges(
        challenges: List<Challenge>,
        fragment: Fragment?,
        listener: ChallengeCallback,
        codeEnabled: Boolean,
        activity: Activity?,
        fragmentActivity: FragmentManager?
    ) {
        AppLogger.logger?.debug("$tag : ##################################### showChallenge challenges $challenges, fragment $fragment ")
        // currentIndex is reset here, so a new list starts at its first challenge.
        currentIndex = 0
        // These fields must be assigned before showChallenge runs, because it and the captcha and
        // web view paths read them.
        this.listener = listener
        this.challenges = challenges
        this.codeEnabled = codeEnabled
        this.fragment = fragment
        this.activity = activity
        this.fragmentActivity = fragmentActivity
        showChallenge()
    }
}

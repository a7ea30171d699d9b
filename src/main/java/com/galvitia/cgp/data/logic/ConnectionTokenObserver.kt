/*
 * Receives the outcome of AuthLogic.login. A JwtToken is saved through the owner and announced as
 * OnConnectionTokenFetched(true) on RxBus. A failure publishes OnConnectionTokenFetched(false).
 * Challenges from the server go to the owner's challengeLogic, together with a
 * LoginChallengeCallbacks that carries the owner, the original request and the UI targets.
 */
package com.galvitia.cgp.data.logic

import android.app.Activity
import androidx.fragment.app.FragmentManager
import callbacks.LoginChallengeCallbacks
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.model.events.OnConnectionTokenFetched
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.observables.ApiChallengeObservable
import com.galvitia.cgp.utils.rx.RxBus

class ConnectionTokenObserver(
    private val owner: AuthLogic,
    private val activity: Activity,
    private val fragmentActivity: FragmentManager,
    private val request: ConnectionRequest

) : ApiChallengeObservable<JwtToken>() {
    /**
     * Login challenges are shown with no fragment and codeEnabled false, so type 4 challenges are
     * skipped.
     */
    override fun onChallenges(list: List<Challenge>) {
        val challengeLogic = owner.challengeLogic
        // The list is copied into a new mutable list before it is handed on.
        val challenges = list.toMutableList()
        // The callbacks get the AuthLogic, the original ConnectionRequest, the activity and the
        // FragmentManager.
        val callbacks = LoginChallengeCallbacks()
        callbacks.authLogic = owner
        callbacks.request = request
        callbacks.activity = activity
        callbacks.fragmentManager = fragmentActivity
        // When the ChallengeLogic is a ChallengeHandler, the null fragment means type 2 captchas
        // use the activity and type 3 web views use the FragmentManager.
        challengeLogic.showChallenges(
            challenges,
            null,
            callbacks,
            false,
            activity,
            fragmentActivity
        )
    }

    override fun onNext(t: JwtToken) {
        val  g= owner.tag
        AppLogger.logger?.debug("$g : onNext ---------------------------")
        // The token is saved before the success event is published.
        owner.saveToken(t)
        RxBus.publish(OnConnectionTokenFetched(true))
    }

    /**
     * Completion needs no action; the outcome is handled in onNext and onFailure.
     */
    override fun onComplete() {}

    /**
     * A failed login only publishes false; nothing is stored or cleared.
     */
    override fun onFailure(e: Throwable?) {
        RxBus.publish(OnConnectionTokenFetched(false))
    }
}

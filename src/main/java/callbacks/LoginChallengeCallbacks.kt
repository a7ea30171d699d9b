package callbacks

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.ConnectionRequest

/**
 * Answers the challenges of a login: the answer to a challenge is put in the request, and the
 * login is sent again with it.
 */
class LoginChallengeCallbacks : ChallengeCallback {
    var authLogic: AuthLogic? = null
    var request: ConnectionRequest? = null
    var activity: Activity? = null
    var fragmentManager: FragmentManager? = null

    override fun onChallengeResult(result: String) {
        val loginRequest = request ?: return
        loginRequest.challenge = result
        authLogic?.login(loginRequest, activity ?: return, fragmentManager ?: return)
    }
}

package network

import android.content.Context
import com.galvitia.cgp.CPGApplication
import okhttp3.Dispatcher

/**
 * What the account requests share: the value of their Authorization header and the one
 * dispatcher that queues the calls of all their clients.
 */
object RequestUtils {

    private val dispatcher = Dispatcher()

    /** "Bearer" and the access token of the signed-in user; "Bearer " alone when nobody is. */
    @JvmStatic
    fun getAuthorizationValue(context: Context): String {
        val application = context.applicationContext as? CPGApplication
        val accessToken = application?.userConnectionLogic?.loadToken()?.access_token
        return "Bearer " + (accessToken ?: "")
    }

    @JvmStatic
    fun getDispatcher(): Dispatcher = dispatcher
}

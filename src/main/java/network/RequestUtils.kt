package network

import android.content.Context
import com.galvitia.cgp.utils.PicassoCustom
import okhttp3.Dispatcher

/**
 * What the account requests share: the value of their Authorization header and the one
 * dispatcher that queues the calls of all their clients.
 */
object RequestUtils {

    private val dispatcher = Dispatcher()

    /**
     * "Bearer" and the access token that the sign-in last saved (PicassoCustom's active token);
     * "Bearer " alone when nobody is signed in.
     */
    @JvmStatic
    fun getAuthorizationValue(context: Context): String = "Bearer " + PicassoCustom.activeToken

    @JvmStatic
    fun getDispatcher(): Dispatcher = dispatcher
}

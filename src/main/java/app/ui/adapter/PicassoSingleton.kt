package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.utils.PicassoCustom
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient

/**
 * The one image loader of the app, built once by [init] when the application starts; the lists
 * read it through [instance] (null until then). Its requests carry the signed-in user's token
 * (PicassoCustom's active token) once there is one.
 */
object PicassoSingleton {

    var instance: Picasso? = null
        private set

    /**
     * Set by each list just before it reads [instance].
     */
    var pendingInit: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        if (instance == null) {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val token = PicassoCustom.activeToken
                    val request = if (token.isEmpty()) {
                        chain.request()
                    } else {
                        chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                    }
                    chain.proceed(request)
                }
                .build()
            instance = Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(client))
                .build()
            // Picasso.get() of the lists answers this same loader
            Picasso.setSingletonInstance(instance!!)
        }
    }
}

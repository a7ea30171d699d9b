package app.ui.adapter

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * The one image loader of the app, built once by [init] when the application starts; the lists
 * read it through [instance] (null until then).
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
            instance = Picasso.Builder(context.applicationContext).build()
        }
    }
}

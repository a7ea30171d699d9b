package net.cytenix.Pathe2.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens a link in the app that handles it.
 */
object LinkOpener {

    /**
     * Nothing opens when no installed app handles the link; that is logged.
     */
    @JvmStatic
    fun openLink(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app opens %s", url)
        }
    }
}

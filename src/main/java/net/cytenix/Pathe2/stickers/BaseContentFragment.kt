package net.cytenix.Pathe2.stickers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.images.ArticleService
import timber.log.Timber

/**
 * A content list that also offers the stickers app and shows the news.
 */
abstract class BaseContentFragment : ContentFragment() {

    @Inject
    lateinit var stickersPreferences: StickersPreferences

    @Inject
    lateinit var stickersTracker: StickersTracker

    @Inject
    lateinit var articleService: ArticleService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    /**
     * Opens the installed app, or else its page in the store, in the store app when there is
     * one.
     */
    protected fun openExternalApp(packageName: String, appName: String) {
        val context = requireContext()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            startActivity(launchIntent)
            return
        }
        Timber.i("%s is not installed, opening its store page", appName)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}

package ui.slides

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import com.galvitia.cgp.utils.AppLogger
import reporting.ErrorReporter

/**
 * The screens' small gates and reports: a tap on an action goes through only once per short
 * interval on its channel (so a double tap doesn't open a screen twice), whether the device is
 * online, the opening of another app, and the logging of errors and steps.
 */
object FeatureGate {

    /** A second tap on the same channel within this interval is ignored. */
    private const val MIN_INTERVAL_MS = 600L

    private val lastAccepted = HashMap<Int, Long>()

    /** True when the last accepted tap on [channel] is older than the interval; records this one. */
    @JvmStatic
    fun isEnabled(channel: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastAccepted[channel]
        if (last != null && now - last < MIN_INTERVAL_MS) return false
        lastAccepted[channel] = now
        return true
    }

    @JvmStatic
    fun isAllowed(channel: Int): Boolean = isEnabled(channel)

    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Opens the app [packageName], or its page in the store when it isn't installed. */
    @JvmStatic
    fun openApplication(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        val intent = launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) = ErrorReporter.report(tag, throwable)

    @JvmStatic
    fun record(tag: String, throwable: Throwable) = logError(tag, throwable)

    @JvmStatic
    fun reportError(tag: String, throwable: Throwable) = logError(tag, throwable)

    @JvmStatic
    fun log(tag: String, message: String) {
        AppLogger.logger?.debug("$tag : $message")
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) = log(tag, message)
}

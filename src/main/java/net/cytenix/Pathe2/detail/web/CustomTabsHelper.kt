/*
 * Opens a URL in a Custom Tab of an installed browser whose major version is high enough, and
 * otherwise in whatever app handles a plain view intent. Both start and warmup go through the same
 * package lookup. That lookup checks the listed browsers in order and keeps the first match in a
 * shared companion field for later calls. Warmup only pre-connects when the lookup found a
 * package.
 */
package net.cytenix.Pathe2.detail.web

import androidx.browser.customtabs.CustomTabColorSchemeParams
import timber.log.Timber

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import net.cytenix.Pathe2.R

class CustomTabsHelper {
    companion object {
        /**
         * Packages supported by Custom Tabs with their minimum supported major version.
         */
        private val SUPPORTED_BROWSERS = listOf(
            SupportedBrowser("com.sec.android.app.sbrowser", 4),
            SupportedBrowser("com.android.chrome", 45),
            SupportedBrowser("org.mozilla.firefox", 57)
        )

        /**
         * Holds the matched package for the rest of the process; it is written only on a match, so
         * when no browser qualifies every call repeats the full lookup.
         */
        private var cachedPackage: String? = null

        /**
         * Returns the first installed supported browser package whose major version meets its
         * minimum, caching the result.
         */
        private fun Context.chromeCustomTabsPackage(): String? {
            if (cachedPackage != null) return cachedPackage

            val pm = packageManager
            // List order decides priority: an eligible Samsung browser wins over Chrome, and
            // Chrome wins over Firefox.
            SUPPORTED_BROWSERS.forEach {
                try {
                    val packageInfo =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pm.getPackageInfo(
                                it.packageName,
                                PackageManager.PackageInfoFlags.of(0)
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            pm.getPackageInfo(it.packageName, 0)
                        }
                    // Only the first dot-separated segment counts: versionName "57.0.2" gives 57,
                    // which meets Firefox's minimum of 57, while a first segment that is not a
                    // number yields null and the browser is skipped.
                    val majorVersion = packageInfo.versionName.split('.').firstOrNull()?.toIntOrNull()
                    if (majorVersion != null && majorVersion >= it.minVersion) {
                        cachedPackage = it.packageName
                        return it.packageName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // The package isn't installed, continue with the next one
                }
            }
            // No supported browser installed, return null for the system's choice.
            return null
        }

        fun start(context: Context, url: String) {
            val package_name = context.chromeCustomTabsPackage()
            if (package_name != null) {
                val customTabsIntent = with(CustomTabsIntent.Builder()) {
                    setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().apply {
                        setToolbarColor(
                            ContextCompat.getColor(
                                context,
                                R.color.orange
                            )
                        )
                    }.build())
                    setDefaultShareMenuItemEnabled(true)
                    build()
                }
                // Pinning the package sends the tab to the matched browser instead of letting the
                // system choose.
                customTabsIntent.intent.setPackage(package_name)
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                try {
                    customTabsIntent.launchUrl(context, url.toUri())
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "Unable to start Chrome Custom Tabs. Falling back to default browser.")
                    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    context.startActivity(browserIntent)
                }
            } else {
                val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                context.startActivity(browserIntent)
            }
        }

        fun warmup(context: Context) {
            // connectAndInitialize binds to the browser's Custom Tabs service and asks it to warm
            // up; with no package found there is nothing to bind to.
            val package_name = context.chromeCustomTabsPackage() ?: return
            CustomTabsClient.connectAndInitialize(context, package_name)
        }
    }

    data class SupportedBrowser(val packageName: String, val minVersion: Int)
}

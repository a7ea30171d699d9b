// Stand-in for io.didomi.sdk.ResourcesHelper, the consent SDK's access to its own resources (vendor
// SDK, not served by any registry): colors, density, fonts by name, and its texts, each one a string
// resource "didomi_<key>" looked up in the language asked for.
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

internal class ResourcesHelper(private val context: Context) {

    fun getColor(colorId: Int): Int = ContextCompat.getColor(context, colorId)

    fun getDensity(): Float = context.resources.displayMetrics.density

    /** The SDK text for the key in the language (a code such as "fr" or "pt-BR"), or null if none. */
    @SuppressLint("DiscouragedApi")
    fun getString(key: String, language: String): String? {
        val id = context.resources.getIdentifier("didomi_$key", "string", context.packageName)
        if (id == 0) return null
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration).resources.getString(id)
    }

    /** A font of the app's res/font folder, by resource name; null when the app has none by that name. */
    @SuppressLint("DiscouragedApi")
    fun loadTypeface(name: String): Typeface? {
        val id = context.resources.getIdentifier(name, "font", context.packageName)
        return if (id == 0) null else ResourcesCompat.getFont(context, id)
    }

    /** A TV screen shows no close cross, so its titles need no room kept for one. */
    fun isTitlePaddingSkipped(): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
}

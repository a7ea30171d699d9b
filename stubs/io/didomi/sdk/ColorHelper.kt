// Stand-in for io.didomi.sdk.ColorHelper, the consent SDK's color parsing (vendor SDK, not served by any
// registry): "#RGB", "#RRGGBB" and "#AARRGGBB" strings from the configuration.
package io.didomi.sdk

import android.graphics.Color

internal object ColorHelper {
    /** "#abc" becomes "#aabbcc"; a missing "#" is added; other strings are kept. */
    fun normalizeHex(color: String): String {
        val hex = color.trim().removePrefix("#")
        val full = if (hex.length == 3) hex.map { "$it$it" }.joinToString("") else hex
        return "#$full"
    }

    /** The color int of the string, black when it is no color. */
    fun parseColor(color: String): Int =
        try {
            Color.parseColor(normalizeHex(color))
        } catch (e: IllegalArgumentException) {
            Log.w("Invalid color: $color")
            Color.BLACK
        }
}

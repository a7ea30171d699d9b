// Stand-in for io.didomi.sdk.TextTheme, the consent SDK's text look (vendor SDK, not served by any
// registry): an optional background, a text color and an optional typeface.
package io.didomi.sdk

import android.graphics.Typeface
import android.graphics.drawable.Drawable

internal data class TextTheme(
    val backgroundDrawable: Drawable? = null,
    val textColor: Int,
    val typeface: Typeface? = null
)

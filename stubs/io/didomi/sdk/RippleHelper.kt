// Stand-in for io.didomi.sdk.RippleHelper (vendor SDK, not served by any registry): gives a
// button the touch ripple and icon tint of the theme's base color.
package io.didomi.sdk

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.widget.ImageView
import androidx.core.graphics.ColorUtils

internal object RippleHelper {
    fun apply(view: ImageView, color: Int) {
        view.background = RippleDrawable(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, RIPPLE_ALPHA)), null, null)
        view.applyTintColor(color)
    }

    private const val RIPPLE_ALPHA = 32
}

/*
 * Gives a FrameLayout a transparent rounded background with a thin border in the given color.
 */
package io.didomi.sdk

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.annotation.ColorInt

fun FrameLayout.applyOutlineStyle(@ColorInt color: Int) {
    // Background
    val drawable = GradientDrawable()
    drawable.cornerRadius = 5f * resources.displayMetrics.density
    drawable.setColor(Color.TRANSPARENT)
    // At density 3, the radius is 15px and the stroke is 3px.
    drawable.setStroke((1f * resources.displayMetrics.density).toInt(), color)
    background = drawable
}

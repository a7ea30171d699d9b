/*
 * Draws a drawable in place of a text range. getSize reserves bounds.right in width and makes the
 * line tall enough for bounds.bottom above the baseline. draw then shifts the canvas so the
 * drawable's bottom sits on the line bottom or on the baseline.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.graphics.withTranslation

internal class DrawableSpan(private val drawable: Drawable, private val valign: Int) :
    ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // A valign of 0 aligns to the line bottom; any other value aligns to the baseline y. With
        // bottom 40 and bounds.bottom 30, the drawable is drawn at y 10.
        canvas.withTranslation(
            x = x,
            y = (if (valign == 0) bottom else y) - drawable.bounds.bottom.toFloat()
        ) {
            drawable.draw(this)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        // With bounds.bottom 24, ascent and top become -24 and descent and bottom become 0, so the
        // whole drawable sits above the baseline.
        fm?.apply {
            val wantedHeight = -bounds.bottom
            ascent = wantedHeight
            descent = 0
            top = wantedHeight
            bottom = 0
        }
        return bounds.right
    }

    companion object
}

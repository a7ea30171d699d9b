// Stand-in for io.didomi.sdk.ArrowClickSpan (vendor SDK, not served by any registry): the part of
// a TV link text from its arrow on, drawn apart from the words before it by offset pixels.
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class ArrowClickSpan(private val offset: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt() + offset

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text, start, end, x + offset, y.toFloat(), paint)
    }
}

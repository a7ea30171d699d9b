/*
 * Intercepts taps on URL spans in a TextView and offers the link to a listener before the default
 * link handling runs.
 */
package io.didomi.sdk

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class LinkClickMovementMethod(
    private val listener: (String) -> Boolean
) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        // Touch coordinates are view-relative; removing padding and adding scroll maps them into
        // layout space, e.g. x=50 with 10 start padding and scrollX 30 becomes 70.
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= widget.totalPaddingStart
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout: Layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val link = buffer.getSpans(off, off, URLSpan::class.java)
        return if (link.isEmpty()) {
            super.onTouchEvent(widget, buffer, event)
        } else {
            val action = link[0]
            val url = action.url

            // A true result consumes the tap; false lets LinkMovementMethod handle it.
            if (listener.invoke(url)) {
                return true
            }

            return super.onTouchEvent(widget, buffer, event)
        }
    }
}

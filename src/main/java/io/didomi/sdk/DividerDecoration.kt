/*
 * Draws a thin divider across every visible row of a RecyclerView, spanning the list width minus
 * its start and end padding.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider drawn at the top of each child view
 */
internal class DividerDecoration constructor(
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {
    /**
     * Running in onDrawOver paints the divider on top of the row content rather than beneath it.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingStart
        val right = parent.width - parent.paddingEnd
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // With child.top 100 and topMargin 0, the divider covers y 101 to 102, a band one
            // pixel high.
            val top: Int = child.top + params.topMargin + 1
            val bottom: Int = top + 1
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    companion object
}

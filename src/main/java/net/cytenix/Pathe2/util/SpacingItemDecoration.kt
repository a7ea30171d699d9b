/*
 * Sets each item's offsets along the list's axis. A horizontal list gets the gap on the right and
 * the edge gap on the left; any other list gets them on the bottom and top.
 */
package net.cytenix.Pathe2.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels after each item of a list; with [includeEdge], before the first one too.
 */
class SpacingItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This can be -1 for a view that is being removed; such a view gets only the trailing gap.
        val position = parent.getChildAdapterPosition(view)
        // GridLayoutManager extends LinearLayoutManager, so it is excluded by name. A manager that
        // isn't linear counts as vertical.
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.let { it.orientation == RecyclerView.HORIZONTAL && it !is androidx.recyclerview.widget.GridLayoutManager }
            ?: false
        if (horizontal) {
            outRect.right = space
            if (includeEdge && position == 0) outRect.left = space
        } else {
            outRect.bottom = space
            if (includeEdge && position == 0) outRect.top = space
        }
    }
}

package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.ItemDecoration implementation, used to draw a sticky header.
 *
 * When the data corresponding to a header view scrolls off of the screen, the header is "pushed"
 * off of the screen, as if its removed together with the current data set.
 *
 * The [isHeader] function determines which views are headers.
 */
internal class StickyHeaderDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Holds the adapter position of the current sticky header and its bound ViewHolder. It is
     * reused while that position and view type stay the same, and reset to null on a full data
     * change or any layout change.
     */
    private var cachedHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Clear cached headers when the data set changes
        parent.adapter?.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

            // Only the full-change notification clears the cache. Range, insert, move and remove
            // notifications leave it in place.
            override fun onChanged() {
                cachedHeader = null
            }
        })
        // Clear cached headers when layout changes (for instance screen is rotated)
        parent.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The cached header was measured against the old parent width, so it must be
                // rebuilt and re-measured after a layout change.
                cachedHeader = null
            }
        })
        // Disable touch events for areas covered by the sticky header
        parent.addOnItemTouchListener(object: RecyclerView.SimpleOnItemTouchListener() {

            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // With no cached header the bound falls back to 0, so only a touch at y <= 0 is
                // taken. The header's bottom is in its own coordinates (laid out at 0,0), without
                // the parent's top padding.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && motionEvent.y <= (cachedHeader?.second?.itemView?.bottom
                        ?: 0)) {
                    // User tapped inside the area of the sticky header, don't allow event to pass through
                    return true
                }
                // Returning true above makes the RecyclerView claim the gesture, so children under
                // the header never get it.
                return false
            }
        })
    }

    /**
     * Finds and returns the view corresponding to a sticky header.
     *
     * @param itemPosition The index of the current view
     * @param parent       The parent RecyclerView
     * @return The view of the header which should be displayed over the current item or null if none
     */
    private fun findOrCreateHeaderView(itemPosition: Int, parent: RecyclerView): View? {
        if (parent.adapter == null) {
            return null
        }

        // First, find the position in the data set of the header view which applies to the current
        // item
        val headerPosition = findHeaderPosition(itemPosition)
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }

        // Next, we need to build (or use a cached version of) the ViewHolder for this header
        val layoutResId = parent.adapter?.getItemViewType(headerPosition) ?: return null

        // Check cache
        val cachedHeader = cachedHeader
        // Position and view type must both match. If either differs, a new ViewHolder is created
        // and bound.
        if (cachedHeader != null && cachedHeader.first == headerPosition && cachedHeader.second.itemViewType == layoutResId) {
            return this.cachedHeader?.second?.itemView
        }

        // Otherwise build a new ViewHolder of the correct type
        val viewHolder: RecyclerView.ViewHolder = parent.adapter?.createViewHolder(parent, layoutResId) ?: return null
        // The adapter's type parameter is unknown here. The holder came from this adapter's own
        // createViewHolder, so binding it is consistent.
        @Suppress("UNCHECKED_CAST")
        (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(viewHolder, headerPosition)
        // This holder is never attached to the RecyclerView, so it must be measured and laid out
        // by hand or it stays at zero size.
        measureAndLayout(parent, viewHolder.itemView)

        // Save it in cache
        this.cachedHeader = headerPosition to viewHolder
        return viewHolder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int, parent: RecyclerView) {
        // The header is laid out at (0,0), so it is shifted to the parent's start padding and the
        // given top offset.
        c.withTranslation(x = parent.paddingStart.toFloat(), y = paddingTop.toFloat()) {
            header.draw(this)
        }
    }

    /**
     * Returns the view under a given contact point–such as a RecyclerView item decoration–if any.
     *
     * @param parent       View to search
     * @param contactPoint Point to query for view
     * @return A view whose bounds contain [contactPoint], or null if not found.
     */
    private fun findHeaderAtPoint(parent: RecyclerView, contactPoint: Int): View? {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Decorated bounds include margins and decoration insets, so gaps between items count
            // as part of a child.
            val childBounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, childBounds)

            // Matches when top <= contactPoint < bottom. The first child in layout order that
            // matches wins.
            if (childBounds.bottom > contactPoint) {
                if (childBounds.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    return child
                }
            }
        }
        return null
    }

    /**
     * Properly measures and layouts the top sticky header. 'Piggy-backs' on the view holder's
     * APIs to measure and layout.
     */
    private fun measureAndLayout(
        parent: ViewGroup, view: View
    ) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is forced to the parent's; height is unbounded so the header takes its natural
        // height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec =
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingStart + parent.paddingEnd, view.layoutParams.width)
        val childHeightSpec =
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        // Laid out at the origin; the draw methods translate it into place.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Retrieves the position of the header associated with the provided position
     *
     * @param itemPosition The current item in the list of views
     * @return Index of the header associated with itemPosition, or -1 if none found
     */
    private fun findHeaderPosition(itemPosition: Int): Int {
        var position = itemPosition
        // The body runs before the check, so itemPosition itself is tested first. Example: with
        // headers at 0 and 5, item 7 resolves to 5.
        do {
            if (isHeader(position)) {
                return position
            }
            position--
        } while (position >= 0)

        return RecyclerView.NO_POSITION
    }

    /**
     * "Pushes" a sticky header off the screen, as if it is being scrolled off the screen beneath
     * the status bar.
     *
     * @param canvas The current canvas being drawn on
     * @param header The header being pushed
     * @param topHeader the header below the header being pushed
     * @param paddingTop The amount of padding between the top of the parent RecyclerView and the top
     * of the next view
     * @param parent The parent RecyclerView
     */
    private fun drawPushedHeader(canvas: Canvas, header: View, topHeader: View, paddingTop: Int, parent: RecyclerView) {
        canvas.withSave {
            // Clipping to the header's slot below the top padding keeps the pushed header from
            // drawing over the padding area.
            if (!shouldFadeOutHeader) {
                clipRect(
                    parent.paddingStart,
                    paddingTop,
                    width - parent.paddingEnd,
                    paddingTop + header.height
                )
            } else {
                // Alpha is the share of the next header's height still below the padding. Example:
                // top - paddingTop = 20 and height 40 gives 127.
                saveLayerAlpha(
                    RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    ((topHeader.top - paddingTop).toFloat() / topHeader.height * 255).toInt()
                )
            }
            // Puts the header's bottom flush with the next header's top, so it slides up as that
            // header rises.
            this.translate(
                parent.paddingStart.toFloat(), topHeader.top.toFloat() - header.height.toFloat()
            )
            header.draw(this)

            // Pops the alpha layer so it is composited before withSave restores the outer state.
            if (shouldFadeOutHeader) {
                this.restore()
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Find first view from top
        val topView: View = parent.getChildAt(0) ?: return
        val topChildPosition: Int = parent.getChildAdapterPosition(topView)
        // The top child can have no adapter position, for instance while it is being removed.
        // Nothing is drawn then.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Find corresponding header view
        val currentHeader: View = findOrCreateHeaderView(topChildPosition, parent) ?: return

        // Find another header at exact parent height (while scrolling, in most cases, header is not on top
        // meaning there is another sticky header view under the top one. This view can be height of zero
        // and this way 2 different headers can be recognised on the screen.
        val anotherStickyHeader: View =
            findHeaderAtPoint(parent, currentHeader.bottom + parent.paddingTop) ?: return

        // Another header found below
        if (isHeader(parent.getChildAdapterPosition(anotherStickyHeader))) {
            drawPushedHeader(c, currentHeader, anotherStickyHeader, parent.paddingTop, parent)
        } else {
            // Working on same header
            drawHeader(c, currentHeader, parent.paddingTop, parent)
        }
    }
}

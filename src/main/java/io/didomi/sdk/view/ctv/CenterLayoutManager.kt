/*
 * Layout manager for CTV lists whose smoothScrollToPosition builds a new CenteredSmoothScroller
 * for each call, gives it the requested position and starts it. The scroller works out its offset
 * by aligning the midpoint of the target view with the midpoint of the visible box, and ignores
 * the snap preference. Its speed comes from a fixed number of milliseconds per inch, scaled by
 * screen density. Scroll and deceleration times are both clamped to one window, so a long jump
 * does not run slowly and a short hop does not finish abruptly.
 */
package io.didomi.sdk.view.ctv

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that smoothly scrolls to position and centers the target item.
 */
internal class CenterLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private class CenteredSmoothScroller internal constructor(context: Context) :
        LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Each midpoint is half its length plus its start. For box 0..1000 and view 100..300,
            // boxCenter is 500 and viewCenter is 200, so 300 is returned and the view moves 300 px
            // toward the center. Integer division drops odd halves.
            val boxCenter: Int = (boxEnd - boxStart) / 2 + boxStart
            val viewCenter: Int = (viewEnd - viewStart) / 2 + viewStart
            return boxCenter - viewCenter
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel. At 480 dpi this is 120 / 480 = 0.25 ms per pixel, so
            // denser screens scroll more pixels per millisecond.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        /**
         * The base time is kept within the 120 and 650 bounds.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            val time = super.calculateTimeForScrolling(dx)
            return time.coerceIn(MINIMUM_DECELERATE_TIME, MAXIMUM_DECELERATE_TIME)
        }

        override fun calculateTimeForDeceleration(dx: Int): Int {
            // Deceleration gets the same clamp, so this phase of the scroll also stays between 120
            // and 650 ms.
            val time = super.calculateTimeForDeceleration(dx)
            return time.coerceIn(MINIMUM_DECELERATE_TIME, MAXIMUM_DECELERATE_TIME)

        }

        companion object {

            private const val MILLISECONDS_PER_INCH = 120f
            private const val MINIMUM_DECELERATE_TIME = 120
            /**
             * This works out to 120 * 5 + 50 = 650 ms.
             */
            private const val MAXIMUM_DECELERATE_TIME = MINIMUM_DECELERATE_TIME * 5 + 50
        }
    }

    /**
     * The state argument is not used. The target position must be set before startSmoothScroll,
     * which attaches the scroller to this layout manager's RecyclerView.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val contextWrapper = recyclerView.context
        val linearSmoothScroller = CenteredSmoothScroller(contextWrapper)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}

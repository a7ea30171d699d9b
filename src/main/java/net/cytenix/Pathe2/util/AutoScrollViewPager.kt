/*
 * Turns a ViewPager's pages on a timer. startAutoScroll queues a delayed tick on the view's
 * handler, and each tick moves to the next page, wrapping to the first, then queues the next tick.
 * A touch stops the ticks, and the release starts them again. Before the view is attached there is
 * no handler, so the start is remembered and the tick is queued on attach.
 */
package net.cytenix.Pathe2.util

import timber.log.Timber

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class AutoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var autoScrolling = false
    private var pausedByTouch = false
    private var scrollRunnable: Runnable? = null
    private var pendingStart = false

    private lateinit var scroller: Scroller

    init {
        setupScroller()
    }

    /**
     * Swaps ViewPager's private mScroller, through reflection, for a Scroller built with
     * ViewPager's own interpolator. If that fails, the stack trace is printed and scroller stays
     * unset, which startAutoScroll checks.
     */
    private fun setupScroller() {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            scroller =
                Scroller(context, interpolatorField[null] as Interpolator, true)
            scrollerField[this] = scroller
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollToNextPage() {
        // Advance to the next page, wrapping around to the first one
        adapter?.count?.let {
            if (adapter != null && it > 1) {
                // With 3 pages at item 2, next is 3, which is past the last index 2, so the pager
                // returns to 0. With fewer than 2 pages, nothing moves.
                val next = currentItem + 1
                if (next > it - 1) {
                    setCurrentItem(0)
                } else {
                    setCurrentItem(next)
                }
            }
        }
    }

    /**
     * @param delay Millis delay before advancing to the next page
     */
    private fun scheduleScroll(delay: Long = 6000L) {
        // Cancel any pending scroll before queueing a new one
        val oldRunnable = scrollRunnable
        if (oldRunnable != null) handler?.removeCallbacks(oldRunnable)
        scrollRunnable = Runnable { advanceAndReschedule(this) }
        val localHandler = handler
        // Without a handler the view is detached, and onAttachedToWindow later queues a tick with
        // the default delay.
        if (localHandler != null) localHandler.postDelayed(scrollRunnable!!, delay)
        else pendingStart = true
    }

    fun startAutoScroll() {
        autoScrolling = true
        // The first delay also covers the scroller's duration, or adds 0 when the scroller was
        // never set.
        scheduleScroll(
            delay = 6000L + (if (::scroller.isInitialized) scroller.duration else 0)
        )
    }

    fun stopAutoScroll() {
        autoScrolling = false
        pendingStart = false
        scrollRunnable?.let { handler?.removeCallbacks(it) }
        scrollRunnable = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Pause auto scrolling while the user touches the pager and resume it on release.
        if (ev.action == MotionEvent.ACTION_DOWN && autoScrolling) {
            pausedByTouch = true
            // Removes the queued tick; ACTION_UP or ACTION_CANCEL restarts it with a fresh full delay.
            stopAutoScroll()
        } else if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false
            startAutoScroll()
        }

        // A touch that makes the pager throw IllegalArgumentException is logged and reported as
        // not handled.
        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Failed to dispatch touch event in AutoScrollViewPager")
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingStart) {
            pendingStart = false
            scheduleScroll()
        }
    }

    companion object {
        /**
         * Each tick moves on, then queues the next tick with the default 6000 ms, so paging goes
         * on until stopAutoScroll removes the queued tick.
         */
        private fun advanceAndReschedule(scroller: AutoScrollViewPager) {
            scroller.scrollToNextPage()
            scroller.scheduleScroll()
        }
    }
}

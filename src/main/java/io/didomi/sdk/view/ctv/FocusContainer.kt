package io.didomi.sdk.view.ctv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout that keeps the focus on the focused view when navigating up or down.
 */
internal class FocusContainer : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For FOCUS_UP and FOCUS_DOWN, returning the current view keeps focus where it is. Other
     * directions, and searches with no focused view, use the default search.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused != null) {
            when (direction) {
                View.FOCUS_DOWN, View.FOCUS_UP -> return focused
                else -> {}
            }
        }
        return super.focusSearch(focused, direction)
    }
}

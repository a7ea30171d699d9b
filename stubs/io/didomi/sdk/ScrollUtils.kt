// Stand-in for io.didomi.sdk.ScrollUtils, the consent SDK's scroll helper (vendor SDK, not served by any
// registry).
package io.didomi.sdk

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

internal object ScrollUtils {
    /** Whether the bottom of the view is within the visible part of the scroll view. */
    fun isViewVisibleInScroll(scrollView: ScrollView, view: View): Boolean {
        val visible = Rect()
        scrollView.getDrawingRect(visible)
        var bottom = view.bottom
        var parent = view.parent
        while (parent is View && parent !== scrollView) {
            bottom += parent.top
            parent = parent.parent
        }
        return bottom <= visible.bottom
    }
}

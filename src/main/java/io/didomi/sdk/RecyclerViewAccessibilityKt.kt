package io.didomi.sdk

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets accessibility info on the [RecyclerView] to indicate that it is a collection.
 */
internal fun RecyclerView.setCollectionInfo(rowCount: Int) {
    // This delegate replaces any earlier delegate on the RecyclerView.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        private var headerFocused = false

        override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                val previous = headerFocused
                // True only for a checked ThemedViewHolder2 or an expanded ThemedViewHolder;
                // any other holder, or none, gives false.
                headerFocused = when (val vh = this@setCollectionInfo.findContainingViewHolder(child)) {
                    is ThemedViewHolder2 -> vh.isChecked
                    is ThemedViewHolder -> vh.isExpanded
                    null -> false
                    else -> null
                } ?: false
                // Re-sent on the host only when the flag flips, so its node info, which depends on
                // the flag, is read again.
                if (headerFocused != previous)
                    host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

                // Scroll to ensure the child item is fully visible
                (this@setCollectionInfo.layoutManager as LinearLayoutManager)
                    .scrollToPosition(this@setCollectionInfo.getChildAdapterPosition(child))
            }
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // While the flag is set, collection info is cleared and nothing else is added.
            if (headerFocused) {
                // Clear collection info so it is not announced
                info.setCollectionInfo(null)
                return
            }

            // One column of rowCount rows, so rowCount 5 gives a 5×1 collection.
            info.unwrap().collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
                rowCount,
                1, /* columnCount */
                true /* hierarchical */
            )
        }
    })
}

/**
 * Focusing inside the header scrolls the list to the top; other layout managers are skipped.
 */
internal fun RecyclerView.attachHeaderAccessibility(headerView: View) {
    ViewCompat.setAccessibilityDelegate(headerView, object : AccessibilityDelegateCompat() {
        override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                (this@attachHeaderAccessibility.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
            }
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }
    })
}

/**
 * When touch exploration is enabled, scrolls to the first item for which
 * [isTitlePosition] returns true and moves accessibility focus to it.
 * Both steps are run through [poster].
 */
@SuppressLint("AccessibilityFocus")
internal fun RecyclerView.scrollToFirstMatchingPosition(
    poster: (() -> Unit) -> Unit = { block -> post { block() } },
    isTitlePosition: (Int) -> Boolean,
) {
    // Nothing is scheduled when touch exploration is off.
    if (!context.isTouchExplorationEnabled()) return

    // Two passes: the first scrolls once the adapter has items, the second runs after the scroll
    // so the target holder can be found.
    poster {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount != 0) {
            // Only the first matching position is used; an empty list or no match does nothing.
            val index = (0 until itemCount).firstOrNull(isTitlePosition)
            if (index != null) {
                scrollToPosition(index)

                poster {
                    val viewHolder = findViewHolderForAdapterPosition(index)
                    // The holder is null if the item is still not laid out; focus then stays where
                    // it was.
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus()
                        viewHolder.itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        viewHolder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }
}

/**
 * Adds the [ItemAccessibilityDelegate] delegate to this RecyclerView.
 */
internal fun RecyclerView.setupAccessibilityDelegate() {
    setAccessibilityDelegateCompat(ItemAccessibilityDelegate(this))
}

/*
 * Strips the collection metadata that RecyclerView's accessibility delegate adds. The list node
 * loses its collection info and each row node loses its collection item info, so accessibility
 * services get no row or column data.
 */
package io.didomi.sdk

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate.ItemDelegate

/**
 * Custom [RecyclerViewAccessibilityDelegate] implementation with its own [ItemDelegate].
 */
internal class ItemAccessibilityDelegate(rv: RecyclerView) : RecyclerViewAccessibilityDelegate(rv) {
    /**
     * Specific [ItemDelegate] for the recycler view items
     */
    private val itemDelegate = object : ItemDelegate(this) {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Super runs first so the default row info is filled in; then only the collection item
            // position is cleared.
            info.setCollectionItemInfo(null)
        }
    }

    /**
     * RecyclerView asks for this delegate for each child, so returning the custom one applies the
     * change to every row.
     */
    override fun getItemDelegate(): AccessibilityDelegateCompat = itemDelegate

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setCollectionInfo(null)
    }
}

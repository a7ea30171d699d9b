// Stand-in for io.didomi.sdk.ListHelper (vendor SDK, not served by any registry): makes a plain
// column of rows announce itself as a list of that many items.
package io.didomi.sdk

import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal object ListHelper {
    fun prepare(list: ViewGroup) {
        ViewCompat.setAccessibilityDelegate(list, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionInfo(
                    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(list.childCount, 1, false)
                )
            }
        })
    }
}

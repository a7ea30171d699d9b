// Stand-in for io.didomi.sdk.Accessibility, the consent SDK's accessibility texts of a control (vendor
// SDK, not served by any registry): what it is, what activating it does, its state, and what to
// announce when it changes.
package io.didomi.sdk

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal data class Accessibility(
    val header: String? = null,
    val actionLabel: String? = null,
    val state: String? = null,
    val shouldAnnounce: Boolean = false,
    val announcement: String? = null,
    val actionType: Int = AccessibilityNodeInfoCompat.ACTION_CLICK,
    val rowIndex: Int? = null,
    val customAction: AccessibilityCustomAction? = null
)

// Stand-in for io.didomi.sdk.AccessibilityCustomAction, an extra accessibility action of a control in the
// consent SDK (vendor SDK, not served by any registry).
package io.didomi.sdk

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

internal data class AccessibilityCustomAction(val action: AccessibilityActionCompat)

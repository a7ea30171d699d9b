// Stand-in for io.didomi.sdk.PurposeItemWithState, the consent SDK's purposes-list row carrying a
// toggle (vendor SDK, not served by any registry): its state and the texts accessibility reads for it.
package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

internal interface PurposeItemWithState : PurposeDisplayItem {
    var state: DidomiToggle.State
    val accessibilityStateActionDescription: List<String>
    val accessibilityStateDescription: List<String>
    var accessibilityAnnounceState: Boolean
}

// Stand-ins for io.didomi.sdk.PurposeBulkAction, PurposeSdkStorageDisclosure, ButtonData and
// PurposeVendorButton, rows of the consent SDK's mobile purposes list (vendor SDK, not served by
// any registry), as PreferencesViewModel.buildMainItems builds them and PurposeListAdapter shows
// them.
package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

/** The "all purposes" row: one toggle for every purpose the user can choose. */
internal class PurposeBulkAction(
    val label: String,
    var state: DidomiToggle.State,
    val accessibilityStateActionDescription: List<String>,
    val accessibilityStateDescription: List<String>
) : PurposeDisplayItem {
    override val id: Long = -3L
    override val type = PurposeDisplayItem.PurposeItemType.BulkAction
}

/** The row that opens the storage disclosure of the SDK itself. */
internal class PurposeSdkStorageDisclosure(
    val label: String,
    val accessibilityActionDescription: String
) : PurposeDisplayItem {
    override val id: Long = -5L
    override val type = PurposeDisplayItem.PurposeItemType.SdkStorageDisclosure
}

/** A row shown as a button. */
internal interface ButtonData : PurposeDisplayItem {
    val label: String
}

/** The button that opens the partners (vendors) list. */
internal class PurposeVendorButton(
    override val label: String,
    val accessibilityActionDescription: String
) : ButtonData {
    override val id: Long = -6L
    override val type = PurposeDisplayItem.PurposeItemType.VendorButton
}

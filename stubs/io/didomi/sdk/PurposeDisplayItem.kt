// Stand-in for io.didomi.sdk.PurposeDisplayItem, the consent SDK's row of the purposes list (vendor
// SDK, not served by any registry): an id and a kind, and whether it shows and is checked.
package io.didomi.sdk

internal interface PurposeDisplayItem {
    val id: Long
    val type: PurposeItemType
    val isVisible: Boolean
        get() = true
    val isChecked: Boolean
        get() = false

    enum class PurposeItemType {
        Header, CategoryHeader, Category, Purpose, BulkAction, AdditionalDataProcessing, SdkStorageDisclosure, VendorButton
    }
}

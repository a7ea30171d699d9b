// Stand-in for io.didomi.sdk.PurposeListItem, the rows of the consent SDK's TV purposes list
// (vendor SDK, not served by any registry), as ConsentViewModel builds them and
// TvPurposeListAdapter shows them; typeId is the adapter's view type.
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory

internal sealed class PurposeListItem(val typeId: Int) {
    /** Stable id of the row: its type and what it stands for. */
    open val id: Long get() = stableId(typeId, "")

    class Header : PurposeListItem(0)

    class Title(val text: String) : PurposeListItem(2)

    class Description(val text: String) : PurposeListItem(3)

    class Section(val text: String) : PurposeListItem(5)

    class Bulk(
        val title: String,
        val status: String,
        val accessibility: Accessibility,
        val isChecked: Boolean
    ) : PurposeListItem(6)

    class Category(
        val category: PurposeCategory,
        val title: String,
        val subtitle: String,
        val accessibility: Accessibility
    ) : PurposeListItem(7) {
        override val id: Long get() = stableId(typeId, category.id)
    }

    class PurposeListItemPurpose(
        val purpose: InternalPurpose,
        val title: String,
        val subtitle: String,
        val accessibility: Accessibility
    ) : PurposeListItem(8) {
        override val id: Long get() = stableId(typeId, purpose.id)
    }

    class AdditionalDataProcessingHeader(val text: String) : PurposeListItem(9)

    class AdditionalDataProcessingItem(
        val text: String,
        val accessibility: Accessibility,
        val index: Int,
        val dataProcessing: DataProcessing
    ) : PurposeListItem(10) {
        override val id: Long get() = stableId(typeId, dataProcessing.id)
    }

    class SdkStorageDisclosureItem(val text: String, val accessibility: Accessibility) : PurposeListItem(11)

    class Footer : PurposeListItem(12)

    protected fun stableId(type: Int, key: String): Long = (type.toLong() shl 32) or (key.hashCode().toLong() and 0xffffffffL)
}

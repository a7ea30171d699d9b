// Stand-in for io.didomi.sdk.VendorItem, the rows of the consent SDK's mobile vendor list (vendor
// SDK, not served by any registry): the header, the bulk row, one row per vendor and the letter
// headers, as VendorsViewModel builds them and VendorAdapter shows them.
package io.didomi.sdk

import android.text.Spanned
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

internal sealed class VendorItem(val typeId: Int) {
    /** Stable id of the row (the adapter has stable ids). */
    abstract val id: Long

    open val isExpanded: Boolean = false
    open val name: String get() = ""
    open val isIab: Boolean get() = false

    /** Rows numbered among the vendor rows and letter headers (see VendorsViewModel). */
    interface VendorItemPosition {
        var position: Int
    }

    class Header(
        val title: String,
        val description: Spanned?,
        val userInfoButton: Accessibility,
        val userInfoTitle: String
    ) : VendorItem(VendorAdapter.VIEW_TYPE_HEADER) {
        override val id: Long = -1L
    }

    class Bulk(
        val title: String,
        val accessibilityTitle: String,
        val accessibilityStateActionDescription: List<String>,
        val accessibilityStateDescription: List<String>,
        val description: String?,
        val hasMiddleState: Boolean,
        var state: DidomiToggle.State
    ) : VendorItem(VIEW_TYPE_BULK_ACTION) {
        override val id: Long = -2L
    }

    class VendorItemVendor(
        val vendor: InternalVendor,
        val accessibilityActionDescription: String?,
        val accessibilityStateActionDescription: List<String>,
        val accessibilityStateDescription: List<String>,
        val hasBulkVendors: Boolean,
        val isAllVendorsStandard: Boolean,
        val canShowDetails: Boolean,
        var detailedInfo: Info? = null
    ) : VendorItem(VIEW_TYPE_VENDOR), VendorItemPosition {
        override var position: Int = 0
        /** The row's place among the vendor rows, as announced by accessibility services. */
        val index: Int get() = position
        override val id: Long get() = vendor.id.hashCode().toLong()
        override val name: String get() = vendor.name
        override val isIab: Boolean get() = vendor.isIabVendor

        /** What the row shows (description), what it announces (title) and the state of its toggle (none when null). */
        class Info(
            val description: CharSequence,
            val title: String,
            val state: DidomiToggle.State?,
            val hasMiddleState: Boolean
        )
    }

    class LetterHeaderItem(val letter: Char) : VendorItem(VIEW_TYPE_LETTER_HEADER), VendorItemPosition {
        override var position: Int = 0
        /** The row's place in the list, as announced by accessibility services. */
        val count: Int get() = position
        override val id: Long get() = LETTER_ID_BASE + letter.code
    }

    private companion object {
        const val VIEW_TYPE_BULK_ACTION = 1
        const val VIEW_TYPE_VENDOR = 2
        const val VIEW_TYPE_LETTER_HEADER = 3
        const val LETTER_ID_BASE = -1000L
    }
}

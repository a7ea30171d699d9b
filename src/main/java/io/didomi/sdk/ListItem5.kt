/*
 * Models the kinds of rows in a vendor list screen. Each kind has a fixed default typeId from 1 to
 * 8 and an id derived from it. Kinds that normally appear once use the typeId itself as id.
 * Section and Vendor rows, which repeat, mix a text hash into the id so rows of the same kind
 * differ.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

internal sealed class ListItem5 {
    /**
     * The defaults run 1 through 8, from Header to Footer.
     */
    abstract val typeId: Int

    /**
     * With this default, two rows of the same kind share an id, for example two Title rows both
     * get 2.
     */
    open val id: Long
        get() = typeId.toLong()

    data class Header(override val typeId: Int = 1) : ListItem5() {
        companion object
    }

    data class Title(val text: String, override val typeId: Int = 2) : ListItem5() {
        companion object
    }

    data class Description(val text: String, override val typeId: Int = 3) : ListItem5() {
        companion object
    }

    data class Section(val text: String, override val typeId: Int = 4) : ListItem5() {
        /**
         * Section("A") gives 65 + 4 = 69. The sum is computed as an Int, so a hash near
         * Int.MAX_VALUE wraps to a negative value before widening.
         */
        override val id: Long
            get() = (text.hashCode() + 4).toLong()

        companion object
    }

    data class UserInformation(
        val accessibility: Accessibility,
        val text: String,
        override val typeId: Int = 5
    ) : ListItem5() {
        companion object
    }

    data class Bulk(
        val accessibility: Accessibility,
        val title: String,
        val status: String,
        val isChecked: Boolean,
        override val typeId: Int = 6
    ) : ListItem5() {
        companion object
    }

    data class Vendor(
        val accessibility: Accessibility,
        val vendor: InternalVendor,
        val hasState: Boolean,
        val title: String,
        val status: String,
        val isChecked: Boolean,
        val isIAB: Boolean,
        override val typeId: Int = 7
    ) : ListItem5() {
        /**
         * Vendor rows with equal titles get equal ids. A title "A" yields 65 + 7 = 72.
         */
        override val id: Long
            get() = (title.hashCode() + 7).toLong()

        companion object
    }

    data class Footer(override val typeId: Int = 8) : ListItem5() {
        companion object
    }
}

/*
 * Category header row for the purpose list: a title and description with a fixed item type, no
 * stable id, and always visible.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView

internal data class PurposeDisplayCategoryHeader(
    val titleLabel: String,
    val descriptionLabel: String
) : PurposeDisplayItem {

    /**
     * RecyclerView's no-id marker, so header rows have no stable id.
     */
    override val id: Long = RecyclerView.NO_ID

    override val type = PurposeDisplayItem.PurposeItemType.CategoryHeader

    override val isVisible: Boolean
        get() = true

    /**
     * Equality uses only the two labels, so headers with the same text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PurposeDisplayCategoryHeader)
            return false
        if (titleLabel != other.titleLabel)
            return false

        return descriptionLabel == other.descriptionLabel
    }

    /**
     * Combines both labels with factor 31, which matches equals.
     */
    override fun hashCode(): Int {
        var result = titleLabel.hashCode()
        result = 31 * result + descriptionLabel.hashCode()
        return result
    }
}

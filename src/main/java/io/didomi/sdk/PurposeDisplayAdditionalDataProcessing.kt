/*
 * A list item for the purpose display that shows a section description with its additional data
 * processing entries, each entry pairing a display name with its DataProcessing. Equality, hash
 * and text form are written by hand over the constructor fields, like a data class.
 */
package io.didomi.sdk

internal class PurposeDisplayAdditionalDataProcessing(
    val sectionDescription: String,
    val dataProcessingAccessibilityAction: String,
    val dataProcessingList: List<DataProcessingItem>
) : PurposeDisplayItem {

    /**
     * Fixed, so every instance shares the same id, type and visibility; equals and hashCode skip
     * these three.
     */
    override val id = -4L

    override val type = PurposeDisplayItem.PurposeItemType.AdditionalDataProcessing
    override val isVisible = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeDisplayAdditionalDataProcessing) return false

        if (sectionDescription != other.sectionDescription) return false
        if (dataProcessingAccessibilityAction != other.dataProcessingAccessibilityAction) return false
        if (dataProcessingList != other.dataProcessingList) return false

        return true
    }

    /**
     * Same 31-multiplier mix over the fields equals compares, keeping equal items at equal hashes.
     */
    override fun hashCode(): Int {
        var result = sectionDescription.hashCode()
        result = 31 * result + dataProcessingAccessibilityAction.hashCode()
        result = 31 * result + dataProcessingList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurposeDisplayAdditionalDataProcessing(sectionDescription=$sectionDescription," +
                " dataProcessingAccessibilityAction=$dataProcessingAccessibilityAction," +
                " dataProcessingList=$dataProcessingList)"
    }

    class DataProcessingItem(
        val name: CharSequence,
        val dataProcessing: DataProcessing
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataProcessingItem) return false

            // name is a CharSequence, so this relies on its implementation's equals; a String and
            // a styled sequence with the same text may differ.
            if (name != other.name) return false
            if (dataProcessing != other.dataProcessing) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + dataProcessing.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataProcessingItem(name=$name, dataProcessing=$dataProcessing)"
        }
    }
}

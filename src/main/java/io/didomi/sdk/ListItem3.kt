package io.didomi.sdk

/**
 * The sealed class of all possible item types for list
 */
internal sealed class ListItem3 {
    /**
     * Item id
     */
    open val itemId: Long
        get() = typeId.toLong()

    /**
     * Item type id
     */
    abstract val typeId: Int

    /**
     * Data class represents the disclaimer item
     * @param label The disclaimer text
     */
    data class Disclaimer(val label: String, override val typeId: Int = 3) : ListItem3() {
        /**
         * Disclaimer, Title, Cookie, DeviceStorageDisclosureTitle, Footer and Header keep the
         * default itemId, so every instance of one of these types shares the same id, equal to its
         * typeId.
         */
        companion object
    }

    /**
     * Data class represents the title item
     * @param title The title
     * @param isIAB Is IAB
     */
    data class Title(val title: String, val isIAB: Boolean, override val typeId: Int = 2) : ListItem3() {
        companion object
    }

    /**
     * Data class represents a section title item
     * @param text The text
     */
    data class SectionTitle(val text: String, override val typeId: Int = 5) : ListItem3() {
        /**
         * The sum is computed in Int and may wrap before widening to Long; for example, "ab"
         * hashes to 3105, giving an id of 3110.
         */
        override val itemId: Long
            get() = (text.hashCode() + 5).toLong()

        companion object
    }

    /**
     * Data class represents a consent item
     * @param accessibility The accessibility object
     * @param isChecked Is checked
     * @param text The text
     * @param status The status
     */
    data class Consent(val accessibility: Accessibility, val isChecked: Boolean, val text: String, val status: String, override val typeId: Int = 6) : ListItem3() {
        /**
         * Adding the typeId makes a Consent and a LegitimateInterest with the same text get
         * different ids, one apart.
         */
        override val itemId: Long
            get() = (text.hashCode() + 6).toLong()

        companion object
    }

    /**
     * Data class represents a legitimate interest item
     * @param accessibility The accessibility object
     * @param isChecked Is checked
     * @param text The text
     * @param status The status
     */
    data class LegitimateInterest(val accessibility: Accessibility, val isChecked: Boolean, val text: String, val status: String, override val typeId: Int = 7) : ListItem3() {
        override val itemId: Long
            get() = (text.hashCode() + 7).toLong()

        companion object
    }

    /**
     * Data class represents a cookie item
     * @param text The cookie name
     */
    data class Cookie(val text: String, override val typeId: Int = 8) : ListItem3() {
        companion object
    }

    /**
     * Data class represents a device storage disclosure title item
     * @param hasDivider Has a divider
     * @param text The text
     */
    data class DeviceStorageDisclosureTitle(val hasDivider: Boolean, val text: String, override val typeId: Int = 9) : ListItem3() {
        companion object
    }

    /**
     * Data class represents a device storage disclosure item
     * @param accessibility The accessibility object
     * @param text The text
     * @param index The index
     */
    data class DeviceStorageDisclosure(val accessibility: Accessibility, val text: String, val index: Int, override val typeId: Int = 10) : ListItem3() {
        /**
         * Items with equal text get equal ids whatever their index.
         */
        override val itemId: Long
            get() = (text.hashCode() + 10).toLong()

        companion object
    }

    /**
     * Data class represents a data category
     * @param accessibility The accessibility object
     * @param text The text
     * @param elementId The identifier
     */
    data class DataCategory(val accessibility: Accessibility, val text: String, val elementId: String, override val typeId: Int = 11) :
        ListItem3() {
        /**
         * The whole expression is Int arithmetic and can overflow; for example, elementId "a" (97)
         * and text "b" (98) give 970 + 98 + 11 = 1079.
         */
        override val itemId: Long
            get() = (elementId.hashCode() * 10 + text.hashCode() + 11).toLong()

        companion object
    }

    /**
     * Data class represents the footer
     */
    data class Footer(override val typeId: Int = 12): ListItem3() {
        companion object
    }

    /**
     * Data class represents the header
     */
    data class Header(override val typeId: Int = 1): ListItem3() {
        companion object
    }

    /**
     * Data class represents an arrow link item
     * @param accessibility The accessibility object
     * @param text The text
     * @param actionType The action type
     */
    data class ArrowLink(val accessibility: Accessibility, val text: CharSequence, val actionType: ActionType, override val typeId: Int = 4) : ListItem3() {
        /**
         * Reordering these constants changes their ordinal and therefore every ArrowLink itemId.
         */
        enum class ActionType {
            Iab, PrivacyPolicy, LegIntClaim, EssentialPurpose, AdditionalDataProcessing
        }

        /**
         * For example, PrivacyPolicy (ordinal 1) gives 10 + 4 = 14 plus the text hash, computed in
         * Int before widening.
         */
        override val itemId: Long
            get() = (actionType.ordinal * 10 + 4 + text.hashCode()).toLong()

        companion object
    }
}

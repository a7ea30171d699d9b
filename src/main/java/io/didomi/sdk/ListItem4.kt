/*
 * Describes the kinds of rows a list can show, each with a type number and a Long id. Header,
 * Title and Footer use their type number as their id. Subtitle, AdditionalDescription and
 * VendorsCount mix in a hash of their content, so rows of the same kind can be told apart.
 */
package io.didomi.sdk

internal sealed class ListItem4 {

    abstract val typeId: Int
    /**
     * The default id is just the type number, so every Header has id 0 and every Footer has id
     * 100.
     */
    open val id: Long
        get() = typeId.toLong()

    data class Header(override var typeId: Int = HEADER_TYPE_ID) : ListItem4() {
        companion object {
            private const val HEADER_TYPE_ID = 0
        }
    }

    data class Title(val title: String, override var typeId: Int = TITLE_TYPE_ID) : ListItem4() {
        companion object {
            private const val TITLE_TYPE_ID = 1
        }
    }

    data class Subtitle(val label: String, override var typeId: Int = SUBTITLE_TYPE_ID) : ListItem4() {
        /**
         * The offset and hash are added as Int before widening to Long, so a label hashing to 5
         * gives id 7, and a hash near Int.MAX_VALUE wraps negative.
         */
        override val id: Long
            get() = (SUBTITLE_ID_OFFSET + label.hashCode()).toLong()

        companion object {
            private const val SUBTITLE_TYPE_ID = 2
            private const val SUBTITLE_ID_OFFSET = 2
        }
    }

    data class AdditionalDescription(val text: String, override var typeId: Int = ADDITIONAL_DESCRIPTION_TYPE_ID) : ListItem4() {
        override val id: Long
            get() = (ADDITIONAL_DESCRIPTION_ID_OFFSET + text.hashCode()).toLong()

        companion object {
            private const val ADDITIONAL_DESCRIPTION_TYPE_ID = 3
            private const val ADDITIONAL_DESCRIPTION_ID_OFFSET = 3
        }
    }

    data class VendorsCount(
        val accessibility: Accessibility,
        val title: String,
        var text: String,
        var type: ItemType,
        override var typeId: Int = VENDORS_COUNT_TYPE_ID
    ) : ListItem4() {
        /**
         * The id follows the mutable type and text, so changing either one changes the id; ordinal
         * 1 with a text hash of 10 gives 6 + 1 + 10 = 17.
         */
        override val id: Long
            get() = (type.ordinal + VENDORS_COUNT_ID_OFFSET + text.hashCode()).toLong()

        companion object {
            private const val VENDORS_COUNT_TYPE_ID = 4
            private const val VENDORS_COUNT_ID_OFFSET = 6
        }
    }

    data class Footer(override var typeId: Int = FOOTER_TYPE_ID) : ListItem4() {
        companion object {
            private const val FOOTER_TYPE_ID = 100
        }
    }

}

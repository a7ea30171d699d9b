/*
 * Sealed row model for a list adapter: each row reports a view type id, and its stable item id
 * defaults to that type id.
 */
package io.didomi.sdk

internal sealed class ListItem {

    /**
     * Every Header or Footer with the same type id therefore shares one item id.
     */
    open fun getItemId(): Long {
        return getTypeId().toLong()
    }

    abstract fun getTypeId(): Int

    data class Header(private val typeId: Int = TYPE_HEADER) : ListItem() {
        override fun getTypeId(): Int {
            return typeId
        }
    }

    data class Title(val title: String, val subtitle: String, private val typeId: Int = TYPE_TITLE) : ListItem() {
        override fun getTypeId(): Int {
            return typeId
        }
    }

    data class Item(
        val label: String,
        val description: String,
        val accessibilityDescription: String? = null,
        val showDivider: Boolean = true,
        private val typeId: Int = TYPE_ITEM
    ) : ListItem() {

        override fun getTypeId(): Int {
            return typeId
        }

        /**
         * Adds the label and description hash codes to the type id as a Long; for example, typeId
         * 2 with hashes 10 and 20 gives 32.
         */
        override fun getItemId(): Long {
            return getTypeId().toLong() + label.hashCode() + description.hashCode()
        }
    }

    data class Footer(private val typeId: Int = TYPE_FOOTER) : ListItem() {
        override fun getTypeId(): Int {
            return typeId
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
        const val TYPE_FOOTER = 100
    }
}

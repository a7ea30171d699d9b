/*
 * Models the list rows: header, title, content and footer. Each row has a default typeId, and id
 * reuses that typeId as a Long.
 */
package io.didomi.sdk

internal sealed class ListItem6 {

    abstract val typeId: Int

    /**
     * The id comes from typeId alone, so two rows of the same type share it; for example, two
     * Content rows both give 2.
     */
    val id: Long
        get() = typeId.toLong()

    data class Header(
        override val typeId: Int = 0
    ) : ListItem6() {
        companion object
    }

    data class Content(
        val list: CharSequence,
        override val typeId: Int = 2
    ) : ListItem6() {
        companion object
    }

    data class Footer(
        override val typeId: Int = 100
    ) : ListItem6() {
        companion object
    }

    data class Title(
        val title: String,
        val listDescription: String,
        val vendorsCount: String,
        override val typeId: Int = 1
    ) : ListItem6() {
        companion object
    }
}

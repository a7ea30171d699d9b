package io.didomi.sdk

/**
 * Defines the row kinds of a list, each with a default typeId that adapters use as view type. Each
 * kind also has an id for stable-id adapters.
 */
internal sealed class ListItem2 (open val typeId: Int) {

    // Stable id used by adapters with stable ids enabled
    open val id: Long get() = typeId.hashCode().toLong()

    data class Header(override val typeId: Int = 1) : ListItem2(typeId)
    data class Title(val title: String, override val typeId: Int = 2) : ListItem2(typeId)
    data class Disclaimer(val label: String, override val typeId: Int = 3) : ListItem2(
        typeId
    )
    data class ArrowLink(val accessibility: Accessibility, val text: CharSequence, override val typeId: Int = 4) : ListItem2(
        typeId
    ) {
        // The id is the text's hash plus the type offset 4, so two links with equal text share an
        // id.
        override val id: Long
            get() = (text.hashCode() + 4).toLong()
    }
    data class SectionTitle(val text: String, override val typeId: Int = 5) : ListItem2(
        typeId
    ) {
        override val id: Long
            get() = (text.hashCode() + 5).toLong()
    }
    data class StatusSwitch(val accessibility: Accessibility, val isChecked: Boolean, val title: String, val subtitle: String, val status: String, val forConsent: Boolean, var stateToAnnounce: String? = null, override val typeId: Int = 6) :
        ListItem2(typeId) {
            override val id: Long
                get() = (title.hashCode() + 6 + (if (forConsent) 31 else 0)).toLong()
        }

    data class Footer(override val typeId: Int = 8) : ListItem2(typeId)
}

package com.galvitia.cgp.data.model.enums

/** The sections of the account screen; value is the view type of the section's row. */
enum class SectionTypeAccountPathe(val value: Int) {
    SECTION_ACCOUNT_PATHE(0),
    SECTION_ADVANTAGE(1),
    MY_SUBSCRIPTION(2);

    companion object {
        /** The section of a view type; an unknown one throws NoSuchElementException. */
        @JvmStatic
        fun fromInt(value: Int): SectionTypeAccountPathe = values().first { it.value == value }
    }
}

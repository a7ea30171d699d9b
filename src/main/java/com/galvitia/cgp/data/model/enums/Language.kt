package com.galvitia.cgp.data.model.enums

/** The app's languages; value is the language code sent to the backends. */
enum class Language(val value: String) {
    FR("fr"),
    EN("en"),
    NL("nl")
}

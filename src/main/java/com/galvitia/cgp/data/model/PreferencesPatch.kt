package com.galvitia.cgp.data.model

/** The newsletter choices sent to the account service: the city, the newsletters and the opt-in. */
class PreferencesPatch(
    val newsletterCity: String?,
    val newsletters: List<String>?,
    val newsletterOptIn: Boolean?
)

package net.cytenix.Pathe2.data.entity

import aa.c_2

/**
 * Both fields are nullable and default to null, so an empty Country can be built.
 */
data class Country(
    @c_2("id")
    val id: String? = null,
    @c_2("name")
    val name: String? = null
)

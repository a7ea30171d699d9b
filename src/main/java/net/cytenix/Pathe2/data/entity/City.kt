/*
 * A city record that pairs an id, name and code with a list of Cinema objects.
 */
package net.cytenix.Pathe2.data.entity

data class City(
    val id: Int = 0,
    val name: String? = null,
    val code: String? = null,
    val cinemas: List<Cinema>
)

/*
 * Immutable value for a member's profile: name parts, email, birth date, card and membership
 * numbers, a numeric id and a loyalty flag.
 */
package net.cytenix.Pathe2.data.entity

data class Profile(

    val birthDate: String,

    val cardNumber: String,

    val email: String,

    val firstName: String,

    val fullName: String,

    val hasLoyalty: Boolean,

    val id: Int,

    val lastName: String,

    val membershipId: String,

    val middleName: Any,

    val name: String
)

/*
 * Wraps one boolean reporting whether a user is blacklisted.
 */
package net.cytenix.Pathe2.data.entity

data class UserBlacklistStatus(
    val blacklisted: Boolean
)

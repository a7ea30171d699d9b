/*
 * Carries one string, number, in a data class compared by value.
 */
package net.cytenix.Pathe2.data.entity

data class VoucherAddUserRequest(
    val number: String,
)

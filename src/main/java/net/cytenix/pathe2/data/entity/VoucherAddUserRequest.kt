package net.cytenix.pathe2.data.entity

/**
 * Holds only the voucher number, not the full Voucher entity.
 */
data class VoucherAddUserRequest(
    val number: String,
)

package net.cytenix.Pathe2.home.adapter

import p.a.a

/**
 * Completion callback for a voucher deletion; it takes no result.
 */
internal object VoucherDeletedLogger : () -> Unit {
    override operator fun invoke() {
        logDeletion()
    }
    private fun logDeletion() {
        a.c("Voucher deleted.")
    }
}

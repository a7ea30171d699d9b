package net.cytenix.Pathe2.home.adapter

import p.a.a

/**
 * Failure callback for a deletion; the removed row is not restored.
 */
internal object VoucherDeleteErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(t: Throwable) {
        logError(t)
    }
    private fun logError(it: Throwable) {
        a.c(it, "Could not delete voucher.")
    }
}

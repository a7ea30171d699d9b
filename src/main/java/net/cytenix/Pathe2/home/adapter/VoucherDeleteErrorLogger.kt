/*
 * Logs a failed voucher deletion with its throwable; deleteVoucher uses it as the error handler.
 */
package net.cytenix.Pathe2.home.adapter

import timber.log.Timber
internal object VoucherDeleteErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(t: Throwable) {
        logError(t)
    }
    private fun logError(it: Throwable) {
        Timber.e(it, "Could not delete voucher.")
    }
}

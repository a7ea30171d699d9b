/*
 * Writes a debug log once a voucher deletion completes; deleteVoucher's completion handler.
 */
package net.cytenix.Pathe2.home.adapter

import timber.log.Timber
internal object VoucherDeletedLogger : () -> Unit {
    override operator fun invoke() {
        logDeletion()
    }
    private fun logDeletion() {
        Timber.d("Voucher deleted.")
    }
}

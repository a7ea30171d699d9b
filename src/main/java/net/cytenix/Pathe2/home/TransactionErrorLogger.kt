/*
 * Logs errors from the user transactions stream that the popup subscribes to.
 */
package net.cytenix.Pathe2.home

import timber.log.Timber
object TransactionErrorLogger {

    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Unable to retrieve latest user transactions!")
    }
}

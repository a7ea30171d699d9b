/*
 * Logs failures while loading the transaction overview, passed as an Rx error callback.
 */
package net.cytenix.Pathe2.home

import timber.log.Timber
object OverviewErrorLogger {

    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error getting transaction overview.")
    }
}

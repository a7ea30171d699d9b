/*
 * Logs errors that reach the popup state subscription, used as its error callback.
 */
package net.cytenix.Pathe2.home

import timber.log.Timber
object PopupStateErrorLogger {

    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Unable to refresh the bottom popup state!")
    }
}

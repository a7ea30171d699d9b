package net.cytenix.Pathe2.home

import p.a.a

object OverviewErrorLogger {

    /**
     * Logs a failed transaction overview request with its cause attached.
     */
    fun logError(throwable: Throwable) {
        a.a(throwable, "Error getting transaction overview.")
    }
}

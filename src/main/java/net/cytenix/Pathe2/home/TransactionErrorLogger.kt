package net.cytenix.Pathe2.home

import p.a.a

object TransactionErrorLogger {

    /**
     * Logs failures from the user transactions stream with its cause attached.
     */
    fun logError(throwable: Throwable) {
        a.c(throwable, "Unable to retrieve latest user transactions!")
    }
}

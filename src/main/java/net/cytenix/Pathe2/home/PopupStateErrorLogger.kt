package net.cytenix.Pathe2.home

import p.a.a

object PopupStateErrorLogger {

    /**
     * Logs failures of the popup state stream with its cause attached.
     */
    fun logError(throwable: Throwable) {
        a.a(throwable, "Unable to refresh the bottom popup state!")
    }
}

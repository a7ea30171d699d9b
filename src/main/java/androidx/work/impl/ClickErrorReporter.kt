package androidx.work.impl

import com.galvitia.cgp.utils.AppLogger

/**
 * Static helpers of the app that the build merged into one class under this package name (as
 * androidx/room/AppHelpers.kt): each caller names the member it uses.
 */
object ClickErrorReporter {

    /** Reports an error that a click handler caught instead of letting it end the app. */
    @JvmStatic
    fun report(e: Throwable) {
        AppLogger.logger?.error("${e.javaClass.simpleName} : ${e.message}")
    }
}

package web

import com.galvitia.cgp.utils.AppLogger

/**
 * The log of the ticket tunnel and the account flows: "tag : message" to the app's logger, at the
 * level the call names (log is debug).
 */
object TunnelWebLog {

    @JvmStatic
    fun log(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) {
        AppLogger.logger?.debug("$tag : $message")
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        AppLogger.logger?.warn("$tag : $message")
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        AppLogger.logger?.error("$tag : $message")
    }
}

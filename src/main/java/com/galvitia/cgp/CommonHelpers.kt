package com.galvitia.cgp

import android.content.Context
import android.os.Build
import ch.qos.logback.classic.Logger
import com.galvitia.cgp.data.remote.ApiEndPoints

/**
 * Small message builders, log writers and the requests' user agent, shared by the data layer and
 * the screens. A log line is "tag", the separator, then the message. In the builders, the name
 * argument names the value being built for error reports and is not part of the text.
 */
object CommonHelpers {

    @JvmStatic
    fun concatIntString(value: Int, prefix: String, name: String): String = prefix + value

    @JvmStatic
    fun concatException(prefix: String, name: String, throwable: Throwable): String = prefix + throwable

    @JvmStatic
    fun formatMessage(prefix: String, name: String, throwable: Throwable): String = prefix + throwable

    @JvmStatic
    fun messageFor(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun logDebug(tag: String?, separator: String, message: String?, logger: Logger) {
        logger.debug(tag + separator + message)
    }

    @JvmStatic
    fun logDebugMessage(tag: String?, separator: String, message: String?, logger: Logger) {
        logger.debug(tag + separator + message)
    }

    @JvmStatic
    fun logWithSeparator(tag: String?, separator: String, message: String?, logger: Logger) {
        logger.debug(tag + separator + message)
    }

    @JvmStatic
    fun logError(tag: String?, separator: String, message: String?, logger: Logger) {
        logger.error(tag + separator + message)
    }

    @JvmStatic
    fun logErrorMessage(tag: String?, separator: String, message: String?, logger: Logger) {
        logger.error(tag + separator + message)
    }

    /** The user agent of the app's requests: "app name/version (Android release; device model". */
    @JvmStatic
    fun buildUserAgent(context: Context): String =
        String.format(
            ApiEndPoints.USER_AGENT_FORMAT,
            context.applicationInfo.loadLabel(context.packageManager),
            BuildConfig.VERSION_NAME,
            "Android " + Build.VERSION.RELEASE,
            Build.MODEL
        )
}

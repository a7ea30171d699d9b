package com.galvitia.cgp

import android.content.Context
import android.os.Build
import ch.qos.logback.classic.Logger
import com.galvitia.cgp.data.logic.LogicCallbackAdapter
import com.galvitia.cgp.data.remote.ApiEndPoints
import retrofit2.HttpException
import retrofit2.Response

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

    /** An Rx function that hands each value to [block]; [source] is the stream it will map. */
    @JvmStatic
    fun createCallbackAdapter(block: (Any?) -> Any?, source: Any?): LogicCallbackAdapter =
        LogicCallbackAdapter(block, 6)

    /**
     * An Rx function that maps the body of a successful Retrofit answer of [source] through
     * [mapper]; any other answer fails the stream with an HttpException.
     */
    @JvmStatic
    fun wrapResponse(mapper: (Any?) -> Any?, source: Any?): LogicCallbackAdapter =
        LogicCallbackAdapter({ response: Any? -> mapper(successfulBody(response as Response<*>)) }, 6)

    @JvmStatic
    fun wrapWithCallbackAdapter(mapper: (Any?) -> Any?, source: Any?): LogicCallbackAdapter =
        wrapResponse(mapper, source)

    private fun successfulBody(response: Response<*>): Any {
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        return body
    }
}

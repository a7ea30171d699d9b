package com.galvitia.cgp.utils

import android.util.Log
import ch.qos.logback.classic.Logger
import okhttp3.logging.HttpLoggingInterceptor
import org.slf4j.LoggerFactory

/**
 * Holds the app's logger: [logger] (also reached as [appLogger], [logWriter] and [instance]) is
 * set from the start and may be replaced or cleared; callers skip logging while it is null. An
 * instance hands the lines of an HTTP logging interceptor to that logger at debug level.
 */
class AppLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        logger?.debug(message)
    }

    companion object {
        private const val TAG = "CGP"

        @JvmField
        var logger: Logger? = LoggerFactory.getLogger(TAG) as? Logger

        @JvmStatic
        val appLogger: Logger?
            get() = logger

        @JvmStatic
        val logWriter: Logger?
            get() = logger

        @JvmStatic
        val instance: Logger?
            get() = logger

        /** Writes "tag : message" at error level, to the logger when set, else to the Android log. */
        @JvmStatic
        fun e(tag: String, message: String) {
            val current = logger
            if (current != null) current.error("$tag : $message") else Log.e(tag, message)
        }

        @JvmStatic
        fun e(tag: String, throwable: Throwable) {
            e(tag, throwable.message ?: throwable.toString())
        }
    }
}

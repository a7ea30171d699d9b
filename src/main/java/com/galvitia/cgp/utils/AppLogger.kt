package com.galvitia.cgp.utils

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Holds the app's [Logger]: [logger] (also reached as [appLogger], [logWriter] and [instance]) is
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
        var logger: Logger? = Logger(TAG)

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
            logger?.error("$tag : $message") ?: Log.e(tag, message)
        }

        @JvmStatic
        fun e(tag: String, throwable: Throwable) {
            e(tag, throwable.message ?: throwable.toString())
        }
    }
}

package com.galvitia.cgp.utils

import android.util.Log
import logging.LogLevel

/**
 * The app's logger: every message goes to the Android log under [tag], at the priority of its
 * level.
 */
class Logger(private val tag: String) {

    fun debug(message: String) = log(LogLevel.DEBUG, message)

    fun info(message: String) = log(LogLevel.INFO, message)

    fun warn(message: String) = log(LogLevel.WARNING, message)

    fun error(message: String) = log(LogLevel.ERROR, message)

    fun log(level: LogLevel, message: String) {
        when (level) {
            LogLevel.DEBUG -> Log.d(tag, message)
            LogLevel.INFO -> Log.i(tag, message)
            LogLevel.WARNING -> Log.w(tag, message)
            LogLevel.ERROR -> Log.e(tag, message)
        }
    }

    fun logMessage(level: LogLevel, message: String) = log(level, message)
}

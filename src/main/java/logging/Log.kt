package logging

import ch.qos.logback.classic.Logger

/** Writes the message at the level's counterpart: debug, info, warn or error. */
fun Logger.log(level: LogLevel, message: String) {
    when (level) {
        LogLevel.DEBUG -> debug(message)
        LogLevel.INFO -> info(message)
        LogLevel.WARNING -> warn(message)
        LogLevel.ERROR -> error(message)
    }
}

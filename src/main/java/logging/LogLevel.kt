package logging

/** Severity of a message written with [log]: each level maps to the logger's method of that level. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}

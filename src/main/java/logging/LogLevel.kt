package logging

/**
 * Severity of a message written through the app's logger (com.galvitia.cgp.utils.Logger); each
 * level goes to the Android log at the matching priority.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}

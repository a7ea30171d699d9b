package config

/**
 * The secrets the app's build holds in encoded form. Their values are not part of the sources:
 * the password of the log archives is empty.
 */
object AppSecrets {
    const val zipPassword: String = ""
}

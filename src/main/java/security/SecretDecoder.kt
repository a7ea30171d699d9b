package security

/**
 * Hands on a secret of [config.AppSecrets]. Its encoded form is not decoded here: the value is
 * passed on as it is.
 */
object SecretDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}

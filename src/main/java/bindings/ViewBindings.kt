package bindings

/**
 * Text helpers of the bindings: a key kept as characters, as the string its request sends.
 */
object ViewBindings {
    @JvmStatic
    fun asString(chars: CharArray): String = String(chars)
}

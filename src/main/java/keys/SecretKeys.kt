package keys

/**
 * The keys the app's build holds for its partners' APIs. The key values are not part of the
 * sources: the Google Pay key is empty.
 */
object SecretKeys {
    @JvmField
    val apiKey: CharArray = CharArray(0)
}

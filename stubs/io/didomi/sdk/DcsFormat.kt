// Stand-in for io.didomi.sdk.DcsFormat, the consent SDK's format of consent data strings (vendor SDK,
// not served by any registry): a signed string is "<data>.<user>~<signature>".
package io.didomi.sdk

internal object DcsFormat {
    private val signedDcs = Regex("^[^.~]+\\.[^.~]+~[^.~]+$")

    fun signedDcsRegex(): Regex = signedDcs
}

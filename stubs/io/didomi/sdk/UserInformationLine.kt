// Stand-in for io.didomi.sdk.UserInformationLine (vendor SDK, not served by any registry): one
// line of what the consent SDK shows about the user (its text, and what a screen reader says
// instead when the text is a long code).
package io.didomi.sdk

internal data class UserInformationLine(
    val text: String,
    val accessibilityText: String? = null
)

// Stand-in for io.didomi.sdk.TextStyleType, the consent SDK's kinds of texts a style applies to (vendor
// SDK, not served by any registry).
package io.didomi.sdk

internal enum class TextStyleType { NOTICE_TITLE, NOTICE_DESCRIPTION, PREFERENCES_TITLE, PREFERENCES_DESCRIPTION, PRIMARY, SECONDARY }

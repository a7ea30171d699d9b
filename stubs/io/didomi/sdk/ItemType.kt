// Stand-in for io.didomi.sdk.ItemType, the consent SDK's legal basis a list of a purpose's vendors is
// for (vendor SDK, not served by any registry).
package io.didomi.sdk

internal enum class ItemType { PurposeConsent, PurposeLI }

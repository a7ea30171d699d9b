// Stand-in for io.didomi.sdk.DataCategory, the consent SDK's category of personal data a vendor
// processes (vendor SDK, not served by any registry).
package io.didomi.sdk.models

internal data class DataCategory(val id: String, val name: String, val description: String)

// Stand-in for io.didomi.sdk.DataCategoryDisplay (vendor SDK, not served by any registry): a
// category of the data a vendor collects, as shown (its name and description).
package io.didomi.sdk

internal data class DataCategoryDisplay(
    val title: String,
    val description: String
)

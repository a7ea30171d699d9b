// Stand-in for io.didomi.sdk.DataProcessing, the consent SDK's common type of purposes, special
// purposes and features (vendor SDK, not served by any registry): what a list of them shows.
package io.didomi.sdk

internal interface DataProcessing {
    val id: String
    val iabId: String?
    val name: String
    val description: String
    val descriptionLegal: String?
    val illustrations: List<String>?
}

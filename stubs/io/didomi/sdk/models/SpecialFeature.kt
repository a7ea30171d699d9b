// Stand-in for io.didomi.sdk.models.SpecialFeature, the consent SDK's model of a special feature of the IAB framework (a purpose that needs an opt-in of its own)
// (vendor SDK, not served by any registry).
package io.didomi.sdk.models

import io.didomi.sdk.DataProcessing

internal data class SpecialFeature(
    override val id: String,
    override val iabId: String? = null,
    override val name: String = "",
    override val description: String = "",
    override val descriptionLegal: String? = null,
    override val illustrations: List<String>? = null
) : DataProcessing

// Stand-in for io.didomi.sdk.models.SpecialPurpose, the consent SDK's model of a special purpose of the IAB framework (one users cannot refuse)
// (vendor SDK, not served by any registry).
package io.didomi.sdk.models

import io.didomi.sdk.DataProcessing

internal data class SpecialPurpose(
    override val id: String,
    override val iabId: String? = null,
    override val name: String = "",
    override val description: String = "",
    override val descriptionLegal: String? = null,
    override val illustrations: List<String>? = null
) : DataProcessing

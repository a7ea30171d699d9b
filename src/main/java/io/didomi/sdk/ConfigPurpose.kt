package io.didomi.sdk

import nb.b_2

/**
 * Defines a purpose.
 */
internal data class ConfigPurpose(
    @b_2("id") val id: String? = null,
    @b_2("iabId") val iabId: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("descriptionLegal") val descriptionLegal: String? = null,
    @b_2("illustrations") var illustrations: List<String>? = null,
    @Transient val isSpecialFeature: Boolean? = null
)

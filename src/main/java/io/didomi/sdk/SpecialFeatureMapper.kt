package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.SpecialFeature

/**
 * Map a [SpecialFeature] to a [InternalPurpose]
 */
internal fun SpecialFeature.toInternalPurpose(): InternalPurpose = InternalPurpose(
    id = id,
    iabId = iabId,
    name = name.trim(),
    description = description.trim(),
    descriptionLegal = descriptionLegal?.trim(),
    isVisible = true,
)

/*
 * Maps ConfigPurpose entries to model objects and turns null ids and text into empty strings. Only
 * the InternalPurpose mapping trims text and illustrations. The other mappings pass legal text and
 * illustrations through unchanged, nulls included.
 */
package io.didomi.sdk

import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.Feature
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.SpecialFeature
import io.didomi.sdk.models.SpecialPurpose

/**
 * The order and count of the input are kept.
 */
internal fun Collection<ConfigPurpose>.toInternalPurposes() =
    this.map { it.toInternalPurpose() }

internal fun Collection<ConfigPurpose>.toSpecialFeatures() =
    this.map { it.toSpecialFeature() }

/**
 * A null isSpecialFeature becomes false.
 */
internal fun ConfigPurpose.toInternalPurpose(): InternalPurpose =
    InternalPurpose(
        id = id ?: "",
        iabId = iabId,
        name = name?.trim() ?: "",
        description = description?.trim() ?: "",
        descriptionLegal = descriptionLegal?.trim() ?: "",
        illustrations = illustrations?.map { it.trim() },
        specialFeature = isSpecialFeature == true
    )

/**
 * Names and descriptions are not trimmed here.
 */
internal fun ConfigPurpose.toDataCategory(): DataCategory = DataCategory(
    id = id ?: "",
    name = name ?: "",
    description = description ?: ""
)

/**
 * descriptionLegal and illustrations stay nullable and untrimmed.
 */
internal fun ConfigPurpose.toSpecialFeature(): SpecialFeature = SpecialFeature(
    id = id ?: "",
    iabId = iabId,
    name = name ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

internal fun ConfigPurpose.toFeature(): Feature = Feature(
    id = id ?: "",
    iabId = iabId,
    name = name ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

internal fun ConfigPurpose.toSpecialPurpose(): SpecialPurpose = SpecialPurpose(
    id = id ?: "",
    iabId = iabId,
    name = name ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

package io.didomi.sdk

import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.Feature
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.SpecialFeature
import io.didomi.sdk.models.SpecialPurpose

fun Collection<ConfigPurpose>.toInternalPurposes() =
    this.map { it.toInternalPurpose() }

fun Collection<ConfigPurpose>.toSpecialFeatures() =
    this.map { it.toSpecialFeature() }

/**
 * Null text fields become "" and are trimmed, illustrations are trimmed but may stay null, and a
 * null specialFeature maps to false.
 */
fun ConfigPurpose.toInternalPurpose(): InternalPurpose =
    InternalPurpose(
        id = purposeId ?: "",
        iabId = iabId,
        name = purposeName?.trim() ?: "",
        description = description?.trim() ?: "",
        descriptionLegal = descriptionLegal?.trim() ?: "",
        illustrations = illustrations?.map { it.trim() },
        specialFeature = specialFeature == true
    )

/**
 * Unlike toInternalPurpose, nothing is trimmed here; null fields just become "".
 */
fun ConfigPurpose.toDataCategory(): DataCategory = DataCategory(
    id = purposeId ?: "",
    name = purposeName ?: "",
    description = description ?: ""
)

/**
 * descriptionLegal and illustrations pass through untrimmed and may stay null.
 */
fun ConfigPurpose.toSpecialFeature(): SpecialFeature = SpecialFeature(
    id = purposeId ?: "",
    iabId = iabId,
    name = purposeName ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

fun ConfigPurpose.toFeature(): Feature = Feature(
    id = purposeId ?: "",
    iabId = iabId,
    name = purposeName ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

fun ConfigPurpose.toSpecialPurpose(): SpecialPurpose = SpecialPurpose(
    id = purposeId ?: "",
    iabId = iabId,
    name = purposeName ?: "",
    description = description ?: "",
    descriptionLegal = descriptionLegal,
    illustrations = illustrations
)

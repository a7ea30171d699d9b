package io.didomi.sdk

/**
 * Used to store required ids
 */
internal data class RequiredIds(
    val consentPurposes: Set<String> = setOf(),
    val legIntPurposes: Set<String> = setOf(),
    val consentVendors: Set<String> = setOf(),
    val legIntVendors: Set<String> = setOf()
)

package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents

/**
 * Each helper gives null when the category or its list is missing; duplicate ids collapse into one
 * entry, and an empty list gives an empty set.
 */
fun ResponseConsents.disabledConsentPurposes(): Set<String>? = consentPurposes?.disabled?.toSet()

fun ResponseConsents.disabledConsentVendors(): Set<String>? = consentVendors?.disabled?.toSet()

fun ResponseConsents.disabledLiPurposes(): Set<String>? = liPurposes?.disabled?.toSet()

fun ResponseConsents.disabledLiVendors(): Set<String>? = liVendors?.disabled?.toSet()

fun ResponseConsents.enabledConsentPurposes(): Set<String>? = consentPurposes?.enabled?.toSet()

fun ResponseConsents.enabledConsentVendors(): Set<String>? = consentVendors?.enabled?.toSet()

fun ResponseConsents.enabledLiPurposes(): Set<String>? = liPurposes?.enabled?.toSet()

fun ResponseConsents.enabledLiVendors(): Set<String>? = liVendors?.enabled?.toSet()

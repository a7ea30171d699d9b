/*
 * Turns the enabled and disabled ID lists of a ResponseConsents' consentPurposes, consentVendors,
 * liPurposes and liVendors groups into sets, removing duplicates. Each helper returns null when
 * its group or its list is null.
 */
package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents

internal fun ResponseConsents.disabledConsentPurposes(): Set<String>? = consentPurposes?.disabled?.toSet()

internal fun ResponseConsents.disabledConsentVendors(): Set<String>? = consentVendors?.disabled?.toSet()

internal fun ResponseConsents.disabledLiPurposes(): Set<String>? = liPurposes?.disabled?.toSet()

internal fun ResponseConsents.disabledLiVendors(): Set<String>? = liVendors?.disabled?.toSet()

internal fun ResponseConsents.enabledConsentPurposes(): Set<String>? = consentPurposes?.enabled?.toSet()

internal fun ResponseConsents.enabledConsentVendors(): Set<String>? = consentVendors?.enabled?.toSet()

internal fun ResponseConsents.enabledLiPurposes(): Set<String>? = liPurposes?.enabled?.toSet()

internal fun ResponseConsents.enabledLiVendors(): Set<String>? = liVendors?.enabled?.toSet()

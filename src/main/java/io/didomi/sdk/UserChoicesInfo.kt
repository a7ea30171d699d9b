/*
 * Copies the enabled and disabled vendor and purpose collections from user choices onto the info
 * provider as lists.
 */
package io.didomi.sdk

internal fun UserChoices.populateUserChoicesInfo(userChoicesInfoProvider: UserChoicesInfo) {
    userChoicesInfoProvider.disabledVendors = disabledVendors.toList()
    userChoicesInfoProvider.disabledPurposes = disabledPurposes.toList()
    userChoicesInfoProvider.enabledVendors = enabledVendors.toList()
    userChoicesInfoProvider.enabledPurposes = enabledPurposes.toList()
}

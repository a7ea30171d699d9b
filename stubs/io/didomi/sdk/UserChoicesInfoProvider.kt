// Stand-in for io.didomi.sdk.UserChoicesInfoProvider, the consent SDK's choices being made on the
// preferences screens (vendor SDK, not served by any registry): the purposes and vendors the user
// switched on or off, for consent and for legitimate interest, until they are saved.
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

internal class UserChoicesInfoProvider {
    val enabledPurposes: MutableSet<InternalPurpose> = linkedSetOf()
    val disabledPurposes: MutableSet<InternalPurpose> = linkedSetOf()
    val enabledLegIntPurposes: MutableSet<InternalPurpose> = linkedSetOf()
    val disabledLegIntPurposes: MutableSet<InternalPurpose> = linkedSetOf()
    val enabledVendors: MutableSet<InternalVendor> = linkedSetOf()
    val disabledVendors: MutableSet<InternalVendor> = linkedSetOf()
    val enabledLegIntVendors: MutableSet<InternalVendor> = linkedSetOf()
    val disabledLegIntVendors: MutableSet<InternalVendor> = linkedSetOf()

    fun enableVendor(vendor: InternalVendor) {
        disabledVendors.remove(vendor)
        enabledVendors.add(vendor)
    }

    fun disableVendor(vendor: InternalVendor) {
        enabledVendors.remove(vendor)
        disabledVendors.add(vendor)
    }

    fun resetVendor(vendor: InternalVendor) {
        enabledVendors.remove(vendor)
        disabledVendors.remove(vendor)
    }

    fun enableVendorLegInt(vendor: InternalVendor) {
        disabledLegIntVendors.remove(vendor)
        enabledLegIntVendors.add(vendor)
    }

    fun disableVendorLegInt(vendor: InternalVendor) {
        enabledLegIntVendors.remove(vendor)
        disabledLegIntVendors.add(vendor)
    }

    fun clear() {
        listOf(enabledPurposes, disabledPurposes, enabledLegIntPurposes, disabledLegIntPurposes).forEach { it.clear() }
        listOf(enabledVendors, disabledVendors, enabledLegIntVendors, disabledLegIntVendors).forEach { it.clear() }
    }

    companion object {
        private val shared by lazy { UserChoicesInfoProvider() }

        /** The one set of choices in progress, shared by the screens. */
        fun getInstance(): UserChoicesInfoProvider = shared
    }
}

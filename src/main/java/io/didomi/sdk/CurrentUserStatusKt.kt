/*
 * Extension helpers on a user consent status. One checks that every purpose and vendor map key
 * equals its entry's id. Others repackage the purposes, vendors and consent string into other
 * models. The merges copy only the enabled flag from incoming entries onto existing ones in place,
 * and return the same mutated instance so calls can chain.
 */
package io.didomi.sdk

import io.didomi.sdk.models.ConsentData
import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.models.UserStatusWrapper

val CurrentUserStatus.isIdMappingValid: Boolean
    get() {
        // An empty map is skipped; in a non-empty map, any key that differs from its entry id
        // makes the whole check false, e.g. key "p1" holding id "p2".
        this.purposes.takeIf { it.isNotEmpty() }?.let { purposes ->
            purposes.entries.all { (key, value) ->
                key == value.id
            }.takeIf { allPurposesMapped ->
                allPurposesMapped.not()
            }?.let {
                return false
            }
        }
        this.vendors.takeIf { it.isNotEmpty() }?.let { vendors ->
            vendors.entries.all { (key, value) ->
                key == value.id
            }.takeIf { allVendorsMapped ->
                allVendorsMapped.not()
            }?.let {
                return false
            }
        }
        return true
    }

val CurrentUserStatus.consentData: ConsentData
    get() = ConsentData(this.purposes, this.vendors, this.consentString)

fun CurrentUserStatus.mergeVendors(vendors: kotlin.collections.Map<String, CurrentUserStatus.VendorStatus>): CurrentUserStatus {
    vendors.forEach { (key, value) ->
        if (key == value.id) {
            // Keys absent from this status are ignored, so a merge never adds vendors and never
            // replaces the stored object.
            this.vendors[key]?.let { vendorStatus ->
                vendorStatus.enabled = value.enabled
            }
        } else {
            Log.e("Vendor status not valid for key $key")
        }
    }
    return this
}

fun CurrentUserStatus.mergePurposes(purposes: kotlin.collections.Map<String, CurrentUserStatus.PurposeStatus>): CurrentUserStatus {
    // Same rule as the vendor merge: mismatched keys are logged and skipped, and unknown keys are
    // ignored.
    purposes.forEach { (key, value) ->
        if (key == value.id) {
            this.purposes[key]?.let { purposeStatus ->
                purposeStatus.enabled = value.enabled
            }
        } else {
            Log.e("Purpose status not valid for key $key")
        }
    }
    return this
}

val CurrentUserStatus.nestedStatus: UserStatusWrapper
    get() = UserStatusWrapper(
        UserStatusWrapper.Data(
            UserStatusWrapper.Data.Choices(
                this.purposes,
                this.vendors
            )
        )
    )

/*
 * Collects pending enable and disable choices for purposes and vendors, then applies them in one
 * commit. Each setter accepts only ids found among the required purposes or vendors captured from
 * the vendor repository at construction. It logs any other id and returns the same instance so
 * calls chain. commit() takes the current user status, merges the pending maps into it, converts
 * it to consent parameters through the user status repository and passes those to the consent
 * repository.
 */
package io.didomi.sdk.consent

import androidx.annotation.Keep
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.Log
import io.didomi.sdk.UserStatusRepository
import io.didomi.sdk.mergePurposes
import io.didomi.sdk.mergeVendors
import io.didomi.sdk.models.CurrentUserStatus

@Keep
class CurrentUserStatusTransaction internal constructor(
    private val consentRepository: ConsentRepository,
    private val userStatusRepository: UserStatusRepository,
    vendorRepository: VendorRepository
) {

    private val requiredPurposeIds: Set<String> = vendorRepository.getRequiredPurposeIds()
    /**
     * A vendor is matched by didomiId when present, else by id, so callers must pass that same
     * identifier.
     */
    private val requiredVendorDidomiIds = vendorRepository.getRequiredVendors().map { vendor ->
        vendor.didomiId ?: vendor.id
    }
    /**
     * Keyed by id, so the last call wins: enablePurpose("p") then disablePurpose("p") leaves false
     * for "p".
     */
    private val purposes = mutableMapOf<String, CurrentUserStatus.PurposeStatus>()
    private val vendors = mutableMapOf<String, CurrentUserStatus.VendorStatus>()

    private fun logInvalidItem(method: String, itemType: String, itemId: String) {
        Log.e(
            "Ignored $method update for $itemType id \"$itemId\", as it is not part " +
                "of the required ${itemType}s of the Notice Config."
        )
    }

    /**
     * Returns false when no consent parameters can be built, otherwise the consent repository's
     * result; pending maps are not cleared, so a second commit resends the same choices.
     */
    fun commit(): Boolean {
        val currentUserStatus = userStatusRepository.getCurrentUserStatus()

        // Merging happens before parameters are derived so the pending choices are reflected in
        // what commit sends.
        currentUserStatus.mergePurposes(purposes).mergeVendors(vendors)

        val taskInput = userStatusRepository.getUserConsentStatusParameters(currentUserStatus)
            ?: return false

        return consentRepository.setUserConsentStatus(
            taskInput.enabledConsentPurposes,
            taskInput.disabledConsentPurposes,
            taskInput.enabledLIPurposes,
            taskInput.disabledLIPurposes,
            taskInput.enabledConsentVendors,
            taskInput.disabledConsentVendors,
            taskInput.enabledLIVendors,
            taskInput.disabledLIVendors,
            null,
            true,
            "external"
        )
    }

    fun disablePurpose(purposeId: String): CurrentUserStatusTransaction {
        // Unknown ids are logged and skipped rather than thrown, leaving earlier pending choices
        // intact.
        if (requiredPurposeIds.contains(purposeId)) {
            purposes[purposeId] = CurrentUserStatus.PurposeStatus(purposeId, false)
        } else {
            logInvalidItem("disablePurpose", "purpose", purposeId)
        }
        return this
    }

    fun disablePurposes(vararg purposeIds: String): CurrentUserStatusTransaction {
        // Each id is checked on its own: given ("a", "x") with only "a" required, "a" is stored
        // and "x" is logged.
        purposeIds.forEach {
            disablePurpose(it)
        }
        return this
    }

    fun disableVendor(vendorId: String): CurrentUserStatusTransaction {
        if (requiredVendorDidomiIds.contains(vendorId)) {
            vendors[vendorId] = CurrentUserStatus.VendorStatus(vendorId, false)
        } else {
            logInvalidItem("disableVendor", "vendor", vendorId)
        }
        return this
    }

    fun disableVendors(vararg vendorIds: String): CurrentUserStatusTransaction {
        vendorIds.forEach {
            disableVendor(it)
        }
        return this
    }

    fun enablePurpose(purposeId: String): CurrentUserStatusTransaction {
        if (requiredPurposeIds.contains(purposeId)) {
            purposes[purposeId] = CurrentUserStatus.PurposeStatus(purposeId, true)
        } else {
            logInvalidItem("enablePurpose", "purpose", purposeId)
        }
        return this
    }

    fun enablePurposes(vararg purposeIds: String): CurrentUserStatusTransaction {
        purposeIds.forEach {
            enablePurpose(it)
        }
        return this
    }

    fun enableVendor(vendorId: String): CurrentUserStatusTransaction {
        if (requiredVendorDidomiIds.contains(vendorId)) {
            vendors[vendorId] = CurrentUserStatus.VendorStatus(vendorId, true)
        } else {
            logInvalidItem("enableVendor", "vendor", vendorId)
        }
        return this
    }

    fun enableVendors(vararg vendorIds: String): CurrentUserStatusTransaction {
        vendorIds.forEach {
            enableVendor(it)
        }
        return this
    }
}

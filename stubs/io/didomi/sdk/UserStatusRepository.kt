// Stand-in for io.didomi.sdk.UserStatusRepository, the consent SDK's reader of the user's choices
// (vendor SDK, not served by any registry): the consent token seen as a public UserStatus, as an
// editable CurrentUserStatus, and an edited CurrentUserStatus turned back into the sets of purposes
// and vendors that ConsentRepository records.
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.models.ConsentData
import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.models.UserStatus

internal class UserStatusRepository(
    private val configurationRepository: ConfigurationRepository,
    private val tokenRepository: ConsentTokenStore,
    private val vendorRepository: VendorRepository,
    private val userRepository: UserIdStore,
    private val iabStorageRepository: ConsentStorage,
    private val sharedPreferences: SharedPreferences
) {
    fun getCurrentStatus(): UserStatus {
        val token = tokenRepository.consentToken
        return UserStatus(
            purposes = UserStatus.Purposes(
                UserStatus.Ids(getEnabledConsentPurposeIds(token), getDisabledConsentPurposeIds(token)),
                UserStatus.Ids(getEnabledLIPurposeIds(token), getDisabledLIPurposeIds(token))
            ),
            vendors = UserStatus.Vendors(
                UserStatus.Ids(getEnabledConsentVendorIds(token), getDisabledConsentVendorIds(token)),
                UserStatus.Ids(getEnabledLIVendorIds(token), getDisabledLIVendorIds(token))
            ),
            userId = userRepository.userId,
            created = DateHelper.format(token.created).orEmpty(),
            updated = DateHelper.format(token.updated).orEmpty(),
            consentString = iabStorageRepository.readConsentString(sharedPreferences).orEmpty(),
            regulation = configurationRepository.getRegulation().value
        )
    }

    /** Each required purpose and vendor, enabled when the token enables its consent. */
    fun getCurrentUserStatus(): CurrentUserStatus {
        val token = tokenRepository.consentToken
        val status = CurrentUserStatus(
            userId = userRepository.userId,
            created = DateHelper.format(token.created).orEmpty(),
            updated = DateHelper.format(token.updated).orEmpty(),
            consentString = iabStorageRepository.readConsentString(sharedPreferences).orEmpty(),
            regulation = configurationRepository.getRegulation().value
        )
        vendorRepository.getRequiredPurposes().forEach {
            status.purposes[it.id] = CurrentUserStatus.PurposeStatus(it.id, it.isEssential || token.enabledPurposes.containsKey(it.id))
        }
        vendorRepository.getRequiredVendors().forEach {
            val id = it.didomiId ?: it.id
            status.vendors[id] = CurrentUserStatus.VendorStatus(id, token.enabledVendors.containsKey(it.id))
        }
        return status
    }

    /** The choices of an edited status, or null when it names purposes or vendors not required. */
    fun getUserConsentStatusParameters(status: CurrentUserStatus): UserStatusResponse? {
        if (!status.isIdMappingValid) return null
        val purposes = status.purposes.values.map { vendorRepository.getPurpose(it.id) to it.enabled }
        val vendors = status.vendors.values.map { vendorRepository.getVendor(it.id) to it.enabled }
        if (purposes.any { it.first == null } || vendors.any { it.first == null }) return null
        val enabledPurposes = purposes.filter { it.second }.mapNotNull { it.first }.toSet()
        val disabledPurposes = purposes.filterNot { it.second }.mapNotNull { it.first }.toSet()
        val enabledVendors = vendors.filter { it.second }.mapNotNull { it.first }.toSet()
        val disabledVendors = vendors.filterNot { it.second }.mapNotNull { it.first }.toSet()
        return UserStatusResponse(
            enabledPurposes, disabledPurposes, enabledPurposes, disabledPurposes,
            enabledVendors, disabledVendors, enabledVendors, disabledVendors
        )
    }
}

/** The choices as the GPP encoder takes them. */
internal fun toConsentData(status: CurrentUserStatus): ConsentData = status.consentData

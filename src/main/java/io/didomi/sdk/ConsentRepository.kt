package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Repository managing the user consent token and its propagation
 */
internal class ConsentRepository(
    private val apiEventsRepository: ApiEventsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val dcsRepository: DcsRepository,
    private val eventsRepository: EventsRepository,
    private val googleManager: CompoundService,
    private val gppRepository: GppRepository,
    private val iabStorageRepository: ConsentStorage,
    private val purposeStatusRepository: ConsentDaoProvider,
    private val tokenRepository: ConsentTokenStore,
    private val userStatusRepository: UserStatusRepository,
    private val vendorRepository: VendorRepository,
    private val languagesHelper: TranslationManager,
    private val sharedPreferences: SharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Version of the IAB storage, only when enabled by the app configuration
     */
    val tcfVersion: Int? by lazy {
        // The value is computed on first access and then cached, so later configuration changes do
        // not alter it.
        if (isTcfEnabled(configurationRepository.getAppConfig())) {
            iabStorageRepository.version
        } else {
            null
        }
    }

    init {
        // Construction reloads the stored token. When none is reloaded, it also resets the token,
        // writes the TCF data and blocks on the DCS and GPP sync, so every dependency used by
        // those paths must already be usable when this class is built.
        initialize()
    }

    /**
     * Store the TCF consent information for the given token
     */
    private fun storeTcfConsent(consentToken: ConsentToken, tcfCs: String? = null) {
        try {
            iabStorageRepository.saveParameters(
                sharedPreferences,
                ConsentInformationParameters(
                    consentToken,
                    tcfCs,
                    configurationRepository.getAppConfig(),
                    configurationRepository.getIabConfig(),
                    vendorRepository.getPublisherRestrictions(),
                    vendorRepository.getVendorsWithSpecialPurposesAndNoLI(),
                    vendorRepository.getDisclosedVendors(),
                    languagesHelper.getCurrentLanguageCode()
                )
            )
        } catch (exception: Exception) {
            // Failures are logged and swallowed, so callers carry on. In updateTcfConsent the
            // token is saved before this runs, so the stored TCF data can lag behind the saved
            // token.
            Log.e("Unable to store TCF consent information to device", exception)
        }
    }

    fun getTcfConsentString(): String? {
        return iabStorageRepository.readConsentString(sharedPreferences)
    }

    /**
     * Build an updated copy of the given consent token
     */
    private fun buildUpdatedToken(consentToken: ConsentToken): ConsentToken {
        val selfConsentPurposes: Set<InternalPurpose> = vendorRepository.getLegitimateInterestPurposes()
        val selfConsentVendors: Set<InternalVendor> = vendorRepository.getLegitimateInterestVendors()
        val selfConsentEnabledPurposes: Set<InternalPurpose> = selfConsentPurposes.subtract(getDisabledLIPurposes(consentToken))
        val selfConsentEnabledVendors: Set<InternalVendor> = selfConsentVendors.subtract(getDisabledLIVendors(consentToken))

        // refreshConsentToken writes only the TCF string from the returned token and never saves
        // it through tokenRepository.
        val updatedToken: ConsentToken = copyToken(consentToken)

        updateToken(
            updatedToken,
            getEnabledConsentPurposes(consentToken),
            getDisabledConsentPurposes(consentToken),
            selfConsentEnabledPurposes,
            getDisabledLIPurposes(consentToken),
            getEnabledConsentVendors(consentToken),
            getDisabledConsentVendors(consentToken),
            selfConsentEnabledVendors,
            getDisabledLIVendors(consentToken)
        )

        return updatedToken
    }

    /**
     * Get the current consent token
     */
    fun getConsentToken(): ConsentToken {
        return tokenRepository.consentToken
    }

    /**
     * Indicate if there are pending changes for purposes
     */
    fun hasPendingPurposeChanges(): Boolean {
        // Do not check anything if regulation does not apply
        if (!configurationRepository.isRegulated) {
            return false
        }

        // Do not check anything if there are no vendors to consent to
        if (vendorRepository.getDisclosedVendors().isEmpty()) {
            // With no disclosed vendors, nothing is reported as pending, even when purpose
            // statuses are unknown.
            return false
        }

        // Check if all purposes have their consent status known
        val consentPurposes = vendorRepository.getConsentPurposes()
        val consentVendors = vendorRepository.getConsentVendors()
        return !hasAllConsentsKnown(consentPurposes, consentVendors)
    }

    /**
     * Check if there are pending changes for vendors legitimate interest
     */
    fun hasPendingVendorChanges(): Boolean {
        // Do not check anything if regulation does not apply
        if (!configurationRepository.isRegulated) {
            return false
        }

        // Do not check anything if there are no vendors relying on legitimate interest
        val legitimateInterestVendors = vendorRepository.getLegitimateInterestVendors()
        // With no legitimate interest vendors, nothing is reported as pending, even when
        // legitimate interest purpose statuses are unknown.
        if (legitimateInterestVendors.isEmpty()) {
            return false
        }

        // Check if all legitimate interest purposes and vendors have their status known
        val legitimateInterestPurposes = vendorRepository.getLegitimateInterestPurposes()
        return !hasAllPurposesAndVendorsKnown(legitimateInterestPurposes, legitimateInterestVendors)
    }

    /**
     * Check if there are pending changes
     */
    fun hasPendingChanges(): Boolean {
        // The || short-circuits, so vendor checks run only when no purpose change is pending.
        return hasPendingPurposeChanges() || hasPendingVendorChanges()
    }

    /**
     * Run once the update flagged by the timestamp granularity preference
     */
    private fun markIabTimestampGranularity(existingToken: Boolean) {
        // This is a one-time step. It runs only under GDPR while the flag is unset, and then sets
        // the flag. The flag is set even when storeTcfConsent only logged a failure, so a failed
        // regeneration is not retried.
        if (configurationRepository.isGdpr &&
            !sharedPreferences.getBoolean(DIDOMI_IAB_TIMESTAMP_GRANULARITY_DAYS, false)
        ) {
            // Regenerate the TCF consent string for an existing consent token
            if (existingToken) {
                // Only a reloaded token needs its TCF string regenerated here. A missing token was
                // already handled by onConsentTokenReset.
                storeTcfConsent(getConsentToken())
            }
            val editor = sharedPreferences.edit()
            editor.putBoolean(DIDOMI_IAB_TIMESTAMP_GRANULARITY_DAYS, true)
            editor.apply()
        }
    }

    /**
     * Set a new TCF consent.
     */
    fun updateTcfConsent(tcfCs: String? = null, afterReset: Boolean = false) {
        // Save the consent token any time it gets modified
        tokenRepository.saveConsentToken()

        // Update the IAB representation of it
        storeTcfConsent(getConsentToken(), tcfCs)

        // Update Google consent
        googleManager.updateConsent(afterReset)
    }

    private suspend fun syncDcs() {
        dcsRepository.save()
    }

    private suspend fun syncGpp() {
        // Without a vendor config, GPP data is not saved.
        val vendorConfig = configurationRepository.getVendorConfig() ?: return

        val consentData = toConsentData(
            userStatusRepository.getCurrentUserStatus()
        )

        gppRepository.save(consentData)
    }

    /**
     * Notify the host application that the consent has been changed
     */
    fun notifyConsentChanged(
        previouslyEnabledPurposeIds: Set<String> = emptySet(),
        previouslyDisabledPurposeIds: Set<String> = emptySet(),
        previouslyEnabledLegitimatePurposeIds: Set<String> = emptySet(),
        previouslyDisabledLegitimatePurposeIds: Set<String> = emptySet(),
        previouslyEnabledVendorIds: Set<String> = emptySet(),
        previouslyDisabledVendorIds: Set<String> = emptySet(),
        previouslyEnabledLegIntVendorIds: Set<String> = emptySet(),
        previouslyDisabledLegIntVendorIds: Set<String> = emptySet(),
        sendAPIEvent: Boolean,
        eventAction: String?
    ) {
        // Notify the Android app that consent has changed
        eventsRepository.post(ConsentChangedEvent())

        // Propagate the change to the eventRepository
        eventsRepository.saveStatus(userStatusRepository.getCurrentStatus())

        // Get the statuses for all the purposes, excluding the essential ones
        val enabledConsentPurposes = filterNonEssentialPurposes(
            getEnabledConsentPurposes(getConsentToken())
        )
        // Essential purposes are filtered out of the purpose sets, but the vendor ids sent below
        // are not filtered.
        val disabledConsentPurposes = filterNonEssentialPurposes(
            getDisabledConsentPurposes(getConsentToken())
        )
        val enabledLegitimatePurposes = filterNonEssentialPurposes(
            getEnabledLIPurposes(getConsentToken())
        )
        val disabledLegitimatePurposes = filterNonEssentialPurposes(
            getDisabledLIPurposes(getConsentToken())
        )

        // The ConsentChangedEvent and the status save above happen on every call. The API event
        // needs both sendAPIEvent and a non-null eventAction.
        if (sendAPIEvent && eventAction != null) {
            apiEventsRepository.logConsentChange(
                enabledPurposeIds = enabledConsentPurposes.toIds(),
                disabledPurposeIds = disabledConsentPurposes.toIds(),
                enabledLegitimatePurposeIds = enabledLegitimatePurposes.toIds(),
                disabledLegitimatePurposeIds = disabledLegitimatePurposes.toIds(),
                enabledVendorIds = getEnabledConsentVendorIds(getConsentToken()),
                disabledVendorIds = getDisabledConsentVendorIds(getConsentToken()),
                enabledLegitimateVendorIds = getEnabledLIVendorIds(getConsentToken()),
                disabledLegitimateVendorIds = getDisabledLIVendorIds(getConsentToken()),
                previouslyEnabledPurposeIds = previouslyEnabledPurposeIds,
                previouslyDisabledPurposeIds = previouslyDisabledPurposeIds,
                previouslyEnabledLegitimatePurposeIds = previouslyEnabledLegitimatePurposeIds,
                previouslyDisabledLegitimatePurposeIds = previouslyDisabledLegitimatePurposeIds,
                previouslyEnabledVendorIds = previouslyEnabledVendorIds,
                previouslyDisabledVendorIds = previouslyDisabledVendorIds,
                previouslyEnabledLegitimateVendorIds = previouslyEnabledLegIntVendorIds,
                previouslyDisabledLegitimateVendorIds = previouslyDisabledLegIntVendorIds,
                event = eventAction
            )
        }
    }

    /**
     * Indicate if the consent token is valid
     */
    fun isConsentTokenValid(): Boolean {
        return isValid(getConsentToken())
    }

    /**
     * Check if all the given purposes and vendors have a known consent status
     */
    fun hasAllConsentsKnown(
        purposes: Set<InternalPurpose>,
        vendors: Set<InternalVendor>
    ): Boolean {
        // Purpose statuses come from purposeStatusRepository, while vendor statuses come from the
        // current token. The && short-circuits, so vendors are read only when every purpose is
        // known. Empty sets count as all known.
        return purposes.none { purpose ->
            purposeStatusRepository.getConsentStatus(purpose.id) == ConsentStatus.UNKNOWN
        } && vendors.none { vendor ->
            getVendorConsentStatus(getConsentToken(), vendor) == ConsentStatus.UNKNOWN
        }
    }

    /**
     * Check if all the given purposes and vendors have a known legitimate interest status
     */
    private fun hasAllPurposesAndVendorsKnown(
        purposes: Set<InternalPurpose>,
        vendors: Set<InternalVendor>
    ): Boolean {
        // This is the legitimate interest counterpart of hasAllConsentsKnown, with the same
        // short-circuit and empty-set behaviour.
        return purposes.none { purpose ->
            purposeStatusRepository.getLegitimateInterestStatus(purpose.id) == ConsentStatus.UNKNOWN
        } && vendors.none { vendor ->
            getVendorLegitimateInterestStatus(getConsentToken(), vendor) == ConsentStatus.UNKNOWN
        }
    }

    /**
     * Check if the consent for a vendor is still unknown
     */
    fun isVendorConsentUnknown(vendorId: String): Boolean {
        // A vendor is unknown only when both its consent and its legitimate interest status are
        // unknown. One known status is enough to return false.
        return getVendorConsentStatusById(getConsentToken(), vendorId) == ConsentStatus.UNKNOWN &&
            getVendorLegitimateInterestStatusById(getConsentToken(), vendorId) == ConsentStatus.UNKNOWN
    }

    /**
     * Filter to keep only non-essential purposes in a given set
     */
    fun filterNonEssentialPurposes(purposeSet: Collection<InternalPurpose>?): Set<InternalPurpose> {
        // A null collection gives an empty set, and duplicates collapse in the resulting set.
        return purposeSet?.filter { purpose ->
            !purposeStatusRepository.isEssential(purpose.id)
        }?.toSet() ?: emptySet()
    }

    /**
     * Indicate if the token has reached the configured renewal delay
     */
    fun isConsentTokenFresh(): Boolean {
        val consentDuration = configurationRepository.getAppConfig().getConsentConfig().getRenewalDays()
        // This returns true once the token age in days reaches the renewal delay. For example,
        // with 365 renewal days, an update 400 days ago gives true and an update 364 days ago
        // gives false.
        return DateHelper.daysSince(getConsentToken().updated) >= consentDuration
    }

    /**
     * Initialize the consent repository with stored values
     */
    fun initialize() {
        // The reset path must run before markIabTimestampGranularity. That step skips regeneration
        // when nothing was reloaded, because the reset has already written the TCF string.
        val isTokenReloaded = tokenRepository.reloadConsentToken()
        if (!isTokenReloaded) {
            onConsentTokenReset()
        }
        markIabTimestampGranularity(isTokenReloaded)
    }

    /**
     * Reset the Consent Token
     */
    fun resetConsentToken() {
        tokenRepository.resetConsentToken()
        onConsentTokenReset()
    }

    private fun onConsentTokenReset() {
        // Update IAB consent string
        updateTcfConsent(afterReset = true)
        // Update DCS and GPP
        runBlocking(coroutineDispatcher) {
            // The caller, including the constructor through initialize, blocks until DCS and GPP
            // are saved, in that order.
            launch {
                syncDcs()
                syncGpp()
            }
        }
    }

    /**
     * Refresh the consent token if it is not valid
     */
    fun refreshConsentToken() {
        // A valid token is left untouched, and no TCF string is rewritten.
        if (this.isConsentTokenValid()) {
            return
        }

        // Update the token first
        val updatedToken: ConsentToken = buildUpdatedToken(getConsentToken())

        // Regenerate the TCF consent string from it after that
        storeTcfConsent(updatedToken)
    }

    /**
     * Set the consent status based on user change
     * @param shouldPropagateAllowedChanges: indicate that the change should be sent as an API event
     * when an event is given.
     */
    @Synchronized
    fun setUserConsentStatus(
        enabledConsentPurposes: Set<InternalPurpose>?,
        disabledConsentPurposes: Set<InternalPurpose>?,
        enabledLIPurposes: Set<InternalPurpose>?,
        disabledLIPurposes: Set<InternalPurpose>?,
        enabledConsentVendors: Set<InternalVendor>?,
        disabledConsentVendors: Set<InternalVendor>?,
        enabledLIVendors: Set<InternalVendor>?,
        disabledLIVendors: Set<InternalVendor>?,
        tcfCs: String?,
        shouldPropagateAllowedChanges: Boolean,
        event: String?
    ): Boolean {
        // Previous statuses are read before applyConsentChanges modifies the current token.
        // Reading them afterwards would make the before and after sets in the API event identical.
        val previouslyEnabledPurposeIds = getEnabledConsentPurposeIds(getConsentToken())
        val previouslyDisabledPurposeIds = getDisabledConsentPurposeIds(getConsentToken())
        val previouslyEnabledLegitimatePurposeIds = getEnabledLIPurposeIds(getConsentToken())
        val previouslyDisabledLegitimatePurposeIds = getDisabledLIPurposeIds(getConsentToken())
        val previouslyEnabledVendorIds = getEnabledConsentVendorIds(getConsentToken())
        val previouslyDisabledVendorIds = getDisabledConsentVendorIds(getConsentToken())
        val previouslyEnabledLegitimateVendorIds = getEnabledLIVendorIds(getConsentToken())
        val previouslyDisabledLegitimateVendorIds = getDisabledLIVendorIds(getConsentToken())

        return applyConsentChanges(
            enabledConsentPurposes,
            disabledConsentPurposes,
            enabledLIPurposes,
            disabledLIPurposes,
            enabledConsentVendors,
            disabledConsentVendors,
            enabledLIVendors,
            disabledLIVendors,
            tcfCs
        ) {
            // Notify the consent change
            notifyConsentChanged(
                previouslyEnabledPurposeIds,
                previouslyDisabledPurposeIds,
                previouslyEnabledLegitimatePurposeIds,
                previouslyDisabledLegitimatePurposeIds,
                previouslyEnabledVendorIds,
                previouslyDisabledVendorIds,
                previouslyEnabledLegitimateVendorIds,
                previouslyDisabledLegitimateVendorIds,
                shouldPropagateAllowedChanges,
                event
            )
        }
    }

    /**
     * Apply the consent changes chosen by the users and propagate part of those if needed
     */
    fun applyConsentChanges(
        enabledConsentPurposes: Set<InternalPurpose>?,
        disabledConsentPurposes: Set<InternalPurpose>?,
        enabledLIPurposes: Set<InternalPurpose>?,
        disabledLIPurposes: Set<InternalPurpose>?,
        enabledConsentVendors: Set<InternalVendor>?,
        disabledConsentVendors: Set<InternalVendor>?,
        enabledLIVendors: Set<InternalVendor>?,
        disabledLIVendors: Set<InternalVendor>?,
        tcfCs: String?,
        callback: (() -> Unit)?
    ): Boolean {
        // Essential purposes are dropped from both the enabled and disabled sets, so their status
        // is never changed through this path.
        val enabledConsentPurposes2 = filterNonEssentialPurposes(enabledConsentPurposes)
        val disabledConsentPurposes2 = filterNonEssentialPurposes(disabledConsentPurposes)
        val enabledLegitimatePurposes2 = filterNonEssentialPurposes(enabledLIPurposes)
        val disabledLegitimatePurposes2 = filterNonEssentialPurposes(disabledLIPurposes)
        val vendorsWithConsentOnly = vendorRepository.getVendorsWithConsentOnly()
        // Consent-only vendors are always added to the enabled consent set and removed from the
        // disabled one, whatever the caller passed. For example, if the caller disables {A, B} and
        // the consent-only set is {B}, then B ends up enabled and only A stays disabled.
        val enabledConsentVendors2 = enabledConsentVendors.orEmpty() + vendorsWithConsentOnly
        val disabledConsentVendors2 = disabledConsentVendors.orEmpty() - vendorsWithConsentOnly
        val vendorsWithLegitimateInterestOnly = vendorRepository.getVendorsWithLegitimateInterestOnly()
        // Legitimate-interest-only vendors get the same treatment in the legitimate interest sets:
        // always enabled and never disabled.
        val enabledLegitimateVendors2 = enabledLIVendors.orEmpty() + vendorsWithLegitimateInterestOnly
        val disabledLegitimateVendors2 = disabledLIVendors.orEmpty() - vendorsWithLegitimateInterestOnly

        // updateToken reports whether anything changed. When it returns false, nothing is saved,
        // no TCF string is written, DCS and GPP are not synced, the callback is not run, and false
        // is returned.
        if (updateToken(
                getConsentToken(),
                enabledConsentPurposes2,
                disabledConsentPurposes2,
                enabledLegitimatePurposes2,
                disabledLegitimatePurposes2,
                enabledConsentVendors2,
                disabledConsentVendors2,
                enabledLegitimateVendors2,
                disabledLegitimateVendors2
            )
        ) {
            // A change has been made, mark the token as updated
            tokenRepository.markUpdated()

            // Save the token and update the TCF consent
            updateTcfConsent(tcfCs)

            // runBlocking waits for the launched job, so this thread blocks until DCS and then GPP
            // are saved. The callback below runs only after both have finished.
            runBlocking(coroutineDispatcher) {
                launch {
                    syncDcs()
                    syncGpp()
                }
            }

            // Trigger optional callback after token update
            callback?.invoke()

            return true
        }

        return false
    }

    /**
     * Should a request to the API be made to refresh the user's consent
     */
    fun shouldRequestConsent(): Boolean {
        // A request is needed only when a regulation applies, something is pending, and the token
        // is either due for renewal or not valid.
        return configurationRepository.getRegulation() != Regulation.NONE &&
            (hasPendingChanges() && (isConsentTokenFresh() || !isConsentTokenValid()))
    }

    /**
     * Log purposes that are currently considered essential and which consent status was about to
     * be modified
     */
    private fun logEssentialPurposes(enabledPurposeIds: Set<String>?, disabledPurposeIds: Set<String>?) {
        // Check if some purposes currently considered essential want to be disabled or enabled, and
        // output a message
        val essentialEnabledOrDisabledIds: MutableSet<String> = HashSet()
        val essentialEnabledIds: MutableSet<String> = HashSet()
        val essentialDisabledIds: MutableSet<String> = HashSet()

        enabledPurposeIds?.forEach { purposeId ->
            if (purposeStatusRepository.isEssential(purposeId)) {
                essentialEnabledIds.add(purposeId)
            }
        }
        disabledPurposeIds?.forEach { purposeId ->
            if (purposeStatusRepository.isEssential(purposeId)) {
                essentialDisabledIds.add(purposeId)
            }
        }

        // Merging into one set logs a purpose only once, even when its id appears in both the
        // enabled and disabled lists.
        essentialEnabledOrDisabledIds.addAll(essentialEnabledIds)
        essentialEnabledOrDisabledIds.addAll(essentialDisabledIds)

        essentialEnabledOrDisabledIds.forEach { purposeId ->
            Log.e("Cannot set consent status for essential purpose $purposeId")
        }
    }

    /**
     * Set user's consent status based on set of parameters
     *
     */
    fun setConsentFromParameters(parameters: UserStatusParameters): Boolean {
        // Essential ids are only logged here and are still passed on. applyConsentChanges filters
        // them out later.
        logEssentialPurposes(parameters.enabledConsentPurposeIds, parameters.disabledConsentPurposeIds)

        val enabledConsentPurposes = vendorRepository.findPurposes(parameters.enabledConsentPurposeIds.orEmpty())
        val disabledConsentPurposes = vendorRepository.findPurposes(parameters.disabledConsentPurposeIds.orEmpty())
        val enabledLIPurposes = vendorRepository.findPurposes(parameters.enabledLIPurposeIds.orEmpty())
        val disabledLIPurposes = vendorRepository.findPurposes(parameters.disabledLIPurposeIds.orEmpty())
        val enabledConsentVendors = vendorRepository.findVendors(parameters.enabledConsentVendorIds.orEmpty())
        val disabledConsentVendors = vendorRepository.findVendors(parameters.disabledConsentVendorIds.orEmpty())
        val enabledLIVendors = vendorRepository.findVendors(parameters.enabledLIVendorIds.orEmpty())
        val disabledLIVendors = vendorRepository.findVendors(parameters.disabledLIVendorIds.orEmpty())

        return setUserConsentStatus(
            enabledConsentPurposes,
            disabledConsentPurposes,
            enabledLIPurposes,
            disabledLIPurposes,
            enabledConsentVendors,
            disabledConsentVendors,
            enabledLIVendors,
            disabledLIVendors,
            parameters.tcfCs,
            parameters.sendAPIEvent,
            parameters.eventAction
        )
    }

    /**
     * Set the consent status for all vendors and purposes based on togglable categories statuses
     */
    fun setConsentStatuses(
        purposesConsentStatus: Boolean,
        purposesLIStatus: Boolean,
        vendorsConsentStatus: Boolean,
        vendorsLIStatus: Boolean,
        eventAction: String?
    ): Boolean {
        val enabledPurposes: Set<InternalPurpose>
        val disabledPurposes: Set<InternalPurpose>
        // Each category is either fully enabled or fully disabled, so the opposite set is always
        // empty.
        if (purposesConsentStatus) {
            enabledPurposes = vendorRepository.getConsentPurposes()
            disabledPurposes = emptySet()
        } else {
            disabledPurposes = vendorRepository.getConsentPurposes()
            enabledPurposes = emptySet()
        }

        val enabledLegitimatePurposes: Set<InternalPurpose>
        val disabledLegitimatePurposes: Set<InternalPurpose>
        if (purposesLIStatus) {
            enabledLegitimatePurposes = vendorRepository.getLegitimateInterestPurposes()
            disabledLegitimatePurposes = emptySet()
        } else {
            disabledLegitimatePurposes = vendorRepository.getLegitimateInterestPurposes()
            enabledLegitimatePurposes = emptySet()
        }

        val enabledVendors: Set<InternalVendor>
        val disabledVendors: Set<InternalVendor>
        if (vendorsConsentStatus) {
            enabledVendors = vendorRepository.getConsentVendors()
            disabledVendors = emptySet()
        } else {
            disabledVendors = vendorRepository.getConsentVendors()
            enabledVendors = emptySet()
        }

        val enabledLegIntVendors: Set<InternalVendor>
        val disabledLegIntVendors: Set<InternalVendor>
        if (vendorsLIStatus) {
            enabledLegIntVendors = vendorRepository.getLegitimateInterestVendors()
            disabledLegIntVendors = emptySet()
        } else {
            disabledLegIntVendors = vendorRepository.getLegitimateInterestVendors()
            enabledLegIntVendors = emptySet()
        }

        // No TCF string is supplied and an API event is always requested. It is sent only when
        // eventAction is not null.
        return setUserConsentStatus(
            enabledPurposes, disabledPurposes,
            enabledLegitimatePurposes, disabledLegitimatePurposes,
            enabledVendors, disabledVendors,
            enabledLegIntVendors, disabledLegIntVendors,
            null, true, eventAction
        )
    }

    companion object {
        /**
         * This preference key is persisted. Changing it would make the one-time regeneration in
         * markIabTimestampGranularity run again on devices that already set the old key.
         */
        private const val DIDOMI_IAB_TIMESTAMP_GRANULARITY_DAYS = "Didomi_IAB_Timestamp_granularity_days"
    }
}

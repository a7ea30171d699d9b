/*
 * Synchronizes the local consent token with a remote user status and reports the outcome through
 * events and an optional callback. A sync is started by blockingSync or nonBlockingSync. Both
 * cancel any pending job, snapshot the current token, user and DCS state into SyncParams, and pass
 * them to doSync. doSync asks SyncRepository for a status and routes each case to a handler. A
 * handler may apply or reset consent, request a DCS signature, invoke the callback with a
 * SyncResult, and post SyncDone and SyncReady events. The only state kept between calls is the
 * pending job and the lazily read sync configuration.
 */
package io.didomi.sdk

import io.didomi.sdk.SyncRepository.SyncStatus
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.consent.model.ConsentChoices
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.events.SyncReadyEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SyncManager(
    private val configurationRepository: ConfigurationRepository,
    private val consentRepository: ConsentRepository,
    private val dcsRepository: DcsRepository,
    private val organizationUserRepository: UserStateHolder,
    private val syncRepository: SyncRepository,
    private val tokenRepository: ConsentTokenStore,
    private val userAgentRepository: DidomiUserAgent,
    private val userRepository: UserIdStore,
    private val contextHelper: SdkUrlBuilder,
    private val eventsRepository: EventsRepository,
    private val apiEventsRepository: ApiEventsRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * The most recently launched non-blocking sync, cancelled before each new sync of either kind.
     */
    private var syncJob: Job? = null
    /**
     * Read from the app config on first use only, so later config changes are not seen by this
     * instance.
     */
    private val syncConfiguration by lazy { configurationRepository.getAppConfig().syncConfiguration }

    /**
     * Snapshots the consent token, user identity, app context, DCS state and TCF string at call
     * time; doSync works on this snapshot, except where the SUCCESS path re-reads the DCS values.
     */
    private fun createSyncParameters(): SyncParams {
        val token = tokenRepository.getConsentToken()

        // tokenDecoded is true only when underage is exactly false; a true or unknown (null)
        // underage flag sends null.
        return SyncParams(
            tokenCreated = token.created,
            tokenUpdated = token.updated,
            tokenLastSyncDate = token.lastSyncDate,
            tokenDecoded = if (organizationUserRepository.underage == false) true else null,
            userAgent = userAgentRepository.userAgent,
            deviceId = userRepository.userId,
            appVersion = contextHelper.getSdkVersion(),
            source = contextHelper.getEnvironmentName(),
            userAuth = organizationUserRepository.userAuth,
            userAuthParamsArray = organizationUserRepository.userAuthParamsArray,
            apiKey = configurationRepository.getApiKey(),
            domain = contextHelper.getPackageName(),
            purposesConsent = ConsentChoices(
                token.consentPurposesEnabled(),
                token.consentPurposesDisabled()
            ),
            purposesLI = ConsentChoices(
                token.liPurposesEnabled(),
                token.liPurposesDisabled()
            ),
            vendorsConsent = ConsentChoices(
                token.consentVendorsEnabled(),
                token.consentVendorsDisabled()
            ),
            vendorsLI = ConsentChoices(
                token.liVendorsEnabled(),
                token.liVendorsDisabled()
            ),
            dcsValue = dcsRepository.getStoredSignature(),
            dcsUserAuth = organizationUserRepository.userAuthParams,
            dcsSignatureRequired = dcsRepository.needsSignature(),
            tcfConsentString = consentRepository.getTcfConsentString(),
            tcfVersion = consentRepository.getTcfVersion()
        )
    }

    /**
     * Cancels any pending non-blocking job, then blocks the calling thread until the sync,
     * including the callback and events, has completed on the dispatcher.
     */
    internal fun blockingSync(onSyncFinished: ((result: SyncResult) -> Unit)? = null) {
        runBlocking(coroutineDispatcher) {
            syncJob?.cancel()
            val parameters = createSyncParameters()
            doSync(parameters, onSyncFinished)
        }
    }

    /**
     * Maps each SyncStatus to its handling; a status not listed falls to the else branch, which
     * posts no event and never invokes the callback.
     */
    suspend fun doSync(parameters: SyncParams, onSyncFinished: ((result: SyncResult) -> Unit)?) {
        val syncResponse = syncRepository.doSync(parameters)

        // Process the result
        when (syncResponse) {
            SyncStatus.NOT_NEEDED -> {
                // On this path the signature is requested and the Done/Ready events are posted
                // before the callback runs, the reverse of the other success paths.
                val signature = fetchDcsSignature(parameters)
                handleSyncReady(
                    syncReadyEvent = SyncReadyEvent(
                        organizationUserId = parameters.userAuth?.id,
                        shouldSynchronizeACAdTechProvider = false
                    ) {
                        // Like the other non-SUCCESS branches, the trailing lambda logs why
                        // acknowledgement is skipped and returns false.
                        Log.d("Sync not enabled or not required. `sync.acknowledged` API event will not be triggered.")
                        false
                    }
                )
                // Sync disabled gives Disabled, otherwise NotRequired; for example enabled=false
                // yields Disabled even though the repository answered NOT_NEEDED.
                onSyncFinished?.invoke(
                    SyncResult(
                        signature,
                        if (syncConfiguration.enabled) SyncResult.Status.NotRequired else SyncResult.Status.Disabled
                    )
                )
            }

            // A user unknown to the server keeps local consent untouched; only a DCS signature may
            // be requested.
            SyncStatus.NEW_USER -> {
                PerformanceTimer.measure("User status is unknown from server (new user). Doing nothing.")
                handleNewUser(
                    parameters = parameters,
                    syncReadyEvent = SyncReadyEvent(
                        organizationUserId = parameters.userAuth?.id,
                        shouldSynchronizeACAdTechProvider = false
                    ) {
                        Log.d("New sync user. `sync.acknowledged` API event will not be triggered.")
                        false
                    },
                    onSyncFinished = onSyncFinished
                )
            }

            // Local status already matches the remote one, so handleSyncResult just marks the
            // token synced and refreshes the TCF consent.
            SyncStatus.ALREADY_SYNCED -> {
                PerformanceTimer.measure("User status is already up to date from server. Doing nothing.")

                handleSyncResult(
                    parameters,
                    SyncReadyEvent(
                        organizationUserId = parameters.userAuth?.id,
                        shouldSynchronizeACAdTechProvider = false
                    ) {
                        Log.d(
                            "User status already up-to-date. `sync.acknowledged` API event will not be triggered."
                        )
                        false
                    },
                    SyncResult.Status.SuccessAlreadySynced,
                    onSyncFinished
                )
            }

            SyncStatus.TOKEN_EXPIRED -> {
                PerformanceTimer.measure("User status retrieved from server is expired. Consent will be reset.")

                // Reset the consent for the current user to have default status.
                consentRepository.resetConsentToken()

                // Unlike the NEW_USER and ALREADY_SYNCED branches, this one sets the ad tech
                // provider flag to true after the reset.
                handleSyncResult(
                    parameters,
                    SyncReadyEvent(
                        organizationUserId = parameters.userAuth?.id,
                        shouldSynchronizeACAdTechProvider = true,
                    ) {
                        Log.d(
                            "Remote user status was expired. `sync.acknowledged` API event will not be triggered."
                        )
                        false
                    },
                    SyncResult.Status.SuccessStatusTooOld,
                    onSyncFinished
                )
            }

            SyncStatus.SUCCESS -> {
                // Marked synced before the remote consent is applied, so the token is flagged even
                // when nothing changes.
                tokenRepository.markSyncedWithUser()

                // Remote tcfCs is used only when useSyncedTcfCs is on; otherwise null is passed
                // and only the token consents are applied.
                val userStatusParameters = UserStatusParameters.fromSyncConsents(
                    syncResponse.user?.token?.consents,
                    if (syncConfiguration.useSyncedTcfCs) {
                        syncResponse.user?.tcfCs
                    } else {
                        null
                    }
                )

                // updated tells whether the remote consent changed the local status; it drives the
                // event flag, the result status and the DCS re-read below.
                val updated = consentRepository.setConsentFromParameters(userStatusParameters)

                PerformanceTimer.measure("Local user status was ${if (updated) "updated" else "NOT updated"}.")

                // Acknowledgement depends on isAcknowledgeEnabled only on this path; on every
                // other path the lambda returns false.
                val event = SyncReadyEvent(
                    organizationUserId = parameters.userAuth?.id,
                    shouldSynchronizeACAdTechProvider = updated
                ) { apiEventsRepository.isAcknowledgeEnabled }

                // After an update, the DCS requirement and stored signature are re-read, so
                // fetchDcsSignature sees the DCS state after setConsentFromParameters rather than
                // the pre-sync snapshot.
                handleSyncResult(
                    if (updated) parameters.copy(
                        dcsSignatureRequired = dcsRepository.needsSignature(),
                        dcsValue = dcsRepository.getStoredSignature()
                    ) else parameters,
                    event,
                    if (updated) {
                        SyncResult.Status.SuccessStatusApplied
                    } else {
                        SyncResult.Status.SuccessSameStatus
                    },
                    onSyncFinished
                )
            }

            // Errors post SyncErrorEvent but no SyncDone or SyncReady event, and report Failed
            // without asking for a signature.
            SyncStatus.ERROR -> {
                PerformanceTimer.measure("Failing syncing user status (invalid response). Doing nothing.")
                eventsRepository.post(SyncErrorEvent(syncResponse.message))
                onSyncFinished?.invoke(SyncResult(SyncResult.SignatureStatus.NotRequested, SyncResult.Status.Failed))
            }

            else -> Unit
        }
    }

    /**
     * Returns at once; the sync runs in a new scope on the dispatcher, and its job is kept so the
     * next call can cancel it.
     */
    internal fun nonBlockingSync(onSyncFinished: ((result: SyncResult) -> Unit)? = null) {
        // Cancel pending job
        syncJob?.cancel()
        syncJob = CoroutineScope(coroutineDispatcher).launch {
            val parameters = createSyncParameters()
            doSync(parameters = parameters, onSyncFinished = onSyncFinished)
        }
    }

    /**
     * Posts SyncDoneEvent first, then the SyncReadyEvent, both through eventsRepository.
     */
    private fun handleSyncReady(syncReadyEvent: SyncReadyEvent) {
        PerformanceTimer.measure("Syncing done")
        postSyncDoneEvent(syncReadyEvent.organizationUserId)
        dispatchSyncReady(syncReadyEvent)
    }

    /**
     * Without dcsUserAuth, or when dcsSignatureRequired is false, the result is NotRequired. When
     * a signature is required but dcsValue is null or blank, such as "  ", the result is Failed.
     * Otherwise it is whatever dcsRepository.sign returns.
     */
    private fun fetchDcsSignature(parameters: SyncParams): SyncResult.SignatureStatus {
        return parameters.dcsUserAuth?.let { userAuth ->
            if (parameters.dcsSignatureRequired) {
                val toSign = parameters.dcsValue
                if (toSign == null || toSign.isBlank()) {
                    // Do not proceed if there's no value to sign
                    Log.w("DCS value is empty, aborting DCS signature request.")
                    SyncResult.SignatureStatus.Failed
                } else {
                    dcsRepository.sign(toSign, userAuth.toDcsUser())
                }
            } else {
                SyncResult.SignatureStatus.NotRequired
            }
        } ?: SyncResult.SignatureStatus.NotRequired
    }

    private fun handleNewUser(
        parameters: SyncParams,
        syncReadyEvent: SyncReadyEvent,
        onSyncFinished: ((result: SyncResult) -> Unit)?,
    ) {
        // The callback receives NewUser before the sync events are posted.
        val signatureStatus = fetchDcsSignature(parameters)
        onSyncFinished?.invoke(
            SyncResult(
                signatureStatus,
                SyncResult.Status.NewUser
            )
        )

        handleSyncReady(syncReadyEvent)
    }

    private fun postSyncDoneEvent(organizationUserId: String?) {
        eventsRepository.post(SyncDoneEvent(organizationUserId))
    }

    private fun dispatchSyncReady(event: SyncReadyEvent) {
        eventsRepository.post(event)
    }

    /**
     * Shared by the ALREADY_SYNCED, TOKEN_EXPIRED and SUCCESS paths: it may mark the token synced,
     * requests a signature, invokes the callback, then posts the Done and Ready events in that
     * order.
     */
    private fun handleSyncResult(
        parameters: SyncParams,
        syncReadyEvent: SyncReadyEvent,
        syncStatus: SyncResult.Status,
        onSyncFinished: ((result: SyncResult) -> Unit)?
    ) {
        // The user became up to date with remote status
        if (syncStatus != SyncResult.Status.SuccessStatusApplied) {
            // Only the SUCCESS path produces SuccessStatusApplied, and it has already marked the
            // token and set consent. Every other status, including SuccessSameStatus, marks the
            // token synced and refreshes the TCF consent here.
            tokenRepository.markSyncedWithUser()
            consentRepository.updateTcfConsent()
        }

        val signatureStatus = fetchDcsSignature(parameters)
        onSyncFinished?.invoke(SyncResult(signatureStatus, syncStatus))

        handleSyncReady(syncReadyEvent)
    }
}

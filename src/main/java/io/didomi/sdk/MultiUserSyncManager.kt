/*
 * Loads consent statuses for several organization users with one batch sync request and reports
 * one result per requested user through a callback on the main dispatcher. The network work runs
 * in a coroutine on the IO dispatcher, registered in a shared session so that a new load cancels
 * the previous one first. Each matched response item loads that user into the organization user
 * holder and sets consents from the returned token. When DCS is enabled, signatures are then
 * requested for all users. completeResults builds every result, restores the current user in the
 * holder and then invokes the callback.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.models.LoadUserStatusResult
import io.didomi.sdk.user.sync.model.BatchResponseItem
import io.didomi.sdk.user.sync.model.BatchSyncResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the consent statuses of several organization users with a single batch sync request,
 * optionally followed by the DCS signature check of these users.
 */
internal class MultiUserSyncManager(
    private val configurationRepository: ConfigurationRepository,
    private val organizationUserRepository: UserStateHolder,
    private val consentRepository: ConsentRepository,
    private val tokenRepository: ConsentTokenStore,
    private val contextHelper: SdkUrlBuilder,
    private val userStatusRepository: UserStatusRepository,
    private val userAgentRepository: DidomiUserAgent,
    private val userRepository: UserIdStore,
    private val syncRepository: BatchSyncClient,
    private val dcsRepository: DcsRepository,
    private val userStorageRepository: UserStorageRepository,
    private val sharedPreferences: SharedPreferences,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** Sync result status for a single user. */
    enum class UserSyncStatus {
        /**
         * Per-user outcome of one batch response item; an item missing from the result map is
         * treated as ERROR.
         */
        NEW_USER, TOKEN_EXPIRED, SUCCESS, ERROR;

        /** Convert to the corresponding [LoadUserStatusResult.Status]. */
        fun toLoadStatus(hasCurrentUserStatus: Boolean): LoadUserStatusResult.Status = when (this) {
            NEW_USER -> LoadUserStatusResult.Status.NewUser
            // For example, TOKEN_EXPIRED for a user already stored locally gives Cached, while the
            // same status without local data gives Invalid.
            TOKEN_EXPIRED, ERROR -> cachedOrInvalidStatus(hasCurrentUserStatus)
            SUCCESS -> LoadUserStatusResult.Status.Synced
        }

        private fun cachedOrInvalidStatus(hasCurrentUserStatus: Boolean): LoadUserStatusResult.Status =
            if (hasCurrentUserStatus) LoadUserStatusResult.Status.Cached else LoadUserStatusResult.Status.Invalid
    }

    /** Whether to parse TCF CS data from the sync response. */
    private val isUseSyncedTcfCs by lazy {
        // Read once, on first use, from the app config; later config changes are not seen by this
        // instance.
        configurationRepository.getAppConfig().sync.useSyncedTcfCs
    }

    /**
     * Shared by every call: startSync cancels whatever job it holds, and completeResults offers a
     * signal on it when a load finishes.
     */
    private val syncSession by lazy { JobStatus() }

    fun loadUserStatuses(
        users: Array<DidomiUserParameters>,
        callback: (Array<LoadUserStatusResult>) -> Unit
    ) {
        // Both feature checks run synchronously before any coroutine starts, yet the callback is
        // still posted to the main dispatcher by completeResults.
        if (!CmpIds.isMultiStorageEnabled(configurationRepository.getAppConfig())) {
            Log.e("Multi-Storage feature disabled, cannot load user statuses")
            completeResults(users, callback, null, LoadUserStatusResult.Error.MultiStorageDisabled)
            return
        }
        if (!configurationRepository.getAppConfig().sync.enabled) {
            Log.e("Sync feature is disabled, cannot load user statuses")
            completeResults(users, callback, null, LoadUserStatusResult.Error.SyncDisabled)
            return
        }
        startSync()

        // The previous job was cancelled by startSync just above, so only the latest load is
        // registered in the session.
        syncSession.setJob(CoroutineScope(ioDispatcher).launch {
            val params = createSyncParams(users)
            val response = syncRepository.syncBatch(params)
            if (response.isError) {
                Log.e("Error loading user statuses: ${response.error}")
                // saveCurrentUser has not run on this path, so completeResults is left to call it
                // with mainUserBackedUp false.
                completeResults(users, callback, null, LoadUserStatusResult.Error.SyncFailed)
                return@launch
            }
            // Saves the current user before any per-item step replaces the holder's contents, so
            // that revertUser in completeResults can restore it.
            organizationUserRepository.saveCurrentUser()

            val userStatuses: Map<String, UserSyncStatus>? = try {
                (response.value as BatchSyncResponse).data?.mapNotNull { item ->
                    val orgUser = users.find { u -> u.userAuth.id == item.organizationUserId }
                    // Items whose organizationUserId matches no requested user are dropped. If two
                    // items share an id, associate keeps the later one.
                    val status = orgUser?.let { params.resolveItemStatus(it, item) }
                    if (status != null) item.organizationUserId to status else null
                }?.associate { it.first to it.second } ?: emptyMap()
            } catch (ex: InvalidResponseException) {
                Log.e("Error loading user statuses: Invalid server response", ex)
                // saveCurrentUser already ran, so completeResults must not save the half-updated
                // holder again.
                completeResults(users, callback, null, LoadUserStatusResult.Error.SyncFailed, mainUserBackedUp = true)
                return@launch
            }

            // Avoid doing anything else if the sync session has been cancelled
            if (syncSession.isCancelled) {
                // A cancelled session still gets results built from the statuses already parsed;
                // only the DCS step is skipped.
                return@launch completeResults(users, callback, userStatuses, mainUserBackedUp = true)
            }

            if (!dcsRepository.isDcsEnabled) {
                return@launch completeResults(users, callback, userStatuses, mainUserBackedUp = true)
            }

            val signatures = dcsRepository.signBatch(users)
            // A failed signature call does not fail the load: signature statuses become null, so
            // every user's error comes only from its sync status.
            val validSignatures = if (signatures.isError) {
                Log.e("Unexpected error while loading DCS signatures: ${signatures.error}")
                null
            } else {
                signatures.value
            }
            return@launch completeResults(users, callback, userStatuses, signatureStatuses = validSignatures, mainUserBackedUp = true)
        })
    }

    private fun BatchSyncParams.resolveItemStatus(
        user: DidomiUserParameters,
        item: BatchResponseItem
    ): UserSyncStatus {
        // Each item switches the holder to its own user before consents are applied, so items are
        // handled one user at a time on the shared repositories.
        organizationUserRepository.updateFromUserParameters(user)
        syncConsentIfNeeded()
        return when (item.status()) {
            BatchResponseItem.Status.SUCCESS -> resolveSuccessfulStatus(user, item)
            BatchResponseItem.Status.NOT_FOUND -> {
                Log.d("User ${user.userAuth.id} not found")
                UserSyncStatus.NEW_USER
            }
            BatchResponseItem.Status.ERROR, BatchResponseItem.Status.UNKNOWN -> {
                Log.e("Error while loading user ${user.userAuth.id}")
                UserSyncStatus.ERROR
            }
        }
    }

    private fun BatchSyncParams.resolveSuccessfulStatus(
        user: DidomiUserParameters,
        item: BatchResponseItem
    ): UserSyncStatus {
        // Marked before the token checks, so a successful item counts as synced even when
        // TOKEN_EXPIRED is returned.
        tokenRepository.markSyncedWithUser()
        val responseUser = item.user
        val token = responseUser?.token
        if (token == null || token.isConsentStillValid(configurationRepository.getAppConfig())) {
            Log.d("User ${user.userAuth.id} token is expired or not available")
            return UserSyncStatus.TOKEN_EXPIRED
        }
        val tcfCs = if (isUseSyncedTcfCs) responseUser?.tcfCs else null
        // The return value says whether the applied consents carry time-granular timestamps. TCF
        // CS data is passed only when the config flag allows it.
        val isTimeGranular = consentRepository.setConsentFromParameters(UserStatusParameters.fromResponse(token.consents, tcfCs))
        var needsSignature = dcsRepository.needsSignature
        if (!isTimeGranular) {
            consentRepository.markIabTimestampGranularity()
            // For a user other than the last signed DCS user, the old signature is stripped and a
            // new one is forced.
            if (!needsSignature && !tokenRepository.isLastSignedDcsUser(user.dcsUserAuth)) {
                dcsRepository.stripSignature()
                needsSignature = true
            }
        }
        if (needsSignature) {
            // Stores the signature under the user's id in the receiver params' signatures map;
            // nothing is stored if no signature exists.
            dcsRepository.storedSignature?.let { signatures[user.userAuth.id] = it }
        }
        return UserSyncStatus.SUCCESS
    }

    fun startSync() {
        syncSession.cancel()
    }

    private fun createSyncParams(organizationUserIds: Array<DidomiUserParameters>) = BatchSyncParams(
        userAgent = userAgentRepository.userAgent,
        previousUserId = userRepository.userId,
        appVersion = contextHelper.getSdkVersion(),
        environment = contextHelper.getEnvironmentName(),
        organizationUserIds = organizationUserIds,
        apiKey = configurationRepository.getApiKey(),
        packageName = contextHelper.getPackageName()
    )

    /**
     * Reinitializes consents only when the token store reports a user change, so repeated calls
     * for the same user leave consent state as is.
     */
    private fun syncConsentIfNeeded() {
        if (tokenRepository.hasUserChanged()) {
            consentRepository.initialize()
        }
    }

    private fun completeResults(
        organizationUserIds: Array<DidomiUserParameters>,
        callback: (Array<LoadUserStatusResult>) -> Unit,
        userSyncResults: Map<String, UserSyncStatus>? = null,
        error: LoadUserStatusResult.Error? = null,
        signatureStatuses: Map<String, DcsSignature.SignatureStatus>? = null,
        mainUserBackedUp: Boolean = false
    ) {
        // The results below are built before revertUser runs, so stored users are loaded into the
        // holder one by one and the saved user is restored afterwards.
        if (!mainUserBackedUp) {
            organizationUserRepository.saveCurrentUser()
        }

        val results = organizationUserIds.map { user ->
            user.buildUserStatusResult(userSyncResults, signatureStatuses, error)
        }.toTypedArray()

        // Restore current user consent information in the holder
        organizationUserRepository.revertUser()

        syncConsentIfNeeded()

        // Signals the session only after the holder has been restored, still on the calling
        // thread.
        syncSession.offerSignal()

        // The callback always runs on the main dispatcher, both after the early feature checks and
        // after the IO work.
        CoroutineScope(mainDispatcher).launch {
            callback(results)
        }
    }

    private fun DidomiUserParameters.buildUserStatusResult(
        userSyncResults: Map<String, UserSyncStatus>?,
        signatureStatuses: Map<String, DcsSignature.SignatureStatus>?,
        error: LoadUserStatusResult.Error?
    ): LoadUserStatusResult {
        // Resolve sync status and signature status for this user
        val syncResult = userSyncResults?.get(userAuth.id) ?: UserSyncStatus.ERROR
        // Null when DCS was skipped or failed as a whole, and also when the batch has no entry for
        // this user.
        val signatureStatus = signatureStatuses?.get(userAuth.id)

        // Derive the overall error: explicit error > per-user error from failure/dcsStatus > null
        val finalError = error ?: when {
            syncResult == UserSyncStatus.ERROR -> LoadUserStatusResult.Error.SyncFailed
            signatureStatus != null -> signatureStatus.toLoadUserStatusError()
            else -> null
        }

        // If the user is stored locally, build the current status from the repositories
        val currentUserStatus = if (userStorageRepository.isUserStored(sharedPreferences, userAuth)) {
            organizationUserRepository.updateFromUserParameters(this)
            syncConsentIfNeeded()
            // Strip signature if DCS failed, or update stored signature on success
            if (signatureStatus == DcsSignature.SignatureStatus.Failed ||
                    signatureStatus == DcsSignature.SignatureStatus.InvalidResult) {
                dcsRepository.stripSignature()
            } else if (signatureStatus == DcsSignature.SignatureStatus.Success) {
                // Records the DCS user whose signature succeeded; resolveSuccessfulStatus later
                // compares against it to decide whether to strip a signature.
                dcsUserAuth?.let { dcsAuth -> tokenRepository.setLastSignedDcsUser(dcsAuth) }
            }
            CurrentUserStatusFactory.create(userStatusRepository, consentRepository)
        } else {
            null
        }

        val consentTokenDate = if (currentUserStatus != null) {
            DateHelper.format(tokenRepository.consentToken.lastSyncDate)
        } else {
            null
        }
        // Example: a user absent from the batch map becomes ERROR, which gives error SyncFailed
        // and a status of Cached if stored locally, otherwise Invalid.
        val finalStatus = syncResult.toLoadStatus(currentUserStatus != null)
        return LoadUserStatusResult(currentUserStatus, userAuth, consentTokenDate, finalStatus, finalError)
    }
}

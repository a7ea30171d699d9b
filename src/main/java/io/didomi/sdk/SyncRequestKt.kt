/*
 * Builds the SyncRequest body from SyncParams, with buildSyncRequest as the only non-private entry
 * point. It joins a RequestSource with a RequestUser. The user part holds the device and user IDs,
 * authentication fields chosen by the runtime type of userAuth, each synchronized user auth mapped
 * the same way, the tcfcs and tcfv values, the formatted last sync date and a token of consent and
 * li ID sets.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.user.sync.model.RequestSource
import io.didomi.sdk.user.sync.model.RequestSynchronizedUser
import io.didomi.sdk.user.sync.model.RequestToken
import io.didomi.sdk.user.sync.model.RequestUser
import io.didomi.sdk.user.sync.model.SyncRequest

private fun SyncParams.createRequestSource(): RequestSource {
    return RequestSource(
        organizationCode = domain,
        apiKey = apiKey,
        sdkVersion = sdkVersion,
        type = sourceType,
        // Only a billable flag that is not false is sent
        billable = if (billable == false) null else billable,
    )
}

internal fun SyncParams.buildSyncRequest(regulation: String): SyncRequest {
    return SyncRequest(
        source = createRequestSource(),
        user = createRequestUser(regulation)
    )
}

/**
 * Null when synchronizedUserAuths is null. salt and hash are set only for UserAuthWithHashParams,
 * initializationVector only for UserAuthWithEncryptionParams, and are null otherwise.
 */
private fun SyncParams.buildSynchronizedUsers(): List<RequestSynchronizedUser>? {
    return synchronizedUserAuths?.map { userParams ->
        RequestSynchronizedUser(
            id = userParams.id,
            type = userParams.algorithm,
            secretId = userParams.secretId,
            expiration = userParams.expiration,
            salt = (userParams as? UserAuthWithHashParams)?.salt,
            hash = (userParams as? UserAuthWithHashParams)?.digest,
            initializationVector = (userParams as? UserAuthWithEncryptionParams)?.initializationVector,
        )
    }
}

/**
 * userId becomes an empty string when userAuth is null, and each authentication field is null
 * unless userAuth has the matching subtype. regulations always holds just the one given
 * regulation.
 */
private fun SyncParams.createRequestUser(regulation: String): RequestUser {
    return RequestUser(
        localUserId = deviceId,
        userId = userAuth?.id ?: "",
        authenticationType = (userAuth as? UserAuthParams)?.algorithm,
        authenticationSecretId = (userAuth as? UserAuthParams)?.secretId,
        authenticationSalt = (userAuth as? UserAuthWithHashParams)?.salt,
        authenticationHash = (userAuth as? UserAuthWithHashParams)?.digest,
        authenticationExpiration = (userAuth as? UserAuthParams)?.expiration,
        authenticationInitializationVector = (userAuth as? UserAuthWithEncryptionParams)?.initializationVector,
        synchronizedUsers = buildSynchronizedUsers(),
        userAgent = agent,
        token = createRequestToken(),
        tcfConsent = tcfcs,
        tcfVersion = tcfv,
        lastSyncDate = DateHelper.format(lastSyncDate),
        regulations = setOf(regulation),
    )
}

/**
 * created and updated become empty strings when DateHelper.format returns null, while lastSyncDate
 * in the user part is passed on as it is.
 */
private fun SyncParams.createRequestToken(): RequestToken {
    return RequestToken(
        created = DateHelper.format(created).orEmpty(),
        updated = DateHelper.format(updated).orEmpty(),
        consentPurposes = consentPurposes,
        liPurposes = liPurposes,
        consentVendors = consentVendors,
        liVendors = liVendors,
    )
}

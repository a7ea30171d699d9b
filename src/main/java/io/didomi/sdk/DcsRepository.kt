/*
 * Keeps the encoded consent string (DCS) in SharedPreferences under dcsKey and manages its
 * signature. save encodes the consent token with dcsEncoder and stores the result. sign and
 * signBatch post stored values to the "sign" and "batch-sign" endpoints, and their response
 * handlers write back "string.user~signature". DcsFormat.signedDcsRegex marks the signed form:
 * needsSignature and stripSignature use it to decide whether to re-sign or to cut the signature
 * off. Failures go through notifyError, which strips the signature and triggers
 * DcsSignatureErrorEvent, while a good single signature triggers DcsSignatureReadyEvent. Batch
 * values live under dcsKey followed by each user's hash key.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import io.didomi.sdk.consent.model.DcsBatchSignatureRequest
import io.didomi.sdk.consent.model.DcsBatchSignatureResponse
import io.didomi.sdk.consent.model.DcsSignatureRequest
import io.didomi.sdk.consent.model.DcsSignatureResponse
import io.didomi.sdk.consent.model.DcsUser
import io.didomi.sdk.events.DcsSignatureErrorEvent
import io.didomi.sdk.events.DcsSignatureReadyEvent
import io.didomi.sdk.user.model.UserAuth
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

internal class DcsRepository(
    private val configurationRepository: ConfigurationRepository,
    private val eventsRepository: EventsRepository,
    private val organizationUserRepository: UserStateHolder,
    private val tokenRepository: ConsentTokenStore,
    private val userRepository: UserIdStore,
    private val dcsEncoder: DcsScriptRunner,
    private val sharedPreferences: SharedPreferences,
    private val contextHelper: SdkUrlBuilder,
    private val httpRequestHelper: HttpRequestHelper
) {

    /**
     * These lazy values read the configuration on first use and never refresh, so configuration
     * must be loaded before any method here runs.
     */
    private val dcsKey: String by lazy {
        configurationRepository.getRegulation().dcsKey
    }

    private val dcsVersion: Int by lazy {
        // With no dcs block the version is 0, which turns save into a no-op.
        configurationRepository.getAppConfig().app.dcs?.version() ?: 0
    }

    private val dcsEnabled: Boolean by lazy {
        // With no dcs block, isDcsEnabled is false and needsSignature is therefore always false.
        configurationRepository.getAppConfig().app.dcs?.enabled() ?: false
    }

    private val gson = Gson()

    suspend fun save() {
        // Nothing to save without a DCS version
        if (dcsVersion == 0) return

        val dcsToken = tokenRepository.consentToken.toDcs(userRepository.userId)
        val dcsJson = Gson().toJson(dcsToken)

        // Encode the consent data string
        val result = dcsEncoder.encodeDcs(dcsJson, dcsVersion)
        // On encoder failure the previously stored value, signed or not, is left as it was.
        if (result.isFailure) {
            Log.e(result.error?.message ?: "Unknown error from DCS encoder", result.error)
            return
        }

        // Store the encoded string
        try {
            sharedPreferences.edit {
                // Overwrites whatever was under dcsKey, including an earlier signed value.
                putString(dcsKey, result.value)
            }
        } catch (exception: Exception) {
            Log.e(exception.message ?: "Unknown error while saving DCS", exception)
            // A failed write removes the key so no half-updated value remains.
            clearStoredDcs()
        }
    }

    fun handleSignatureResponse(vararg jsonObjects: JSONObject): Boolean {
        // Only a response whose "dcs" equals the stored trimmed value is accepted. With no match,
        // responseJson is null, its toString gives "null", Gson parses that to null, and the
        // invalid-response branch runs.
        val responseJson = jsonObjects.firstOrNull {
            it.optString("dcs") == getStoredSignature()
        }
        val response = try {
            Gson().fromJson(responseJson.toString(), DcsSignatureResponse::class.java)
        } catch (e: Exception) {
            Log.e("Error parsing DCS response from ${jsonObjects.joinToString(",")}", e)
            null
        }

        if (response == null || !response.isValid()) {
            Log.e("Invalid DCS response from ${jsonObjects.joinToString(",")}")
            notifyError()
            return false
        }

        // Store the consent data signature as one string
        try {
            sharedPreferences.edit {
                // For string "abc", user "u1" and signature "sig", the stored value becomes
                // "abc.u1~sig".
                putString(dcsKey, "${response.string}.${response.user}~${response.signature}")
            }
        } catch (exception: Exception) {
            Log.e(exception.message ?: "Unknown error while updating DCS with $response", exception)
            clearStoredDcs()
            notifyError()
            return false
        }

        // Store the user that was used to sign the DCS
        val user = organizationUserRepository.userAuthParams
        // A missing user only logs; the signature stays stored and the call still reports success.
        if (user != null) {
            tokenRepository.setLastSignedDcsUser(user)
        } else {
            Log.e("No DCS user found while updating DCS with $response")
        }

        // Notify about the received signature
        eventsRepository.triggerEvent(DcsSignatureReadyEvent())

        return true
    }

    private fun clearStoredDcs() {
        try {
            sharedPreferences.edit {
                remove(dcsKey)
            }
        } catch (exception: Exception) {
            Log.e(exception.message ?: "Unknown error while clearing DCS", exception)
        }
    }

    fun sign(dcsValue: String, user: DcsUser): SignatureStatus {
        // Only the callback changes this. The value returned is whatever it holds when doPostCall
        // returns, so it is NotRequired if the callback has not run by then.
        var signatureStatus: SignatureStatus = SignatureStatus.NotRequired
        val dcsSignatureRequest = DcsSignatureRequest(
            dcsValue,
            user,
            DcsSignatureRequest.Source(
                contextHelper.getPackageName(),
                configurationRepository.getApiKey(),
                contextHelper.getEnvironmentName()
            )
        )

        val callback = object : JsonResponseListener {
            override fun onSuccess(vararg jsonObjects: JSONObject) {
                signatureStatus = if (handleSignatureResponse(*jsonObjects)) {
                    SignatureStatus.Success
                } else {
                    SignatureStatus.InvalidResult
                }
            }

            override fun onFailure(jsonObject: JSONObject?) {
                Log.e("DCS signature error: ${jsonObject?.toString()}")
                notifyError()
                signatureStatus = SignatureStatus.Failed
            }
        }

        httpRequestHelper.doPostCall(
            contextHelper.apiBaseURLPublic + "sign",
            gson.toJson(dcsSignatureRequest),
            callback
        )

        return signatureStatus
    }

    /**
     * For dcsKey "k" and hash key "h" this reads the entry "kh", the per-user slot used by the
     * batch flow.
     */
    fun getStoredDcs(user: UserAuth): String? {
        val userHashValue = user.toHashKey()
        return sharedPreferences.getString("$dcsKey$userHashValue", null)
    }

    /**
     * buildRequestItems fills statuses for every user before the request is sent. The callback
     * then overwrites entries, and each callback path resumes the coroutine once.
     */
    suspend fun signBatch(users: Array<DidomiUserParameters>): EvaluationResult<Map<String, SignatureStatus>> {
        val statuses = mutableMapOf<String, SignatureStatus>()

        // Build the request for the batch signature
        val dcsBatchSignatureRequest = DcsBatchSignatureRequest(
            DcsSignatureRequest.Source(
                contextHelper.getPackageName(),
                configurationRepository.getApiKey(),
                contextHelper.getEnvironmentName()
            ),
            buildRequestItems(users, statuses)
        )

        // Prepare to notify the caller when the job is done
        return suspendCoroutine { continuation ->
            // This callback will update the statuses and resume the coroutine
            val callback = object : JsonResponseListener {
                override fun onSuccess(vararg jsonObjects: JSONObject) {
                    handleBatchResponse(users, statuses, jsonObjects)
                    continuation.resume(EvaluationResult.of(statuses))
                }

                // On a transport failure the prefilled statuses are returned unchanged, so users
                // that were sent stay Failed.
                override fun onFailure(jsonObject: JSONObject?) {
                    Log.e("DCS signature error: ${jsonObject?.toString()}")
                    continuation.resume(EvaluationResult.of(statuses))
                }
            }

            // Get the responses from the batch and fill in the statuses map
            httpRequestHelper.doPostCall(
                contextHelper.apiBaseURLPublic + "batch-sign",
                gson.toJson(dcsBatchSignatureRequest),
                callback
            )
        }
    }

    fun handleBatchResponse(
        users: Array<DidomiUserParameters>,
        statuses: MutableMap<String, SignatureStatus>,
        jsonObjects: Array<out JSONObject>
    ) {
        // The first object carrying "data" is used. If there is none, parsing yields null and
        // every status becomes Failed.
        val responseJson = jsonObjects.firstOrNull {
            it.has("data")
        }
        val response = try {
            Gson().fromJson(responseJson.toString(), DcsBatchSignatureResponse::class.java)
        } catch (e: Exception) {
            Log.e("Error parsing DCS response from $responseJson", e)
            // Marks every user Failed, including those prefilled as NotRequested or NotRequired.
            statuses.keys.forEach {
                statuses[it] = SignatureStatus.Failed
            }
            null
        }

        if (response == null || !response.isValid) {
            Log.e("Invalid DCS response from $responseJson")
            statuses.keys.forEach {
                statuses[it] = SignatureStatus.Failed
            }
            return
        }

        response.data?.forEach {
            // Find the user that matches the response
            val user = users.firstOrNull { user -> user.dcsUserAuth?.id == it.requestUserId }
            val userAuth = user?.userAuth
            if (userAuth == null) {
                return@forEach
            }

            // Make sure the initial DCS value is unchanged
            val userKey = "${dcsKey}${userAuth.toHashKey()}"
            val storedDcsPrefix = sharedPreferences.getString(userKey, null)
            // If the stored value changed after the request was built, the returned signature is
            // dropped and the user gets InvalidResult.
            if (storedDcsPrefix != it.string) {
                Log.e("Invalid DCS value for user ${userAuth.id}")
                statuses[userAuth.id] = SignatureStatus.InvalidResult
                return@forEach
            }

            // Update the consent data signature
            sharedPreferences.edit {
                putString(userKey, "${it.string}.${it.user}~${it.signature}")
            }
            // Only here does a batch user move from Failed to Success.
            statuses[userAuth.id] = SignatureStatus.Success
        }
    }

    private fun buildRequestItems(
        users: Array<DidomiUserParameters>,
        statuses: MutableMap<String, SignatureStatus>
    ): List<DcsRequestItem> {
        val items = mutableListOf<DcsRequestItem>()
        users.forEach {
            // Check if we have a DCS user for this user
            val dcsUserAuth = it.dcsUserAuth
            // Users without dcsUserAuth are not sent and are reported NotRequested.
            if (dcsUserAuth == null) {
                statuses[it.userAuth.id] = SignatureStatus.NotRequested
                return@forEach
            }

            // Check if the current signature is valid
            val dcsSignature = getStoredDcs(it.userAuth)
            // Only a stored value that exists and is not yet in signed form is sent. It is marked
            // Failed up front and stays so unless a matching response entry changes it. A missing
            // or already signed value gives NotRequired.
            if (dcsSignature != null && !DcsFormat.signedDcsRegex().matches(dcsSignature)) {
                items.add(
                    DcsRequestItem(
                        dcsSignature,
                        dcsUserAuth.toDcsUser()
                    )
                )
                statuses[it.userAuth.id] = SignatureStatus.Failed
            } else {
                statuses[it.userAuth.id] = SignatureStatus.NotRequired
            }
        }
        return items
    }

    fun getStoredSignature(): String? {
        // Trimmed, so the comparisons in handleSignatureResponse and against the regex ignore
        // surrounding whitespace.
        return sharedPreferences.getString(dcsKey, null)?.trim()
    }

    fun notifyError() {
        // The signature is stripped first, so the stored value is unsigned by the time the error
        // event is triggered.
        stripSignature()
        eventsRepository.triggerEvent(DcsSignatureErrorEvent())
    }

    val isDcsEnabled get() = dcsEnabled

    val needsSignature: Boolean
        get() = isDcsEnabled && getStoredSignature().let {
            it == null || !DcsFormat.signedDcsRegex().matches(it)
        }

    fun stripSignature() {
        // Erase the stored signing user
        tokenRepository.clearSignedDcsUser()

        // Remove the signature part from the stored DCS
        val dcsSignature = getStoredSignature()
        if (dcsSignature != null && DcsFormat.signedDcsRegex().matches(dcsSignature)) {
            try {
                sharedPreferences.edit {
                    // Cuts at the last dot only: "abc.u1~sig" becomes "abc", and "a.b.u1~sig"
                    // becomes "a.b".
                    putString(dcsKey, getStoredSignature()?.substringBeforeLast("."))
                }
            } catch (exception: Exception) {
                Log.e(exception.message ?: "Unknown error while removing DCS signature", exception)
                // If the rewrite fails, the whole value is removed rather than left signed.
                clearStoredDcs()
            }
        }
    }
}

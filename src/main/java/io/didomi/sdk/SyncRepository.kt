/*
 * Decides whether the user's consent needs syncing with the server and, if it does, posts a JSON
 * sync request and maps the reply to a SyncStatus. requestSync wraps the callback-based POST in a
 * coroutine, and each listener callback resumes it once with an EvaluationResult. The URL, API key
 * and sync configuration are read lazily on first use and then stay fixed.
 */
package io.didomi.sdk

import com.google.gson.Gson
import io.didomi.sdk.config.app.SyncConfiguration
import io.didomi.sdk.user.sync.model.ResponseUser
import io.didomi.sdk.user.sync.model.SyncError
import io.didomi.sdk.user.sync.model.SyncResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SyncRepository(
    private val configurationRepository: ConfigurationRepository,
    private val contextHelper: SdkUrlBuilder,
    private val httpRequestHelper: HttpRequestHelper,
) {

    /**
     * Each constant is one shared instance, so user and message set through apply stay on it
     * across calls until they are overwritten.
     */
    enum class SyncStatus(var user: ResponseUser? = null, var message: String? = null) {
        NOT_NEEDED,
        NEW_USER,
        ALREADY_SYNCED,
        TOKEN_EXPIRED,
        SUCCESS,
        ERROR
    }

    private val gson = Gson()
    private val syncUrl: String by lazy {
        "${contextHelper.apiBaseURLPublic}sync"
    }

    /**
     * Passed to buildSyncRequest. It is the current regulation's value, read on first access and
     * cached.
     */
    private val apiKey: String by lazy {
        configurationRepository.getRegulation().value
    }

    /**
     * Feeds isSyncNeeded and the POST timeout, and is read once from the app config.
     */
    private val syncConfiguration: SyncConfiguration by lazy {
        configurationRepository.getAppConfig().syncConfiguration
    }

    /**
     * Synchronize a user online.
     * @param params the [SyncParams] for synchronization.
     */
    @Suppress("ReturnCount")
    internal suspend fun doSync(params: SyncParams): SyncStatus {
        if (!isSyncNeeded(syncConfiguration, params)) {
            return SyncStatus.NOT_NEEDED
        }
        PerformanceTimer.measure("Syncing user status from server")

        val response = requestSync(params)
        return if (response.isError) {
            // In requestSync an UndeclaredException is created only for an error reply with code
            // 404 and name NotFound, meaning the server has no record of this user.
            if (response.exception() is UndeclaredException) {
                // The user couldn't be found on the server
                SyncStatus.NEW_USER
            } else {
                SyncStatus.ERROR.apply {
                    message = response.exception().message
                }
            }
        } else {
            val responseValue = response.value()
            // synced is compared to true, so a null flag falls through to the token checks.
            if (responseValue.synced == true) {
                SyncStatus.ALREADY_SYNCED
            } else if (responseValue.user?.token == null || !isConsentStillValid(responseValue.user?.token!!, configurationRepository.getAppConfig())) {
                // A missing token also makes this null, so that case ends as ERROR with "invalid
                // response". Otherwise the returned user is attached to SUCCESS.
                if (responseValue.user?.token?.consents != null) {
                    SyncStatus.SUCCESS.apply {
                        user = responseValue.user
                    }
                } else {
                    SyncStatus.ERROR.apply {
                        message = "invalid response"
                    }
                }
            } else {
                SyncStatus.TOKEN_EXPIRED
            }
        }
    }

    /**
     * Fetch the user consent from the API.
     */
    suspend fun requestSync(
        params: SyncParams
    ): EvaluationResult<SyncResponse> = suspendCoroutine { continuation ->
        val postBody = gson.toJson(buildSyncRequest(params, apiKey))

        httpRequestHelper.doPostCall(
            url = syncUrl,
            postBody = postBody,
            listener = object : WebViewResponseListener {
                override fun onSuccess(response: String) {
                    try {
                        // A blank body makes Gson return null instead of throwing, and the null
                        // branch reports that as "Empty response"; malformed JSON throws into the
                        // catch.
                        val responseObject = gson.fromJson(response, SyncResponse::class.java)
                        if (responseObject != null) {
                            Log.d("Syncing data from server. Existing user for ${params.userAuth?.id}")

                            continuation.resume(
                                EvaluationResult.success(
                                    responseObject
                                )
                            )
                        } else {
                            Log.e("Error syncing data from server. empty response")

                            continuation.resume(
                                EvaluationResult.failure(
                                    "Empty response"
                                )
                            )
                        }
                    } catch (parsingException: Exception) {
                        Log.e("Error parsing the sync response from the server.", parsingException)
                        continuation.resume(
                            EvaluationResult.failure(
                                exception = ParsingException(parsingException)
                            )
                        )
                    }
                }

                override fun onError(response: String) {
                    try {
                        // A non-JSON body throws here. A blank body yields null, and reading its
                        // code then throws into the same catch, which ends as a ParsingException
                        // failure.
                        val syncError = gson.fromJson(response, SyncError::class.java)
                        // Both the code and the name must match. Any other error, for example a
                        // 404 with a different name, fails with the server's message.
                        if (syncError.code == 404 && syncError.name == "NotFound") {
                            Log.d("Syncing data from server. New user for ${params.userAuth?.id}")

                            // The user couldn't be found on the server
                            continuation.resume(
                                EvaluationResult.failure(
                                    exception = UndeclaredException()
                                )
                            )
                        } else {
                            Log.e("Error syncing data from server: ${syncError.message}")

                            continuation.resume(
                                EvaluationResult.failure(
                                    syncError.message
                                )
                            )
                        }
                    } catch (parsingException: Exception) {
                        Log.e("Error parsing the sync response from the server.", parsingException)
                        continuation.resume(
                            EvaluationResult.failure(
                                exception = ParsingException(parsingException)
                            )
                        )
                    }
                }
            },
            timeout = syncConfiguration.timeout
        )
    }
}

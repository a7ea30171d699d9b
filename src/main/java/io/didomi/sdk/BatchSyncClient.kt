/*
 * Posts a batch of user consent records to the public API's batch-load endpoint and suspends until
 * the HTTP callback answers. syncBatch serializes the request together with the regulation value
 * using Gson and hands it to HttpRequestHelper with the configured timeout. It then resumes the
 * coroutine from the listener, turning the success or error body into an EvaluationResult.
 */
package io.didomi.sdk

import com.google.gson.Gson
import io.didomi.sdk.config.app.SyncConfiguration
import io.didomi.sdk.user.sync.model.BatchSyncResponse
import io.didomi.sdk.user.sync.model.SyncError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class BatchSyncClient(
    private val configurationRepository: ConfigurationRepository,
    private val contextHelper: SdkUrlBuilder,
    private val httpRequestHelper: HttpRequestHelper
) {
    private val gson = Gson()
    /**
     * These values are built on first use, so the base URL, regulation and app configuration are
     * read when the first sync runs rather than when the client is constructed.
     */
    private val syncUrl by lazy { contextHelper.apiBaseURLPublic + "consents/users/batch-load" }
    private val apiKey by lazy { configurationRepository.getRegulation().value }
    private val syncConfiguration: SyncConfiguration by lazy {
        configurationRepository.getAppConfig().h()
    }

    /**
     * Each listener branch resumes the continuation exactly once; resuming twice would throw, and
     * never resuming would leave the caller suspended.
     */
    suspend fun syncBatch(params: SyncRequest2): EvaluationResult<BatchSyncResponse> = suspendCoroutine { continuation ->

        val postPayload = gson.toJson(x9_2.a(params, apiKey))

        httpRequestHelper.doPostCall(syncUrl, postPayload, object : WebViewResponseListener {
            override fun onSuccess(response: String) {
                try {
                    val syncResponse = gson.fromJson(response, BatchSyncResponse::class.java)
                    // Gson returns null for an empty body instead of throwing, so that case is
                    // reported separately from parse failures.
                    if (syncResponse != null) {
                        continuation.resume(EvaluationResult.c.a(syncResponse))
                    } else {
                        Log.e("Error syncing data from server: empty response")
                        continuation.resume(EvaluationResult.c.a("Empty response"))
                    }
                } catch (e: Exception) {
                    Log.e("Error parsing the sync response from the server.", e)
                    continuation.resume(EvaluationResult.c.a(ParsingException(e)))
                }
            }

            override fun onError(response: String) {
                try {
                    val errorResponse = gson.fromJson(response, SyncError::class.java)
                    Log.e("Error syncing data from server: ${errorResponse.message}")
                    continuation.resume(EvaluationResult.c.a(errorResponse.message))
                } catch (e: Exception) {
                    Log.e("Error parsing the sync response from the server.", e)
                    continuation.resume(EvaluationResult.c.a(ParsingException(e)))
                }
            }
        }, syncConfiguration.timeout)
    }
}

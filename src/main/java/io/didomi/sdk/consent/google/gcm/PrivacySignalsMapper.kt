/*
 * Computes privacy signals by running a bundled JavaScript asset through a ScriptEvaluator and
 * parsing its JSON output into PrivacySignals with Gson. The asset text is prepended to a call
 * that receives the config and the user status. Exceptions from building, evaluating or parsing
 * come back as a failed EvaluationResult.
 */
package io.didomi.sdk.consent.google.gcm

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.didomi.sdk.EvaluationResult
import io.didomi.sdk.PrivacySignals
import io.didomi.sdk.ScriptEvaluator
import io.didomi.sdk.readAssetText
import java.lang.reflect.Type

internal open class PrivacySignalsMapper(
    context: Context,
    private val javaScriptEngine: ScriptEvaluator
) {
    /**
     * Read on the first buildScript call and reused after that.
     */
    private val script: String by lazy {
        context.readAssetText("js/privacy-signals.js")
    }

    private val gson = Gson()
    private val privacySignalsType: Type = object : TypeToken<Map<String, Boolean>>() {}.type

    open suspend fun computePrivacySignals(
        privacySignalsConfig: String,
        currentUserStatus: String
    ): EvaluationResult<PrivacySignals> {
        // The early return reports build and evaluation exceptions as failures before any parsing
        // is attempted.
        val result = try {
            val script = buildScript(privacySignalsConfig, currentUserStatus)
            javaScriptEngine.evaluateScript(script)
        } catch (exception: Exception) {
            return EvaluationResult.failure(exception)
        }
        return try {
            if (result.isFailure) {
                EvaluationResult.failure(result.error)
            } else {
                val privacySignals: PrivacySignals =
                    gson.fromJson(result.value, PrivacySignals::class.java)
                EvaluationResult.success(privacySignals)
            }
        } catch (exception: Exception) {
            EvaluationResult.failure(exception)
        }
    }

    /**
     * Both arguments are inserted without quotes, so each must already be a valid JavaScript
     * expression, such as JSON object text.
     */
    private fun buildScript(privacySignalsConfig: String, currentUserStatus: String): String {
        return """
        $script
        var privacySignals = PrivacySignals.compute($privacySignalsConfig, $currentUserStatus);
        if (error) {
            JSON.stringify({ error: error });
        } else {
            JSON.stringify(privacySignals);
        }
    """.trimIndent()
    }
}

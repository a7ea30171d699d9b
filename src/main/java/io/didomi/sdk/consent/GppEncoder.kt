package io.didomi.sdk.consent

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.didomi.sdk.readAssetText
import io.didomi.sdk.EvaluationResult
import io.didomi.sdk.ScriptEvaluator

/**
 * Encodes user's consent data into GPP values
 */
internal open class GppEncoder(
    context: Context,
    private val javaScriptEngine: ScriptEvaluator
) {
    private val gson = Gson()
    /**
     * Lazy, so the asset is read on the first encode and reused afterwards.
     */
    private val gppScript: String by lazy {
        // load gpp.js
        context.readAssetText("js/gpp.js")
    }
    /**
     * A TypeToken keeps the generic map type, which plain Class objects lose to erasure.
     */
    private val listType = object : TypeToken<Map<String, GppValue>>() {}.type
    /**
     * Script, cast and parse errors all come back as a failed result rather than being thrown.
     */
    open suspend fun encode(gppConfig: String, currentUserStatus: String): EvaluationResult<Map<String, GppValue?>> {
        return try {
            val script = buildScript(gppConfig, currentUserStatus)
            // Evaluate the script and get the result
            val evaluatedScript = javaScriptEngine.evaluateScript(script)
            if (evaluatedScript.isFailure) return EvaluationResult.failure(evaluatedScript.error)
            // Parse the result JSON string to a map
            val value = gson.fromJson<Map<String, GppValue?>>(evaluatedScript.value, listType)
            EvaluationResult.success(value)
        } catch (e: Exception) {
            EvaluationResult.failure(e)
        }
    }

    /**
     * Builds a script to generate GPP.
     *
     * @param gppConfig - GPP configuration object.
     * @param currentUserStatus - [CurrentUserStatus] object containing data about the user's choices
     */
    private fun buildScript(gppConfig: String, currentUserStatus: String) = """
        $gppScript
        var initGPPParameters = {
            "gppConfig": $gppConfig,
            "cmpID": 7,
            "cmpVersion": 1
        };
        GppModule.initGPPCmpApi(initGPPParameters);
        GppModule.updateGPP($currentUserStatus);
        var gppValues = GppModule.getGPPVariables();
        if (error) {
            JSON.stringify({ error: error });
        } else {
            JSON.stringify(gppValues);
        }
    """.trimIndent()
}

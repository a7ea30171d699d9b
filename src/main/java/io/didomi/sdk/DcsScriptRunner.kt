package io.didomi.sdk

import android.content.Context

/**
 * An abstraction for Javascript operations that are performed by native code within the context of a Javascript
 * engine.
 */
internal class DcsScriptRunner(context: Context, private val javaScriptEngine: ScriptEvaluator) {

    private val dcsEncoderScriptLazy by lazy { context.readAssetText("js/dcs-encoder.js") }

    private val dcsEncoderScript get() = dcsEncoderScriptLazy

    /**
     * Encode a given string into DCS string by using the DCS encoder library.
     */
    suspend fun encodeDcs(token: String, schemaVersion: Int): EvaluationResult<String> {

        // Token and schemaVersion are inserted as raw script text, so token must already be a
        // valid JavaScript expression. The final expression yields either the DCS or a JSON error
        // string.
        val fullScript = """
            $dcsEncoderScript
            var error;
            var dcs = DcsEncoder.encodeDCS($schemaVersion, $token);
            if (error) {
                JSON.stringify({ error: error });
            } else {
                dcs;
            }
        """.trimIndent()

        return javaScriptEngine.evaluateScript(fullScript)
    }
}

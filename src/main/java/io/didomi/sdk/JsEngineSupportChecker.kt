/*
 * Acts as a script evaluator that always fails. The message depends on whether the engine was
 * enabled, and includes the platform SDK level.
 */
package io.didomi.sdk

import android.os.Build

internal class JsEngineSupportChecker(private val enabled: Boolean) : ScriptEvaluator {

    override suspend fun evaluateScript(script: String): EvaluationResult<String> {
        return EvaluationResult.failure(
            if (enabled) "JS engine doesn't support SDK version (${Build.VERSION.SDK_INT})."
            else "JS engine should not be enabled."
        )
    }
}

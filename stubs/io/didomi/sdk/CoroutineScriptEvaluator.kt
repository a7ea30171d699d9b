// Stand-in for io.didomi.sdk.CoroutineScriptEvaluator, the consent SDK's JavaScript engine (vendor SDK,
// not served by any registry). No JavaScript engine ships with this app, so every evaluation fails with
// that reason, as the SDK's own evaluator does on devices without one.
package io.didomi.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CoroutineScriptEvaluator(private val coroutineDispatcher: CoroutineDispatcher) : ScriptEvaluator {
    override suspend fun evaluateScript(script: String): EvaluationResult<String> = withContext(coroutineDispatcher) {
        EvaluationResult.failure("No JavaScript engine in this app to evaluate the script")
    }
}

/*
 * Contract for suspending evaluation of a script into a string result.
 */
package io.didomi.sdk

interface ScriptEvaluator {
    suspend fun evaluateScript(script: String): EvaluationResult<String>
}

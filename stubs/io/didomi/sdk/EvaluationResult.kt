// Stand-in for io.didomi.sdk.EvaluationResult, the consent SDK's result of a script evaluation or a
// network exchange (vendor SDK, not served by any registry): a value, or the error that stopped it.
package io.didomi.sdk

class EvaluationResult<out T> private constructor(
    private val result: T?,
    val error: Throwable?
) {
    val isFailure: Boolean
        get() = error != null

    val isSuccess: Boolean
        get() = error == null

    /** The value of a successful result; reading it from a failure throws that failure's error. */
    val value: T
        get() {
            error?.let { throw it }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

    companion object {
        fun <T> success(value: T): EvaluationResult<T> = EvaluationResult(value, null)

        fun <T> of(value: T): EvaluationResult<T> = success(value)

        fun <T> failure(error: Throwable?): EvaluationResult<T> = EvaluationResult(null, error ?: Exception("Evaluation failed"))

        fun <T> failure(message: String): EvaluationResult<T> = failure(Exception(message))
    }
}

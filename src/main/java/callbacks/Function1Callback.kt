package callbacks

/**
 * A callback of one argument: the caller hands it a value and takes back what it returns. It is
 * Kotlin's one-argument function type under the name the code gives it, so every
 * Function1Callback is also a `(Any?) -> Any?`.
 */
interface Function1Callback : (Any?) -> Any?

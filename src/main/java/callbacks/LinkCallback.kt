package callbacks

/**
 * A callback of two arguments that returns a value. It is Kotlin's two-argument function type
 * under the name the code gives it, so every LinkCallback is also a `(Any?, Any?) -> Any?`.
 */
interface LinkCallback : (Any?, Any?) -> Any?

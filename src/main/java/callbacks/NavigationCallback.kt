package callbacks

/**
 * A callback of no argument that returns a value when it is invoked. It is Kotlin's
 * no-argument function type under the name the code gives it, so every NavigationCallback is also
 * a `() -> Any?`.
 */
interface NavigationCallback : () -> Any?

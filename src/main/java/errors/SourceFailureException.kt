package errors

import source.ExceptionSource

/**
 * A failure raised by a [source], with its message; AppHelpers.rebuildWithSource rebuilds it for
 * another source.
 */
open class SourceFailureException(val source: ExceptionSource, message: String) : Exception(message)

package errors

import source.ExceptionSource

/**
 * An exception raised by a [source], with its message; AppHelpers.rebuildWithSource rebuilds it for
 * another source.
 */
open class SourceException(val source: ExceptionSource, message: String) : Exception(message)

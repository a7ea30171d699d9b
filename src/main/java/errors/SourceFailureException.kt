package errors

import source.ExceptionSource

/** A failure raised by a [source], with its message; r0_2.e rebuilds it for another source. */
open class SourceFailureException(val source: ExceptionSource, message: String) : Exception(message)

package mapping

/**
 * Thrown by AppHelpers.rebuildWithSource for an exception that has no counterpart for the new
 * source.
 */
class UnmappedException : Exception()

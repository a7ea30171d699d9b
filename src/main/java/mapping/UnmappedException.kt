package mapping

/** Thrown by r0_2.e for an exception that has no counterpart for the new source. */
class UnmappedException : Exception()

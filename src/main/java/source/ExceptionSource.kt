package source

/** Where a SourceException or SourceFailureException comes from. */
interface ExceptionSource

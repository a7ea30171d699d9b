package net.cytenix.pathe2.data.entity

/**
 * A null list and an empty list are both possible, so callers must handle each.
 */
class RecognitionResult(
    val recognitions: List<Recognition>?,
)

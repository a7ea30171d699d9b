/*
 * Wraps a list of recognitions that may itself be null.
 */
package net.cytenix.Pathe2.data.entity

class RecognitionResult(
    val recognitions: List<Recognition>?,
)

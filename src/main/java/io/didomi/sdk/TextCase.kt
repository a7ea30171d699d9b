package io.didomi.sdk

/**
 * Types of text-case transformation: none, upper case or lower case.
 */
internal enum class TextCase {
    /**
     * Declaration order fixes ordinal() and the order of values(), so reordering changes both.
     */
    NONE,
    UPPER_CASE,
    LOWER_CASE,
}

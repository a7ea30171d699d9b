/*
 * Wraps the cause of a parsing failure under the fixed message "Parsing error".
 */
package io.didomi.sdk

class ParsingException internal constructor(throwable: Throwable) : Throwable("Parsing error", throwable)

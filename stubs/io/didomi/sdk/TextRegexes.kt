// Stand-in for io.didomi.sdk.TextRegexes, the consent SDK's text patterns (vendor SDK, not served by any
// registry): e-mail addresses, the two date/duration formats of its configuration, and the list tags
// its texts may hold.
package io.didomi.sdk

internal object TextRegexes {
    val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** An ISO 8601 date-time, such as 2024-01-31T10:20:30Z or 2024-01-31T10:20:30.000Z. */
    val formatRegex = Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})?Z$")

    /** An ISO 8601 date alone, such as 2024-01-31. */
    val alternateFormatRegex = Regex("^\\d{4}-\\d{2}-\\d{2}$")

    val listItemStartRegex = Regex("<\\s*li\\s*>", RegexOption.IGNORE_CASE)
    val listItemEndRegex = Regex("<\\s*/\\s*li\\s*>", RegexOption.IGNORE_CASE)
    val unorderedListStartRegex = Regex("<\\s*ul\\s*>", RegexOption.IGNORE_CASE)
    val unorderedListEndRegex = Regex("<\\s*/\\s*ul\\s*>", RegexOption.IGNORE_CASE)
    val orderedListStartRegex = Regex("<\\s*ol\\s*>", RegexOption.IGNORE_CASE)
    val orderedListEndRegex = Regex("<\\s*/\\s*ol\\s*>", RegexOption.IGNORE_CASE)
}

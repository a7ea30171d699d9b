package io.didomi.sdk

import android.text.Html
import android.text.Spanned
import android.util.Patterns
import java.util.Locale
import java.util.regex.Pattern

/**
 * The link is quoted so it matches literally. True only if the whole text
 * holds an anchor whose double-quoted href equals the link, ignoring case. A null text is treated
 * as empty.
 */
internal fun String?.containsAnchorTo(link: String?): Boolean {
    return if (link != null) {
        Pattern.compile(
            String.format(
                "([\\s\\S]*)< *a [^>]*href *= *\\\"%s\\\".*>([\\s\\S]*)",
                Pattern.quote(link)
            ), Pattern.CASE_INSENSITIVE
        ).matcher(this ?: "").matches()
    } else false
}

fun String.toSpannedLink(url: String): Spanned {
    return String.format("<a href=\"%s\">%s</a>", url, this).fromHtmlCompat()
}

/**
 * Convert a value based on the provided case.
 *
 * @param textCase The case to use.
 * @param locale The locale for the letters case.
 * @return The transformed text or an empty string.
 */
internal fun String?.transformCase(textCase: TextCase, locale: Locale): String {
    // Whitespace-only input also gives "". Cases other than upper and lower return the text
    // unchanged.
    return if (isNullOrBlank()) {
        ""
    } else {
        when (textCase) {
            TextCase.UPPER_CASE -> uppercase(locale)
            TextCase.LOWER_CASE -> lowercase(locale)
            else -> this
        }
    }
}

/**
 * Parse a Long value or return the default value on error.
 *
 * @param default The default value to return if parsing fails.
 * @return The parsed value or the default value.
 */
internal fun String?.parseLongOr(default: Long): Long {
    // Null or unparsable input gives the default. Decimals are cut, not rounded: "12.9" gives 12,
    // and "1,234" gives 1.
    return if (this != null) {
        try {
            // Keep only the part before the first dot, then before the first comma
            substringBefore(".").substringBefore(",").toLong()
        } catch (e: NumberFormatException) {
            // Cannot parse the input string into a long, fallback to default
            default
        }
    } else default
}

// Removes opening and closing anchor tags, keeping their content
fun String.stripAnchorTags(): String {
    return replace("</?a[^>]*>".toRegex(), "")
}

// Adds a "[§]" marker before the closing tag of every link that does not open the vendors preferences
fun String.markExternalLinks(): String {
    return replace(
        "(< *a [^>]*href *= *\"(?!javascript:Didomi\\.preferences\\.show\\(['\"]?vendors['\"]?\\))[^\"]*\"[^>]*>.*?)(< */ *a *>)".toRegex(),
        "\$1[§]\$2"
    )
}

@Suppress("unused")
internal fun String?.isEmailAddress(): Boolean {
    return TextRegexes.emailRegex.matches(this ?: "")
}

internal fun String?.isWebUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this ?: "").matches()
}

@Suppress("unused")
internal fun String?.isJsonUrl(): Boolean {
    // Must pass the web URL check and end in ".json", in any letter case.
    return isWebUrl() && this?.endsWith(".json", ignoreCase = true) == true
}

internal fun String?.matchesFormat(): Boolean {
    return TextRegexes.formatRegex.matches(this ?: "")
}

internal fun String?.matchesAlternateFormat(): Boolean {
    return TextRegexes.alternateFormatRegex.matches(this ?: "")
}

// Trims, lowercases and replaces whitespace runs with underscores
internal fun String?.toLowerSnakeCase(): String? {
    // Locale.ROOT keeps the result the same on every device locale. For example, " Foo  Bar "
    // gives "foo_bar".
    return this?.trim()?.lowercase(Locale.ROOT)?.replace("\\s+".toRegex(), "_")
}

fun String.capitalizeWord(): String {
    return take(1).uppercase(java.util.Locale.ENGLISH) +
            drop(1).lowercase(java.util.Locale.ENGLISH)
}

fun String.fromHtmlCompat(): Spanned {
    return Html.fromHtml(trim(), 0).trim() as Spanned
}

/**
 * List tags are renamed first because Html passes only tags it does not know to ListTagHandler.
 */
fun String.toSpannedWithTags(): Spanned {
    val custom = stripCustomTags()
    return Html.fromHtml(custom, Html.FROM_HTML_MODE_LEGACY,null, ListTagHandler()).trim() as Spanned
}

fun String.toSpannedAuto(): Spanned {
    // Any tag-like text takes the HTML path. Otherwise lines starting with "*" are turned into
    // lists.
    return if ("<.*?>".toRegex().containsMatchIn(this)) this.toSpannedWithTags() else this.toPlainSpanned() as Spanned
}

fun String.unescapeAmpersand(): String {
    return replace("&amp;", "&").trim()
}

// Rewrites list tags into the custom list tags used for rendering
fun String.stripCustomTags(): String {
    return this
        .replace(TextRegexes.listItemStartRegex, "<li-tag>").replace(TextRegexes.listItemEndRegex, "</li-tag>")
        .replace(TextRegexes.unorderedListStartRegex, "<ul-tag>").replace(TextRegexes.unorderedListEndRegex, "</ul-tag>")
        .replace(TextRegexes.orderedListStartRegex, "<ol-tag>").replace(TextRegexes.orderedListEndRegex, "</ol-tag>").trim()
}

fun String?.toPlainSpanned(): CharSequence {
    return Html.fromHtml(this.convertListToHtml(), 0, null, ListTagHandler()).trim()
}

private fun String.isListItem(): Boolean {
    return this.trim().startsWith("*")
}

// Turns lines starting with "*" into list items and ends other lines with a line break
private fun String?.convertListToHtml(): String {
    // For example, "Intro\n* a\n* b" gives
    // "Intro<ul-tag><li-tag>a</li-tag><li-tag>b</li-tag></ul-tag>". A line before a list item gets
    // no <br />. Every "*" in an item line is removed. Null gives "".
    return this?.split("\n")?.let { lines ->
        lines.mapIndexed { index, line ->
            val isNextLineItem = index < lines.lastIndex && lines[index + 1].isListItem()
            val isListItem = line.isListItem()
            when {
                isListItem -> {
                    var text = "<li-tag>" + line.replace("*", "").trim() + "</li-tag>"
                    if (index == 0 || !lines[index - 1].isListItem()) {
                        text = "<ul-tag>$text"
                    }
                    if (!isNextLineItem) {
                        text += "</ul-tag>"
                    }
                    text
                }
                !isNextLineItem -> {
                    line + "<br />"
                }
                else -> {
                    line
                }
            }
        }.joinToString("")
    }
        .orEmpty()
}

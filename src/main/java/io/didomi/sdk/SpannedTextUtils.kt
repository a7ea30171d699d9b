package io.didomi.sdk

import android.text.SpannableStringBuilder
import android.text.SpannedString

/**
 * Convert a collection to a [SpannedString] with elements separated by a separator, SpannedStrings still keep
 * their formatting. The collection can be limited to a specific number of items and truncated with an ellipsis.
 *
 * @param separator      This char sequence is used to separate each item.
 * @param prefix         This char sequence is used at <b>start</b> of the joined [SpannedString]
 * @param postfix        This char sequence is used at <b>end</b> of the joined [SpannedString]
 * @param truncated      If the <b>[collection]</b> size is higher than the <b>[limit]</b> this char sequence is used as termination character
 * @param limit          This value is used to enable truncation in the joined result
 *
 * @param transform      This function will be used to transform the element to a [String]
 * @param T              Input elements type with [transform] allows any kid of object
 * @return A [SpannedString], can be used later to create a spannable text
 *
 */
internal fun <T> Iterable<T>.joinToSpanned(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): SpannedString {

    // Appending into a SpannableStringBuilder keeps the spans of CharSequence elements. With no
    // transform, CharSequence elements are appended as they are and other elements as their
    // toString().
    val spanned = SpannableStringBuilder()
    // This follows the standard joinTo rules. A negative limit means no truncation. With limit =
    // 2, ["a", "b", "c"] gives "a, b, ...".
    joinTo(
        buffer = spanned,
        separator = separator,
        prefix = prefix,
        postfix = postfix,
        limit = limit,
        truncated = truncated,
        transform = transform
    )
    // The result is an immutable copy of the builder's text and spans.
    return SpannedString(spanned)
}

package io.didomi.sdk

import android.text.Spanned

/**
 * Bundles what justification needs: per-line space positions plus both the original styled text
 * and its shrunk plain form.
 */
internal data class JustificationParameters(
    // Space indexes of each line used for justification
    val lineInfoList: List<LineInfo>,

    // Original content of the text
    val originalContent: Spanned,

    // Shrunk content of the text
    val shrunkContent: String,

    // Whether the current font family is a custom one or not
    val isFontFamilyCustomized: Boolean
) {
    data class LineInfo(
        // Index of the line
        val lineIndex: Int,
        // List of indexes of spaces on line at lineIndex
        val spaceIndexes: List<Int>,
        // Number of bold characters on line at lineIndex
        val boldCharactersCount: Int
    )
}

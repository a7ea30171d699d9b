/*
 * Builds one SpannableString from the inherited textPairs, appending each pair's two texts in
 * order and tinting the tail of each piece with the didomi_tv_common_text_with_alpha colour.
 */
package io.didomi.sdk

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

internal class TvSpannableTextBuilder constructor(
    configurationRepository: ConfigurationRepository,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider,
    private val resourcesHelper: ResourcesHelper
) : StorageDisclosureModel(configurationRepository, languagesHelper, logoProvider) {

    fun buildSpannableText(): SpannableString {
        val spannableStringBuilder = SpannableStringBuilder()
        val color = resourcesHelper.getColor(R.color.didomi_tv_common_text_with_alpha)

        textPairs.forEachIndexed { index, pair ->
            val preText = pair.first
            val annotatedText = pair.second

            val text = if (index > 0) "" + preText + "" + annotatedText else "" + preText + "" + annotatedText
            // Each piece gets its own span before it is appended. If a piece has no tab,
            // lastIndexOf returns -1, so the span starts at 0 and covers the whole piece.
            val spannableString = SpannableString(text)
            // Colour the part after the last tab up to the end
            spannableString.setSpan(
                ForegroundColorSpan(color),
                spannableString.lastIndexOf("\t") + 1,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(spannableString)
        }
        // Copying the builder into a SpannableString keeps the spans already set on it.
        return SpannableString(spannableStringBuilder)
    }
}

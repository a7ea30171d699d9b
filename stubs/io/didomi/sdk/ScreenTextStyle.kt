// Stand-in for the consent SDK's text styles of its screens (vendor SDK, not served by any registry):
// the title and description look of the notice and of the preferences, from the theme's
// configuration, falling back on the typography's fonts and sizes; and the theme helper's plain
// text colors.
package io.didomi.sdk

import android.graphics.Color
import android.graphics.Typeface

internal class ScreenTextStyle(private val themeProvider: ButtonStyles, texts: AppConfiguration.Theme.ScreenTexts) {
    private val helper = themeProvider.textStyleHelper

    private fun typeface(name: String?, fallback: Typeface?): Typeface? =
        name.toLowerSnakeCase()?.let { themeProvider.getResourcesHelper().loadTypeface(it) } ?: fallback

    private fun color(value: String?, fallback: Int): Int = value?.let { ColorHelper.parseColor(it) } ?: fallback

    val titleAlignment = texts.title.alignment
    val titleFontFamily: Typeface? = typeface(texts.title.fontFamily, helper.titleTypeface)
    val titleTextColor: Int = color(texts.title.textColor, DEFAULT_TEXT_COLOR)
    val titleTextSize: Float = texts.title.textSize?.toFloat() ?: helper.secondaryFontSize

    val descriptionAlignment = texts.description.alignment
    val descriptionFontFamily: Typeface? = typeface(texts.description.fontFamily, helper.primaryTypeface)
    val descriptionTextColor: Int = color(texts.description.textColor, DEFAULT_TEXT_COLOR)
    val descriptionTextSize: Float = texts.description.textSize?.toFloat() ?: helper.primaryFontSize

    companion object {
        /** Dark text on the SDK's light sheets when the configuration sets none. */
        val DEFAULT_TEXT_COLOR = Color.parseColor("#DE000000")
    }
}

internal val ButtonStyles.noticeTextStyle: ScreenTextStyle
    get() = ScreenTextStyle(this, configuration.notice)

internal val ButtonStyles.preferencesTextStyle: ScreenTextStyle
    get() = ScreenTextStyle(this, configuration.preferences)

/** The color of texts in the typography's primary color, else the default text color. */
internal val ButtonStyles.primaryTextColor: Int
    get() = configuration.typography.fontColor?.let { ColorHelper.parseColor(it) } ?: ScreenTextStyle.DEFAULT_TEXT_COLOR

/** The color of texts in the typography's secondary color, else the primary one. */
internal val ButtonStyles.secondaryTextColor: Int
    get() = configuration.typography.secondaryFontColor?.let { ColorHelper.parseColor(it) } ?: primaryTextColor

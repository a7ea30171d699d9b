/*
 * Styles text views from theme data. applyTextStyle applies alignment, color, size and typeface
 * for the notice and preferences title and description types, or only a color for the primary and
 * secondary types. applyTheme sets background, color and an optional typeface from a text theme.
 * Alignment goes through a private helper that sets gravity and adds justification only for the
 * justify value.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.widget.TextView

/**
 * Applies text style to the text view component.
 *
 * We are only interested on certain properties: typography options
 * and colors.
 */
internal fun TextView.applyTextStyle(type: TextStyleType, themeProvider: ButtonStyles) {

    when (type) {
        TextStyleType.NOTICE_DESCRIPTION -> {
            applyAlignment(
                themeProvider.noticeTextStyle.descriptionAlignment,
                themeProvider.noticeTextStyle.descriptionFontFamily
            )
            setTextColor(themeProvider.noticeTextStyle.descriptionTextColor)
            textSize = themeProvider.noticeTextStyle.descriptionTextSize
            typeface = themeProvider.noticeTextStyle.descriptionFontFamily
            // Link color is set only for descriptions, and only when isLinkTextPresent returns
            // true; titles keep their existing link color.
            if (themeProvider.isLinkTextPresent()) setLinkTextColor(themeProvider.linkColor)
        }
        TextStyleType.NOTICE_TITLE -> {
            applyAlignment(
                themeProvider.noticeTextStyle.titleAlignment,
                themeProvider.noticeTextStyle.titleFontFamily
            )
            setTextColor(themeProvider.noticeTextStyle.titleTextColor)
            textSize = themeProvider.noticeTextStyle.titleTextSize
            typeface = themeProvider.noticeTextStyle.titleFontFamily
        }
        TextStyleType.PREFERENCES_DESCRIPTION -> {
            applyAlignment(
                themeProvider.preferencesTextStyle.descriptionAlignment,
                themeProvider.preferencesTextStyle.descriptionFontFamily
            )
            setTextColor(themeProvider.preferencesTextStyle.descriptionTextColor)
            textSize = themeProvider.preferencesTextStyle.descriptionTextSize
            typeface = themeProvider.preferencesTextStyle.descriptionFontFamily
            if (themeProvider.isLinkTextPresent()) setLinkTextColor(themeProvider.linkColor)
        }
        TextStyleType.PREFERENCES_TITLE -> {
            applyAlignment(
                themeProvider.preferencesTextStyle.titleAlignment,
                themeProvider.preferencesTextStyle.titleFontFamily
            )
            setTextColor(themeProvider.preferencesTextStyle.titleTextColor)
            textSize = themeProvider.preferencesTextStyle.titleTextSize
            typeface = themeProvider.preferencesTextStyle.titleFontFamily
        }
        // Primary and secondary change only the color and leave size, alignment and typeface as
        // they were; any other type leaves the view untouched.
        TextStyleType.PRIMARY -> setTextColor(themeProvider.primaryTextColor)
        TextStyleType.SECONDARY -> setTextColor(themeProvider.secondaryTextColor)
        else -> {}
    }
}

internal fun TextView.applyTheme(theme: TextTheme) {

    // The background is set in a posted runnable, so it lands later than the color and typeface,
    // which apply at once.
    theme.backgroundDrawable?.let { drawable -> post { background = drawable } }

    setTextColor(theme.textColor)

    // A null typeface leaves the current one in place.
    theme.typeface?.let { setTypeface(it) }
}

private fun TextView.applyAlignment(alignment: AppConfiguration.Theme.TextStyle.Alignment, fontFamily: Typeface?) {

    // Gravity is set for every alignment, including justify.
    gravity = alignment.gravity

    if (alignment == AppConfiguration.Theme.TextStyle.Alignment.JUSTIFY) {

        // The argument is true only when a font family was supplied.
        justify(fontFamily != null)
    }
}

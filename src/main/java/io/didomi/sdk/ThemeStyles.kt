/*
 * Derives typefaces, text styles, colors, sizes and font weights from the typography section of
 * the provider's configuration. Each value is lazy, so it is computed on first access and then
 * kept for the object's lifetime, and later configuration changes do not show. Specific settings
 * fall back to their default counterparts, then to a provider color or a fixed size. styleFor maps
 * a button format to one of three text themes, which share the primary typeface.
 */
package io.didomi.sdk

import io.didomi.sdk.AppConfiguration.Notice.ButtonFormat
import io.didomi.sdk.AppConfiguration.Theme.Typography.FontWeight

internal class ThemeStyles(private val themeProvider: ButtonStyles) {

    /**
     * Uses the default font family only; the typeface stays null when the converted name is null.
     */
    private val primaryTypeface by lazy {
        themeProvider
            .configuration
            .typography
            .defaultFontFamily
            .toLowerSnakeCase()
            ?.let {
                themeProvider.getResourcesHelper().loadTypeface(it)
            }
    }

    /**
     * Prefers primaryFontFamily and falls back to defaultFontFamily when that is null.
     */
    val secondaryTypeface by lazy {
        val model = themeProvider
            .configuration
            .typography
        (
            model.primaryFontFamily
                ?: model.defaultFontFamily
            ).toLowerSnakeCase()
            ?.let {
                themeProvider.getResourcesHelper().loadTypeface(it)
            }
    }

    /**
     * Same as above but prefers secondaryFontFamily.
     */
    val tertiaryTypeface by lazy {
        val model = themeProvider
            .configuration
            .typography
        (
            model.secondaryFontFamily
                ?: model.defaultFontFamily
            ).toLowerSnakeCase()
            ?.let {
                themeProvider.getResourcesHelper().loadTypeface(it)
            }
    }

    val primaryStyle by lazy {
        TextTheme(
            themeProvider.primaryButtonDrawable,
            themeProvider.primaryButtonStrokeColor,
            primaryTypeface
        )
    }

    /**
     * The secondary button style also uses primaryTypeface, not secondaryTypeface.
     */
    val secondaryStyle by lazy {
        TextTheme(
            themeProvider.secondaryButtonDrawable,
            themeProvider.secondaryButtonStrokeColor,
            primaryTypeface
        )
    }

    /**
     * NONE gets no drawable or stroke color, only the link color as its text color.
     */
    val noneStyle by lazy {
        TextTheme(
            textColor = themeProvider.linkColor,
            typeface = primaryTypeface
        )
    }

    val fallbackStyle by lazy {
        TextTheme(
            textColor = themeProvider.baseColor,
            typeface = primaryTypeface
        )
    }

    val isBoldEnabled by lazy {
        themeProvider
            .configuration
            .typography
            .isBoldEnabled
    }

    /**
     * Tries fontColor, then defaultFontColor, and parses the first non-null one; if both are null,
     * the provider's link color is used.
     */
    val primaryColor by lazy {
        val model = themeProvider
            .configuration
            .typography
        (
            model.fontColor
                ?: model.defaultFontColor
            )?.let { ColorHelper.parseColor(it) } ?: themeProvider.linkColor
    }

    val secondaryColor by lazy {
        val model = themeProvider
            .configuration
            .typography
        (
            model.secondaryFontColor
                ?: model.defaultFontColor
            )?.let { ColorHelper.parseColor(it) } ?: themeProvider.linkColor
    }

    val primaryTextSize by lazy {
        val model = themeProvider
            .configuration
            .typography
        // For example, a null fontSize with defaultFontSize 14 gives 14f, and if both are null the
        // result is 16f.
        model.fontSize
            ?.toFloat()
            ?: model.defaultFontSize
            ?.toFloat()
            ?: 16f
    }

    val secondaryTextSize by lazy {
        val model = themeProvider
            .configuration
            .typography
        // Same chain with secondaryFontSize, but the final fallback is 24f.
        model.secondaryFontSize
            ?.toFloat()
            ?: model.defaultFontSize
            ?.toFloat()
            ?: 24f
    }

    val primaryFontWeight by lazy {
        val model = themeProvider
            .configuration
            .typography
        // The name passed in may be null when both weights are unset; FontWeight.fromName decides
        // the result.
        FontWeight.fromName(
            model.fontWeight
                ?: model.defaultFontWeight
        )
    }

    val secondaryFontWeight by lazy {
        val model = themeProvider
            .configuration
            .typography
        FontWeight.fromName(
            model.secondaryFontWeight
                ?: model.defaultFontWeight
        )
    }

    /**
     * The when covers every ButtonFormat, so adding a format requires a new branch here.
     */
    fun styleFor(format: ButtonFormat): TextTheme =
        when (format) {
            ButtonFormat.PRIMARY -> primaryStyle
            ButtonFormat.SECONDARY -> secondaryStyle
            ButtonFormat.NONE -> this.noneStyle
        }

    companion object {
    }
}

/*
 * Derives text themes, typefaces, colors, sizes and weights from the typography settings of
 * themeProvider.configuration. Each value is a synchronized lazy that is computed on first access
 * and then cached, so later configuration changes are not picked up. Most settings fall back from
 * a specific field to its default field and then to baseColor or a fixed size.
 */
package io.didomi.sdk

import android.graphics.Typeface
import io.didomi.sdk.AppConfiguration.Theme.Typography.FontWeight

/**
 * Computes text themes, typefaces, font colors and font sizes from the theme configuration
 */
internal class TextStyleConfig(private val themeProvider: ButtonStyles) {
    /**
     * Plain themes pass null in the drawable slot that the button themes fill.
     */
    val baseTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.baseColor, defaultTypeface)
    }

    /**
     * Example: fontSize null and defaultFontSize 14 give 14f. With both null, the result is 16f.
     */
    val primaryFontSize: Float by lazy {
        (themeProvider.configuration.typography.fontSize
            ?: themeProvider.configuration.typography.defaultFontSize ?: 16).toFloat()
    }

    /**
     * Uses the same lookup as secondaryTypeface but is cached separately. If toLowerSnakeCase
     * yields null, no typeface is loaded and the value stays null.
     */
    val titleTypeface: Typeface? by lazy {
        // If not set, fall back to the default font family
        val typefaceName = themeProvider.configuration.typography.secondaryFontFamily
            ?: themeProvider.configuration.typography.defaultFontFamily
        typefaceName
            .toLowerSnakeCase()
            ?.let { themeProvider.getResourcesHelper().loadTypeface(it) }
    }

    /**
     * Puts disabledAlpha in the color slot and pairs it with the secondary typeface.
     */
    val disabledTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.disabledAlpha, secondaryTypeface)
    }

    /**
     * Button themes take their drawable and stroke color from themeProvider.
     */
    val primaryTextTheme: TextTheme by lazy {
        TextTheme(
            themeProvider.primaryButtonDrawable,
            themeProvider.primaryButtonStrokeColor,
            defaultTypeface
        )
    }

    val linkTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.linkColor, defaultTypeface)
    }

    val secondaryTextTheme: TextTheme by lazy {
        TextTheme(
            themeProvider.secondaryButtonDrawable,
            themeProvider.secondaryButtonStrokeColor,
            defaultTypeface
        )
    }

    val basePrimaryTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.baseColor, primaryTypeface)
    }

    val baseSecondaryTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.baseColor, secondaryTypeface)
    }

    /**
     * createRoundedDrawable runs only on first access, and every later read reuses that same
     * drawable.
     */
    val roundedTextTheme: TextTheme by lazy {
        TextTheme(themeProvider.createRoundedDrawable(), themeProvider.baseColor, defaultTypeface)
    }

    val disabledPrimaryTextTheme: TextTheme by lazy {
        TextTheme(null, themeProvider.disabledAlpha, primaryTypeface)
    }

    val primaryTypeface: Typeface? by lazy {
        // If not set, fall back to the default font family
        val typefaceName = themeProvider.configuration.typography.primaryFontFamily
            ?: themeProvider.configuration.typography.defaultFontFamily
        typefaceName
            .toLowerSnakeCase()
            ?.let { themeProvider.getResourcesHelper().loadTypeface(it) }
    }

    val primaryFontColor: Int by lazy {
        val fontColor = themeProvider.configuration.typography.fontColor
            ?: themeProvider.configuration.typography.defaultFontColor
        // Parses the configured color string. When neither fontColor nor defaultFontColor is set,
        // baseColor is used.
        if (fontColor != null) ColorHelper.parseColor(fontColor) else themeProvider.baseColor
    }

    /**
     * If both the specific and the default weight are absent, fromName receives null.
     */
    val primaryFontWeight: FontWeight by lazy {
        FontWeight.fromName(
            themeProvider.configuration.typography.fontWeight
                ?: themeProvider.configuration.typography.defaultFontWeight
        )
    }

    /**
     * Example: secondaryFontSize 20 gives 20f. With it and defaultFontSize both null, the result
     * is 18f.
     */
    val secondaryFontSize: Float by lazy {
        (themeProvider.configuration.typography.secondaryFontSize
            ?: themeProvider.configuration.typography.defaultFontSize
                ?: 18).toFloat()
    }

    private val secondaryTypeface: Typeface? by lazy {
        // If not set, fall back to the default font family
        val typefaceName = themeProvider.configuration.typography.secondaryFontFamily
            ?: themeProvider.configuration.typography.defaultFontFamily
        typefaceName
            .toLowerSnakeCase()
            ?.let { themeProvider.getResourcesHelper().loadTypeface(it) }
    }

    /**
     * Has no fallback: a missing default family leaves every theme built on it with a null
     * typeface.
     */
    private val defaultTypeface: Typeface? by lazy {
        themeProvider.configuration.typography.defaultFontFamily
            .toLowerSnakeCase()
            ?.let { themeProvider.getResourcesHelper().loadTypeface(it) }
    }

    val secondaryFontWeight: FontWeight by lazy {
        FontWeight.fromName(
            themeProvider.configuration.typography.secondaryFontWeight
                ?: themeProvider.configuration.typography.defaultFontWeight
        )
    }

    val secondaryFontColor: Int by lazy {
        val fontColor = themeProvider.configuration.typography.secondaryFontColor
            ?: themeProvider.configuration.typography.defaultFontColor
        // Uses the same fallback as primaryFontColor but reads the secondary color field first.
        if (fontColor != null) ColorHelper.parseColor(fontColor) else themeProvider.baseColor
    }

    companion object
}

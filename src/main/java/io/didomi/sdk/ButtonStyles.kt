/*
 * Derives button, text, link and logo colors and button background drawables from the app
 * configuration theme, with fallback colors when settings are blank or missing. Every value is a
 * lazy property, so the theme is read on first access and then kept for the life of the instance.
 * Several values chain: baseColor feeds the alpha variants, isBaseColorUnset and logoColor, while
 * each button drawable combines its button theme with its resolved fill color. The instance also
 * passes itself to the shape and text style helpers it exposes.
 */
package io.didomi.sdk

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils

internal class ButtonStyles(
    configurationRepository: ConfigurationRepository,
    private val resourcesHelper: ResourcesHelper
) {
    val configuration by lazy { configurationRepository.getAppConfig().theme }

    private val primaryButtonTheme by lazy { configuration.buttons }

    /**
     * The primary button fill comes from its backgroundColor setting, falling back to the theme
     * secondary color.
     */
    private val primaryButtonColor by lazy {
        val primaryButtonBg = primaryButtonTheme.primaryButton.backgroundColor

        ColorHelper.parseColor(primaryButtonBg ?: configuration.secondaryColor)
    }

    /**
     * The secondary button fill comes from its backgroundColor setting, falling back to "#F0F0F0".
     */
    private val secondaryButtonColor by lazy {
        val secondaryButtonText = primaryButtonTheme.secondaryButton.backgroundColor

        ColorHelper.parseColor(secondaryButtonText ?: "#F0F0F0")
    }

    /**
     * Alpha 10 out of 255 on the base color, used only as the faint fill of createRoundedDrawable.
     */
    private val rippleAlpha by lazy { ColorUtils.setAlphaComponent(baseColor, 10) }

    val primaryButtonTextColor by lazy {
        val textColor = configuration.textColor
        ColorHelper.parseColor(if (textColor.isBlank()) "#FFFFFF" else textColor)
    }

    val hoverAlpha by lazy { ColorUtils.setAlphaComponent(baseColor, 32) }

    private val secondaryTextColor by lazy {
        val secondaryColor = configuration.secondaryColor
        ColorHelper.parseColor(if (secondaryColor.isBlank()) "#999999" else secondaryColor)
    }

    val baseColor by lazy {
        val textColor = configuration.textColor
        // Unlike primaryButtonTextColor, the hex is normalized before parsing; a blank text color
        // yields opaque white, which makes isBaseColorUnset true.
        ColorHelper.parseColor(ColorHelper.normalizeHex(if (textColor.isBlank()) "#FFFFFF" else textColor))
    }

    /**
     * Base color at alpha 179 of 255, about 70 percent opacity.
     */
    val disabledAlpha by lazy { ColorUtils.setAlphaComponent(baseColor, 179) }

    val logoColor by lazy {
        // A white base color picks the dark logo resource; any other color picks the light one.
        if (isBaseColorUnset) resourcesHelper.getColor(R.color.didomi_dark_logo)
        else resourcesHelper.getColor(R.color.didomi_light_logo)
    }

    val linkColor by lazy { ColorHelper.parseColor(configuration.linkColor) }

    val primaryButtonDrawable by lazy {
        primaryButtonTheme.primaryButton.createButtonDrawable(primaryButtonColor)
    }

    val primaryButtonStrokeColor by lazy {
        val primaryButton = primaryButtonTheme.primaryButton
        val bgColor = primaryButton.backgroundColor

        // Resolution order is the border color, then the normalized background color, then a
        // default computed from the whole theme.
        ColorHelper.parseColor(
            primaryButton.borderColor
                ?: bgColor?.let { ColorHelper.normalizeHex(it) }
                ?: ThemeDefaults.strokeColorFor(configuration)
        )
    }

    val secondaryButtonDrawable by lazy {
        primaryButtonTheme.secondaryButton.createButtonDrawable(secondaryButtonColor)
    }

    val secondaryButtonStrokeColor by lazy {
        val secondaryButton = primaryButtonTheme.secondaryButton
        val bgColor = secondaryButton.backgroundColor

        // Same order as the primary stroke, but the last fallback is black.
        ColorHelper.parseColor(
            secondaryButton.borderColor
                ?: bgColor?.let { ColorHelper.normalizeHex(it) }
                ?: "#000000"
        )
    }

    // -1 is opaque white (0xFFFFFFFF)
    val isBaseColorUnset by lazy { baseColor == -1 }

    private val shouldShowBranding by lazy {
        configuration.hideBranding || buttonShapeHelper.isBoldEnabled
    }

    private val linkTextPresent by lazy {
        configuration.linkColor.isNotBlank()
    }

    /**
     * Receives this instance; shouldShowBranding reads isBoldEnabled from it, so the helper is
     * created on the first branding check if nothing built it earlier.
     */
    val buttonShapeHelper by lazy { ThemeStyles(this) }

    val textStyleHelper by lazy { TextStyleConfig(this) }

    private fun AppConfiguration.Theme.Buttons.ButtonTheme.createButtonDrawable(
        color: Int
    ): GradientDrawable {
        return GradientDrawable().apply {
            val shouldScaleResources = isScaled
            // A missing cornerRadius gives square corners; with isScaled, a radius of 4 at density
            // 2.0 becomes 8 pixels.
            this@createButtonDrawable.cornerRadius?.let { radius ->
                val parsedRadius = radius.toFloat()
                val cornerRadius = if (shouldScaleResources) parsedRadius * resourcesHelper.getDensity() else parsedRadius
                setCornerRadius(cornerRadius)
            } ?: setCornerRadius(0f)

            val borderOverride = borderColorOverride
            val borderWidth = borderWidth
            // A stroke is drawn only when both the width and borderColorOverride are set, and its
            // color comes from borderColorOverride; otherwise a zero-width stroke is set. Width 2
            // at density 2.75 gives (5.5).toInt() = 5 pixels.
            if (borderWidth != null && borderOverride != null) {
                val parsedWidth = borderWidth.toInt()
                val strokeWidth =
                    if (shouldScaleResources) (resourcesHelper.getDensity() * parsedWidth).toInt() else parsedWidth
                setStroke(strokeWidth, ColorHelper.parseColor(borderOverride))
            } else {
                setStroke(0, 0)
            }

            setColor(color)
        }
    }

    fun getResourcesHelper(): ResourcesHelper {
        return resourcesHelper
    }

    fun createRoundedDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            // A fixed 4 dp radius converted to pixels with the screen density.
            cornerRadius = (4 * resourcesHelper.getDensity())
            setColor(rippleAlpha)
        }
    }

    fun shouldShowBranding(): Boolean {
        return shouldShowBranding
    }

    fun isLinkTextPresent(): Boolean {
        return linkTextPresent
    }

    companion object
}

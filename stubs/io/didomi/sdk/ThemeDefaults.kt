// Stand-in for io.didomi.sdk.ThemeDefaults, the consent SDK's default theme values (vendor SDK, not
// served by any registry).
package io.didomi.sdk

internal object ThemeDefaults {
    /** The primary button's border when the configuration gives none: the theme color. */
    fun strokeColorFor(theme: AppConfiguration.Theme): String = theme.color
}

// Stand-in for io.didomi.sdk.LocaleHelper and the consent SDK's locale string helpers (vendor SDK, not
// served by any registry): language codes such as "en", "pt-BR" or "zh-Hant", split on "-" or "_".
package io.didomi.sdk

import java.util.Locale

internal object LocaleHelper {
    val localeRegex = Regex("[-_]")
    val languageCodeRegex = Regex("^[a-zA-Z]{2,3}([-_]([a-zA-Z]{2}|[0-9]{3}|[a-zA-Z]{4}))?$")
}

/** "en", "pt-BR", "zh_Hant": a language with an optional region or script. */
internal fun String?.isValidLocale(): Boolean = this != null && LocaleHelper.languageCodeRegex.matches(this)

internal fun String.isValidLanguageCode(): Boolean = isValidLocale()

internal fun String.isRegionCode(): Boolean = length == 2 && all { it.isLetter() } || length == 3 && all { it.isDigit() }

internal fun String.isScriptCode(): Boolean = length == 4 && all { it.isLetter() }

/** A script code as locales write it: "hant" becomes "Hant". */
internal fun String.standardizeLocale(): String = lowercase(Locale.ENGLISH).replaceFirstChar { it.titlecase(Locale.ENGLISH) }

/** The tag of the locale as the configuration names languages: the script when the language has several, else the region. */
internal fun getLanguageTag(locale: Locale, supportedScripts: Map<String, Set<String>>): String {
    val scripts = supportedScripts[locale.language]
    return when {
        !scripts.isNullOrEmpty() && locale.script.isNotEmpty() && scripts.any { it.equals(locale.script, true) } -> "${locale.language}-${locale.script}"
        locale.country.isNotEmpty() -> "${locale.language}-${locale.country}"
        else -> locale.language
    }
}

internal fun Locale.toLanguageCode(supportedScripts: Map<String, Set<String>>): String = getLanguageTag(this, supportedScripts)

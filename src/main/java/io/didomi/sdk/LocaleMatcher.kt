package io.didomi.sdk

import java.util.Locale

internal object LocaleMatcher {

    /**
     * Check if [locales] contains a locale matching [locale]
     */
    fun containsLocale(
        locales: Set<String>?,
        locale: String?
    ): Boolean {
        // Returns false for a null or empty set and for a blank locale.
        if (locales.isNullOrEmpty() || locale.isNullOrBlank()) {
            return false
        }
        locales.forEach {
            if (localesMatch(it, locale)) {
                return true
            }
        }
        return false
    }

    /**
     * Compare two locales
     */
    fun localesMatch(
        oneLocale: String?,
        secondLocale: String?
    ): Boolean {
        // Blank values never match, not even each other.
        if (oneLocale.isNullOrBlank() || secondLocale.isNullOrBlank()) {
            return false
        }
        // Exact match
        if (oneLocale.equals(secondLocale, ignoreCase = true)) {
            return true
        }
        // Normalized match
        if (LocaleHelper.localeRegex.replace(oneLocale, "-")
            .equals(LocaleHelper.localeRegex.replace(secondLocale, "-"), ignoreCase = true)
        ) {
            return true
        }
        return false
    }

    /**
     * Find the best matching locale for the device in the available languages
     */
    fun findBestLocale(
        // IETF format
        locales: Set<String>,
        defaultCountries: Map<String, String>,
        supportedScripts: Map<String, Set<String>>,
        fallbackCodes: Map<String, String>,
        defaultLocale: Locale?
    ): String? {
        // ISO 639 format (two letters)
        val language = defaultLocale?.language
        // Maps a language to its default country, e.g. "fr" to "FR", which gives the candidate
        // "fr-FR".
        val defaultLanguage = defaultCountries[language]
        // IETF format
        val fallbackLocale = fallbackCodes[language]

        // Checked after the lookups; a null device locale always yields null.
        if (locales.isEmpty() || defaultLocale == null) {
            return null
        }

        // First step: if the device locale is already contained in locales, return it
        if (locales.isNotEmpty()) {
            for (otherLocale in locales) {
                // Returns the entry as written in locales, not the device tag.
                if (localesMatch(otherLocale, getLanguageTag(defaultLocale, supportedScripts))) {
                    // Return the locale from 'locales' instead of the normalized one
                    return locales.find {
                        localesMatch(
                            it,
                            getLanguageTag(defaultLocale, supportedScripts)
                        )
                    }
                }
            }
        }

        // Second step: if the default country for this locale is known and available in locales, use it
        if (defaultCountries.isNotEmpty() && !defaultLanguage.isNullOrBlank() &&
            containsLocale(
                locales,
                "$language-$defaultLanguage"
            )
        ) {
            return "$language-$defaultLanguage"
        }

        // Third step: if a fallback language is known and available in locales, use it
        if (!fallbackLocale.isNullOrBlank() &&
            containsLocale(
                locales,
                fallbackLocale
            )
        ) {
            return fallbackLocale
        }

        // Fourth step: check if the language of the current locale is contained in locales, if yes use it
        return findFirstLocaleWithLanguage(locales, defaultLocale.language)
    }

    /**
     * Get the language part of the current locale
     */
    fun getLanguageFromLocale(locale: String): String {
        // Without a separator the whole string is returned.
        val splittedLocale = LocaleHelper.localeRegex.split(locale)
        return splittedLocale[0]
    }

    private fun findFirstLocaleWithLanguage(locales: Set<String>, locale: String): String? {
        // The first entry in iteration order that passes the check wins; null if none.
        return locales.find {
            it.startsWith(LocaleHelper.localeRegex.split(locale)[0], true)
        }
    }

    /**
     * Parse language in IETF format into a Locale
     */
    fun parseLocale(language: String?): Locale {
        // Invalid input falls back to the JVM default locale.
        if (!language.isValidLocale()) {
            return Locale.getDefault()
        }
        // Two possibilities:
        // * es
        // * es-ES or es-419
        return if (LocaleHelper.localeRegex.containsMatchIn(language as String)) {
            val splittedLocale = LocaleHelper.localeRegex.split(language)
            // Only the second part is used; e.g. "es-419" gives language "es" and complement
            // "419". Any further parts are dropped.
            val country = splittedLocale[1]
            val lang = splittedLocale[0].lowercase(Locale.ENGLISH)
            buildLocale(lang, country)
        } else {
            Locale(language)
        }
    }

    private fun buildLocale(language: String, complement: String): Locale =
        when {
            // Region codes are uppercased, and script codes go through standardizeLocale. Any
            // other complement is dropped.
            complement.isRegionCode() -> Locale(
                language,
                complement.uppercase(Locale.ENGLISH)
            )
            complement.isScriptCode() ->
                Locale
                    .Builder()
                    .setLanguage(language)
                    .setScript(complement.standardizeLocale())
                    .build()
            else -> Locale(language)
        }
}

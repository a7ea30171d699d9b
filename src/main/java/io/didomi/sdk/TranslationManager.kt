/*
 * Picks the SDK's display language and resolves user-facing texts from the app and SDK
 * configurations. Construction first picks a language from the device locale, then builds the
 * consolidated texts and macros, then applies any language given at initialization. Custom
 * per-language maps are resolved by the selected language, then the default one, each trying
 * exact, base and regional codes. Resource strings are looked up by key, and the key itself is the
 * last fallback. Placeholder macros and a case transform tied to currentLocale are applied to the
 * results. applyLanguage keeps selectedLanguageCode and currentLocale in step.
 */
package io.didomi.sdk

import java.util.Locale

internal open class TranslationManager(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesHelper: ResourcesHelper,
    initializeParameters: DidomiInitializeParameters
) {

    // The loaded texts configuration
    private lateinit var textsConfiguration: Map<String, Map<String, String>>

    // A map combining the distributed texts and this.textsConfiguration
    private lateinit var consolidatedTexts: Map<String, Map<String, String>>

    // The texts distributed through the app configuration
    private lateinit var distributedTexts: Map<String, Map<String, String>>

    // A map of macros to be replaced in the text
    private lateinit var macros: Map<String, String>

    /**
     * The language code chosen by the end-user
     */
    open lateinit var selectedLanguageCode: String

    /**
     * The default language code from the app configuration
     */
    open val defaultLanguageCode: String by lazy {
        // Being lazy, this is first read by resetLanguage during init.
        configurationRepository.getAppConfig().languages.defaultLanguage
    }

    private val regionSuffixes = configurationRepository.getSdkConfig().languages.defaultCountries
    private val localeVariants = configurationRepository.getSdkConfig().languages.supportedScripts
    private val fallbackLanguageCode = configurationRepository.getSdkConfig().languages.fallbackCodes

    /**
     * Enabled codes get their configured region appended and are kept only if LocaleMatcher finds
     * them among the SDK's available languages. For example, if defaultCountries maps "fr" to
     * "FR", "fr" is checked as "fr-FR".
     */
    private val enabledLanguages: Set<String> by lazy {
        val languages = configurationRepository.getAppConfig().languages.enabledLanguages
        val supportedLanguages = configurationRepository.getSdkConfig().languages.available

        toRegionalLanguageCodes(languages)
            .filter { LocaleMatcher.containsLocale(supportedLanguages, it) }.toSet()
    }

    /**
     * applyLanguage overwrites this during init, so the device default stands only until then.
     */
    open var currentLocale: Locale = Locale.getDefault()

    /**
     * This block runs after the property initializers above, so the region, script and fallback
     * tables are ready. resetLanguage must run first, because it sets selectedLanguageCode, which
     * every custom-text lookup reads.
     */
    init {
        resetLanguage()
        refreshTexts()

        // Try to set the language ISO code at startup
        initializeParameters.languageCode?.let {
            changeLanguage(it)
        }
    }

    /**
     * Keys repeat the dotted configuration paths. A missing preference text is stored as an empty
     * map, so its key still exists, while notice texts are stored as they come.
     */
    private fun buildRemoteTexts(): Map<String, Map<String, String>> {
        val remoteTexts = mutableMapOf<String, Map<String, String>>()

        with(configurationRepository.getAppConfig().preferences.content) {
            remoteTexts["preferences.content.agreeToAll"] =
                agreeToAll ?: emptyMap()
            remoteTexts["preferences.content.disagreeToAll"] =
                disagreeToAll ?: emptyMap()
            remoteTexts["preferences.content.save"] =
                save ?: emptyMap()
            remoteTexts["preferences.content.text"] =
                text ?: emptyMap()
            remoteTexts["preferences.content.title"] =
                title ?: emptyMap()
            remoteTexts["preferences.content.textVendors"] =
                textVendors ?: emptyMap()
            remoteTexts["preferences.content.subTextVendors"] =
                subTextVendors ?: emptyMap()
        }

        with(configurationRepository.getAppConfig().notice.content) {
            remoteTexts["notice.content.notice"] = notice
            remoteTexts["notice.content.dismiss"] = dismiss
            remoteTexts["notice.content.deny"] = deny
            remoteTexts["notice.content.learnMore"] = learnMore
            remoteTexts["notice.content.privacyPolicy"] = privacyPolicy
        }

        return remoteTexts
    }

    /**
     * Keys include the braces. The third entry matches the website-name placeholder together with
     * its surrounding double quotes.
     */
    private fun buildDefaultMacros(): Map<String, String> {
        val remotePrivacyAndCompanyInfo =
            configurationRepository.getAppConfig().app

        return mapOf(
            "{privacyPolicyURL}" to remotePrivacyAndCompanyInfo.privacyPolicyURL,
            "{websiteName}" to remotePrivacyAndCompanyInfo.name,
            "\"{website_name}\"" to remotePrivacyAndCompanyInfo.name
        )
    }

    private fun refreshTexts() {
        // Retrieve the texts distributed in the app configuration
        distributedTexts = buildRemoteTexts()

        // Retrieve the texts configuration
        textsConfiguration = configurationRepository.getAppConfig().texts

        // Recreate the consolidated copy of the texts
        consolidatedTexts = distributedTexts.toMutableMap().apply {
            // The texts configuration is applied last, so for a shared key its whole language map
            // replaces the distributed one; the maps are not merged per language.
            putAll(textsConfiguration)
        }

        // Recreate the macros
        macros = buildDefaultMacros()
    }

    private fun resetLanguage() {
        // Use the best match for the device locale, then the configured default language,
        // then the first enabled language, then the SDK default language
        val configurationLanguageValue = defaultLanguageCode
        val enabledByUser = LocaleMatcher.containsLocale(enabledLanguages, configurationLanguageValue)

        // This matches the device locale against the enabled languages; a null result becomes an
        // empty string and is then tested by isValidLanguageCode like any other code.
        val languageCode = LocaleMatcher.findBestLocale(enabledLanguages,
            regionSuffixes,
            localeVariants,
            fallbackLanguageCode,
            Locale.getDefault()) ?: ""

        when {
            languageCode.isValidLanguageCode() -> applyLanguage(languageCode)
            enabledByUser -> applyLanguage(defaultLanguageCode)
            // toSet keeps the configured order, so this is the first enabled language as listed.
            enabledLanguages.isNotEmpty() -> applyLanguage(enabledLanguages.first())
            else -> applyLanguage(configurationRepository.getSdkConfig().languages.defaultLanguage)
        }
    }

    /**
     * This discards any language chosen with changeLanguage. Because refreshTexts rebuilds the
     * macros from defaults, vendor counts set by updateVendorMacros are also lost.
     */
    open fun reset() {
        resetLanguage()
        refreshTexts()
    }

    /**
     * Returns InvalidCode for a malformed code, NotEnabled when no enabled language matches or
     * applying it throws, and Success otherwise.
     */
    open fun changeLanguage(languageCode: String): StatusCode {
        if (!languageCode.isValidLanguageCode()) {
            Log.e("Error, language '$languageCode' doesn't fit the requested format")
            return StatusCode.InvalidCode
        }

        // The requested code takes the place of the device locale, so it resolves to the best
        // enabled form, possibly a regional one.
        val normalizedLanguageCode = LocaleMatcher.findBestLocale(
            enabledLanguages,
            configurationRepository.getSdkConfig().languages.defaultCountries,
            localeVariants,
            configurationRepository.getSdkConfig().languages.fallbackCodes,
            LocaleMatcher.parseLocale(languageCode)
        ) ?: ""

        val languageIsEnabled = normalizedLanguageCode.isValidLanguageCode()
        if (!languageIsEnabled) {
            Log.e("Error, language '$languageCode' is not supported or not enabled.")
            return StatusCode.NotEnabled
        }

        try {
            applyLanguage(normalizedLanguageCode)
            // This also rebuilds the macros, dropping any vendor counts until updateVendorMacros
            // runs again.
            refreshTexts()

        } catch (e: Exception) {
            Log.e("Error, language '$normalizedLanguageCode' is not supported.")
            // Restores the device-based language and fresh texts, so a failure part-way through
            // does not leave mixed state.
            reset()
            return StatusCode.NotEnabled
        }

        return StatusCode.Success
    }

    /**
     * The whole input is the lookup key. With "en" mapped to "US", "en" becomes "en-US", while a
     * code with no entry or an empty region is returned unchanged.
     */
    open fun withRegionSuffix(language: String): String {
        val languageLocale = language
        val region =  regionSuffixes[languageLocale]


        // If there is no region for this language, return it
        return if (region.isNullOrEmpty()) {
            language
        } else {
            val code = language
            // Otherwise, return the language with it
            "${code}-$region"
        }
    }

    /**
     * Get the language part of the given locale, followed by its configured region if there is one
     */
    open fun getLanguageCodeWithRegion(locale: String): String {
        val language = LocaleMatcher.getLanguageFromLocale(locale)
        // The input is first cut to its language part, so "en-GB" also becomes "en-US" under that
        // mapping. Unlike withRegionSuffix, an empty region still gets appended after a hyphen.
        val region = regionSuffixes[language] ?: return language
        return "$language-$region"
    }

    /**
     * Get a list of text elements for a given key in all languages
     */
    open fun getTextsForKey(key: String): Map<String, String>? {
        // The result maps each language to its text and is null when neither source has the key.
        return consolidatedTexts[key]
    }

    /**
     * Get the best custom content text for the current language for the given key
     */
    open fun getCustomTranslation(
        customContent: Map<String, String>?,
        transform : TextCase = TextCase.NONE
    ): String {
        // Returns an empty string when neither the selected nor the default language yields text.
        return resolveCustomText(customContent)
            ?.let { applyMacros(it, macros, transform) }
            ?: ""
    }

    /**
     * Get the custom content text for the current language without macros, or the translation
     * of the given key
     */
    open fun getTranslationFromCustomContent(
        customContent: Map<String, String>?,
        key: String
    ): String = resolveCustomText(customContent)
        ?: getTranslation(key)

    /**
     * Get the best valid translation for the current language for the given key
     */
    open fun getTranslatedText(key: String, transform: TextCase = TextCase.NONE, additionalMacros: Map<String, String>? = null): String =
        getTranslationFromConsolidated(key, transform, additionalMacros)
            ?: getTranslation(
                key = key,
                transform = transform,
                additionalMacros = additionalMacros,
                language = getCurrentLanguageCode()
            ).takeUnless { it.isBlank() || it == key }
                ?: getTranslation(
                    key = key,
                    transform = transform,
                    additionalMacros = additionalMacros,
                    language = defaultLanguageCode
                )
                    .ifBlank { null } ?: key


    /**
     * Get the best valid translation for the current language for the custom content or the best
     * translation.
     */
    open fun getCustomTranslationWithDefault(
        customContent: Map<String, String>?,
        key: String,
        transform: TextCase = TextCase.NONE
    ): String = resolveCustomText(customContent)
        ?.let { applyMacros(it, macros, transform) }
        ?: getTranslation(
            key = key,
            transform = transform
        )

    /**
     * Get the best valid translation for the given language for the given key
     */
    open fun getTranslation(
        key: String?,
        transform: TextCase = TextCase.NONE,
        additionalMacros: Map<String, String>? = null,
        language: String = getCurrentLanguageCode()
    ): String =
        if (!key.isNullOrBlank()) {
            // A null or blank key gives an empty string, and a missing resource gives the key
            // itself. Additional macros override default macros that have the same key.
            resourcesHelper.getString(key, language)
                ?.let { applyMacros(it, mergeMacros(additionalMacros), transform) }
                ?: key
        } else {
            ""
        }



    /**
     * The default macros and the transform are applied inside getCustomTranslation. Blank results
     * turn into null so callers fall back to resources. The additional macros run in a second
     * pass, which also repeats the case transform.
     */
    private fun getTranslationFromConsolidated(
        key: String,
        transform: TextCase,
        additionalMacros: Map<String, String>?
    ): String? = getTextsForKey(key)
        ?.let { getCustomTranslation(it, transform) }
        ?.ifBlank { null }
        ?.let { applyMacros(it, additionalMacros ?: emptyMap(), transform) }


    /**
     * Tries the exact code first. If the code equals its language plus the configured region, the
     * bare language is tried next. Otherwise it tries the configured regional variant, then the
     * bare language. With "pt" mapped to "BR", "pt-PT" tries "pt-PT", "pt-BR", then "pt", while a
     * bare "pt" only matches exactly.
     */
    private fun resolveTextForLanguage(
        customContent: Map<String, String>?,
        languageCode: String
    ): String? = customContent
        ?.get(languageCode)
        ?: resolveBaseText(customContent, languageCode)
        ?: resolveRegionalText(customContent, languageCode)


    /**
     * Returns null only when neither the selected nor the default language yields text, including
     * when customContent is null.
     */
    private fun resolveCustomText(customContent: Map<String, String>?): String? =
            resolveTextForLanguage(customContent, selectedLanguageCode)
                ?: resolveTextForLanguage(customContent, defaultLanguageCode)

    private fun resolveRegionalText(
        customContent: Map<String, String>?,
        languageCode: String
    ): String? = LocaleMatcher.getLanguageFromLocale(languageCode)
        .takeIf { language -> language != languageCode }
        ?.let { language ->
            regionSuffixes[language]?.let { region ->
                customContent?.get("$language-$region")
            } ?: customContent?.get(language)
        }

    private fun resolveBaseText(
        customContent: Map<String, String>?,
        languageCode: String
    ): String? = languageCode
        .takeIf { matchesBaseLanguage(languageCode) }
        ?.let { locale -> LocaleMatcher.getLanguageFromLocale(locale) }
            ?.let { baseLanguage -> customContent?.get(baseLanguage) }

    private fun matchesBaseLanguage(baseLanguageCode: String): Boolean =
        run {
            // The string template renders a missing region as "null", so a code only matches if
            // that literal text is its suffix.
            LocaleMatcher.getLanguageFromLocale(baseLanguageCode)
                .let { "${it}-${regionSuffixes[it]}" }
                .let { baseLanguageCode == it }
        }

    private fun mergeMacros(
        additionalMacros: Map<String, String>?
    ): Map<String, String> = macros
        .toMutableMap()
        .apply {
            additionalMacros
                ?.takeIf { it.isNotEmpty() }
                ?.let { putAll(it) }
        }

    private fun applyMacros(
        contentBeforeMacros: String,
        macros: Map<String, String>,
        transform: TextCase
    ): String {
        // Blank input returns an empty string before any replacement or case change.
        if (contentBeforeMacros.isBlank()) {
            return ""
        }

        // Apply each macro to the content, but ignore blank replacement values
        var content = contentBeforeMacros
        macros.forEach { (key, value) ->
            if (!value.isNullOrBlank()) {
                // The "%"-prefixed form is replaced first, so "%{numberOfPartners}" with value 12
                // becomes "12" rather than "%12". A placeholder whose value is blank stays visible
                // in the text.
                content = content.replace("%" + key, value).replace(key, value)
            }
        }

        // Case rules follow currentLocale, that is, the selected language.
        return content.transformCase(transform, currentLocale)
    }

    /**
     * Update numbers of vendors in macros
     */
    open fun updateVendorMacros(allVendors: Int, iabVendors: Int, nonIABVendors: Int) {
        // Builds a new map and swaps it in, so earlier snapshots handed to mergeMacros stay
        // unchanged.
        val newMacros = macros.toMutableMap().apply {
            put("{numberOfPartners}",      allVendors.toString())
            put("{numberOfIABPartners}",    iabVendors.toString())
            put("{numberOfNonIABPartners}",nonIABVendors.toString())
        }
        macros = newMacros
    }


    open fun toRegionalLanguageCodes(languages: Set<String>): Set<String> = languages.map { withRegionSuffix(it) }.toSet()


    /**
     * Get the language code matching the current locale
     */
    open fun getCurrentLanguageCode(): String {
        // Derived from currentLocale rather than selectedLanguageCode; applyLanguage keeps the two
        // consistent.
        return currentLocale.toLanguageCode(localeVariants)
    }

    private fun applyLanguage(targetLanguage: String) {
        // currentLocale drives case rules and the current language code, while
        // selectedLanguageCode is the key used for custom content.
        currentLocale = LocaleMatcher.parseLocale(targetLanguage)
        selectedLanguageCode = targetLanguage
    }
}

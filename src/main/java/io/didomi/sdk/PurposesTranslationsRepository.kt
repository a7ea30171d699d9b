/*
 * Supplies IAB purpose, feature and special-feature translations for the selected language and
 * keeps the last loaded set in memory. Until loadTranslations runs, purposesTranslations returns
 * null. English comes from the local IAB configuration. Other languages are downloaded as a
 * per-locale JSON file through remoteFilesHelper, with one retry using the region-suffixed code.
 * Any remaining failure or exception falls back to the configuration.
 */
package io.didomi.sdk

import com.google.gson.Gson

internal class PurposesTranslationsRepository(
    private val remoteFilesHelper: RemoteFilesHelper,
    private val contextHelper: SdkUrlBuilder,
    private val languagesHelper: TranslationManager,
    private val configurationRepository: ConfigurationRepository
) {
    /**
     * Stays null until loadTranslations runs, and each later load replaces it.
     */
    private var translations: PurposesTranslations? = null
    private val version: Int = 3
    private val gson = Gson()

    /**
     * Re-read from languagesHelper on every access, so it follows language changes between loads.
     */
    private val currentLanguage: String
        get() = languagesHelper.selectedLanguageCode

    /**
     * For version 3 and locale "fr", the cache key becomes
     * "didomi_iab_purposes_translations_v3_fr" and the file name "didomi_iab_purposes_v3_fr.json".
     */
    private fun getTranslationsFile(locale: String): RemoteFileRequest {
        return RemoteFileRequest(
            contextHelper.getPurposesUrl(version, locale),
            true,
            (String.format(PURPOSES_TRANSLATIONS_REMOTE_CACHE_KEY, version, locale)),
            PURPOSES_TRANSLATIONS_REMOTE_MAX_WEEKS,
            (String.format(PURPOSES_TRANSLATIONS_PURPOSES_DIR, version, locale)),
            downloadTimeoutInMilliseconds = 1000L
        )
    }

    val purposesTranslations: PurposesTranslations?
        get() = translations

    fun loadTranslations() {
        val fileToDownload: RemoteFileRequest
        var currentLanguage = currentLanguage

        if (LocaleMatcher.getLanguageFromLocale(currentLanguage) == "en") {
            // English translations are taken from the local configuration
            loadFromConfiguration()
            return
        }

        try {
            fileToDownload = getTranslationsFile(currentLanguage)

            var json = remoteFilesHelper.fetch(fileToDownload)

            if (json == null) {
                // If download fails, retry with the regional code if it's not the same
                val regionalCode: String =
                    languagesHelper.withRegionSuffix(this.currentLanguage)
                // The retry happens only when the suffix actually changes the code, so a load
                // makes at most two fetches.
                if (regionalCode != currentLanguage) {
                    Log.e("Unable to download the purpose translations for `" + currentLanguage + "`, using `" + regionalCode + "` as fallback")
                    // Reassigned so that the failure log below names the code that was tried last.
                    currentLanguage = regionalCode
                    json =
                        remoteFilesHelper.fetch(getTranslationsFile(currentLanguage))
                }
            }

            if (json == null) {
                // Still not downloaded, use english as default language
                Log.e("Unable to download the purpose translations for `" + currentLanguage + "`, using `" + "english" + "` as fallback")
                loadFromConfiguration()
                return
            }

            // A parse error thrown by Gson is caught below and also ends in the configuration
            // fallback.
            translations = gson.fromJson(json, PurposesTranslations::class.java)
        } catch (exception: Exception) {
            // Fallback using configuration
            Log.e(
                "Unable to load the purpose translations for `" + currentLanguage + "`, using `" + "english" + "` as fallback",
                exception
            )
            loadFromConfiguration()
        }
    }

    private fun loadFromConfiguration() {
        val configuration = configurationRepository.getIabConfig()
        val purposes = configuration.purposes
        val specialFeatures = configuration.specialFeatures
        val features = configuration.features
        val specialPurposes = configuration.specialPurposes

        // The arguments go in the order purposes, special purposes, features, special features,
        // which differs from the order they are read above.
        translations = PurposesTranslations(purposes, specialPurposes, features, specialFeatures)
    }

    companion object {
        private const val PURPOSES_TRANSLATIONS_PURPOSES_DIR = "didomi_iab_purposes_v%s_%s.json"
        private const val PURPOSES_TRANSLATIONS_REMOTE_CACHE_KEY = "didomi_iab_purposes_translations_v%s_%s"
        /**
         * 1 * 7 * 24 * 3600 = 604800, the number of seconds in one week.
         */
        private const val PURPOSES_TRANSLATIONS_REMOTE_MAX_WEEKS = 1 * 7 * 24 * 3600
    }
}

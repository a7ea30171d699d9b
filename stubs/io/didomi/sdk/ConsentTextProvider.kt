// Stand-ins for io.didomi.sdk.ConsentTextProvider and TitleHelper (vendor SDK, not served by any
// registry): texts the consent SDK's screens share: the name of the consent legal basis, the
// summary of the configuration shown with the user information, and the preferences' title.
package io.didomi.sdk

internal object ConsentTextProvider {
    fun getText(configurationRepository: ConfigurationRepository, languagesHelper: TranslationManager): String =
        languagesHelper.getTranslation("consent")

    /** The app the consents are for. */
    fun buildSummary(configurationRepository: ConfigurationRepository, languagesHelper: TranslationManager): String =
        configurationRepository.getAppConfig().app.name
}

internal object TitleHelper {
    fun getTitle(configurationRepository: ConfigurationRepository, languagesHelper: TranslationManager): String =
        languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.getAppConfig().preferences.content.title, "consent_management"
        )
}

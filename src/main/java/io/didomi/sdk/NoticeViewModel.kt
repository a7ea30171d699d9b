/*
 * Supplies the texts shown for one selected data-processing item, and translations, from the
 * configuration and translation manager. selectedItem must be assigned before any getter that
 * reads it, because it is lateinit.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel

internal open class NoticeViewModel(
    private val configurationRepository: ConfigurationRepository,
    private val eventsRepository: EventsRepository,
    val logoProvider: LogoProvider,
    val languagesHelper: TranslationManager
) : ViewModel() {

    lateinit var selectedItem: DataProcessing

    /**
     * The preferences flag is read from configuration once, on first access.
     */
    val enabledFlag: Boolean by lazy {
        configurationRepository.getAppConfig().preferences.isEnabled()
    }

    fun getCloseButtonAccessibility(): Accessibility {
        return Accessibility(
            languagesHelper.getTranslation("close"),
            languagesHelper.getTranslation("go_back_to_purposes_list")
        )
    }

    fun getDescription(): String {
        return selectedItem.description
    }

    fun getDescriptionLegal(): String {
        // A null legal description becomes an empty string, and HTML is reduced to plain text.
        return (selectedItem.descriptionLegal ?: "").fromHtmlCompat().toString()
    }

    fun getIllustrations(): List<String> {
        // Null illustrations give an empty list, and each entry is trimmed.
        return selectedItem.illustrations?.map { it.trim() } ?: emptyList()
    }

    open fun getIllustrationsExplanation(): String {
        return languagesHelper.getTranslation("purpose_illustration_explanation")
    }

    fun getName(): String {
        return selectedItem.name.trim()
    }

    fun getConsentText(): String {
        return ConsentTextProvider.getText(configurationRepository, languagesHelper)
    }
}

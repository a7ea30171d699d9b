/*
 * Supplies the texts for the user information screen: translated labels plus the consent token,
 * user ID and SDK version, as display lines, clipboard text and TV list rows. The three values are
 * computed lazily on first read and then kept for the life of the view model, so later repository
 * changes are not shown. Labels are looked up again on every call.
 */
package io.didomi.sdk

import android.util.Base64
import androidx.lifecycle.ViewModel

internal open class UserInformationViewModel(
    private val configurationRepository: ConfigurationRepository,
    consentRepository: ConsentRepository,
    contextHelper: SdkUrlBuilder,
    val languagesHelper: TranslationManager,
    userRepository: UserIdStore,
    val logoProvider: LogoProvider
) : ViewModel() {

    /**
     * Each lazy is evaluated on first access only; Kotlin's default lazy mode synchronizes that
     * first evaluation.
     */
    private val deviceInfo = lazy { contextHelper.getSdkVersion() }
    private val consentString = lazy {
        // The consent token is serialized to JSON, whose text is encoded as UTF-8 and then as
        // Base64 with NO_WRAP, so the value contains no line breaks.
        Base64.encodeToString(
            ConsentJsonSerializer.serialize(consentRepository.getConsentToken()).toString().toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
    }
    private val userId = lazy { userRepository.userId }

    private fun getTokenAccessibilityText() =
        "${getTokenLabel()}: ${languagesHelper.getTranslation("accessibility_screen_reader_long_chain_token")}"

    private fun getUserIdAccessibilityText() =
        "${getUserIdLabel()}: ${languagesHelper.getTranslation("accessibility_screen_reader_long_chain_user_id")}"

    fun getCloseAccessibility() = Accessibility(
        languagesHelper.getTranslation("close"),
        languagesHelper.getTranslation("go_back_to_partners_list")
    )

    /**
     * Each line's text is label, colon, newline, value; purposeItems splits on that same ":\n"
     * separator. The SDK version line is built without an accessibility text.
     */
    fun getInformationLines(): Array<UserInformationLine> = arrayOf(
        UserInformationLine("${getTokenLabel()}:\n${getConsentValue()}", getTokenAccessibilityText()),
        UserInformationLine("${getUserIdLabel()}:\n${getUserIdValue()}", getUserIdAccessibilityText()),
        UserInformationLine("${getSdkVersionLabel()}:\n${getDeviceInfoValue()}")
    )

    // Text copied to the clipboard
    fun getCopyText() =
        "${getTokenLabel()}:\n${getConsentValue()}\n\n${getUserIdLabel()}:\n${getUserIdValue()}\n\n${getSdkVersionLabel()} ${getDeviceInfoValue()}"

    fun getUserInformationTitle() =
        languagesHelper.getTranslation("user_information_title")

    fun getCopiedMessage() =
        languagesHelper.getTranslation("user_information_copied")

    fun getTokenLabel() =
        languagesHelper.getTranslation("user_information_token")

    fun getUserIdLabel() =
        languagesHelper.getTranslation("user_information_user_id")

    fun getSdkVersionLabel() =
        languagesHelper.getTranslation("user_information_sdk_version")

    fun getConfigurationSummary() = ConsentTextProvider.buildSummary(configurationRepository, languagesHelper)

    fun getDeviceInfoValue(): String = deviceInfo.value

    fun getConsentValue(): String = consentString.value

    fun getUserIdValue(): String = userId.value

    fun getDescriptionAccessibility() = Accessibility(
        languagesHelper.getTranslation("user_information_description"),
        languagesHelper.getTranslation("copy_to_clipboard_action")
    )

    /** The rows of the TV user information screen: its title, then one row per information line. */
    fun purposeItems(): List<ListItem> {
        val lines = getInformationLines()
        // Rows are Header, then a Title with the configuration summary, then one Item per line,
        // then Footer. With three lines, indices 0 and 1 pass true as the last argument and index
        // 2 passes false.
        return listOf<ListItem>(ListItem.Header(), ListItem.Title(getUserInformationTitle(), getConfigurationSummary())) +
            lines.mapIndexed { index, line ->
                val label = line.text.substringBefore(":\n")
                // If ":\n" were missing, substringBefore and substringAfter would both return the
                // whole text.
                ListItem.Item(label, line.text.substringAfter(":\n"), line.accessibilityText, index < lines.lastIndex)
            } +
            ListItem.Footer()
    }
}

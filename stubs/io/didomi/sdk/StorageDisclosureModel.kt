// Stand-in for io.didomi.sdk.StorageDisclosureModel, the model of the consent SDK's own storage
// disclosure (vendor SDK, not served by any registry): which entries the SDK keeps on the device
// and for how long, shown by SdkStorageDisclosureFragment (mobile) and, through
// TvSpannableTextBuilder, by TvInfoFragment (TV).
package io.didomi.sdk

internal open class StorageDisclosureModel(
    private val configurationRepository: ConfigurationRepository,
    private val languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider
) {
    fun getLogoProvider(): LogoProvider = logoProvider

    fun getTitle(): String = languagesHelper.getTranslation("sdk_storage_disclosure_title")

    fun getDescription(): String = languagesHelper.getTranslation("sdk_storage_disclosure_description")

    val titleText: String get() = getTitle()

    val descriptionText: String get() = getDescription()

    /** The close button of the sheet. */
    val accessibility: Accessibility
        get() = Accessibility(languagesHelper.getTranslation("close"), languagesHelper.getTranslation("close_storage_disclosure"))

    /** How long the SDK keeps what it stores. */
    private val durationText: String by lazy {
        val seconds = configurationRepository.getAppConfig().consentDuration()
        languagesHelper.getTranslation(
            "sdk_storage_max_duration",
            additionalMacros = mapOf("{humanizedStorageDuration}" to DateHelper.humanize(languagesHelper, seconds))
        )
    }

    /** The entries the SDK writes in the app's shared preferences, each with its storage duration. */
    val files: List<Pair<String, String>> by lazy { STORED_KEYS.map { it to durationText } }

    /** The same entries for the TV text: the name, then the annotated duration after a tab. */
    val textPairs: List<Pair<String, String>> by lazy { files.map { (name, info) -> name to "\t$info\n" } }

    private companion object {
        val STORED_KEYS = listOf(
            "didomi_token", "didomi_dcs", "Didomi_User_Id", "IABTCF_TCString", "IABTCF_PurposeConsents",
            "IABTCF_PurposeLegitimateInterests", "IABTCF_VendorConsents", "IABTCF_VendorLegitimateInterests",
            "IABTCF_SpecialFeaturesOptIns", "IABUSPrivacy_String", "IABGPP_HDR_GppString"
        )
    }
}

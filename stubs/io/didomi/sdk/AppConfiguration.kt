// Stand-in for io.didomi.sdk.AppConfiguration, the consent SDK's app configuration model (vendor SDK,
// not served by any registry): the JSON file (didomi_config.json or the console's) parsed by gson,
// with the sections and fields that the tree reads. Every field has a default, so a partial file parses.
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.config.app.SyncConfiguration

internal data class AppConfiguration(
    @SerializedName("app") val app: App = App(),
    @SerializedName("notice") val notice: Notice = Notice(),
    @SerializedName("preferences") val preferences: Preferences = Preferences(),
    @SerializedName("theme") val theme: Theme = Theme(),
    @SerializedName("languages") val languages: Languages = Languages(),
    @SerializedName("texts") val texts: Map<String, Map<String, String>> = emptyMap(),
    @SerializedName("user") val user: User = User(),
    @SerializedName("sync") val sync: SyncConfiguration = SyncConfiguration(),
    @SerializedName("featureFlags") val featureFlags: FeatureFlags = FeatureFlags(),
    @SerializedName("regulation") val regulation: RegulationConfig = RegulationConfig(),
    @SerializedName("integrations") val integrations: Integrations = Integrations(),
    @SerializedName("sdkConfig") val sdkConfig: SdkConfig = SdkConfig(),
    @SerializedName("consent") val consent: ConsentConfig = ConsentConfig(),
    @SerializedName("vendorConfiguration") val vendorConfiguration: VendorConfiguration = VendorConfiguration()
) {
    val syncConfiguration: SyncConfiguration
        get() = sync

    /** The regulation this configuration applies: the console's name, GDPR when none is given. */
    fun resolveRegulation(): Regulation = Regulation.fromValue(regulation.name)

    fun getConsentConfig(): ConsentConfig = consent

    /** How long a consent stays valid, in seconds (0: no limit besides the renewal days). */
    fun consentDuration(): Long = consent.maxAgeSeconds

    /** The date before which stored consents are ignored, or null. */
    fun resetDate(): String? = user.ignoreConsentBefore

    fun tcfVersion(): String = "2.2"

    /** The CMP id written with the TCF data: the configuration's, else the one the IAB registered for this platform (7). */
    fun cmpId(): Int = app.vendors.iab.cmpId ?: 7

    data class App(
        @SerializedName("name") val name: String = "",
        @SerializedName("privacyPolicyURL") val privacyPolicyURL: String = "",
        @SerializedName("logoUrl") val logoUrl: String = "",
        @SerializedName("version") val version: String = "1.0.0",
        @SerializedName("vendors") val vendors: Vendors = Vendors(),
        @SerializedName("essentialPurposes") val essentialPurposes: List<String> = emptyList(),
        @SerializedName("customPurposes") val customPurposes: List<ConfigPurpose> = emptyList(),
        @SerializedName("purposeRequests") val purposeRequests: PurposeRequests? = null,
        @SerializedName("canRevokeConsent") val canRevokeConsent: Boolean = true,
        @SerializedName("country") val country: String? = null,
        @SerializedName("dcs") val dcs: Dcs? = null
    ) {
        /** The publisher's country for the TCF data; "AA" (unknown) when the configuration gives none. */
        fun countryCode(): String = country ?: "AA"

        data class Vendors(
            @SerializedName("iab") val iab: Iab = Iab(),
            @SerializedName("didomi") val didomi: Set<String> = emptySet(),
            @SerializedName("custom") val custom: List<ConfigVendor> = emptyList(),
            @SerializedName("googleConsentMode") val googleConsentMode: GoogleConsentMode = GoogleConsentMode()
        ) {
            data class Iab(
                @SerializedName("all") val all: Boolean = false,
                @SerializedName("include") val include: Set<String> = emptySet(),
                @SerializedName("exclude") val exclude: Set<String> = emptySet(),
                @SerializedName("enabled") val enabled: Boolean = false,
                @SerializedName("cmpId") val cmpId: Int? = null,
                @SerializedName("enableCache") val enableCache: Boolean = false,
                @SerializedName("downloadTimeout") val downloadTimeout: Int = 2,
                @Transient var usingDefaultRemoteConfig: Boolean = false
            )

            data class GoogleConsentMode(
                @SerializedName("integrations") val integrations: Integrations = Integrations()
            ) {
                data class Integrations(@SerializedName("firebase") val firebase: Toggle = Toggle())
            }
        }

        data class PurposeRequests(@SerializedName("count") val count: Int = 0)

        data class Dcs(
            @SerializedName("enabled") private val enabled: Boolean = false,
            @SerializedName("version") private val version: Int = 1
        ) {
            fun enabled(): Boolean = enabled
            fun version(): Int = version
        }
    }

    data class Notice(
        @SerializedName("enable") val enable: Boolean = true,
        @SerializedName("content") val content: Content = Content(),
        @SerializedName("position") private val position: String = "popup",
        @SerializedName("hideVendors") val hideVendors: Boolean = false,
        @SerializedName("consentRequired") val consentRequired: Boolean = true,
        @SerializedName("dismissible") private val dismissible: Boolean = false,
        @SerializedName("denyAsPrimary") val denyAsPrimary: Boolean = true,
        @SerializedName("denyAsLink") val denyAsLink: Boolean = false,
        @SerializedName("denyOptional") val denyOptional: Boolean = false,
        @SerializedName("denyAppliesToLI") val denyAppliesToLI: Boolean = false,
        @SerializedName("type") val type: String = "optin",
        @SerializedName("daysBeforeShowingAgain") val daysBeforeShowingAgain: Int = 0,
        @SerializedName("partnerChoice") val partnerChoice: Choices = Choices()
    ) {
        fun getPosition(): Position = if (position.equals("bottom", ignoreCase = true)) Position.BOTTOM else Position.POPUP

        fun isDismissible(): Boolean = dismissible

        /** Custom texts, each a map of language code to text; an empty map falls back to the SDK's. */
        data class Content(
            @SerializedName("title") val title: Map<String, String> = emptyMap(),
            @SerializedName("notice") val notice: Map<String, String> = emptyMap(),
            @SerializedName("dismiss") val dismiss: Map<String, String> = emptyMap(),
            @SerializedName("learnMore") val learnMore: Map<String, String> = emptyMap(),
            @SerializedName("deny") val deny: Map<String, String> = emptyMap(),
            @SerializedName("viewOurPartners") val viewOurPartners: Map<String, String> = emptyMap(),
            @SerializedName("privacyPolicy") val privacyPolicy: Map<String, String> = emptyMap()
        )

        enum class Position { POPUP, BOTTOM }

        enum class ButtonFormat { PRIMARY, SECONDARY, NONE }
    }

    data class Choices(@SerializedName("type") private val typeName: String = "none") {
        val type: Type
            get() = Type.entries.firstOrNull { it.name.equals(typeName, ignoreCase = true) } ?: Type.NONE

        enum class Type { NONE, PURPOSES, VENDORS }
    }

    data class Preferences(
        @SerializedName("content") val content: Content = Content(),
        @SerializedName("useBottomSheet") val useBottomSheet: Boolean = false,
        @SerializedName("layout") val layout: Layout = Layout(),
        @SerializedName("canCloseWhenConsentIsMissing") val canCloseWhenConsentIsMissing: Boolean = true,
        @SerializedName("disableButtonsUntilScroll") val disableButtonsUntilScroll: Boolean = false,
        @SerializedName("denyAppliesToLI") val denyAppliesToLI: Boolean = false,
        @SerializedName("showWhenConsentIsMissing") val showWhenConsentIsMissing: Boolean = false,
        @SerializedName("categories") val categories: List<io.didomi.sdk.purpose.common.model.PurposeCategory> = emptyList(),
        @SerializedName("enabled") private val enabled: Boolean = true
    ) {
        /** Whether the user can open the preferences from the notice. */
        fun isEnabled(): Boolean = enabled

        data class Content(
            @SerializedName("title") val title: Map<String, String> = emptyMap(),
            @SerializedName("text") val text: Map<String, String> = emptyMap(),
            @SerializedName("agreeToAll") val agreeToAll: Map<String, String> = emptyMap(),
            @SerializedName("disagreeToAll") val disagreeToAll: Map<String, String> = emptyMap(),
            @SerializedName("save") val save: Map<String, String> = emptyMap(),
            @SerializedName("textVendors") val textVendors: Map<String, String> = emptyMap(),
            @SerializedName("subTextVendors") val subTextVendors: Map<String, String> = emptyMap(),
            @SerializedName("purposesTitleLabel") val purposesTitleLabel: Map<String, String> = emptyMap(),
            @SerializedName("vendorsTitleLabel") val vendorsTitleLabel: Map<String, String> = emptyMap()
        ) {
            val saveButtonLabel: Map<String, String>
                get() = save

            /** The text above the vendors list, none when not configured. */
            val partnersDescription: Map<String, String>?
                get() = textVendors.takeIf { it.isNotEmpty() }

            /** The text in the vendors list's footer, none when not configured. */
            val purposesDescription: Map<String, String>?
                get() = subTextVendors.takeIf { it.isNotEmpty() }
        }

        data class Layout(@SerializedName("useBottomSheet") val useBottomSheet: Boolean = false)
    }

    data class Theme(
        @SerializedName("color") val color: String = "#05687b",
        @SerializedName("linkColor") val linkColor: String = "#05687b",
        @SerializedName("textColor") val textColor: String = "",
        @SerializedName("secondaryColor") val secondaryColor: String = "",
        @SerializedName("hideBranding") val hideBranding: Boolean = false,
        /** The notice's buttons stay at the bottom and are enabled only once its text was scrolled through. */
        @SerializedName("stickyButtons") val stickyButtons: Boolean = false,
        @SerializedName("buttons") val buttons: Buttons = Buttons(),
        @SerializedName("typography") val typography: Typography = Typography(),
        @SerializedName("notice") val notice: ScreenTexts = ScreenTexts(),
        @SerializedName("preferences") val preferences: ScreenTexts = ScreenTexts()
    ) {
        /** The look of a screen's title and description. */
        data class ScreenTexts(
            @SerializedName("title") val title: TextStyle = TextStyle(),
            @SerializedName("description") val description: TextStyle = TextStyle()
        )

        data class Buttons(
            @SerializedName("regularButtons") val secondaryButton: ButtonTheme = ButtonTheme(),
            @SerializedName("highlightButtons") val primaryButton: ButtonTheme = ButtonTheme()
        ) {
            data class ButtonTheme(
                @SerializedName("backgroundColor") val backgroundColor: String? = null,
                @SerializedName("textColor") val textColor: String? = null,
                @SerializedName("borderColor") val borderColor: String? = null,
                @SerializedName("borderWidth") val borderWidth: String? = null,
                @SerializedName("borderRadius") val cornerRadius: String? = null,
                @SerializedName("sizesInDp") val isScaled: Boolean = false
            ) {
                /** The border drawn around the button: its own color, else the background's. */
                val borderColorOverride: String?
                    get() = borderColor ?: backgroundColor
            }
        }

        data class Typography(
            @SerializedName("defaultFontFamily") val defaultFontFamily: String? = null,
            @SerializedName("primaryFontFamily") val primaryFontFamily: String? = null,
            @SerializedName("secondaryFontFamily") val secondaryFontFamily: String? = null,
            @SerializedName("defaultFontSize") val defaultFontSize: Int? = null,
            @SerializedName("fontSize") val fontSize: Int? = null,
            @SerializedName("secondaryFontSize") val secondaryFontSize: Int? = null,
            @SerializedName("defaultFontColor") val defaultFontColor: String? = null,
            @SerializedName("fontColor") val fontColor: String? = null,
            @SerializedName("secondaryFontColor") val secondaryFontColor: String? = null,
            @SerializedName("defaultFontWeight") val defaultFontWeight: String? = null,
            @SerializedName("fontWeight") val fontWeight: String? = null,
            @SerializedName("secondaryFontWeight") val secondaryFontWeight: String? = null,
            @SerializedName("boldEnabled") val isBoldEnabled: Boolean = false
        ) {
            enum class FontWeight(val value: String) {
                NORMAL("normal"), BOLD("bold");

                companion object {
                    fun fromName(name: String?): FontWeight =
                        entries.firstOrNull { it.value.equals(name, ignoreCase = true) } ?: NORMAL
                }
            }
        }

        data class TextStyle(
            @SerializedName("alignment") private val alignmentName: String? = null,
            @SerializedName("textColor") val textColor: String? = null,
            @SerializedName("fontFamily") val fontFamily: String? = null,
            @SerializedName("textSize") val textSize: Int? = null
        ) {
            val alignment: Alignment
                get() = Alignment.entries.firstOrNull { it.name.equals(alignmentName, ignoreCase = true) } ?: Alignment.START

            enum class Alignment(val gravity: Int) {
                START(android.view.Gravity.START), CENTER(android.view.Gravity.CENTER_HORIZONTAL),
                END(android.view.Gravity.END), JUSTIFY(android.view.Gravity.START)
            }
        }
    }

    data class Languages(
        @SerializedName("enabled") val enabledLanguages: Set<String> = setOf("en"),
        @SerializedName("default") val defaultLanguage: String = "en"
    )

    data class User(
        @SerializedName("ignoreConsentBefore") val ignoreConsentBefore: String? = null,
        @SerializedName("status") val status: Map<String, Boolean>? = null,
        @SerializedName("settings") val settings: Settings = Settings()
    ) {
        data class Settings(@SerializedName("legitimateInterest") val legitimateInterest: Toggle = Toggle())
    }

    data class Toggle(@SerializedName("enabled") val enabled: Boolean = false)

    data class FeatureFlags(@SerializedName("sdkEnabled") val sdkEnabled: Boolean = false)

    data class RegulationConfig(
        @SerializedName("name") val name: String? = null,
        @SerializedName("gpp") private val gpp: String? = null
    ) {
        fun getGppConfig(): String? = gpp
    }

    data class Integrations(
        @SerializedName("thirdParty") val thirdParty: ThirdParty = ThirdParty(),
        @SerializedName("branch") val branch: Branch = Branch(),
        @SerializedName("tcf") val tcf: Tcf = Tcf()
    ) {
        data class Tcf(@SerializedName("advertiserConsentMode") val advertiserConsentMode: AdvertiserConsentMode = AdvertiserConsentMode()) {
            data class AdvertiserConsentMode(@SerializedName("enabled") val isEnabled: Boolean = false)
        }

        data class ThirdParty(@SerializedName("sdks") val sdks: Sdks = Sdks()) {
            data class Sdks(@SerializedName("airbridge") val airbridge: Airbridge = Airbridge()) {
                data class Airbridge(@SerializedName("tracking") val tracking: Toggle = Toggle())
            }
        }

        data class Branch(@SerializedName("consent") val consent: Consent = Consent()) {
            data class Consent(@SerializedName("mode") val mode: Mode = Mode()) {
                data class Mode(@SerializedName("enabled") private val enabled: Boolean = false) {
                    fun isEnabled(): Boolean = enabled
                }
            }
        }
    }

    data class SdkConfig(@SerializedName("tcf") val tcf: Tcf = Tcf()) {
        data class Tcf(@SerializedName("vendorSettings") val vendorSettings: VendorSettings = VendorSettings()) {
            data class VendorSettings(
                @SerializedName("cmp") val isCmpEnabled: Boolean = false,
                @SerializedName("policy") val isPolicyEnabled: Boolean = false
            )
        }
    }

    data class ConsentConfig(
        @SerializedName("renewalDays") private val renewalDays: Int = 365,
        @SerializedName("maxAgeSeconds") val maxAgeSeconds: Long = 0
    ) {
        fun getRenewalDays(): Int = renewalDays
    }
}

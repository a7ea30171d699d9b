/*
 * Builds the remote endpoints the SDK loads from (vendor lists, purpose translations, the per-key
 * config file) and answers platform questions such as TV detection and WebView support. The
 * platform helper comes from a lazily built PlatformFactory, decided by whether the UI mode is
 * television; every call that reads `environment` shares that single helper. Construction fails on
 * a TV device unless the parameters enable TV. `buildConfigUrl` mixes in the stored config version
 * and regulation from `localPropertiesRepository`.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView

/**
 * The init block calls isCtv(), so `environmentProvider` must stay declared above it or the lazy
 * would still be null at construction.
 */
internal open class SdkUrlBuilder(private val context: Context, parameters: DidomiInitializeParameters, private val localPropertiesRepository: ModuleProduct) {
    private val packageName: String = context.packageName
    /**
     * Resolved on first access; a missing UiModeManager counts as not a TV.
     */
    private val environmentProvider = lazy {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val isTV = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        PlatformFactory(isTV).createPlatformHelper()
    }

    private val environment: PlatformHelper
        get() = environmentProvider.value
    private val apiBaseUrl = "https://mobile-2350.api.consent-platform.example/"
    private val cdnBaseUrl = "https://sdk.consent-platform.example/"
    private val sdkVersion = "2.35.0"

    init {
        // isCtv() forces the lazy platform helper here, so the UI mode is read as soon as the
        // object is built.
        if (isCtv() && !parameters.androidTvEnabled) {
            throw Exception("TV device detected, but androidTvEnabled parameter is false")
        }
    }

    open val apiBaseURLPublic: String
        get() = apiBaseUrl

    open fun getVendorListUrl(gvlVersion: Int): String {
        return "${getCdnBaseUrl()}$TCF_DIR/v$gvlVersion/vendor-list.json"
    }

    open fun getPurposesUrl(gvlVersion: Int, languageCode: String): String {
        return "${getCdnBaseUrl()}$TCF_DIR/v$gvlVersion/purposes-$languageCode.json"
    }

    /**
     * With apiKey "abc", a blank noticeId and package "com.app", the query ends
     * "target=com.app&config_version=1.0.0" when no version is stored. A non-blank noticeId
     * instead adds "target_type=notice&target=<noticeId>". Country, region and regulation are
     * added only when non-null.
     */
    open fun buildConfigUrl(apiKey: String, noticeId: String?, country: String?, region: String?): String {
        val configUrl = StringBuilder()
        configUrl.append(getCdnBaseUrl())
        configUrl.append(apiKey)
        configUrl.append("/didomi_config.json")

        // The trailing "&" lets either target branch start with its own key.
        configUrl.append("?platform=").append(environment.name).append("&os=android").append("&version=").append(sdkVersion).append("&")
        if (noticeId == null || noticeId.isBlank()) {
            configUrl.append("target=").append(getPackageName())
        } else {
            configUrl.append("target_type=notice").append("&target=").append(noticeId)
        }
        val configVersion = localPropertiesRepository.getConfigVersion() ?: "1.0.0"
        configUrl.append("&config_version=").append(configVersion)

        // If a country code is defined, force it
        if (country != null) {
            Log.i("Forcing user country code: $country")
            configUrl.append("&country=").append(country)
        }

        // If a region code is defined, force it
        if (region != null) {
            Log.i("Forcing user region code: $region")
            configUrl.append("&region=").append(region)
        }

        // Attach the regulation to the url
        val framework = localPropertiesRepository.getRegulation()
        if (framework != null) {
            configUrl.append("&regulation=").append(framework)
        }

        return configUrl.toString()
    }

    @SuppressLint("DiscouragedApi")
    open fun getDrawableId(name: String?): Int {
        // A null name becomes an empty lookup, which getIdentifier answers with 0.
        return context.resources.getIdentifier(name ?: "", "drawable", context.packageName)
    }

    open fun getPackageName(): String {
        return packageName
    }

    open fun getEnvironmentName(): String {
        return environment.type
    }

    open fun getCdnBaseUrl(): String {
        return cdnBaseUrl
    }

    open fun getSdkVersion(): String {
        return sdkVersion
    }

    fun isCtv(): Boolean {
        return environment.type == "sdk-ctv"
    }

    @SuppressLint("WebViewApiAvailability")
    open fun isWebViewSupported(): Boolean {
        // Only the major part counts: "120.0.6099.43" gives 120 and is supported. A missing
        // package, a blank version or a non-numeric first part falls back to -1, which is always
        // unsupported.
        val webViewPackageVersion = WebView.getCurrentWebViewPackage()?.versionName
            ?.let { if (it.isBlank()) null else it }
            ?.let {
                try {
                    it.split(".")[0].toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            ?: -1
        val isSupported = webViewPackageVersion >= 61
        if (!isSupported) {
            Log.w("Web SDK is not supported by the WebView on this device (version $webViewPackageVersion)")
        }
        return isSupported
    }

    companion object {
        private const val TCF_DIR = "tcf"
    }
}

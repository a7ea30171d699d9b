/*
 * Loads and holds three things: the app configuration, the SDK configuration and the IAB vendor
 * list. It fetches remote or bundled files through RemoteFilesHelper and parses them with Gson.
 * loadConfigs must run before the getters, or updateConfigs must supply values first; otherwise
 * the getters throw ConfigurationException. The app configuration is loaded first because it holds
 * the IAB download settings, and the IAB list is then prepared with the SDK configuration. Values
 * already set are reused by loadConfigs instead of being fetched again.
 */
package io.didomi.sdk

import android.content.Context
import com.google.gson.Gson
import io.didomi.sdk.events.ErrorType
import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalVendor

internal class ConfigurationRepository(
    private val remoteFilesHelper: RemoteFilesHelper,
    private val contextHelper: SdkUrlBuilder,
    localPropertiesRepository: ModuleProduct,
    parameters: DidomiInitializeParameters
) {
    private val apiKey = parameters.apiKey
    private var sdkConfig: ConfigurationContent? = null
    private var iabConfig: VendorList? = null
    private var usingDefaultRemoteConfig = false
    private var appConfig: AppConfiguration? = null
    private val gson = Gson()

    /**
     * Computed once on first use, so a later updateConfigs does not change the cached regulation;
     * if it throws because nothing is loaded yet, the next call tries again.
     */
    private val regulationLazy = lazy { getAppConfig().resolveRegulation() }
    /**
     * True only when the SDK feature flag is on and the device supports web views; cached like the
     * regulation.
     */
    private val consentEnabledLazy = lazy {
        getAppConfig().featureFlags.sdkEnabled && contextHelper.isWebViewSupported()
    }

    /**
     * Set only when a file is fetched or supplied through updateConfigs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rawAppConfig: String
    lateinit var rawIabConfig: String

    private var localConfigPath: String?
    private var remoteConfigUrl: String?
    private var disableRemoteConfig: Boolean?

    init {
        // On TV devices a custom local path, a custom URL or the disable flag is ignored, so
        // loadAppConfig always takes the default console URL branch.
        if (contextHelper.isCtv()) {
            if (parameters.localConfigurationPath != null || parameters.remoteConfigurationUrl != null ||
                parameters.disableDidomiRemoteConfig
            ) {
                Log.w("TV device detected: Only remote console configuration is allowed")
            }
            localConfigPath = null
            remoteConfigUrl = null
            disableRemoteConfig = false
        } else {
            localConfigPath = parameters.localConfigurationPath ?: "didomi_config.json"
            remoteConfigUrl = parameters.remoteConfigurationUrl
            disableRemoteConfig = parameters.disableDidomiRemoteConfig
        }
    }

    private val providerId = parameters.providerId
    private val noticeId = if (contextHelper.isCtv()) {
        parameters.tvNoticeId
    } else {
        parameters.noticeId
    }
    private val countryCode = parameters.countryCode
    /**
     * A region is kept only together with a country; without a country it is dropped.
     */
    private val regionCode = parameters.regionCode.takeIf { countryCode != null }
    /**
     * Joins every input that changes the fetched configuration, so any change uses a separate
     * cache entry; nulls appear as "null", e.g. key "k", no notice, no version, "FR", no region,
     * name "n" gives didomi_config_cache_k_null_1.0.0_FR_null_n.json.
     */
    private val cacheFileName = "didomi_config_cache_%s.json".format(
        listOf(
            apiKey,
            noticeId,
            localPropertiesRepository.version ?: "1.0.0",
            countryCode,
            regionCode,
            localPropertiesRepository.name
        ).joinToString("_")
    )

    private fun loadMasterConfig(context: Context): SDKConfigurationTCFV2 {
        return gson.fromJson(
            context.readAssetText("didomi_master_config.json"),
            SDKConfigurationTCFV2::class.java
        )
    }

    // Keep an SDK configuration that was already set
    private fun loadSdkConfig(context: Context): ConfigurationContent {
        return sdkConfig ?: loadMasterConfig(context)
    }

    /**
     * Always parsed as the TCF v2 model, whatever the content.
     */
    private fun parseIabConfig(iabConfigurationJson: String): VendorList {
        return gson.fromJson(iabConfigurationJson, IABConfigurationTCFV2::class.java)
    }

    /**
     * The order is required: downloadIabVendors reads the app configuration, and loadIabConfig
     * calls getSdkConfig. Any failure is rethrown as CONFIG_FILE_ERROR, and fields assigned before
     * the failure stay set.
     */
    fun loadConfigs(context: Context) {
        try {
            appConfig = loadAppConfig()
            sdkConfig = loadSdkConfig(context)
            iabConfig = loadIabConfig()
        } catch (exception: Exception) {
            Log.e("Unable to load the configuration for the Didomi SDK", exception)
            throw ConfigurationException(
                "Unable to load the configuration for the Didomi SDK",
                ErrorType.CONFIG_FILE_ERROR,
                exception
            )
        }
    }

    private fun loadAppConfig(): AppConfiguration {
        // An existing app configuration is not fetched again; only the default-URL flag is written
        // back onto it, with whatever value the flag last had.
        return appConfig?.also { applyAppConfig(it) } ?: run {
            usingDefaultRemoteConfig = false
            // Three cases: a custom URL is fetched and required; otherwise, unless remote config
            // is disabled, the console URL built from the key, notice and location is fetched;
            // otherwise only the local file is used and the fetch is optional.
            val remoteFileRequest = if (remoteConfigUrl != null) {
                RemoteFileRequest(
                    remoteUrl = remoteConfigUrl,
                    required = true,
                    cacheId = cacheFileName,
                    cacheDurationInSeconds = FILE_CACHE_SHORT_DURATION,
                    localFileName = localConfigPath
                )
            } else if (disableRemoteConfig == false) {
                usingDefaultRemoteConfig = true
                RemoteFileRequest(
                    remoteUrl = contextHelper.buildConfigUrl(apiKey, noticeId, countryCode, regionCode),
                    required = true,
                    cacheId = cacheFileName,
                    cacheDurationInSeconds = FILE_CACHE_SHORT_DURATION,
                    localFileName = localConfigPath
                )
            } else {
                Log.e(
                    "The parameter `disableDidomiRemoteConfig` is deprecated, in the future it will be mandatory to create your notice from the console (see https://developers.didomi.io/cmp/mobile-sdk/android/setup#from-the-console-recommended for more information)."
                )
                RemoteFileRequest(
                    remoteUrl = null,
                    required = false,
                    cacheId = cacheFileName,
                    cacheDurationInSeconds = FILE_CACHE_SHORT_DURATION,
                    localFileName = localConfigPath
                )
            }
            // A missing file becomes an empty string; Gson yields null for empty input, so the
            // non-null assertion throws and loadConfigs wraps the error.
            rawAppConfig = remoteFilesHelper.fetch(remoteFileRequest) ?: ""
            gson.fromJson(rawAppConfig, AppConfiguration::class.java)!!.also {
                applyAppConfig(it)
            }
        }
    }

    private fun applyAppConfig(appConfiguration: AppConfiguration) {
        // Records on the parsed configuration whether it came from the default console URL.
        appConfiguration.app.vendors.iab.usingDefaultRemoteConfig = usingDefaultRemoteConfig
    }

    @Throws(ConfigurationException::class)
    private fun loadIabConfig(): VendorList {
        // A list supplied earlier skips the download, but prepareIabVendors still runs on each
        // load.
        val iabConfig = iabConfig ?: run {
            // Download and parse the raw config
            rawIabConfig = downloadIabVendors()
            parseIabConfig(rawIabConfig)
        }

        iabConfig.prepareIabVendors(getSdkConfig())

        return iabConfig
    }

    @Throws(ConfigurationException::class)
    private fun downloadIabVendors(): String {
        val enableCache = getAppConfig().app.vendors.iab.enableCache
        // The configured timeout is in seconds, e.g. 2 becomes 2000 ms; 0 stays 0.
        val downloadTimeoutInMilliseconds = getAppConfig().app.vendors.iab.downloadTimeout * 1000

        // With caching enabled there is no bundled local fallback, and network errors are ignored
        // only when the timeout is 0 and caching is on.
        val remoteFileRequest = RemoteFileRequest(
            remoteUrl = contextHelper.getVendorListUrl(3),
            required = true,
            cacheId = "didomi_iab_config_v3",
            cacheDurationInSeconds = FILE_CACHE_DURATION_IN_SECONDS,
            localFileName = "didomi_iab_config_v3.json".takeUnless { enableCache },
            downloadTimeoutInMilliseconds = downloadTimeoutInMilliseconds.toLong(),
            ignoreNetworkErrors = downloadTimeoutInMilliseconds == 0 && enableCache
        )

        // No result from download, cache or local file is fatal for loading.
        return remoteFilesHelper.fetch(remoteFileRequest) ?: run {
            Log.e("Unable to download the IAB vendors list")
            throw ConfigurationException("Unable to download the IAB vendors list", ErrorType.CONFIG_FILE_ERROR)
        }
    }

    /**
     * Fetches a vendor's disclosures with no caching and no local fallback; parse errors are
     * logged and treated as missing.
     */
    fun loadDeviceStorageDisclosures(vendor: InternalVendor) {
        val url = vendor.deviceStorageDisclosureUrl ?: return // Ignore vendors with no device disclosure URL

        val remoteFileRequest = RemoteFileRequest(
            remoteUrl = url,
            required = true,
            cacheId = null,
            cacheDurationInSeconds = 0,
            localFileName = null
        )
        val json = remoteFilesHelper.fetch(remoteFileRequest)
        val disclosures: DeviceStorageDisclosures? = try {
            gson.fromJson(json, DeviceStorageDisclosures::class.java)
        } catch (exception: Exception) {
            Log.e("Error while loading vendor device storage disclosures : $exception")
            null
        }
        // Invalid or missing disclosures are stored as null on the vendor.
        vendor.setDeviceStorageDisclosures(disclosures?.takeIf { it.isValid() })
    }

    fun getRegulation(): Regulation {
        return regulationLazy.value
    }

    fun isSdkEnabled(): Boolean {
        return consentEnabledLazy.value
    }

    fun getSdkConfig(): ConfigurationContent {
        // The getters throw NULL_PROPERTY until loadConfigs or updateConfigs has set the value.
        return sdkConfig ?: throw ConfigurationException("Configuration was not loaded", ErrorType.NULL_PROPERTY)
    }

    fun getApiKey(): String = apiKey

    fun getAppConfig(): AppConfiguration {
        return appConfig ?: throw ConfigurationException("Configuration was not loaded", ErrorType.NULL_PROPERTY)
    }

    fun getIabConfig(): VendorList {
        return iabConfig ?: throw ConfigurationException("Configuration was not loaded", ErrorType.NULL_PROPERTY)
    }

    fun getVendorConfig(): VendorConfiguration.Config? = getAppConfig().vendorConfiguration.config

    fun getConfigVersion(): String {
        return getAppConfig().app.version
    }

    /**
     * Updates the configurations used in this repository.
     *
     * @param customAppConfig the new app configuration
     * @param customSdkConfig the new SDK configuration
     * @param customIABConfig the new IAB configuration
     * @param rawCustomAppConfig the new raw app configuration
     * @param rawCustomIABConfig the new raw IAB configuration
     */
    fun updateConfigs(
        customAppConfig: AppConfiguration?,
        customSdkConfig: ConfigurationContent?,
        customIABConfig: VendorList?,
        rawCustomAppConfig: String?,
        rawCustomIABConfig: String?
    ) {
        // Only non-null arguments replace current values; the lazily cached regulation and enabled
        // state are not recomputed.
        customSdkConfig?.let { this.sdkConfig = it }
        customAppConfig?.let { this.appConfig = it }
        rawCustomAppConfig?.let { this.rawAppConfig = it }
        customIABConfig?.let { this.iabConfig = it }
        rawCustomIABConfig?.let { this.rawIabConfig = it }
    }

    companion object {
        /**
         * Both durations are in seconds: the app configuration cache lasts one hour and the IAB
         * list cache lasts one week.
         */
        private const val FILE_CACHE_SHORT_DURATION = 3600 // 60 minutes
        private const val FILE_CACHE_DURATION_IN_SECONDS = 604800 // 7 days
    }
}

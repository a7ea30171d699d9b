// Stand-in for io.didomi.sdk.DidomiInitializeParameters, the consent SDK's initialization parameters
// (vendor SDK, not served by any registry): what the app passes to Didomi.initialize and the tree reads.
package io.didomi.sdk

class DidomiInitializeParameters @JvmOverloads constructor(
    val apiKey: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val providerId: String? = null,
    val disableDidomiRemoteConfig: Boolean = true,
    val languageCode: String? = null,
    val noticeId: String? = null,
    val tvNoticeId: String? = null,
    val androidTvEnabled: Boolean = false,
    val countryCode: String? = null,
    val regionCode: String? = null
)

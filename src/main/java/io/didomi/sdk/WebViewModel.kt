/*
 * Connects a WebView running the web consent SDK to native consent, event and navigation handling.
 * buildInitScript produces JavaScript that loads the SDK with the raw app and IAB configurations
 * and opens the notice. onUserStatusChanged and onErrorReceived parse JSON sent back from the page
 * into consent updates and error events. The notice, preferences and vendors visibility flags
 * decide how back presses are handled and whether a resource error closes the UI. The bridge set
 * by setWebView receives the hide scripts and is dropped when the UI closes.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.ErrorType
import io.didomi.sdk.events.Event
import io.didomi.sdk.models.UserStatus

internal open class WebViewModel(
    private val configurationRepository: ConfigurationRepository,
    private val contextHelper: SdkUrlBuilder,
    private val userRepository: UserIdStore,
    private val consentRepository: ConsentRepository,
    private val eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider,
    private val navigationManager: NavigationManager,
    private val uiProvider: UiProvider,
    private val sharedPreferences: SharedPreferences,
    private val organizationUserRepository: UserStateHolder
) : ViewModel() {

    /**
     * The three visibility flags feed isAnyVisible and decide what onBackPressed hides.
     */
    var noticeVisible = false
    var preferencesVisible = false
    private var vendorsVisible = false
    private var webView: WebViewBridge? = null
    /**
     * Set by the first resource error, so only one error event is tracked per view model instance;
     * later errors are only logged.
     */
    private var errorReported: Boolean = false
    private val gson = Gson()

    fun setVendorsVisible(visibility: Boolean) {
        vendorsVisible = visibility
    }

    fun setWebView(webView: WebViewBridge?) {
        this.webView = webView
    }

    fun onUserStatusChanged(statusStr: String) {
        val userStatus = gson.fromJson(statusStr, UserStatus::class.java)

        // Copies the eight enabled and disabled id lists for purpose and vendor consent and
        // legitimate interest into one update, sent as a click action with an API event.
        val parameters = UserStatusParameters(
            enabledConsentPurposeIds = userStatus.purposes.consent.enabled,
            disabledConsentPurposeIds = userStatus.purposes.consent.disabled,
            enabledLIPurposeIds = userStatus.purposes.legitimateInterest.enabled,
            disabledLIPurposeIds = userStatus.purposes.legitimateInterest.disabled,
            enabledConsentVendorIds = userStatus.vendors.consent.enabled,
            disabledConsentVendorIds = userStatus.vendors.consent.disabled,
            enabledLIVendorIds = userStatus.vendors.legitimateInterest.enabled,
            disabledLIVendorIds = userStatus.vendors.legitimateInterest.disabled,
            sendAPIEvent = true,
            eventAction = "click"
        )

        consentRepository.setConsentFromParameters(parameters)
    }

    fun onErrorReceived(errorJson: String) {
        val errorPayload = gson.fromJson(errorJson, ErrorPayload::class.java)

        // Only this exact error text is handled; any other error payload is ignored.
        if (errorPayload.error == "Resource failed to load") {
            var errorMessage = "There was an error while loading a resource: ${errorPayload.resourceUrl}. This could be due to a connection issue or cached files no longer available."

            // If none of the notice, preferences or vendors is visible, the UI is closed and the
            // message says so.
            if (!isAnyVisible) {
                errorMessage += " The UI will be dismissed."
                closeWebView()
            }

            if (!errorReported) {
                errorReported = true

                val errorEvent = ErrorEvent(
                    errorMessage,
                    ErrorType.ERROR_LOADING_UI_RESOURCE
                )

                trackEvent(errorEvent)
            } else {
                // An error was already triggered. We will only log this error.
                Log.e("Error not triggered as an error event was already triggered. $errorMessage")
            }
        }
    }

    /**
     * Adds the raw config JSON unquoted, the SDK URL and language in quotes, and the sync flag,
     * e.g. initSdk({...},{...},"<url>","en",true);. This is followed by openNotice(consent); or,
     * for deepLinkView 2, openNotice(consent, { deepLinkView: 2 });.
     */
    fun buildInitScript(deepLinkView: Int?): String {
        val builder = StringBuilder().apply {
            // SDK.
            append("initSdk(")
                .append(configurationRepository.rawAppConfig + ",")
                .append(configurationRepository.rawIabConfig + ",")
                .append("\"" + webSdkUrl + "\",")
                .append("\"" + languagesHelper.getCurrentLanguageCode() + "\",")
                .append(organizationUserRepository.syncEnabled)
                .append(");")

            // Notice.
            val consent = ConsentJsonFormatter.format(
                    consentString = consentRepository.getConsentToken(),
                    packageName = contextHelper.getPackageName(),
                    userId = userRepository.userId
                )

            val openPreferencesCommand = deepLinkView?.let {
                "openNotice($consent, { deepLinkView: $deepLinkView });"
            } ?: run { "openNotice($consent);" }

            append(openPreferencesCommand)
        }

        return builder.toString()
    }

    fun trackEvent(event: Event) {
        eventsRepository.track(event)
    }

    fun isNoticeUrl(url: String): Boolean {
        // A prefix match: any URL that starts with the CDN base counts as a notice URL.
        return url.startsWith(contextHelper.getCdnBaseUrl())
    }

    fun closeWebView() {
        navigationManager.dismissAll()
        navigationManager.hideNotice()
        // Dropping the bridge makes later hide calls run no script.
        webView = null
    }

    fun onBackPressed() {
        // Open vendors are hidden first. With consent deferred, back dismisses everything only
        // when the notice is dismissible or no changes are pending, and preferences are not
        // hidden. Otherwise, open preferences are hidden. If none of these applies, back does
        // nothing here.
        when {
            vendorsVisible -> hideVendorsInterface()
            (uiProvider as? ConsentNoticeController)?.isConsentDeferred() == true -> {
                if (shouldDismissNotice()) navigationManager.dismissAll()
            }
            preferencesVisible -> hidePreferencesInterface()
        }
    }

    fun hidePreferencesInterface() {
        webView?.executeScript("hidePreferences();")
        // The flag is cleared even when no bridge is set.
        preferencesVisible = false
    }

    fun isWebSdkCached(): Boolean {
        return sharedPreferences.getBoolean("Didomi_WebSdk_Cached", false)
    }

    fun markWebSdkCached() {
        // Writes the flag only once, and apply stores it asynchronously.
        if (!isWebSdkCached()) {
            Log.d("Didomi Web SDK was successfully set in WebView cache")
            val editor = sharedPreferences.edit()
            editor.putBoolean("Didomi_WebSdk_Cached", true)
            editor.apply()
        }
    }

    /**
     * Built on first use, with the same version value in both the path and the file name.
     */
    private val webSdkUrl: String by lazy {
        val version = "b4397b8fee076cf4a794030f822dc9b75d526282"
        "${contextHelper.getCdnBaseUrl()}sdk/$version/modern/sdk.$version.js"
    }

    private val isAnyVisible: Boolean
        get() = noticeVisible || preferencesVisible || vendorsVisible

    private fun hideVendorsInterface() {
        webView?.executeScript("hideVendors();")
        vendorsVisible = false
    }

    private fun shouldDismissNotice(): Boolean {
        // Dismissal is allowed when the configured notice is dismissible or when consent has no
        // pending changes.
        return configurationRepository.getAppConfig().notice.isDismissible()
                || !consentRepository.hasPendingChanges()
    }

}

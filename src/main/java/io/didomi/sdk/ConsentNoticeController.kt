/*
 * Adapts the UiProvider defaults to a web-view consent UI: visibility checks combine the inherited
 * state with the current WebViewModel, and the show calls open WebViewUiFragment. Until
 * setSdkConfig supplies a model, sdkConfig is null, so isEnabled and isNoticeVisible both return
 * false.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConsentNoticeController : UiProvider {

    private val noticeVisibleStateFlow = MutableStateFlow(false)
    private val subScreenFlow = MutableStateFlow(false)

    private var sdkConfig: WebViewModel? = null

    override fun isEnabled(): Boolean {
        // True only when the inherited notice is visible or consent is deferred, and the web
        // preferences view is showing.
        return (super.isNoticeVisible() || super.isConsentDeferred()) &&
                sdkConfig?.preferencesVisible == true
    }

    override fun isNoticeVisible(): Boolean {
        // Requires the web notice to be shown with its preferences hidden.
        return super.isNoticeVisible() && sdkConfig?.noticeVisible == true &&
                sdkConfig?.preferencesVisible == false
    }

    override val noticeVisibleState: MutableStateFlow<Boolean>
        get() = noticeVisibleStateFlow

    override val subScreenVisibleState: MutableStateFlow<Boolean>
        get() = subScreenFlow

    override fun isEnabledFor(sharedPreferences: SharedPreferences): Boolean {
        // A missing key reads as false, so the provider stays enabled until the cached flag is
        // stored as true.
        return !sharedPreferences.getBoolean("Didomi_WebSdk_Cached", false)
    }

    override fun showNotice(activity: FragmentActivity) {
        // Returns early so an already visible web notice is not opened again.
        if (isNoticeVisible()) return
        super.showNotice(activity)
        WebViewUiFragment.show(activity.supportFragmentManager)
    }

    override fun hideNotice() {
        super.hideNotice()
        // Closes the web preferences only when the notice flow reports true and preferences are
        // currently showing.
        if (noticeVisibleFlow.value == true && sdkConfig?.preferencesVisible == true) {
            sdkConfig?.hidePreferencesInterface()
        }
    }

    override fun showSubScreen(activity: FragmentActivity, subScreenType: NoticeScreen) {
        // Does nothing while isEnabled holds.
        if (isEnabled()) return
        super.showSubScreen(activity, subScreenType)
        // The Vendors screen passes 1 to the fragment, and every other NoticeScreen passes 0.
        WebViewUiFragment.show(
            activity.supportFragmentManager,
            if (subScreenType == NoticeScreen.Vendors) 1 else 0
        )
    }

    override fun dismissAll() {
        super.dismissAll()
    }

    fun setSdkConfig(sdkConfig: WebViewModel?) {
        this.sdkConfig = sdkConfig
    }

    fun isDeferred(): Boolean {
        return super.isConsentDeferred()
    }

}

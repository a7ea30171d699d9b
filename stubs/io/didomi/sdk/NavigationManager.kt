// Stand-in for io.didomi.sdk.NavigationManager, the consent SDK's navigation between its screens
// (vendor SDK, not served by any registry): from the notice to the preferences (purposes or vendors),
// within the preferences, and closing them all.
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.didomi.sdk.apiEvents.ApiEventsRepository

internal class NavigationManager(
    private val configurationRepository: ConfigurationRepository,
    private val eventsRepository: EventsRepository,
    private val apiEventsRepository: ApiEventsRepository,
    private val consentRepository: ConsentRepository,
    private val uiProvider: UiProvider,
    private val userChoicesInfoProvider: UserChoicesInfoProvider,
    private val sharedPreferences: SharedPreferences
) {
    /** From the notice to the preferences, on the given screen. */
    fun navigate(activity: FragmentActivity?, screen: NoticeScreen = NoticeScreen.Purposes) {
        activity?.let { showSubScreen(it, screen) }
    }

    fun showSubScreen(activity: FragmentActivity?, screen: NoticeScreen = NoticeScreen.Purposes) {
        activity ?: return
        // Choices start afresh each time the preferences open.
        userChoicesInfoProvider.clear()
        uiProvider.showSubScreen(activity, screen)
    }

    fun openVendors(fragmentManager: FragmentManager) {
        VendorsFragment.show(fragmentManager)
    }

    /** The preferences footer opens the SDK's storage disclosure. */
    fun openFooterScreen(fragmentManager: FragmentManager) {
        SdkStorageDisclosureFragment.show(fragmentManager)
    }

    /** Back from the preferences to the notice. */
    fun navigateBack() {
        uiProvider.hideSubScreen()
    }

    fun hideNotice() {
        uiProvider.hideNotice()
    }

    /** Closes the notice and the preferences. */
    fun dismissAll() {
        uiProvider.dismissAll()
    }
}

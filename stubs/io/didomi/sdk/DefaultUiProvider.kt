// Stand-in for io.didomi.sdk.DefaultUiProvider, the consent SDK's native UI on phones (vendor SDK, not
// served by any registry): the notice as a bottom sheet (when the configuration places it at the
// bottom) or as a popup, and the preferences as the purposes sheet.
package io.didomi.sdk

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultUiProvider(private val configurationRepository: ConfigurationRepository) : UiProvider {
    override val noticeVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val subScreenVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun showNotice(activity: FragmentActivity) {
        super.showNotice(activity)
        if (configurationRepository.shouldShowBottomNotice) {
            ConsentNoticeBottomFragment.show(activity.supportFragmentManager)
        } else {
            ConsentNoticePopupFragment.show(activity.supportFragmentManager)
        }
    }

    override fun showSubScreen(activity: FragmentActivity, subScreenType: NoticeScreen) {
        super.showSubScreen(activity, subScreenType)
        PurposesFragment.show(activity.supportFragmentManager, subScreenType)
    }
}

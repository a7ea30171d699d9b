// Stand-in for io.didomi.sdk.CtvUiProvider, the consent SDK's UI on TVs (vendor SDK, not served by any
// registry): the notice and the preferences are activities of their own.
package io.didomi.sdk

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.notice.ctv.TVNoticeDialogActivity
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import kotlinx.coroutines.flow.MutableStateFlow

internal class CtvUiProvider : UiProvider {
    override val noticeVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val subScreenVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun showNotice(activity: FragmentActivity) {
        super.showNotice(activity)
        activity.startActivity(Intent(activity, TVNoticeDialogActivity::class.java))
    }

    override fun showSubScreen(activity: FragmentActivity, subScreenType: NoticeScreen) {
        super.showSubScreen(activity, subScreenType)
        activity.startActivity(
            Intent(activity, TVPreferencesDialogActivity::class.java).putExtra("OPEN_SUBSCREEN", subScreenType)
        )
    }
}

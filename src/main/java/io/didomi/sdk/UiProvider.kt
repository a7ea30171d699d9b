package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal interface UiProvider {
    /**
     * Returns false unless an implementation overrides it.
     */
    fun isEnabledFor(sharedPreferences: SharedPreferences): Boolean {
        return false
    }

    /**
     * The defaults only flip the state flows. StateFlow drops a value equal to the current one, so
     * showing twice emits once.
     */
    fun showNotice(activity: FragmentActivity) {
        noticeVisibleState.value = true
    }

    fun hideNotice() {
        noticeVisibleState.value = false
    }

    fun isNoticeVisible(): Boolean {
        return noticeVisibleState.value
    }

    fun showSubScreen(activity: FragmentActivity, subScreenType: NoticeScreen) {
        subScreenVisibleState.value = true
    }

    fun hideSubScreen() {
        subScreenVisibleState.value = false
    }

    fun isSubScreenVisible(): Boolean {
        return subScreenVisibleState.value
    }

    /** False unless an implementation shows its UI in its own way. */
    fun isEnabled(): Boolean = false

    /** False unless an implementation lets the user defer consent. */
    fun isConsentDeferred(): Boolean = false

    /** Hides the notice and the preferences. */
    fun dismissAll() {
        hideSubScreen()
        hideNotice()
    }

    /** Frees what the UI holds once its screen is gone; nothing by default. */
    fun release() {}

    fun noticeVisibility(): StateFlow<Boolean> = noticeVisibleFlow

    fun preferencesVisibility(): StateFlow<Boolean> = subScreenVisibleFlow

    val noticeVisibleState: MutableStateFlow<Boolean>
    val subScreenVisibleState: MutableStateFlow<Boolean>

    /**
     * This is a read-only view of noticeVisibleState, so collectors see every change made through
     * the mutable flow.
     */
    val noticeVisibleFlow: StateFlow<Boolean>
        get() = noticeVisibleState

    val subScreenVisibleFlow: StateFlow<Boolean>
        get() = subScreenVisibleState
}

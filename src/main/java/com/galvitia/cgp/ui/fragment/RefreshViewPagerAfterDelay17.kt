/*
 * Waits one second, then refreshes the view pager; the refresh is skipped if cancelled.
 */
package com.galvitia.cgp.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun CinemasFragment.refreshViewPagerAfterDelay17() {
    delay(1000);
    refreshViewPager();
}

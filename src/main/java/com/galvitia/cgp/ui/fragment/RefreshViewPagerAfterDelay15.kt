/*
 * Refreshes the view pager after a one-second suspending delay; cancellation skips the refresh.
 */
package com.galvitia.cgp.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun CinemasFragment.refreshViewPagerAfterDelay15() {
    delay(1000);
    refreshViewPager();
}

/*
 * Sets up view permissions, waits one second, then refreshes the view pager.
 */
package com.galvitia.cgp.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun CinemasFragment.initViewPermissionThenRefresh() {
    initViewPermission();
    delay(1000);
    refreshViewPager();
}

/*
 * Drives InAppUpdateHelper with Play Core's FakeAppUpdateManager. The fake and an
 * InstallStateListener tied to the helper are put into the helper, and the listener is registered
 * on the fake so its install states reach the helper. A flexible update offered at version code 2
 * shows the confirmation dialog. The install splash appears only after downloadCompletes, not
 * while the download runs.
 */
package com.galvitia.cgp.utils

import android.app.Activity
import appupdate.InAppUpdateHelper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The in-app update: a flexible update, once downloaded, is installed. */
@RunWith(RobolectricTestRunner::class)
class InstallStateListenerTest {
    @Test
    fun aDownloadedUpdateIsInstalled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = FakeAppUpdateManager(activity)
        val helper = InAppUpdateHelper(activity)
        helper.appUpdateManager = manager
        helper.installStateUpdatedListener = InstallStateListener(helper)
        manager.registerListener(helper.installStateUpdatedListener)

        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // The update info is read from the fake's task result after setUpdateAvailable.
        helper.checkForFlexibleUpdate(manager.appUpdateInfo.result)
        assertTrue(manager.isConfirmationDialogVisible)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        assertFalse(manager.isInstallSplashScreenVisible)
        manager.downloadCompletes()
        assertTrue(manager.isInstallSplashScreenVisible)
    }
}

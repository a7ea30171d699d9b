/*
 * Play in-app update listener: a finished download goes to InAppUpdateHelper.onUpdateDownloaded,
 * an installed update stops the listening, and every other install status is only logged.
 */
package com.galvitia.cgp.utils

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import appupdate.InAppUpdateHelper

/***
 * Implements InstallStateUpdatedListener to manage in-app updates
 ***/
class InstallStateListener(val updateController: InAppUpdateHelper) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {

        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                AppLogger.logger?.debug("k : Downloaded")
                updateController.onUpdateDownloaded()
            }

            InstallStatus.INSTALLED -> {
                AppLogger.logger?.debug("k : Installed")
                // Removes the listener stored on the helper from the helper's manager, so no later
                // install states reach it that way.
                updateController.appUpdateManager.unregisterListener(updateController.installStateUpdatedListener)
            }

            else -> {
                AppLogger.logger?.debug("k : " + "installStatus = ${state.installStatus()}")
            }
        }
    }
}

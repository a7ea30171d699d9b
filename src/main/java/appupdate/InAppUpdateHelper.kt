package appupdate

import android.app.Activity
import com.galvitia.cgp.utils.AppLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.Executor

/**
 * The in-app update of the main screen: an available update starts the flexible flow (or the
 * immediate one when only that is allowed); a downloaded flexible update is installed, and an
 * immediate update left running is resumed.
 */
class InAppUpdateHelper(val activity: Activity) {

    lateinit var appUpdateManager: AppUpdateManager
    lateinit var playServiceExecutor: Executor
    lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    fun checkForFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        val availability = appUpdateInfo.updateAvailability()
        if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
            // Start the first update type that is allowed.
            for (type in arrayOf(AppUpdateType.FLEXIBLE, AppUpdateType.IMMEDIATE)) {
                if (appUpdateInfo.isUpdateTypeAllowed(type)) {
                    startUpdateFlow(appUpdateInfo, type)
                    return
                }
            }
            return
        }
        AppLogger.logger?.debug("k : updateAvailability = $availability")
    }

    fun checkForDownloadedUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) onUpdateDownloaded()
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
        }
    }

    /** Installs the downloaded update; the app restarts on it. */
    fun onUpdateDownloaded() {
        appUpdateManager.completeUpdate()
    }

    /** Starts the update flow of [type] over the activity (its result comes back as REQUEST_CODE_UPDATE). */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo, activity, AppUpdateOptions.defaultOptions(type), REQUEST_CODE_UPDATE
        )
    }

    companion object {
        const val REQUEST_CODE_UPDATE = 530
    }
}

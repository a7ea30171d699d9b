/*
 * Runs a callback as soon as the app's own process counts as foreground, either at once or on the
 * first resumed activity. The check and the wait share nothing but the Application passed in.
 */
package io.didomi.sdk

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle

object MainProcessChecker {
    /**
     * Check if we are in the main process or not
     */
    private fun isMainProcess(application: Application): Boolean {
        (application.getSystemService(Context.ACTIVITY_SERVICE) ?: return false).let { systemService ->
            if (systemService is ActivityManager) {
                // True only when some running process both has the package's name and reports
                // IMPORTANCE_FOREGROUND; a missing service, a service that is not an
                // ActivityManager, or a null process list all yield false.
                systemService.runningAppProcesses?.let { processes ->
                    val packageName = application.packageName
                    processes.forEach {
                        if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && it.processName == packageName
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    fun runWhenMainProcessReady(application: Application, callback: MainProcessCallback) {
        if (isMainProcess(application)) {
            callback.onReady()
        } else {
            // We are not in main process, just wait until we are and run the given callback
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                // Unregistering before calling back means the callback runs once, on the first
                // resume, even as later activities resume.
                override fun onActivityResumed(activity: Activity) {
                    application.unregisterActivityLifecycleCallbacks(this)
                    callback.onReady()
                }

                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
    }

    /**
     * Implemented by callers; onReady runs on whichever of the two paths above fires.
     */
    interface MainProcessCallback {
        fun onReady()
    }
}

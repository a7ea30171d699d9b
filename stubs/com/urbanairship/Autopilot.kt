package com.urbanairship

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.galvitia.cgp.ui.activity.CallbackDispatcher

/**
 * Stand-in for com.urbanairship.Autopilot of the Airship push SDK (not served here): the app's
 * subclass gives the configuration and is told when the SDK is ready. [automaticTakeOff] finds the
 * subclass that the manifest names under [AUTOPILOT_META_DATA], builds it, and takes off with its
 * options; [a] is the ready hook that hands the instance back to it.
 */
open class Autopilot {
    /** The options to take off with; null takes off with an empty configuration. */
    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null

    /** Called once the SDK has taken off. */
    open fun onAirshipReady(context: Context) {}

    companion object {
        /** Manifest meta-data that names the app's Autopilot class. */
        const val AUTOPILOT_META_DATA = "com.urbanairship.autopilot"

        private const val TAG = "Autopilot"

        /** The ready hook: tells [autopilot] that the SDK is ready for [application]. */
        @JvmStatic
        fun a(autopilot: Autopilot, application: Application, airship: Airship): Any {
            autopilot.onAirshipReady(application)
            return Unit
        }

        /**
         * Takes off once for [application] with the Autopilot that its manifest names. A name that
         * does not load as an Autopilot is logged, and the SDK takes off with the base Autopilot.
         */
        @JvmStatic
        fun automaticTakeOff(application: Application) {
            if (Airship.sharedOrNull()?.application === application) return
            val autopilot = createAutopilot(application)
            val options = autopilot.createAirshipConfigOptions(application) ?: AirshipConfigOptions.Builder().build()
            val ready = Airship.OnReadyCallback { airship -> a(autopilot, application, airship) }
            // The take-off step is the app's merged dispatcher (kind 7 takes off with the options).
            CallbackDispatcher(7, application, AirshipCallbackFunction(ready, 0)).invoke(options)
        }

        private fun createAutopilot(application: Application): Autopilot {
            val className = application.packageManager
                .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(AUTOPILOT_META_DATA) ?: return Autopilot()
            return try {
                Class.forName(className).getDeclaredConstructor().newInstance() as Autopilot
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "Autopilot $className cannot be loaded: $e")
                Autopilot()
            } catch (e: ClassCastException) {
                Log.w(TAG, "$className is not an Autopilot")
                Autopilot()
            }
        }
    }
}

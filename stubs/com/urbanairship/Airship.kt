package com.urbanairship

import android.app.Application
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.PushManager

/**
 * Stand-in for com.urbanairship.Airship of the Airship push SDK, which no registry here serves:
 * only the members the project calls. Taking off keeps one shared instance for the process; its
 * components (contact, channel, push, privacy manager, analytics, message center) hold their state
 * in memory and reach no server.
 */
class Airship private constructor(
    @JvmField val application: Application,
    @JvmField val configOptions: AirshipConfigOptions,
) {
    @JvmField val privacyManager = PrivacyManager()
    @JvmField val preferenceDataStore = PreferenceDataStore()
    @JvmField val contactComponent = Contact()
    @JvmField val channel = AirshipChannel()
    @JvmField val analytics = Analytics(privacyManager)
    @JvmField val pushManager = PushManager(privacyManager)
    @JvmField val messageCenter = MessageCenter(privacyManager)

    /** Called with the shared instance once the SDK has taken off. */
    fun interface OnReadyCallback {
        fun onAirshipReady(airship: Airship)
    }

    companion object {
        @Volatile
        private var sharedInstance: Airship? = null

        /** True once take-off has created the shared instance. */
        @JvmStatic
        fun isFlying(): Boolean = sharedInstance != null

        /**
         * Takes off with [options] for [application], then hands the shared instance to
         * [readyCallback]. The first take-off of an application creates the instance; a later one
         * for the same application keeps it.
         */
        @JvmStatic
        fun b(application: Application, readyCallback: (Any?) -> Any?, options: AirshipConfigOptions): Any? {
            val airship = synchronized(this) {
                sharedInstance?.takeIf { it.application === application }
                    ?: Airship(application, options).also { sharedInstance = it }
            }
            readyCallback.invoke(airship)
            return Unit
        }

        /** The shared instance; fails before take-off, as the SDK's accessors do. */
        @JvmStatic
        fun shared(): Airship = sharedInstance ?: throw IllegalStateException("Take off must be called before shared()")

        /** The shared instance, or null before take-off. */
        @JvmStatic
        fun sharedOrNull(): Airship? = sharedInstance

        @JvmStatic
        val contact: Contact
            @JvmName("contact") get() = shared().contactComponent

        @JvmStatic
        fun getContact(): Contact = shared().contactComponent

        @JvmStatic
        fun getPush(): PushManager = shared().pushManager

        @JvmStatic
        fun getPrivacyManager(): PrivacyManager = shared().privacyManager

        /** Runs the ready callback for a take-off. */
        @JvmStatic
        fun invokeReadyCallback(callback: OnReadyCallback, airship: Airship): Any {
            callback.onAirshipReady(airship)
            return Unit
        }

        /** Runs a ready callback that was queued before take-off. */
        @JvmStatic
        fun dispatchReadyCallback(callback: OnReadyCallback, airship: Airship): Any {
            callback.onAirshipReady(airship)
            return Unit
        }

        /** Runs a ready callback handed on by another component. */
        @JvmStatic
        fun forwardReadyCallback(callback: OnReadyCallback, airship: Airship): Any {
            callback.onAirshipReady(airship)
            return Unit
        }
    }
}

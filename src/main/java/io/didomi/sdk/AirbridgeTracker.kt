/*
 * Starts a third-party SDK's tracking through reflection once consent allows it. The tracker
 * reports itself enabled only when the configuration flag is on and a static no-argument
 * startTracking method can be found by class name. Both consent callbacks lead into the same start
 * routine. A flag limits the start to one success per instance, and failures are only logged, so a
 * later callback can try again.
 */
package io.didomi.sdk

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class AirbridgeTracker(
    configurationRepository: ConfigurationRepository,
    override val eventsRepository: EventsRepository,
    private val reflectionHelper: PurposeRepository
) : ConsentSynchronizer {
    private val configuration by lazy { configurationRepository.getAppConfig() }
    private var trackingStarted = false

    override val sdkName: String = "Airbridge SDK"

    /**
     * Reading this in a property initializer forces the lazy configuration to load while the
     * object is being constructed.
     */
    private val enabled: Boolean = configuration.integrations.thirdParty.sdks.airbridge.tracking.enabled
    override fun isEnabled(): Boolean =
        enabled && startTrackingMethod != null

    /**
     * This is a custom getter with no backing field, so each access repeats the findMethod lookup;
     * it is null when the class or method is not found.
     */
    private val startTrackingMethod: Method?
        private get() = reflectionHelper.findMethod(
            sdkName,
            "co.ab180.airbridge.Airbridge",
            "startTracking",
            *arrayOfNulls(0)
        )

    override fun onConsentChanged(hasConsent: Boolean) {
        if (hasConsent) {
            startTracking()
        }
    }

    override fun updateFromPrivacySignals(privacySignals: PrivacySignals, defaultStatus: Boolean) {
        // Only defaultStatus decides here; the privacy signals themselves are not consulted.
        if (!defaultStatus) {
            startTracking()
        }
    }

    private fun startTracking() {
        if (trackingStarted) {
            return
        }
        val startTracking = startTrackingMethod
        if (startTracking != null) {
            try {
                // The receiver is null because the target is a static method, and no arguments are
                // passed.
                startTracking.invoke(null)
                // The flag is set only after invoke returns, so any caught exception leaves a
                // later call free to retry.
                trackingStarted = true
                Log.d("$sdkName: Tracking started successfully")
            } catch (e: NoSuchFieldException) {
                logError("Required field not found", e)
            } catch (e: IllegalAccessException) {
                logError("Unable to access required field", e)
            } catch (e: InvocationTargetException) {
                logError("Error invoking method", e)
            } catch (e: IllegalArgumentException) {
                logError("Wrong argument for method", e)
            }
        }
    }

    companion object
}

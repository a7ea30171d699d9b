/*
 * Pushes the SDK's consent signals into Firebase Analytics, reaching Firebase only through
 * reflection by class and member name. updateConsent passes four signals to sendConsentToFirebase.
 * That method looks up the FirebaseAnalytics instance and its setConsent(Map) method, builds a map
 * of ConsentType constants to ConsentStatus constants, and invokes the method. setConsent does
 * nothing. isEnabled combines a configuration flag, read once, with a fresh instance lookup on
 * every call.
 */
package io.didomi.sdk

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class FirebaseConsentHandler(
    private val context: Context,
    configurationRepository: ConfigurationRepository,
    private val eventsRepository: EventsRepository,
    private val reflectionHelper: PurposeRepository
) : SdkConsentHandler {

    private val sdkName = "Firebase SDK"

    /**
     * Fetched from the repository on first access and cached, so later configuration changes are
     * not seen by this handler.
     */
    private val appConfiguration: AppConfiguration by lazy {
        configurationRepository.getAppConfig()
    }

    /**
     * Evaluated once from the Firebase entry under Google consent mode integrations.
     */
    private val isConsentEnabled: Boolean by lazy {
        appConfiguration.app.vendors.googleConsentMode.integrations.firebase.enabled
    }

    override fun getName(): String {
        return sdkName
    }

    override fun getEventsRepository(): EventsRepository {
        return eventsRepository
    }

    override fun logError(message: String, throwable: Throwable) {
        super.logError(message, throwable)
    }

    @Suppress("detekt.EmptyFunctionBlock")
    override fun setConsent(hasConsent: Boolean) {
        // Consent is only pushed to Firebase through updateConsent
    }

    /**
     * Signals map one to one: analytics to ANALYTICS_STORAGE, ad to AD_STORAGE, adUserData to
     * AD_USER_DATA and adPersonalization to AD_PERSONALIZATION.
     */
    override fun updateConsent(privacySignals: PrivacySignals, defaultStatus: Boolean) {
        sendConsentToFirebase(
            privacySignals.analytics,
            privacySignals.ad,
            privacySignals.adUserData,
            privacySignals.adPersonalization
        )
    }

    /**
     * Send the consent statuses to Firebase if its instance and setConsent method are available.
     */
    private fun sendConsentToFirebase(
            analyticsStorageStatus: Boolean,
            adStorageStatus: Boolean,
            adUserDataStatus: Boolean,
            adPersonalizationStatus: Boolean
    ) {
        // If either lookup yields null, the method returns without sending anything. Instance
        // failures are already logged inside getFirebaseInstance.
        val instance = getFirebaseInstance() ?: return
        val setConsentMethod = getSetConsentMethod() ?: return
        try {
            // Called with the instance as receiver and a single map of four entries. For example,
            // analytics true and ad false put ANALYTICS_STORAGE to GRANTED and AD_STORAGE to
            // DENIED into the map.
            setConsentMethod.invoke(
                instance,
                mapOf(
                    reflectionHelper.getFieldValue(
                        sdkName,
                        "com.google.firebase.analytics.FirebaseAnalytics\$ConsentType",
                        "ANALYTICS_STORAGE"
                    ) to getConsentStatus(analyticsStorageStatus),
                    reflectionHelper.getFieldValue(
                        sdkName,
                        "com.google.firebase.analytics.FirebaseAnalytics\$ConsentType",
                        "AD_STORAGE"
                    ) to getConsentStatus(adStorageStatus),
                    reflectionHelper.getFieldValue(
                        sdkName,
                        "com.google.firebase.analytics.FirebaseAnalytics\$ConsentType",
                        "AD_USER_DATA"
                    ) to getConsentStatus(adUserDataStatus),
                    reflectionHelper.getFieldValue(
                        sdkName,
                        "com.google.firebase.analytics.FirebaseAnalytics\$ConsentType",
                        "AD_PERSONALIZATION"
                    ) to getConsentStatus(adPersonalizationStatus)
                )
            )
            Log.d("$sdkName: Consent updated successfully")
        } catch (noSuchField: NoSuchFieldException) {
            // Each reflection failure kind is logged with its own message and swallowed.
            // Exceptions of other types propagate to the caller.
            logError("Required field not found", noSuchField)
        } catch (illegalAccess: IllegalAccessException) {
            logError("Unable to access required field", illegalAccess)
        } catch (invocationTarget: InvocationTargetException) {
            logError("Error invoking method", invocationTarget)
        } catch (illegalArgument: IllegalArgumentException) {
            logError("Wrong argument for method", illegalArgument)
        }
    }

    /**
     * Resolves the Firebase constant by name on every call: true gives GRANTED and false gives
     * DENIED.
     */
    private fun getConsentStatus(didomiStatus: Boolean): Any? {
        return when (didomiStatus) {
            true -> reflectionHelper.getFieldValue(
                sdkName,
                "com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus",
                "GRANTED"
            )
            false -> reflectionHelper.getFieldValue(
                sdkName,
                "com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus",
                "DENIED"
            )
        }
    }

    /**
     * getInstance is static, so it is invoked with a null receiver and the application context.
     * Any exception is logged and turned into null, which callers treat as Firebase being
     * unavailable.
     */
    private fun getFirebaseInstance(): Any? {
        return try {
            reflectionHelper.findMethod(
                sdkName,
                "com.google.firebase.analytics.FirebaseAnalytics",
                "getInstance",
                Context::class.java
            )?.invoke(null, context.applicationContext)
        } catch (e: Exception) {
            logError("Error while getting instance of $sdkName", e)
            null
        }
    }

    /**
     * Resolves setConsent taking a Map. The result is null whenever findMethod returns null.
     */
    private fun getSetConsentMethod(): Method? {
        return reflectionHelper.findMethod(
            sdkName,
            "com.google.firebase.analytics.FirebaseAnalytics",
            "setConsent",
            Map::class.java
        )
    }

    /**
     * Because && short-circuits, the reflective instance lookup runs only when the flag is true,
     * and it runs anew on each call.
     */
    override fun isEnabled(): Boolean = isConsentEnabled && getFirebaseInstance() != null
}

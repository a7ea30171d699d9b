/*
 * Passes the user's Google-style ad consent flags to the Branch SDK through reflection, only when
 * Branch is present and its consent integration is switched on in the app configuration. The
 * configuration, the enabled flag and the GDPR region check are each read once, on first use, and
 * then cached. Consent reaches Branch only through updateFromPrivacySignals, which looks up the
 * Branch instance and its setDMAParamsForEEA method on every call and invokes it. Any failure in
 * the lookup or the call is logged and never rethrown.
 */
package io.didomi.sdk

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class BranchConsentSynchronizer(
    private val context: Context,
    configurationRepository: ConfigurationRepository,
    override val eventsRepository: EventsRepository,
    private val reflectionHelper: PurposeRepository
) : ConsentSynchronizer {

    override val sdkName = "Branch SDK"

    /**
     * Read lazily and kept, so configuration changes made after first access are not seen by this
     * synchronizer.
     */
    private val configuration by lazy { configurationRepository.getAppConfig() }

    private val consentEnabledInConfig by lazy {
        configuration.integrations.branch.consent.mode.isEnabled()
    }

    /**
     * True only when the resolved regulation is GDPR; this is sent to Branch as its EEA flag.
     */
    private val gdprRegion by lazy {
        configuration.resolveRegulation() == Regulation.GDPR
    }

    /**
     * Intentionally empty: Branch receives consent only through updateFromPrivacySignals.
     */
    override fun onConsentChanged(hasConsent: Boolean) {
        // don't call Branch
    }

    /**
     * Only the ad user data and ad personalization flags are forwarded, together with the cached
     * GDPR flag.
     */
    override fun updateFromPrivacySignals(privacySignals: PrivacySignals, defaultStatus: Boolean) {
        applyConsentToBranch(
            isEeaRegion = gdprRegion,
            adUserDataConsent = privacySignals.adUserData,
            adPersonalizationConsent = privacySignals.adPersonalization
        )
    }

    /**
     * All three checks must pass; a missing Branch class, a failure in getAutoInstance or an
     * absent setDMAParamsForEEA method makes the integration report disabled.
     */
    override fun isEnabled(): Boolean {
        return isConsentEnabled() && getBranchInstance() != null
                && findSetConsentMethod() != null
    }

    /**
     * Pass the DMA consent parameters to the embedded Branch SDK.
     *
     * @param isEeaRegion if the user is in the EEA region
     * @param adUserDataConsent if there is consent for the ad user data
     * @param adPersonalizationConsent if there is consent for ad personalization
     */
    private fun applyConsentToBranch(
        isEeaRegion: Boolean,
        adUserDataConsent: Boolean,
        adPersonalizationConsent: Boolean
    ) =
        getBranchInstance()?.let { branch ->
            findSetConsentMethod()?.let { setConsent ->
                try {
                    // If either lookup returns null, the let chain skips this call and Branch is
                    // not updated.
                    setConsent.invoke(
                        branch,
                        isEeaRegion,
                        adUserDataConsent,
                        adPersonalizationConsent
                    )
                    Log.d("$sdkName: Consent updated successfully")
                } catch (ex: NoSuchFieldException) {
                    logError("Required field not found", ex)
                } catch (ex: IllegalAccessException) {
                    logError("Unable to access required field", ex)
                } catch (ex: InvocationTargetException) {
                    logError("Error invoking method", ex)
                } catch (ex: IllegalArgumentException) {
                    logError("Wrong argument for method", ex)
                }
            }
        }

    /**
     * getAutoInstance is static, so it is invoked with a null receiver and the context as its only
     * argument; any exception is logged and the result becomes null.
     */
    private fun getBranchInstance(): Any? {
        return try {
            reflectionHelper.findMethod(
                sdkName = sdkName,
                className = "io.branch.referral.Branch",
                methodName = "getAutoInstance",
                parameterTypes = *arrayOf(Context::class.java)
            )?.invoke(null, context)
        } catch (ex: Exception) {
            logError("Error while getting instance of $sdkName", ex)
            null
        }
    }

    /**
     * Check if the Branch consent integration is enabled in the configuration
     */
    private fun isConsentEnabled(): Boolean {
        return consentEnabledInConfig
    }

    /**
     * Find the method that can be invoked by reflection for setting the "DMA" params
     */
    private fun findSetConsentMethod(): Method? {
        // Boolean::class.java is the primitive boolean type, so this matches a Branch method
        // taking three primitive booleans.
        return reflectionHelper.findMethod(
            sdkName = sdkName,
            className = "io.branch.referral.Branch",
            methodName = "setDMAParamsForEEA",
            parameterTypes = *arrayOf(Boolean::class.java, Boolean::class.java, Boolean::class.java)
        )
    }

    private fun isGdprRegion(): Boolean {
        return gdprRegion
    }
}

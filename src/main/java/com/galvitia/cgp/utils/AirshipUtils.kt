/*
 * Sets up Airship push and writes contact data only when the user has given consent. Airship
 * creates this Autopilot and calls createAirshipConfigOptions, which fills the builder through the
 * shared configure. It later calls onAirshipReady, which stores and sends the app language,
 * identifies any queued user id and turns on user notifications. The other methods first check
 * consent with isEnableAirshipOnDidomi, then write contact attributes or reset the contact, and
 * each catches any exception and logs it rather than throwing. setNameUserId only queues the id in
 * companion state, so the id is used at the next onAirshipReady.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.urbanairship.Airship
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.PrivacyManager
import com.urbanairship.airshipConfigOptions
import app.util2.parseDashedDate
import io.didomi.sdk.Didomi
import net.cytenix.Pathe2.R
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.AppLogger.Companion.logger

class AirshipUtils : Autopilot() {

    /**
     * Holds "AirshipUtils", the simple class name, used as the prefix of most log lines.
     */
    private val tag: String = AirshipUtils::class.java.simpleName

    companion object {
        const val BOOKING_EVENT_AIRSHIP = "booking_confirmed"
        const val TICKET_SEEN_EVENT_AIRSHIP = "tickets_screen"
        /**
         * Every instance shares this for the life of the process. setNameUserId sets it and
         * onAirshipReady reads and clears it, so an id set after the ready callback waits for the
         * next one.
         */
        private var pendingUserId: String? = null

        /**
         * Uses one key and secret for the default, development and production pairs, marks the app
         * as in production and selects the EU site; createAirshipConfigOptions calls it.
         */
        fun configure(builder: AirshipConfigOptions.Builder) {

            builder.apply {
                val keyPreProd = "YOUR_AIRSHIP_APP_KEY"
                val masterPreProg = "YOUR_AIRSHIP_APP_SECRET"

                setAppKey(keyPreProd)
                setAppSecret(masterPreProg)

                setDevelopmentAppKey(keyPreProd)
                setDevelopmentAppSecret(masterPreProg)

                setProductionAppKey(keyPreProd)
                setProductionAppSecret(masterPreProg)

                setInProduction(true)
                setSite(AirshipConfigOptions.Site.SITE_EU)

                setNotificationIcon(R.drawable.ic_logo_cpg)
                setNotificationChannel("com.urbanairship.default")

            }

        }

    }

    /**
     * The consent check sits inside the try, so a failure in Didomi or in the Airship contact is
     * logged rather than thrown; without consent the call does nothing.
     */
    fun setContactAttribute(key: String, value: String) {
        try {
            if (isEnableAirshipOnDidomi()) {
                val attributeEditor = Airship.getContact().editAttributes()
                attributeEditor.setAttribute(key, value).apply()
            }
        } catch (e: Exception) {
            val tag = this.tag
            val message = "ERROR Can not set contact attribute ${e.message}"

            logger?.error("$tag : $message")

        }
    }

    /**
     * Int overload of the method above, with the same consent gate and error handling; only the
     * log text differs.
     */
    fun setContactAttribute(key: String, value: Int) {
        try {
            if (isEnableAirshipOnDidomi()) {
                val attributeEditor =
                    Airship.getContact().editAttributes()
                attributeEditor.setAttribute(key, value).apply()
            }
        } catch (e: Exception) {
            val message = "Can not set contact attribute ${e.message}"

            logger?.error("Error Airship : $message")
        }
    }

    /**
     * Returns the first system locale's language if it is "nl" or "en", otherwise the first list
     * entry: "fr" gives "nl", while "en" stays "en".
     */
    private fun getCurrentSystemLanguage(): String {
        val systemLangCode = Resources.getSystem().configuration.locales.get(0).language
        val message = "systemLangCode $systemLangCode"

        logger?.debug("AppLanguage : $message")

        val supportedLangCode = listOf("nl", "en")
        return if (systemLangCode in supportedLangCode) systemLangCode else supportedLangCode.first()
    }

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return airshipConfigOptions { configure(this) }
    }

    /**
     * The app preference and Didomi consent must both be true to enable ALL privacy features;
     * anything else, including a null helper, sets NONE. A helper that is not a
     * CPGPreferencesHelper fails the cast, which is caught and logged, and the features are left
     * as they were.
     */
    fun enableAirShip(preferencesHelper: PreferencesHelper? = null) {
        try {
            val isDidomiActiveInApp: Boolean = preferencesHelper?.let {
                val helper = it as CPGPreferencesHelper
                helper.getActiveDidomi()
            } ?: false
            val isDidomiActiveInSdk = isEnableAirshipOnDidomi()

            if (isDidomiActiveInApp && isDidomiActiveInSdk) {
                Airship.getPrivacyManager().setEnabledFeatures(PrivacyManager.Feature.ALL)
            } else Airship.getPrivacyManager().setEnabledFeatures(PrivacyManager.Feature.NONE)

        } catch (e: Exception) {
            val message = "enableAirShip ${e.message}"

            logger?.error("Error Didomi Airship : $message")
        }
    }

    fun isEnableAirshipOnDidomi(): Boolean {
        return Didomi.getInstance().getUserStatus().vendors.consent.enabled.contains("c:airship-Y3Ztjh9F")
    }

    /**
     * Writes PREF_APP_LANGUAGE from the system language only when it is missing or empty, so later
     * runs reuse the stored value.
     */
    override fun onAirshipReady(context: Context) {
        logger?.debug("sdfsdfsdfsdf : ------- onAirshipReady ---------")
        //------- CHANGEMENT LANGUE : remplir PREF_APP_LANGUAGE
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        var languageCode = sp.getString("PREF_APP_LANGUAGE", null)
        if (languageCode.isNullOrEmpty()) {
            languageCode = getCurrentSystemLanguage()
            sp.edit { putString("PREF_APP_LANGUAGE", languageCode) }
        }
        //  CHANGEMENT LANGUE
        languageCode?.let {
            val msg = "------- $it ---------"
            logger?.debug("sdfsdfsdfsdf : $msg")
            // Unlike the other attribute writers, this one has no Didomi consent check.
            Airship.getContact().editAttributes().setAttribute("app_language", it).apply()
        }
        // Identifies the contact with the id queued by setNameUserId and clears it, so the id is
        // sent only once.
        pendingUserId?.let { id ->
            Airship.getContact().identify(id)
            pendingUserId = null
        }
        Airship.getPush().setUserNotificationsEnabled(true)
    }

    // reset l'ID airship
    fun removeNameUser() {
        try {

            if (isEnableAirshipOnDidomi()) {
                Airship.getContact().reset()
                val tag = this.tag
                logger?.debug("$tag : reset NameUser")
            }

        } catch (e: Exception) {
            val tag = this.tag
            val message = "ERROR Can not reset NameUser ${e.message}"
            logger?.error("$tag : $message")
        }
    }

    // enregistre l'ID airship (contact), identifie au prochain onAirshipReady
    fun setNameUserId(idUser: String) {
        // Without consent the id is dropped rather than queued, so consent given later does not
        // bring it back.
        if (!isEnableAirshipOnDidomi()) {
            logger?.debug("sdfsdfsdfsdf : Airship off (Didomi)")
            return
        }
        pendingUserId = idUser
    }

    /**
     * A null account or field is written as the text "null", because toString on null returns that
     * text. The birth date is set only when parseDashedDate yields a value, and all edits go out
     * in one apply.
     */
    fun updateAirshipAfterRefreshDataUser(mUserAccount: UserAccount?) {
        try {
            if (isEnableAirshipOnDidomi()) {
                val attributeEditor =
                    Airship.getContact().editAttributes()
                attributeEditor.setAttribute("average_rating", mUserAccount?.passType.toString())
                attributeEditor.setAttribute("user_firstname", mUserAccount?.firstname.toString())

                parseDashedDate(mUserAccount?.dateOfBirth)?.let {
                    attributeEditor.setAttribute("user_birthdate", it)
                }
                attributeEditor.apply()
            }
        } catch (e: Exception) {
            val tag = this.tag
            val message = "Airship Error updateAirshipAfterRefreshDataUser ${e.message}"

            logger?.error("$tag : $message")
        }
    }

    fun updateAirshipAttributes(prepaidList: List<Prepaid>) {

        // An empty list returns at once, so counts written earlier stay in place and are not set
        // to zero.
        if (prepaidList.isNotEmpty()) {
            try {
                if (isEnableAirshipOnDidomi()) {
                    val attributeEditor =
                        Airship.getContact().editAttributes()

                    // For quantities "5", "5" and "0" this writes nb_cinecarte_5P as 2 and
                    // nb_cinecarte_1P as 1; any other value counts in neither. The expiry comes
                    // from the earliest validityDate, but a null date sorts first, and then no
                    // date attribute is written.
                    val prepaid5PList = prepaidList.filter { it.quantityInitial == "5" }
                    attributeEditor.setAttribute("nb_cinecarte_5P", prepaid5PList.size)
                    if (prepaid5PList.isNotEmpty()) {
                        val firstItem = prepaid5PList.sortedBy { it.validityDate }.first()

                        firstItem.validityDate?.let { date ->
                            attributeEditor.setAttribute("Date_expiration_cinecarte_5P", date)
                        }

                    }

                    val prepaid1PList = prepaidList.filter { it.quantityInitial == "0" }
                    attributeEditor.setAttribute("nb_cinecarte_1P", prepaid1PList.size)
                    if (prepaid1PList.isNotEmpty()) {
                        val firstItem = prepaid1PList.sortedBy { it.validityDate }.first()

                        firstItem.validityDate?.let { date ->
                            attributeEditor.setAttribute("Date_expiration_cinecarte_1P", date)
                        }
                    }
                    attributeEditor.apply()
                }
            } catch (e: Exception) {
                val tag = this.tag
                val message = "Airship Error updateAirshipAttributes ${e.message}"

                logger?.error("$tag : $message")
            }
        }
    }
}

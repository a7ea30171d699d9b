/*
 * Persists app settings in two key-value stores: a private SharedPreferences file named by the
 * injected prefFileName for plain values, and an EncryptedSharedPreferences file that holds a
 * single token string. Each setter opens an editor, puts one value and calls apply(), and each
 * getter reads it back with a fixed default for a missing key. Structured values, the notification
 * option and the version list, are stored as Gson JSON strings and rebuilt on read. Some key names
 * are exposed through read-only properties so other classes can read and write the same mPrefs
 * store directly. Changing any key string strands values already saved under the old one.
 */
package com.galvitia.cgp.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.db.tunnel.NotificationOption
import com.galvitia.cgp.di.qualifiers.PreferenceInfo
import com.galvitia.cgp.utils.BrcLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

/**
 * Both stores are built eagerly when the helper is constructed, so any failure creating the master
 * key or opening the encrypted file is thrown from the constructor.
 */
class CPGPreferencesHelper @Inject constructor(
    context: Context,
    @PreferenceInfo prefFileName: String
) : PreferencesHelper {

    /**
     * MODE_PRIVATE limits the file to this app, and the prefs and sharedPreferences properties
     * return this same instance.
     */
    val mPrefs: SharedPreferences =
        context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    /**
     * build() gets the AES256_GCM master key from the Android Keystore, or creates it if absent,
     * so encrypted values can only be read on this install.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Key names are encrypted with the deterministic AES256_SIV scheme, so the same key always
     * maps to the same stored entry and lookups by name still work. Values use AES256_GCM, and
     * this class stores only KEY_APP_TOKEN here.
     */
    private val encryptedPrefs = EncryptedSharedPreferences.create(
        context,
        "auth0_secure_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * "Location" and "current location" are separate pairs of entries, and the setters of one pair
     * never update the other.
     */
    private val prefKeyLocationLatitude = "PREF_KEY_LOCATION_LATITUDE"
    private val prefKeyLocationLongitude = "PREF_KEY_LOCATION_LONGITUDE"
    private val prefKeyCurrentLocationLatitude = "PREF_KEY_CURRENT_LOCATION_LATITUDE"
    private val prefKeyCurrentLocationLongitude = "PREF_KEY_CURRENT_LOCATION_LONGITUDE"
    private val prefAcceptLocation = "PREF_ACCEPT_LOCATION"
    private val prefNbCinema = "PREF_NB_CINEMA"
    private val prefIndexEmotion = "PREF_INDEX_EMOTION"
    private val prefIndexIntention = "PREF_INDEX_INTENTION"
    private val prefRecalNotification = "PREF_RECAL_NOTIFICATION"
    private val prefStatusGrid = "PREF_STATUS_GRID"
    private val prefHideSuccessBs = "PREF_DONT_DISPLAY_SUCCESS_BS"
    private val prefNewsletterCity = "PREF_NEWSLETTER_CITY"
    private val prefNewsletterList = "PREF_NEWSLETTER_LIST"
    private val prefNotifications = "PREF_NOTIFICATIONS"
    private val prefVersions = "PREF_VERSIONS"
    private val prefActiveDidomi = "PREF_ACTIVE_DIDOMI"


    private val prefIsDisplayNotation = "PREF_IS_DISPLAY_NOTATION"
    private val prefIsDisplayPromotionEmail = "PREF_IS_DISPLAY_PROMOTION_EMAIL"
    private val prefIsDisplayBirthdayOffer = "PREF_IS_DISPLAY_BIRTHDAY_OFFER"
    private val prefIsDisplayHelpRequest = "PREF_IS_DISPLAY_HELP_REQUEST"
    private val prefListNameCinemasCompareSelected = "PREF_LIST_NAME_CINEMAS_COMPARE_SELECTED"
    private val prefListIDCinemasCompareSelected = "PREF_LIST_ID_CINEMAS_COMPARE_SELECTED"
    private val prefCinemasCompareStatus = "PREF_CINEMA_COMPARE_STATUS"

    /** The compare state as the cinemas' view models read and write it: the store and its keys. */
    val prefs: SharedPreferences get() = mPrefs
    val cinemaCompareStatusKey: String get() = prefCinemasCompareStatus
    val compareSelectedIdsKey: String get() = prefListIDCinemasCompareSelected
    val compareSelectedNamesKey: String get() = prefListNameCinemasCompareSelected
    /** The newsletter choices as the notification settings screen reads and writes them. */
    val sharedPreferences: SharedPreferences get() = mPrefs
    val cityKey: String get() = prefNewsletterCity
    val newslettersKey: String get() = prefNewsletterList


    /**
     * Used only with encryptedPrefs, never with mPrefs.
     */
    private val KEY_APP_TOKEN = "KEY_APP_TOKEN"

    /**
     * A missing value reads as 0f, so a caller cannot tell an unset coordinate from a stored 0.
     */
    override fun getCurrentLocationLatitude(): Float {
        return mPrefs.getFloat(prefKeyCurrentLocationLatitude, 0f)
    }

    override fun setCurrentLatitude(latitude: Float) {
        val editor = mPrefs.edit()
        editor.putFloat(prefKeyCurrentLocationLatitude, latitude)
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply()
    }

    override fun getCurrentLocationLongitude(): Float {
        return mPrefs.getFloat(prefKeyCurrentLocationLongitude, 0f)
    }

    override fun setCurrentLongitude(longitude: Float) {
        val editor = mPrefs.edit()
        editor.putFloat(prefKeyCurrentLocationLongitude, longitude)
        editor.apply()
    }

    override fun getLocationLatitude(): Float {
        return mPrefs.getFloat(prefKeyLocationLatitude, 0f)
    }

    override fun getLocationLongitude(): Float {
        return mPrefs.getFloat(prefKeyLocationLongitude, 0f)
    }

    override fun setLocationLatitude(latitude: Float) {
        val editor = mPrefs.edit()
        editor.putFloat(prefKeyLocationLatitude, latitude)
        editor.apply()
    }

    override fun setLocationLongitude(longitude: Float) {
        val editor = mPrefs.edit()
        editor.putFloat(prefKeyLocationLongitude, longitude)
        editor.apply()
    }

    override fun saveAcceptLocation(accept: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefAcceptLocation, accept)
        editor.apply()
    }

    /**
     * getBoolean throws ClassCastException when the stored entry has another type. The fallback
     * maps a String case-insensitively, so "TRUE" gives true and "yes" gives false. If the entry
     * is neither Boolean nor String, getString throws as well and the exception leaves this
     * method.
     */
    override fun getAcceptLocation(): Boolean {
        return try {
            mPrefs.getBoolean(prefAcceptLocation, false)
        } catch (e: ClassCastException) {
            // The value may be stored as a String; parse it instead
            BrcLog.e("CPGPreferencesHelper", "getAcceptLocation: ${e.message}")
            mPrefs.getString(prefAcceptLocation, "false")?.toBoolean() ?: false
        }
    }

    override fun saveSingleCinemaMode(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefNbCinema, value)
        editor.apply()
    }

    /**
     * A missing entry reads as false.
     */
    override fun getSingleCinemaMode(): Boolean {
        return mPrefs.getBoolean(prefNbCinema, false)
    }

    override fun saveIndexFilterEmotion(indexFilter: Int) {
        val editor = mPrefs.edit()
        editor.putInt(prefIndexEmotion, indexFilter)
        editor.apply()
    }

    /**
     * A missing entry reads as index 0, and the intention index below follows the same rule.
     */
    override fun getIndexFilterEmotion(): Int {
        return mPrefs.getInt(prefIndexEmotion, 0)
    }

    override fun saveIndexFilterIntention(indexFilter: Int) {
        val editor = mPrefs.edit()
        editor.putInt(prefIndexIntention, indexFilter)
        editor.apply()
    }

    override fun getIndexFilterIntention(): Int {
        return mPrefs.getInt(prefIndexIntention, 0)
    }

    override fun saveRecallSessionNotification(isRecallSessionNotification: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefRecalNotification, isRecallSessionNotification)
        editor.apply()
    }

    override fun getRecallSessionNotification(): Boolean {
        return mPrefs.getBoolean(prefRecalNotification, false)
    }

    override fun saveLastGridStatus(isGridStatus: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefStatusGrid, isGridStatus)
        editor.apply()
    }

    override fun getLastGridStatus(): Boolean {
        // Unlike the other flags in this class, this one defaults to true when it has never been
        // saved.
        return mPrefs.getBoolean(prefStatusGrid, true)
    }

    override fun setNewsletterCity(city: String) {
        val editor = mPrefs.edit()
        editor.putString(prefNewsletterCity, city)
        editor.apply()
    }

    /**
     * Returns null, not an empty string, when no city has been saved.
     */
    override fun getNewsletterCity(): String? {
        return mPrefs.getString(prefNewsletterCity, null)
    }

    /**
     * The set that getNewsletterList returns belongs to the store, so a caller should copy it
     * before changing it.
     */
    override fun setNewsletterList(newsletters: Set<String>) {
        val editor = mPrefs.edit()
        editor.putStringSet(prefNewsletterList, newsletters)
        editor.apply()
    }

    override fun getNewsletterList(): Set<String>? {
        return mPrefs.getStringSet(prefNewsletterList, null)
    }

    /**
     * After removal, getNewsletterList returns null again rather than an empty set.
     */
    override fun deleteNewsletterList() {
        val editor = mPrefs.edit()
        editor.remove(prefNewsletterList)
        editor.apply()
    }

    override fun saveHideScanSuccessBS(doNotDisplayScanSuccessBS: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefHideSuccessBs, doNotDisplayScanSuccessBS)
        editor.apply()
    }

    override fun getHideScanSuccessBS(): Boolean {
        return mPrefs.getBoolean(prefHideSuccessBs, false)
    }

    /**
     * Gson serializes the object's fields by reflection. Renaming a field changes the JSON, and
     * values saved earlier then lose that field when read back.
     */
    override fun saveNotificationOption(notificationOption: NotificationOption) {
        val editor = mPrefs.edit()
        editor.putString(prefNotifications, Gson().toJson(notificationOption))
        editor.apply()
    }

    /**
     * The "" default turns a missing entry into null. A malformed stored string makes fromJson
     * throw instead.
     */
    override fun getNotificationOption(): NotificationOption? {
        val notificationOptionStr = mPrefs.getString(prefNotifications, "")
        return if (notificationOptionStr.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(notificationOptionStr, NotificationOption::class.java)
        }
    }

    override fun saveVersions(versions: List<Version>) {
        val editor = mPrefs.edit()
        editor.putString(prefVersions, Gson().toJson(versions))
        editor.apply()
    }

    /**
     * The TypeToken keeps the element type that erasure would drop. Without it, Gson would build
     * map objects instead of Version instances. A missing entry gives a new empty list.
     */
    override fun getVersions(): List<Version> {
        val versionsStr = mPrefs.getString(prefVersions, "")
        return if (versionsStr.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val type: Type = object : TypeToken<List<Version>>() {}.type
            Gson().fromJson(versionsStr, type)
        }
    }

    override fun saveActiveDidomi(activeDidomi: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefActiveDidomi, activeDidomi)
        editor.apply()
    }

    override fun getActiveDidomi(): Boolean {
        return mPrefs.getBoolean(prefActiveDidomi, false)
    }

    /**
     * The token is written to the encrypted store only, and apply() encrypts and saves it in the
     * background.
     */
    override fun saveEncryptValue(value: String) {
        encryptedPrefs.edit().putString(KEY_APP_TOKEN , value).apply()
    }

    /**
     * Returns null when no token has been saved or after removeEncryptValue.
     */
    override fun getEncryptValue(): String? {
        return encryptedPrefs.getString(KEY_APP_TOKEN , null)
    }

    override fun removeEncryptValue() {
        encryptedPrefs.edit().remove(KEY_APP_TOKEN).apply()
    }

    /**
     * The flag is stored as a String rather than a Boolean, so getDisplayNotationWithAccountId
     * must read it with getString.
     */
    override fun saveDisplayNotationWithAccountId(isDisplayNotation: String) {
        val editor = mPrefs.edit()
        editor.putString(prefIsDisplayNotation, isDisplayNotation)
        editor.apply()
    }

    /**
     * A missing entry returns defaultValue. Because defaultValue is non-null, the elvis only
     * satisfies the non-null return type.
     */
    override fun getDisplayNotationWithAccountId(defaultValue: String): String {
        return mPrefs.getString(prefIsDisplayNotation, defaultValue) ?: ""
    }

    /**
     * This and the next two savers have no matching getter in this class.
     */
    override fun saveDisplayPromotionEmail(isDisplayPromotionEmail: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefIsDisplayPromotionEmail, isDisplayPromotionEmail)
        editor.apply()
    }

    override fun saveDisplayBirthdayOffer(isDisplayBirthdayOffer: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefIsDisplayBirthdayOffer, isDisplayBirthdayOffer)
        editor.apply()
    }

    override fun saveDisplayHelpRequest(isHelpRequest: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefIsDisplayHelpRequest, isHelpRequest)
        editor.apply()
    }

    // The user id itself is used as the preference key
    override fun saveDateOfBlockClosingByUser(userId: String, date: Long) {
        val editor = mPrefs.edit()
        editor.putLong(userId, date)
        editor.apply()
    }

    /**
     * Shares one key space with every fixed key in mPrefs. A user id equal to a name such as
     * "PREF_STATUS_GRID" would read or overwrite that setting, and a missing entry reads as 0.
     */
    override fun getDateOfBlockClosingByUser(userId: String): Long {
        return mPrefs.getLong(userId, 0)
    }


    /**
     * Each compare selection is one String whose format is set by the callers. A missing entry
     * reads as "".
     */
    override fun saveListNameCinemasCompareSelected(listCinemasCompareSelected: String) {
        val editor = mPrefs.edit()
        editor.putString(prefListNameCinemasCompareSelected, listCinemasCompareSelected)
        editor.apply()
    }

    override fun getListNameCinemasCompareSelected(): String {
        return mPrefs.getString(prefListNameCinemasCompareSelected, "") ?: ""
    }

    override fun saveListIdCompareSelected(listCinemasCompareSelected: String) {
        val editor = mPrefs.edit()
        editor.putString(prefListIDCinemasCompareSelected, listCinemasCompareSelected)
        editor.apply()
    }

    override fun getListIdCompareSelected(): String {
        return mPrefs.getString(prefListIDCinemasCompareSelected, "") ?: ""
    }

    /**
     * Reads as "NO_PERMISSION" until a status has been set.
     */
    override fun getCinemaCompareStatus(): String {
        return mPrefs.getString(prefCinemasCompareStatus, "NO_PERMISSION") ?: "NO_PERMISSION"
    }

    /**
     * Despite the parameter name, the value written is the compare status string.
     */
    override fun setCinemaCompareStatus(listCinemasCompareSelected: String) {
        val editor = mPrefs.edit()
        editor.putString(prefCinemasCompareStatus, listCinemasCompareSelected)
        editor.apply()
    }

    /**
     * Key and value both come from the id. For example, "42" is stored under "FAV_42" with value
     * "42", so getIDFavoriteCinema returns the id when it is a favorite and "" otherwise.
     */
    override fun saveIDFavoriteCinema(idFavoriteCinema: String) {
        val editor = mPrefs.edit()
        editor.putString("FAV_"+idFavoriteCinema, idFavoriteCinema)
        editor.apply()
    }

    override fun getIDFavoriteCinema(idFavoriteCinema: String): String {
        return mPrefs.getString("FAV_"+idFavoriteCinema, "") ?: ""
    }

    /**
     * After removal, getIDFavoriteCinema for the same id returns "" again.
     */
    override fun deleteIDFavoriteCinema(idFavoriteCinema: String) {
        val editor = mPrefs.edit()
        editor.remove("FAV_"+idFavoriteCinema)
        editor.apply()
    }

    /**
     * The suggestion entries use fixed keys that also start with "FAV_". A cinema id such as
     * "SuggestionType" would therefore share a key with them. A missing type reads as 0, and the
     * string entries read as "".
     */
    override fun setInfoSuggestionType(value: Int) {
        val editor = mPrefs.edit()
        editor.putInt("FAV_SuggestionType", value)
        editor.apply()
    }
    override fun getInfoSuggestionType(): Int {
        return mPrefs.getInt("FAV_SuggestionType", 0)
    }
    override fun setInfoSuggestionTitle(value: String) {
        val editor = mPrefs.edit()
        editor.putString("FAV_SuggestionTitle", value)
        editor.apply()
    }
    override fun getInfoSuggestionTitle(): String {
        return mPrefs.getString("FAV_SuggestionTitle", "") ?: ""
    }
    override fun setInfoSuggestionSubtitle(value: String) {
        val editor = mPrefs.edit()
        editor.putString("FAV_SuggestionSubtitle", value)
        editor.apply()
    }
    override fun getInfoSuggestionSubtitle(): String {
        return mPrefs.getString("FAV_SuggestionSubtitle", "") ?: ""
    }
    override fun setInfoPlaceId(value: String) {
        val editor = mPrefs.edit()
        editor.putString("FAV_PlaceId", value)
        editor.apply()
    }
    override fun getInfoPlaceId(): String {
        return mPrefs.getString("FAV_PlaceId", "") ?: ""
    }

    /**
     * These two keys are literals rather than fields, and both getters return null when nothing
     * has been saved.
     */
    override fun saveLanguageOptineBe(language: String) {
        val editor = mPrefs.edit()
        editor.putString("PREF_LANGUAGE_OPTINE_BE", language)
        editor.apply()
    }

    override fun getLanguageOptineBe(): String? {
        return mPrefs.getString("PREF_LANGUAGE_OPTINE_BE", null)
    }

    override fun saveCinemaOptineBe(cinema: String) {
        val editor = mPrefs.edit()
        editor.putString("PREF_CINEMA_OPTINE_BE", cinema)
        editor.apply()
    }

    override fun getCinemaOptineBe(): String? {
        return mPrefs.getString("PREF_CINEMA_OPTINE_BE", null)
    }

    /** The keys of the settings that MyAccountViewModel reads and writes in mPrefs itself. */
    val keyNewsletterCity: String get() = prefNewsletterCity
    val keyNewsletters: String get() = prefNewsletterList
    val keyNotificationOption: String get() = prefNotifications
    val keyIndexFilterEmotion: String get() = prefIndexEmotion
    val keyIndexFilterIntention: String get() = prefIndexIntention
}

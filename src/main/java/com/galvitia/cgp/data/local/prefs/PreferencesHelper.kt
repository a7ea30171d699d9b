/*
 * Declares the reads and writes of the stored settings, mostly as save/get or set/get pairs over a
 * single value, and fixes only their types: Float for coordinates, one String per compared-cinema
 * list, a Set of strings for newsletters, a Long for a closing date. The getters typed nullable
 * (newsletter city and list, notification option, encrypted value and the two OptineBe values) let
 * a caller tell an absent value apart; the others always return a value. SecureTokenManager reads
 * the encrypted value as the JSON of the app token.
 */
package com.galvitia.cgp.data.local.prefs

import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.db.tunnel.NotificationOption

/**
 * The app's stored settings: the user's position and its acceptance, the screens' choices
 * (filters, grid, compared cinemas, favourite cinemas), newsletters and notifications, the
 * language versions, and the app token, which is kept encrypted.
 */
interface PreferencesHelper {
    fun getCurrentLocationLatitude(): Float

    fun setCurrentLatitude(latitude: Float)

    fun getCurrentLocationLongitude(): Float

    fun setCurrentLongitude(longitude: Float)

    fun getLocationLatitude(): Float

    fun getLocationLongitude(): Float

    fun setLocationLatitude(latitude: Float)

    fun setLocationLongitude(longitude: Float)

    fun saveAcceptLocation(accept: Boolean)

    fun getAcceptLocation(): Boolean

    fun saveSingleCinemaMode(value: Boolean)

    fun getSingleCinemaMode(): Boolean

    fun saveIndexFilterEmotion(indexFilter: Int)

    fun getIndexFilterEmotion(): Int

    fun saveIndexFilterIntention(indexFilter: Int)

    fun getIndexFilterIntention(): Int

    fun saveRecallSessionNotification(isRecallSessionNotification: Boolean)

    fun getRecallSessionNotification(): Boolean

    fun saveLastGridStatus(isGridStatus: Boolean)

    fun getLastGridStatus(): Boolean

    fun setNewsletterCity(city: String)

    fun getNewsletterCity(): String?

    fun setNewsletterList(newsletters: Set<String>)

    fun getNewsletterList(): Set<String>?

    fun deleteNewsletterList()

    fun saveHideScanSuccessBS(doNotDisplayScanSuccessBS: Boolean)

    fun getHideScanSuccessBS(): Boolean

    fun saveNotificationOption(notificationOption: NotificationOption)

    /**
     * Nullable, so a caller has to handle the case where no option is returned.
     */
    fun getNotificationOption(): NotificationOption?

    fun saveVersions(versions: List<Version>)

    fun getVersions(): List<Version>

    fun saveActiveDidomi(activeDidomi: Boolean)

    fun getActiveDidomi(): Boolean

    /**
     * SecureTokenManager parses this value with Gson as a JwtToken, so the string saved here must
     * be that token's JSON.
     */
    fun saveEncryptValue(value: String)

    /**
     * SecureTokenManager takes null here to mean that no app token is stored.
     */
    fun getEncryptValue(): String?

    fun removeEncryptValue()

    fun saveDisplayNotationWithAccountId(isDisplayNotation: String)

    /**
     * The caller passes the fallback value, and this flag is a String, unlike the Boolean display
     * flags saved after it.
     */
    fun getDisplayNotationWithAccountId(defaultValue: String): String

    fun saveDisplayPromotionEmail(isDisplayPromotionEmail: Boolean)

    fun saveDisplayBirthdayOffer(isDisplayBirthdayOffer: Boolean)

    fun saveDisplayHelpRequest(isHelpRequest: Boolean)

    /**
     * Keyed by userId, so each account keeps its own date.
     */
    fun saveDateOfBlockClosingByUser(userId: String, date: Long)

    fun getDateOfBlockClosingByUser(userId: String): Long

    /**
     * A compared-cinema list is one String, with names and ids saved separately, so the caller
     * must pack a list into a single string.
     */
    fun saveListNameCinemasCompareSelected(listCinemasCompareSelected: String)

    fun getListNameCinemasCompareSelected(): String

    fun saveListIdCompareSelected(listCinemasCompareSelected: String)

    fun getListIdCompareSelected(): String

    fun getCinemaCompareStatus(): String

    fun setCinemaCompareStatus(listCinemasCompareSelected: String)

    fun saveIDFavoriteCinema(idFavoriteCinema: String)

    fun getIDFavoriteCinema(idFavoriteCinema: String): String

    fun deleteIDFavoriteCinema(idFavoriteCinema: String)

    fun setInfoSuggestionType(value: Int)

    fun getInfoSuggestionType(): Int

    fun setInfoSuggestionTitle(value: String)

    fun getInfoSuggestionTitle(): String

    fun setInfoSuggestionSubtitle(value: String)

    fun getInfoSuggestionSubtitle(): String

    fun setInfoPlaceId(value: String)

    fun getInfoPlaceId(): String

    fun saveLanguageOptineBe(language: String)

    fun getLanguageOptineBe(): String?

    fun saveCinemaOptineBe(cinema: String)

    fun getCinemaOptineBe(): String?
}

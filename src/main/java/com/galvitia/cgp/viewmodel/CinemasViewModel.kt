/*
 * Backs the cinema list, search and map screens: it geocodes text into coordinates, builds search
 * suggestions from the cinemas and theaters stored in Realm, orders a cinema's showtimes by its
 * show order, and holds the active filters in a Compose-observable list. setLocationManually is
 * the map entry point: it turns a suggestion into a Location, either from the current position, a
 * main theater's GPS position or getLocationFromAddress, and passes it to applyLocation, which
 * writes per-cinema distances into Realm. The search methods each open their own Realm instance
 * and copy results out before it closes. The filter list is shared state that changes only through
 * updateFilters and removeFilter.
 */
package com.galvitia.cgp.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import com.galvitia.cgp.utils.CPGUtils
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.adapter.CinemaSearchItem
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CinemaLocationLogic
import com.galvitia.cgp.data.logic.CinemaLogic
import com.galvitia.cgp.data.logic.CinemaSettingsLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.LambdaAdapter
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.SearchMapLogic
import com.galvitia.cgp.data.logic.ShowTimeFilter
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import com.google.android.gms.maps.model.LatLng
import app.data.realm.RealmDataSource
import io.realm.Case
import io.realm.Realm
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * Most dependencies pass straight to CalendarBaseViewModel; mSearchMapLogic must at runtime be a
 * CinemaSettingsLogic whose cinemaLogic is a CinemaLocationLogic, because applyLocation and the
 * cinema branch of setLocationManually cast it that way.
 */
class CinemasViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    private val mSearchMapLogic: SearchMapLogic,
    private val mCinemaLogic: CinemaLogic,
    val mMarquageEventLogic: MarquageEventLogic,
    baseCalendarLogic: ShowtimeSource,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    accountLogic: AccountLogic,
    val filterLogic: FilterLogic,
    dataRepository: DataRepository,  languageLogic: LanguageLogic
) : CalendarBaseViewModel(
    schedulerProvider,
    realmDataSource,
    preferencesHelper,
    baseCalendarLogic,
    baseConnectionLogic,
    ticketLogic,
    accountLogic,
    mMarquageEventLogic,
    dataRepository,
    languageLogic
) {

    /**
     * A SnapshotStateList, so Compose readers of filters recompose whenever it is cleared, filled
     * or shrunk.
     */
    private val _filters = SnapshotStateList<Filter>()


    /**
     * Returns the same list instance that updateFilters and removeFilter change, not a copy.
     */
    val filters: SnapshotStateList<Filter> get() = _filters


    /**
     * Resolves free text to the first match from the platform Geocoder, returning null on blank
     * text, no match or any thrown error, so callers only need to null-check.
     */
    @SuppressLint("MissingPermission")
    fun getLocationFromAddress(context: Context, strAddress: String): LatLng? {

        // Trimming makes "  Paris " look up "Paris" and turns all-whitespace input into the empty
        // case, which returns before a Geocoder is created.
        val address = strAddress.trim()
        if (address.isEmpty()) {
            return null
        }

        try {
            val coder = Geocoder(context, Locale.getDefault())
            // Asks for at most one result; a null list from the geocoder is treated like no match.
            val addressList: MutableList<Address> = coder.getFromLocationName(address, 1) ?: return null

            if (addressList.isNotEmpty()) {
                val location: Address = addressList[0]
                return LatLng(location.latitude, location.longitude)
            }
        } catch (e: IOException) {
            // Erreur typique : pas de réseau, ou service de géocodage inaccessible
            AppLogger.logger?.error("Geocoder : Network/IO error during geocoding: ${e.message}")
        } catch (e: IllegalArgumentException) {
            // Erreur si le paramètre est invalide
            AppLogger.logger?.error("Geocoder : Invalid address for geocoding: ${e.message}")
        } catch (e: Throwable) {
            // Catch-all : toute autre exception inattendue
            AppLogger.logger?.error("Geocoder : Unexpected error during geocoding: ${e.message}")
        }

        // Reached when the list is empty or after any caught exception, since the final catch
        // takes every Throwable.
        return null
    }

    /**
     * Replaces the whole filter list; scheduleLabels must hold at least four entries, because
     * indices 0 to 3 are read unchecked and a shorter list throws IndexOutOfBoundsException.
     */
    fun updateFilters(filterSeanceObject: FilterSeanceObject, scheduleLabels: List<String>) {
        _filters.clear()
        _filters.addAll(
            filterSeanceObject.getMergedFilters(
                scheduleLabels[0],
                scheduleLabels[1],
                scheduleLabels[2],
                scheduleLabels[3]
            )
        )

    }

    /**
     * Pure delegation to FilterLogic; this view model adds nothing to the result.
     */
    fun getShowtimeWithDateVersionTag(list: List<ShowTime>, filterSeanceObject: FilterSeanceObject): List<ShowTime> {
        return filterLogic.getShowtimeWithDateVersionTag(list, filterSeanceObject)
    }

    /**
     * Removes the first filter equal to the argument and returns whether one was found, so
     * removing an absent filter is a harmless false.
     */
    fun removeFilter(filter: Filter): Boolean =
        _filters.remove(filter)

    /** The age mark of a content rating for the cinemas' lists (see CPGUtils), null without one. */
    fun getContentRatingDrawable(contentRating: String, context: Context): Drawable? =
        CPGUtils.getIdGreyDrawableFromContentRatingTitle(getContentRatingTitle(contentRating), false)
            .takeIf { it > 0 }?.let { context.getDrawable(it) }

    /** The ids of the versions the app knows (saved with the settings), in their order. */
    val versionsPref: List<String>
        get() = (preferencesHelper as CPGPreferencesHelper).getVersions().map { it.id }


    /**
     * Cinemas without a main theater in Realm are dropped, so the result can be shorter than the
     * input and positions need not line up with listCinemas.
     */
    fun getMainTheatersOfCineList(listCinemas: List<Cinema>): List<Theater> {
        return listCinemas.mapNotNull { cinema -> realmDataSource.findMainTheater(cinema.id) }
    }


    /**
     * Combines the cinema's show list with that day's showtimes and emits the showtimes reordered
     * by each show's cineOrder.
     */
    fun getShowTimesSortedByCinemaShows(cinema: Cinema, date: Date): Observable<List<ShowTime>> {
        val language = AppBaseActivity.currentLanguage
        val showsSource = dataRepository.getCinemaShows(cinema.id, language)
        // The current time is taken once, when the method is called, not when the sources emit;
        // ShowTimeFilter receives it together with the constant 1.
        val now = Date(System.currentTimeMillis())
        val showTimes = dataRepository.getShowtimes(
            date,
            cinema.theaters.map { theater -> theater.id },
            cinema.id, language
        )
        // Ne garde que les séances pertinentes par rapport à l'heure actuelle
        @Suppress("UNCHECKED_CAST")
        val showTimesSource = showTimes.map { list -> ShowTimeFilter(now, 1).invoke(list) as List<ShowTime> }

        // Example: shows A (cineOrder 2) and B (cineOrder 1) with showtimes t1(A), t2(B), t3(A)
        // give [t2, t1, t3]; groupBy keeps the original order inside each show, and showtimes
        // whose show is not in cinemaShows are left out.
        val sortByCinemaShows = { cinemaShows: CinemaShows, cinemaShowTimes: List<ShowTime> ->
            // 1) Grouper une seule fois par showId
            val timesByShowId = cinemaShowTimes.groupBy { it.show }

            // 2) Trier les shows par cineOrder
            val orderedShows = cinemaShows.shows.sortedBy { it.cineOrder }

            // 3) Émettre les showtimes dans l'ordre des shows
            buildList {
                for (show in orderedShows) {
                    timesByShowId[show.id]?.let { addAll(it) }
                }
            }
        }

        // zip pairs the two sources one emission to one, so nothing is emitted until both have
        // produced a value.
        return Observable.zip(showsSource, showTimesSource, BiFunction(sortByCinemaShows))
    }


    /**
     * Builds suggestions in four groups, in this order: cinemas by name (type -3, with the cinema
     * id), attachment cities (-4, with a cinema id), theater cities (-4, empty id) and zip codes
     * (-4, empty id). An empty search string matches every name and city.
     */
    fun getCinemaBySearch(
        str: String,
        context: Context
    ): List<CinemaSearchItem> {

        val result = ArrayList<CinemaSearchItem>()
        // Removes repeated labels across the city and zip groups only; a cinema name can still
        // appear next to an identical city label.
        val seenLabels = HashSet<String>()
        val searchLower = str.trim().lowercase()
        // use closes the Realm when the block ends, and copyFromRealm detaches every result so the
        // lists stay readable afterwards.
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm: Realm ->
            val allCinemas: List<Cinema> = realm.copyFromRealm(
                realm.where(Cinema::class.java)
                    .findAll()
            )
            val allTheaters: List<Theater> = realm.copyFromRealm(
                realm.where(Theater::class.java)
                    .findAll()
            )

            // Matches zip codes in Realm with a case-insensitive contains on the untrimmed input,
            // whereas the other groups compare against the trimmed, lowercased text in memory.
            fun query(str:String):List<Theater>{

                return realm.copyFromRealm(
                    realm.where(Theater::class.java)
                        .contains("addressZip", str, Case.INSENSITIVE)
                        .findAll()
                )
            }

            val cinemasMatchingName = allCinemas.filter { cinema ->
                cinema.name.trim().lowercase().contains(searchLower)
            }

            val cinemasMatchingCityName = allCinemas.filter { cinema ->
                cinema.attachmentCity.trim().lowercase().contains(searchLower)
            }

            val theatersMatchingCity = allTheaters.filter { theater ->
                theater.addressCity.trim().lowercase().contains(searchLower)
            }

            val theatersMatchingZip = query(str)

            // 1) Cinémas
            for (cinema in cinemasMatchingName) {
                // The subtitle is the main theater's zip and city joined by a space, skipping null
                // parts (for example "75001 Paris"), or empty when the cinema has no main theater.
                val subtitle = cinema.theaters
                    .firstOrNull { it.isMain }
                    ?.let { mainTheater ->
                        listOfNotNull(mainTheater.addressZip, mainTheater.addressCity).joinToString(" ")
                    } ?: ""
                result.add(CinemaSearchItem(cinema.name, subtitle, -3, cinema.id))
            }

            // 2) Villes (depuis attachmentCity)
            for (cinema in cinemasMatchingCityName) {
                val city = cinema.attachmentCity
                // Counts before the duplicate check, so three matching cinemas attached to one
                // city give a single item whose subtitle says three.
                val cinemasInCity = cinemasMatchingCityName.count { it.attachmentCity == city }
                // HashSet.add returns false for a label already seen, so only the first cinema of
                // each city supplies the item and its id.
                if (!seenLabels.add(city)) continue
                val subtitle = context.resources
                    .getQuantityString(R.plurals.search_cinema_number, cinemasInCity, cinemasInCity)
                result.add(CinemaSearchItem(city, subtitle, -4, cinema.id))
            }

            // 3) Villes (depuis Theater.addressCity), groupées
            for ((city, theatersInCity) in theatersMatchingCity.groupBy { it.addressCity }) {
                // addressCity can be null, and that group is skipped instead of showing a null
                // label.
                if (city == null) continue
                if (!seenLabels.add(city)) continue
                val subtitle = context.resources
                    .getQuantityString(R.plurals.search_cinema_number, theatersInCity.size, theatersInCity.size)
                // Unlike the attachment-city items, these carry an empty id because they come from
                // theaters, not cinemas.
                result.add(CinemaSearchItem(city, subtitle, -4, ""))
            }

            // 4) Zips (depuis Theater.addressZip), groupées
            for ((zip, theatersInZip) in theatersMatchingZip.groupBy { it.addressZip }) {
                if (zip == null) continue
                if (!seenLabels.add(zip)) continue
                // The number shown is the count of matching theaters in that zip, not of distinct
                // cinemas.
                val cinemasInZip = theatersInZip.size
                val subtitle = context.resources
                    .getQuantityString(R.plurals.search_cinema_number, cinemasInZip, cinemasInZip)
                result.add(CinemaSearchItem(zip, subtitle, -4, ""))
            }
        }

        return result
    }

    /**
     * Returns only cinema items (type -3), matched by name or by attachment city; each cinema is
     * visited once, so no duplicate check is needed.
     */
    fun getOnlyCinemaBySearch(
        str: String
    ): List<CinemaSearchItem> {

        val result = ArrayList<CinemaSearchItem>()
        // Lowercased once here; the later lowercase() on searchLower does not change it.
        val searchLower = str.trim().lowercase()

        Realm.getInstance(realmDataSource.realmConfiguration).use { realm: Realm ->
            val allCinemas: List<Cinema> = realm.copyFromRealm(
                realm.where(Cinema::class.java)
                    .findAll()
            )

            val cinemasMatchingName = allCinemas.filter { cinema ->
                cinema.name.trim().lowercase().contains(searchLower) || cinema.attachmentCity.trim().lowercase()
                    .contains(searchLower.lowercase())
            }

            // 1) Cinémas
            for (cinema in cinemasMatchingName) {
                val subtitle = cinema.theaters
                    .firstOrNull { it.isMain }
                    ?.let { mainTheater ->
                        listOfNotNull(mainTheater.addressZip, mainTheater.addressCity).joinToString(" ")
                    } ?: ""
                result.add(CinemaSearchItem(cinema.name, subtitle, -3, cinema.id))
            }
        }

        return result
    }

    fun extractShows(
        showTimes: List<ShowTime>
    ): List<Show> {
        // Passed as-is to getShowOfCategoryWithOrder2; the order of the list is what that call
        // receives.
        val categoryOrder = listOf("2", "1")
        // Each showtime looks up its show twice: the first lookup only feeds the debug log.
        // Showtimes whose show is missing from Realm are dropped, and distinctBy keeps the first
        // occurrence of each show id.
        val showIdsPretty = showTimes
            .mapNotNull { st ->
                val category = realmDataSource.findShowById(st.show)?.tags?.firstOrNull()
                AppLogger.logger?.debug("CinemaSessions : show from realm $category")
                realmDataSource.findShowById(st.show)
            }
            .distinctBy { it.id }
        // A null result from the base-class helper becomes an empty list, so callers never receive
        // null.
        return getShowOfCategoryWithOrder2(categoryOrder, showIdsPretty) ?: emptyList()
    }

    /**
     * Builds a Location with an empty provider name, or null when either coordinate is missing,
     * which is the signal setLocationManually checks for.
     */
    private fun locationOf(lat: Double?, lng: Double?): Location? {
        if (lat == null || lng == null) return null
        return Location("").apply {
            latitude = lat
            longitude = lng
        }
    }

    /**
     * Writes into each stored cinema the distance that getNearestCinemas reports for its id, in
     * one Realm transaction, and returns true once that transaction has run.
     */
    private fun applyLocation(
        location: Location,
        setPreferredLocation: Boolean
    ): Boolean {
        // Casts that throw ClassCastException if the injected logic objects are not these concrete
        // types.
        val searchMapLogic = mSearchMapLogic as CinemaSettingsLogic
        val cinemaDistances = (searchMapLogic.cinemaLogic as CinemaLocationLogic).getNearestCinemas(location)
        // Each stored cinema gets its distance from the location; those without one keep theirs.
        realmDataSource.executeTransaction { realm ->
            realm.where(Cinema::class.java).findAll().forEach { cinema ->
                cinemaDistances[cinema.id]?.let { cinema.distance = it }
            }
        }
        return true
    }

    /**
     * Saves the chosen coordinates in preferences as Floats, so Double precision is reduced on the
     * way.
     */
    private fun setLocationLatLang(lat: Float, lng: Float) {
        preferencesHelper.setLocationLatitude(lat)
        preferencesHelper.setLocationLongitude(lng)
    }


    /**
     * Applique une suggestion de localisation à la carte.
     *
     * Selon le type de suggestion, la méthode utilise la position courante, la position GPS
     * du cinéma principal, ou géocode une ville / une adresse, puis applique la localisation
     * via [applyLocation].
     *
     * @param suggestionType Type de suggestion : -1 autour de moi, -3 cinéma, -4 ville, -5 adresse Mappy.
     * @param suggestionTitle Libellé principal de la suggestion (nom du cinéma, ville ou adresse).
     * @param suggestionSubtitle Sous-titre, concaténé au titre avant géocodage d'une adresse Mappy.
     * @param context Contexte utilisé pour le géocodage (Geocoder).
     * @param placeId Identifiant du lieu, requis pour une adresse Mappy.
     * @return `true` si une position a été appliquée,
     *         `false` si aucune localisation n’a pu être trouvée ou si la suggestion est invalide.
     */
     fun setLocationManually(

        suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, context: Context, placeId: String? = null
    ): Boolean {

        // Stays false on every early return below, so false means that no location was applied.
        var resultMessage = false
        when (suggestionType) {

            // ----------------------------
            // GPS / ESTIMATION AROUND ME
            // ----------------------------
            -1 -> {
                // Both values are converted to non-null Doubles, so locationOf yields a Location
                // here. This branch does not save the coordinates to preferences, unlike the other
                // branches.
                val longitude = getCurrentLocationLongitude().toDouble()
                val latitude = getCurrentLocationLatitude().toDouble()
                // The requireNotNull message lambda is inline, so its return leaves
                // setLocationManually with false before any IllegalArgumentException could be
                // thrown; the same pattern is used in every branch.
                resultMessage= applyLocation(requireNotNull(locationOf(latitude, longitude)) {
                    AppLogger.logger?.error("map : SUGGESTION_AROUND_ME: latitude/longitude indisponibles")
                    return resultMessage
                }, true)
            }

            // ----------------------------
            // CINÉMA (depuis la suggestion)
            // ----------------------------
            -3 -> {

                // Finds the cinema by exact name equal to the suggestion title and copies it out
                // before the Realm instance closes; no match returns false.
                val cinema = realmDataSource.realmConfiguration.let { cfg ->
                    Realm.getInstance(cfg).use { realm ->
                        realm.where(Cinema::class.java)
                            .equalTo("name", suggestionTitle)
                            .findFirst()
                            ?.let { realm.copyFromRealm(it) }
                    }
                } ?: run {
                    AppLogger.logger?.error("map : SUGGESTION_CINEMA: cinéma introuvable: $suggestionTitle")
                    return resultMessage
                }

                val mainTheater = ((mSearchMapLogic as CinemaSettingsLogic).cinemaLogic as CinemaLocationLogic)
                    .getMainTheater(cinema)
                // The main theater's gpsPosition x is read as latitude and y as longitude.
                val latitude = mainTheater?.gpsPosition?.x?.toDouble()
                val longitude = mainTheater?.gpsPosition?.y?.toDouble()
                // also stores the coordinates in preferences before applyLocation runs, so they
                // are saved even though setPreferredLocation is false.
                resultMessage= applyLocation(requireNotNull(locationOf(latitude, longitude)) {
                    AppLogger.logger?.error("map : SUGGESTION_CINEMA: coordonnées GPS indisponibles pour $suggestionTitle")
                    return resultMessage
                }.also { loc ->
                    setLocationLatLang(loc.latitude.toFloat(), loc.longitude.toFloat())
                }, false)
            }

            // ----------------------------
            // CINÉMA / VILLE (géocodage de la ville)
            // ----------------------------
            -4 -> {
                // Only the title is geocoded for a city suggestion; the subtitle, which holds the
                // cinema count, is ignored.
                val geo = getLocationFromAddress(context, suggestionTitle)
                val location = locationOf(geo?.latitude, geo?.longitude)
                AppLogger.logger?.error("map : SUGGESTION_CINEMA_CITY: adresse introuvable: $geo")

                resultMessage= applyLocation(
                    requireNotNull(location) {
                        AppLogger.logger?.error("map : SUGGESTION_CINEMA_CITY: adresse introuvable: $suggestionTitle")
                        return resultMessage


                    }.also { loc ->
                        setLocationLatLang(loc.latitude.toFloat(), loc.longitude.toFloat())
                    }, false)
            }
            // ----------------------------
            // MAPPY / ADRESSE (placeId) — géocodage title+subtitle
            // ----------------------------
            -5 -> {
                // Without a placeId the method returns false before any geocoding is done.
                val resolvedPlaceId = placeId ?: run {
                    AppLogger.logger?.error("map : SUGGESTION_MAPPY: placeId null")
                    return resultMessage
                }
                // Le placeId ne sert qu'au message d'erreur : le géocodage porte sur title+subtitle.
                val fullAddress = "$suggestionTitle $suggestionSubtitle".trim()
                val geo = getLocationFromAddress(context, fullAddress)

                resultMessage= applyLocation(requireNotNull(locationOf(geo?.latitude, geo?.longitude)) {
                    AppLogger.logger?.error("map : SUGGESTION_MAPPY: géocodage KO pour: $fullAddress (placeId=$resolvedPlaceId)")
                    return resultMessage

                }.also { loc ->
                    setLocationLatLang(loc.latitude.toFloat(), loc.longitude.toFloat())
                }, false)
            }
            else -> {
                // Any type other than -1, -3, -4 or -5 is logged and returns false.
                AppLogger.logger?.error("map : Type de suggestion inconnu: $suggestionType")
                return resultMessage

            }

        }

        return resultMessage
    }
}

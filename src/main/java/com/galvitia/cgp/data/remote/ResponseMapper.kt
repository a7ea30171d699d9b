/*
 * Acts as a single function object whose behaviour is fixed at construction by caseIndex. Indices
 * 0 to 8 only write a log line through AppLogger and return Unit. Indices 9 to 28 cast p1 to the
 * expected response type and return the result of the matching conversion extension, and any other
 * index falls through to the versions-list conversion. No state is kept between calls, so one
 * instance can be invoked repeatedly.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.CinemaDetailResponse
import com.galvitia.cgp.data.model.db.SettingsResponse
import com.galvitia.cgp.data.model.db.ShowResponse
import com.galvitia.cgp.data.model.db.ShowResponseV5
import com.galvitia.cgp.data.model.db.alertResponseListToAlertList
import com.galvitia.cgp.data.model.db.cinemasResponseListToCinemasList
import com.galvitia.cgp.data.model.db.contentRatingResponseListToContentRatingsList
import com.galvitia.cgp.data.model.db.convertCinemaDetailResponseToCinemaDetail
import com.galvitia.cgp.data.model.db.convertTechnosResponseListToTechnosList
import com.galvitia.cgp.data.model.db.currentFilmResponseToListCurrentFilm
import com.galvitia.cgp.data.model.db.ecardResponseListToEcardList
import com.galvitia.cgp.data.model.db.homeFeaturingResponseListToHomeFeaturingList
import com.galvitia.cgp.data.model.db.mapToAdvantageList
import com.galvitia.cgp.data.model.db.mapToGoodiesList
import com.galvitia.cgp.data.model.db.newsResponseListToNewsList
import com.galvitia.cgp.data.model.db.settingsResponseToSettings
import com.galvitia.cgp.data.model.db.showResponseToShow
import com.galvitia.cgp.data.model.db.showsListResponseV5ListToShowsList
import com.galvitia.cgp.data.model.db.stringListToHighlightedList
import com.galvitia.cgp.data.model.db.tagsResponseListToTagsList
import com.galvitia.cgp.data.model.db.tunnel.TicketResponse
import com.galvitia.cgp.data.model.db.tunnel.listTicketResponseToListTicket
import com.galvitia.cgp.data.model.db.tunnel.ticketResponseToTicket
import com.galvitia.cgp.data.model.db.versionsResponseListToVersionsList
import com.galvitia.cgp.utils.AppLogger

/** Runs one of several network callbacks, chosen by [caseIndex]. */
class ResponseMapper(val caseIndex: Int) : (Any?) -> Any? {
    // Element types are erased here; List<Nothing> fits any List<T> receiver.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when(caseIndex) {
            // Error cases require p1 to be a Throwable, and any other value throws at the cast.
            // The log text is the prefix plus the throwable's message, e.g. a message of timeout
            // logs "NET : GET error: timeout". When AppLogger.logger is null nothing is written,
            // but Unit is still returned.
            0 -> {
                val message = "GET error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            1 -> {
                val message = "GET error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            2 -> {
                val message = "GET error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            // Same shape as the GET error cases, except that the prefix names the call that
            // failed.
            3 -> {
                val message = "setFeelingShowApi error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            4 -> {
                val message = "patchUserAccount error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            // p1 is never read in this case, so any value, null included, is accepted and only a
            // fixed debug line is logged.
            5 -> {
                AppLogger.logger?.debug("NET : GET https://apps.cinema.example/api/v4/client/shows")
                Unit
            }
            6 -> {
                val message = "GET error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            7 -> {
                val message = "GET error: ${(p1 as Throwable).message}"
                AppLogger.logger?.error("NET : $message")
                Unit
            }
            // Like case 5, this ignores p1 and logs a fixed debug line.
            8 -> {
                AppLogger.logger?.debug("NET : POST https://s.cinema.example/api/app/webview (getURLFriendCinemaTunnel)")
                Unit
            }
            // From here on the result is the converted model, and a p1 of the wrong type throws
            // ClassCastException at the cast.
            9 -> (p1 as CinemaDetailResponse).convertCinemaDetailResponseToCinemaDetail()
            // Only the List itself is checked by these casts. A list holding the wrong element
            // type passes here and fails inside the conversion instead.
            10 -> (p1 as List<Nothing>).newsResponseListToNewsList()
            11 -> (p1 as List<Nothing>).showsListResponseV5ListToShowsList(true)
            12 -> (p1 as com.galvitia.cgp.data.model.db.SettingsResponse).settingsResponseToSettings()
            13 -> (p1 as List<Nothing>).cinemasResponseListToCinemasList()
            14 -> (p1 as List<Nothing>).ecardResponseListToEcardList()
            15 -> (p1 as List<Nothing>).listTicketResponseToListTicket()
            16 -> (p1 as ShowResponseV5).showResponseToShow(true)
            17 -> (p1 as List<Nothing>).mapToGoodiesList()
            18 -> (p1 as List<Nothing>).mapToAdvantageList()
            19 -> (p1 as List<Nothing>).tagsResponseListToTagsList()
            20 -> (p1 as List<Nothing>).alertResponseListToAlertList()
            21 -> (p1 as List<Nothing>).contentRatingResponseListToContentRatingsList()
            22 -> (p1 as List<Nothing>).homeFeaturingResponseListToHomeFeaturingList()
            23 -> (p1 as List<Nothing>).homeFeaturingResponseListToHomeFeaturingList()
            24 -> (p1 as com.galvitia.cgp.data.model.db.ShowResponse).showResponseToShow(true)
            25 -> (p1 as List<Nothing>).currentFilmResponseToListCurrentFilm()
            // Only the first ticket is converted, and any later ones are ignored. An empty list
            // throws IndexOutOfBoundsException.
            26 -> ((p1 as List<*>)[0] as TicketResponse).ticketResponseToTicket()
            27 -> (p1 as List<Nothing>).stringListToHighlightedList("")
            28 -> (p1 as List<Nothing>).convertTechnosResponseListToTechnosList()
            else -> (p1 as List<Nothing>).versionsResponseListToVersionsList()
        }
}

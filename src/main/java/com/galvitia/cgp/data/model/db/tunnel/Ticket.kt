package com.galvitia.cgp.data.model.db.tunnel

import com.galvitia.cgp.data.model.db.Image
import com.galvitia.cgp.data.model.db.ImageSeatMaps
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A booked ticket: the order, the cinema and auditorium, the film, the seats and what was added to
 * it (glasses, food and drinks delivered to the seat). The showing dates carry the cinema's time
 * zone. csUrl, csDuration and the two isCS flags describe the delivery to the seat.
 */
open class Ticket(
    @PrimaryKey
    var ticketId: String = "",
    var orderRef: String = "",
    var reservationNumber: String = "",
    var cinemaName: String = "",
    var cinemaRefHubble: String? = null,
    var cinemaRefVista: String = "",
    var cinemaAddress: String? = null,
    var cinemaZipCode: String? = null,
    var cinemaCity: String? = null,
    var auditoriumNumber: String? = null,
    var movieName: String = "",
    var movieHubbleId: String? = null,
    var movieDuration: Int? = null,
    var movieRatingKey: String? = null,
    var movieWarning: String? = null,
    var versionLabel: String = "",
    var seatsCount: Int = 0,
    var seatsList: RealmList<String>? = RealmList(),
    var specificitiesList: RealmList<String>? = RealmList(),
    private var nominativeNumbers: String? = null,
    var glassesInfos: RealmList<GlassesInfos>? = RealmList(),
    var glassesTotalCount: Int? = null,
    var clickCollectItems: RealmList<String>? = RealmList(),
    var clubItemsCount: Int? = null,
    var concessions: RealmList<Concession>? = RealmList(),
    var drinkAndBites: RealmList<DrinkAndBite>? = RealmList(),
    var csUrl: String? = null,
    var isCSActivated: Boolean? = false,
    var isCSEligible: Boolean? = false,
    var csDuration: Int = 30,
    var isRefundable: Boolean = false,
    var mapPicture: Image? = null,
    var seatMaps: ImageSeatMaps? = null,
    var showingUrl: String? = null,
    var startShowingDateWithTimezone: Date = Date(0),
    var endShowingDateWithTimezone: Date = Date(0)
) : RealmObject() {

    /** The card numbers the ticket is booked for, as one text; null when it is not nominative. */
    fun getNominativeNumbers(): String? = nominativeNumbers

    /** A 3D showing: one of its specificities is "3D" (any case). */
    fun is3D(): Boolean = specificitiesList?.any { it.equals("3d", ignoreCase = true) } == true
}

/*
 * Describes a ticket as the account service sends it, every field nullable, and converts it into
 * the Realm Ticket the app stores. ticketResponseToTicket fills each missing value with a default,
 * copies each list into a new RealmList, and rebuilds nested glasses, concessions, drink-and-bites
 * and images through their own mappings. toConcession does the same for one seat-delivery order,
 * and listTicketResponseToListTicket maps a whole list, keeping its order.
 */
package com.galvitia.cgp.data.model.db.tunnel

import com.galvitia.cgp.data.model.db.ImageResponse
import com.galvitia.cgp.data.model.db.ImageSeatMaps
import com.galvitia.cgp.data.model.db.toImage
import io.realm.RealmList
import java.util.Date

/** A ticket as the account service sends it; see ticketResponseToTicket. */
open class TicketResponse(
    var ticketId: String? = null,
    var orderRef: String? = null,
    var reservationNumber: String? = null,
    var cinemaName: String? = null,
    var cinemaRefHubble: String? = null,
    var cinemaRefVista: String? = null,
    var cinemaAddress: String? = null,
    var cinemaZipCode: String? = null,
    var cinemaCity: String? = null,
    var auditoriumNumber: String? = null,
    var movieName: String? = null,
    var movieHubbleId: String? = null,
    var movieDuration: Int? = null,
    var movieRatingKey: String? = null,
    var movieWarning: String? = null,
    var versionLabel: String? = null,
    var seatsCount: Int? = null,
    var seatsList: List<String>? = null,
    var specificitiesList: List<String>? = null,
    var nominativeNumbers: String? = null,
    var glassesInfos: List<GlassesInfosResponse>? = null,
    var glassesTotalCount: Int? = null,
    var clickCollectItems: List<String>? = null,
    var clubItemsCount: Int? = null,
    var concessions: List<ConcessionResponse>? = null,
    var drinkAndBites: List<DrinkAndBiteResponse>? = null,
    var csUrl: String? = null,
    var isCSActivated: Boolean? = null,
    var isCSEligible: Boolean? = null,
    var csDuration: Int? = null,
    var isRefundable: Boolean? = null,
    var mapPicture: ImageResponse? = null,
    var seatMaps: ImageResponse? = null,
    var showingUrl: String? = null,
    var startShowingDateWithTimezone: Date? = null,
    var endShowingDateWithTimezone: Date? = null
)

/**
 * Glasses as sent; a null label becomes "" in GlassesInfos, while count is copied unchanged.
 */
open class GlassesInfosResponse(
    var label: String? = null,
    var count: Int = 0
)

/**
 * One order item as sent; toConcession copies it field by field into a ConcessionItem.
 */
open class ConcessionItemResponse(
    var id: Int = 0,
    var isDeal: Boolean? = null,
    var menuName: String? = null,
    var label: String? = null,
    var finalPrice: String? = null,
    var discount: String? = null
)

/**
 * An order as sent; orderCSId becomes the primary key of the stored Concession.
 */
open class ConcessionResponse(
    var orderCSId: String = "",
    var concessionsItems: List<ConcessionItemResponse>? = null,
    var totalPrice: String? = null,
    var totalDiscount: String? = null,
    var currency: String? = null
)

/**
 * Copied field by field into a DrinkAndBite, whose primary key is bcdTicket.
 */
open class DrinkAndBiteResponse(
    var bcdTicket: String = "",
    var title: String? = null,
    var terms: String? = null
)

/**
 * Totals and currency are copied unchanged, as text.
 */
fun ConcessionResponse.toConcession(): Concession = Concession(
    orderCSId = orderCSId,
    concessionsItems = RealmList<ConcessionItem>().apply {
        // A null item list gives an empty RealmList, not null; items keep their order.
        concessionsItems?.forEach { add(ConcessionItem(it.id, it.isDeal, it.menuName, it.label, it.finalPrice, it.discount)) }
    },
    totalPrice = totalPrice,
    totalDiscount = totalDiscount,
    currency = currency
)

/** The ticket to store: missing values take the ticket's defaults, lists become RealmLists. */
fun TicketResponse.ticketResponseToTicket(): Ticket {
    // Inside the apply blocks below, this is the RealmList being filled, so the response is read
    // through this name.
    val response = this
    // Missing strings become "", seatsCount 0, csDuration 30, isRefundable false and both showing
    // dates Date(0), the epoch. A response holding only ticketId "T1" therefore gives a Ticket
    // with empty cinema and movie names that starts at Date(0). isCSActivated and isCSEligible
    // stay null when missing, unlike the Ticket defaults of false. Every list field becomes a new
    // RealmList, empty when the response's list is null. seatMaps passes sm, lg, md, xs and ts, in
    // that order, to ImageSeatMaps.
    return Ticket(
        ticketId = response.ticketId ?: "",
        orderRef = response.orderRef ?: "",
        reservationNumber = response.reservationNumber ?: "",
        cinemaName = response.cinemaName ?: "",
        cinemaRefHubble = response.cinemaRefHubble,
        cinemaRefVista = response.cinemaRefVista ?: "",
        cinemaAddress = response.cinemaAddress,
        cinemaZipCode = response.cinemaZipCode,
        cinemaCity = response.cinemaCity,
        auditoriumNumber = response.auditoriumNumber,
        movieName = response.movieName ?: "",
        movieHubbleId = response.movieHubbleId,
        movieDuration = response.movieDuration,
        movieRatingKey = response.movieRatingKey,
        movieWarning = response.movieWarning,
        versionLabel = response.versionLabel ?: "",
        seatsCount = response.seatsCount ?: 0,
        seatsList = RealmList<String>().apply { response.seatsList?.let { addAll(it) } },
        specificitiesList = RealmList<String>().apply { response.specificitiesList?.let { addAll(it) } },
        nominativeNumbers = response.nominativeNumbers,
        glassesInfos = RealmList<GlassesInfos>().apply { response.glassesInfos?.forEach { add(GlassesInfos(it.label ?: "", it.count)) } },
        glassesTotalCount = response.glassesTotalCount,
        clickCollectItems = RealmList<String>().apply { response.clickCollectItems?.let { addAll(it) } },
        clubItemsCount = response.clubItemsCount,
        concessions = RealmList<Concession>().apply { response.concessions?.forEach { add(it.toConcession()) } },
        drinkAndBites = RealmList<DrinkAndBite>().apply { response.drinkAndBites?.forEach { add(DrinkAndBite(it.bcdTicket, it.title, it.terms)) } },
        csUrl = response.csUrl,
        isCSActivated = response.isCSActivated,
        isCSEligible = response.isCSEligible,
        csDuration = response.csDuration ?: 30,
        isRefundable = response.isRefundable ?: false,
        mapPicture = response.mapPicture?.toImage(),
        seatMaps = response.seatMaps?.let { ImageSeatMaps(it.sm, it.lg, it.md, it.xs, it.ts) },
        showingUrl = response.showingUrl,
        startShowingDateWithTimezone = response.startShowingDateWithTimezone ?: Date(0),
        endShowingDateWithTimezone = response.endShowingDateWithTimezone ?: Date(0)
    )
}

/** One Ticket per response, in order. */
fun List<TicketResponse>.listTicketResponseToListTicket(): List<Ticket> = map { it.ticketResponseToTicket() }

package com.galvitia.cgp.data.model.api.request

import java.io.Serializable

/** An order of food and drinks delivered to a seat, opened from a link. */
class ClickServeRequest(
    val email: String?,
    val zipCode: String?,
    val cinemaId: String,
    val screenNumber: String,
    val seatName: String,
    val seanceInfo: String?,
    val items: List<String>
) : Serializable

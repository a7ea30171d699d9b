/*
 * Holds the optional named values that describe one event, such as its screen, film, cinema,
 * product and user, in a single data class. Nearly every field defaults to null, so callers set
 * only what an event needs by named arguments, while country and app_systeme_exploitation default
 * to fixed strings.
 */
package com.galvitia.cgp.data.model.events

/**
 * The user fields, user_category through newsletter_subscription, are var and can change after
 * construction, which also changes equals and hashCode. Only price (Int) and isMovie (Boolean) are
 * not strings, so counts like nbReservation are passed as text.
 */
data class MarquageParams(
    val screen_name: String? = null,
    val page_category: String? = null,
    val eventCategory: String? = null,
    val eventAction: String? = null,
    val eventLabel: String? = null,
    val event_name: String? = null,
    val cta_name: String? = null,
    val benefitName: String? = null,
    val bloc_name: String? = null,
    val event_location: String? = null,
    val cinema_name: String? = null,
    val cinema_id: String? = null,
    val film_name: String? = null,
    val show_film_date: String? = null,
    val show_film_hour: String? = null,
    val film_id: String? = null,
    val screening_type: String? = null,
    val film_version: String? = null,
    val nbReservation : String? = null,
    val film_category : String? = null,
    val groupBooking : String? = null,
    val interdiction_level : String? = null,
    val options: String? = null,
    val warning : String? = null,

    val country: String = "NL",
    val app_systeme_exploitation : String = "android",
    var user_category: String? = null,
    var userId: String? = null,
    var user_status : String? = null,
    var loyalty_level : String? = null,
    var pathepass_subscription_type : String? = null,
    var pathepass_subscription: String? = null,
    var newsletter_subscription: String? = null,
    val e_billets_number: String? = null,

    val cb_registered : String? = null,
    val eprepayes_places_number : String? = null,

    val product_id: String? = null,
    val product_name: String? = null,
    val product_category: String? = null,
    val nb_places: String? = null,
    val isMovie: Boolean? = null,
    val price: Int? = null,
    val campaign: String? = null,
    val source: String? = null,
    val medium: String? = null,
    val term: String? = null,
    val content: String? = null
)

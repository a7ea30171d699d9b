/*
 * Holds the account service's card, offer and expiry-point payloads as plain classes with nullable
 * lists. mapToCard turns them into the Realm types Card, Offer and ExpiryPoints.
 */
package com.galvitia.cgp.data.model.db.tunnel

/** A card as the account service sends it, with its offers. */
open class CardResponse(
    var id: String = "",
    var title: String? = null,
    var number: String? = null,
    var expiryDate: String? = null,
    var code: String? = null,
    var type: String = "",
    var active: Boolean? = null,
    var description: String? = null,
    var photoUrl: String? = null,
    var offers: List<OfferResponse?>? = null
)

/**
 * An offer as sent; null entries may sit in CardResponse.offers and mapToCard drops them.
 */
open class OfferResponse(
    var offerId: String = "",
    var type: String = "",
    var name: String = "",
    var number: String? = null,
    var pointsRemaining: Int = 0,
    var qrCode: String? = null,
    var expiryPoints: List<ExpiryPointsResponse>? = null,
    var active: Boolean? = null,
    var code: String? = null
)

/**
 * Copied unchanged into an ExpiryPoints by mapToCard.
 */
open class ExpiryPointsResponse(
    var pointsExpiring: Int = 0,
    var expireOn: String? = null
)

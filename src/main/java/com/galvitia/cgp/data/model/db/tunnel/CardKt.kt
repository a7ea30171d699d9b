/*
 * Turns a CardResponse from the account service into a Card ready to store in Realm, building new
 * RealmLists for its offers and for each offer's expiry entries. mapToCardList applies the same
 * mapping to each response.
 */
@file:JvmName("CardKt")

package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList

/** The card with its non-null offers, in order, each with its expiry entries. */
fun CardResponse.mapToCard(): Card {
    // Stays empty when the response has no offer list.
    val offers = RealmList<Offer>()
    // Null entries are skipped, so offers [a, null, b] give two offers, a then b.
    this.offers?.forEach { response ->
        response?.let {
            offers.add(
                Offer(
                    offerId = it.offerId,
                    type = it.type,
                    name = it.name,
                    number = it.number,
                    pointsRemaining = it.pointsRemaining,
                    qrCode = it.qrCode,
                    expiryPointsList = RealmList<ExpiryPoints>().apply {
                        // A null expiry list gives an empty one; entries keep their order.
                        it.expiryPoints?.forEach { e -> add(ExpiryPoints(e.pointsExpiring, e.expireOn)) }
                    },
                    active = it.active,
                    code = it.code
                )
            )
        }
    }
    // expiryPoints is not passed, so the card keeps its default of 0.
    return Card(
        id = id,
        title = title,
        number = number,
        expiryDate = expiryDate,
        code = code,
        type = type,
        active = active,
        description = description,
        photoUrl = photoUrl,
        offersList = offers
    )
}

/** One Card per response, in order. */
fun List<CardResponse>.mapToCardList(): List<Card> = map { it.mapToCard() }

/*
 * Converts the backend's e-card offers into Realm Ecard objects by setting each property of a new
 * Ecard from its EcardResponse.
 */
@file:JvmName("EcardKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/** One Ecard per response, in order; a missing description or URL becomes "". */
fun List<EcardResponse>.ecardResponseListToEcardList(): List<Ecard> = map { response ->
    Ecard().apply {
        id = response.id
        label = response.label
        description = response.description ?: ""
        // A missing image stays null.
        image = response.image?.toImage()
        priceVat = response.priceVat
        singlePriceAmount = response.singlePriceAmount
        placesCount = response.placesCount
        cgu = response.cgu
        // A null cinemas list gives an empty RealmList; otherwise every code is copied over in
        // order.
        cinemas = RealmList<String>().apply { response.cinemas?.let { addAll(it) } }
        purchaseUrl = response.purchaseUrl
        // Sets Ecard's setNational through the Kotlin property formed from isNational() and
        // setNational().
        isNational = response.isNational
        allCinemas = response.allCinemas
        highlight = response.highlight
        highlightUrl = response.highlightUrl ?: ""
    }
}

/*
 * Builds a storable CinemaDetail from a CinemaDetailResponse. Each list is copied into a new
 * RealmList, and nested responses such as cinema passes and slides are rebuilt as their Realm
 * types.
 */
@file:JvmName("CinemaDetailKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/** The details with the legend as one entry per mark, in the response's order. */
fun CinemaDetailResponse.convertCinemaDetailResponseToCinemaDetail(): CinemaDetail {
    // Each Legend built below takes this cinema id as its first argument.
    val cinemaId = id
    return CinemaDetail(
        id = cinemaId,
        slug = slug,
        legends = RealmList<Legend>().apply { legends?.forEach { (key, value) -> add(Legend(cinemaId, key, value)) } },
        prices = RealmList<Price>().apply { addAll(prices) },
        additionalPrices = RealmList<Price>().apply { addAll(additionalPrices) },
        services = RealmList<ServiceCinema>().apply { addAll(services) },
        ecards = RealmList<Int>().apply { addAll(ecards) },
        cinePass = RealmList<CinePass>().apply {
            // A null cinepass gives an empty list. Each entry becomes a new CinePass with its
            // fields in constructor order.
            cinepass?.forEach { add(CinePass(it.id, it.type, it.label, it.description, it.price, it.purchaseUrl)) }
        },
        priceTerms = priceTerms,
        slides = RealmList<Slide>().apply {
            slides.forEach {
                // A slide without a backdrop keeps a null image. Any other backdrop is converted
                // with toImage.
                add(Slide(it.id, it.title, it.slideUrl, it.backdrop?.toImage(), it.backgroundMainColor, it.dateType, it.goal, it.offerTemplate, it.endDate))
            }
        },
        vistaRef = vistaRef
    )
}

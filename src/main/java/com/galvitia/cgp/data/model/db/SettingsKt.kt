/*
 * Builds the stored Settings from the backend's settings response: each category is copied into a
 * new Categorie, and the single-cinema mode into a new SingleCinemaMode.
 */
@file:JvmName("SettingsKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/** The settings with their categories in the response's order. */
fun SettingsResponse.settingsResponseToSettings(): Settings {
    // An empty response list gives an empty RealmList.
    val categories = RealmList<Categorie>()
    for (response in this.categories) {
        categories.add(Categorie().apply {
            id = response.id
            label = response.label
            allMovies = response.allMovies
            order = response.order
        })
    }
    // With no single-cinema mode in the response, the field stays null.
    return Settings(
        categories = categories,
        maxGeolocDistance = maxGeolocDistance,
        maxGeolocCinemas = maxGeolocCinemas,
        adsTime = adsTime,
        singleCinemaMode = singleCinemaMode?.let { SingleCinemaMode(it.refVista, it.gpsX, it.gpsY) },
        isAuth0 = isAuth0
    )
}

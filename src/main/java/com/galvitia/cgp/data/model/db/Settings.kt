package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The app's settings from the backend: the categories of the films screen, the geolocation
 * limits (distance in km, number of cinemas) and the minutes of advertising before a film.
 */
open class Settings(
    var categories: RealmList<Categorie> = RealmList(),
    var maxGeolocDistance: Double = 0.0,
    var maxGeolocCinemas: Int = 5,
    var adsTime: Int? = null,
    var singleCinemaMode: SingleCinemaMode? = null,
    var isAuth0: Boolean? = null
) : RealmObject()

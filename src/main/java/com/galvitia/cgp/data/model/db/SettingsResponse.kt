/*
 * Plain classes for the backend's settings, which settingsResponseToSettings copies into Realm
 * objects.
 */
package com.galvitia.cgp.data.model.db

/** The app's settings as the backend sends them. */
open class SettingsResponse(
    var categories: List<CategorieResponse> = ArrayList(),
    var maxGeolocDistance: Double = 0.0,
    var maxGeolocCinemas: Int = 5,
    var adsTime: Int? = null,
    var singleCinemaMode: SingleCinemaModeResponse? = null,
    var isAuth0: Boolean? = null
)

/**
 * One category of the films screen, copied field by field into a Categorie.
 */
open class CategorieResponse(
    var id: String = "",
    var label: String = "",
    var allMovies: Boolean? = null,
    var order: Int = 0
)

/**
 * Copied into a SingleCinemaMode; either coordinate may be null.
 */
open class SingleCinemaModeResponse(
    var refVista: String = "",
    var gpsX: Double? = null,
    var gpsY: Double? = null
)

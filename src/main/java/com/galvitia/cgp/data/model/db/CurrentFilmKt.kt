/*
 * Converts the backend's featured shows into Realm CurrentFilm objects by setting each field
 * through the Java setters.
 */
@file:JvmName("CurrentFilmKt")

package com.galvitia.cgp.data.model.db

/** One CurrentFilm per response, in order. */
fun List<CurrentFilmResponse>.currentFilmResponseToListCurrentFilm(): List<CurrentFilm> = map { response ->
    CurrentFilm().apply {
        id = response.id
        showId = response.showId
        title = response.title
        description = response.description
        backdropDominantColor = response.backdropDominantColor
        // The banner is converted with toFlag only when present, and stays null otherwise.
        flag = response.flag?.toFlag()
        // A missing image stays null.
        showImage = response.showImage?.toImage()
    }
}

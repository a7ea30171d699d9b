/*
 * Converts favourite-cinema responses into CinemaFavorite records, storing codeCcs or code as
 * refHubble. List mappers go through a HashSet, so for entries sharing an id only the first is
 * kept, and input order is lost.
 */
@file:JvmName("CinemaFavoriteKt")

package com.galvitia.cgp.data.model.db

fun CinemaFavoriteResponse.mapToCinemaFavorite(): CinemaFavorite =
    CinemaFavorite(
        id = id,
        name = name,
        refHubble = codeCcs
    )

fun PreferredCinemaResponse.mapToACinemaFavorite(): CinemaFavorite =
    CinemaFavorite(
        id = id,
        name = name,
        refHubble = code
    )

fun PreferredCinemasResponse.mapToCinemasFavoriteList(): List<CinemaFavorite> {
    var cinemas = HashSet<CinemaFavorite>()
    // A null preferredCinemas gives an empty list.
    preferredCinemas?.forEach {
        cinemas.add(it.mapToACinemaFavorite())
    }

    return cinemas.toList()
}


fun List<CinemaFavoriteResponse>.mapToCinemaFavoriteList(): List<CinemaFavorite> {
    var cinemas = HashSet<CinemaFavorite>()
    this.forEach {
        cinemas.add(it.mapToCinemaFavorite())
    }
    return cinemas.toList()
}

@file:JvmName("ShowKt")

package com.galvitia.cgp.data.model.db

import android.content.Context
import io.realm.RealmList
import net.cytenix.Pathe2.R

/** The show's genres joined with ", ", or "" without genres. */
fun getGenresString(show: Show): String = show.genres?.joinToString(", ") ?: ""

/**
 * A new Show with the response's fields; lists become RealmLists (a null list becomes empty).
 * Without [withDetails] the synopsis, people and trailers are left out.
 */
fun ShowResponse.showResponseToShow(withDetails: Boolean): Show {
    val response = this
    return Show().apply {
        id = response.id
        externalId = response.externalId
        slug = response.slug
        name = response.name
        duration = response.duration
        genres = RealmList<String>().apply { response.genres?.let { addAll(it) } }
        nationality = response.nationality
        warning = response.warning
        contentRating = RealmList<String>().apply { response.contentRating?.let { addAll(it) } }
        tags = RealmList<String>().apply { response.tags?.let { addAll(it) } }
        poster = response.poster?.toImage()
        backdrop = response.backdrop?.toImage()
        backdropDominantColor = response.backdropDominantColor
        flag = response.flag?.toFlag()
        isNew = response.isNew
        releasedAts = response.releasedAts
        multiReleasedAt = response.multiReleasedAt
        extraInformation = response.extraInformation
        showtimesDisplayDate = response.showtimesDisplayDate
        salesOpeningDateTime = response.salesOpeningDateTime
        if (withDetails) {
            synopsis = response.synopsis
            directors = RealmList<String>().apply { response.directors?.let { addAll(it) } }
            actors = RealmList<String>().apply { response.actors?.let { addAll(it) } }
            trailers = RealmList<Trailer>().apply { response.trailers?.forEach { add(it.toTrailer()) } }
        }
    }
}

/** One Show per response, in order. */
fun List<ShowResponseV5>.showsListResponseV5ListToShowsList(withDetails: Boolean): List<Show> =
    map { it.showResponseToShow(withDetails) }

fun TrailerResponse.toTrailer(): Trailer =
    Trailer(id = id, videoType = videoType, title = title, snapshot = snapshot?.toImage(), isMain = isMain, streamUrl = streamUrl)

fun FlagResponse.toFlag(): Flag =
    Flag(label = label, labelColor = labelColor, backgroundColor = backgroundColor, category = category, isHeart = isHeart)

/**
 * Genres, then the duration in the app's time format (135 minutes gives 2h15), separated by " - "
 * when both are there; a duration of 0 or less is left out.
 */
fun Show.getGenresDurationString(context: Context): String {
    val parts = ArrayList<String>()
    getGenresString(this).takeIf { it.isNotEmpty() }?.let { parts.add(it) }
    if (duration > 0) {
        parts.add(String.format(context.getString(R.string.time_format), duration / 60, duration % 60))
    }
    return parts.joinToString(" - ")
}

/**
 * The stream URL and title of the show's main trailer (the first one marked main, else its first
 * trailer); null when the show has no trailer.
 */
fun getMainTrailer(show: Show): Pair<String, String?>? {
    val trailers = show.trailers ?: return null
    val trailer = trailers.firstOrNull { it.isMain } ?: trailers.firstOrNull() ?: return null
    return Pair(trailer.streamUrl, trailer.title)
}

@file:JvmName("ShowTimeKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import java.util.Date

/**
 * One ShowTime per response, in order, for the day [dateShow] ("yyyy-MM-dd"). A non-empty
 * [idTechno] marks the screenings as a technology's.
 */
fun List<ShowTimeResponse>.showTimeResponseListToShowTimesList(idTechno: String, dateShow: String): List<ShowTime> = map {
    ShowTime(
        refCmd = it.refCmd,
        idShow = it.idShow,
        show = it.idShow,
        theater = it.theater,
        dateShow = dateShow,
        time = it.time ?: Date(0),
        version = it.version?.let { v -> Version(v, it.versionTitle ?: v) },
        tags = RealmList<String>().apply { it.tags?.let { t -> addAll(t) } },
        status = it.status,
        url = it.url ?: "",
        auditoriumCapacity = it.auditoriumCapacity,
        reservabilityStart = it.reservabilityStart ?: Date(0),
        reservabilityEnd = it.reservabilityEnd ?: Date(0),
        isForTechnos = idTechno.isNotEmpty(),
        idTechno = idTechno.takeIf { t -> t.isNotEmpty() },
        special = it.special?.let { s -> Special(s.id, s.titleScreening, s.titleShowtimeDetails, s.descriptionShowtimeDetails) }
    )
}

/** The days of a show as Days rows, in order. */
internal fun List<String>.toDays(): RealmList<Days> = RealmList<Days>().apply { this@toDays.forEach { add(Days(it)) } }

/** The shows of technology [idTechno] in cinema [idCinema], stored under "idTechno_idCinema". */
fun TechnoShowsResponse.technoShowResponseListToTechnoShows(idTechno: String, idCinema: String): TechnoShows =
    TechnoShows(
        idTechno = "${idTechno}_$idCinema",
        idCinema = idCinema,
        shows = RealmList<TechnoShow>().apply {
            shows.forEach { (id, show) -> add(TechnoShow(id, show.days.toDays(), show.nextDate ?: Date(0))) }
        }
    )

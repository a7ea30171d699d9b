/*
 * Maps cinema responses into Cinema records and derives display text from one. Each response is
 * appended to a shared list in input order. The text helpers all start from the main theater and
 * fall back to null or an empty string when none is flagged.
 */
@file:JvmName("CinemaKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

fun List<CinemaResponse>.cinemasResponseListToCinemasList(): List<Cinema> {
    val listCinemas = arrayListOf<Cinema>()

    for (cinemaResponse in this) {
        mappingCinemaResponseToCinema(cinemaResponse, listCinemas)
    }

    return listCinemas
}

private fun mappingCinemaResponseToCinema(
    cinemaResponse: CinemaResponse,
    listCinemas: ArrayList<Cinema>
) {
    val tags = RealmList<String>()
    tags.addAll(cinemaResponse.tags)

    var theaters = RealmList<Theater>()
    for (theater in cinemaResponse.theaters) {
        theaters.add(
            Theater(
                theater.id,
                theater.refVista,
                theater.name,
                theater.isMain,
                theater.addressLine1,
                theater.addressLine2,
                theater.addressZip,
                theater.addressCity,
                LatLngCpg(theater.gpsPosition.x, theater.gpsPosition.y)
            )
        )
    }

    listCinemas.add(
        Cinema(
            cinemaResponse.id,
            cinemaResponse.slug,
            cinemaResponse.name,
            tags,
            theaters,
            cinemaResponse.status,
            cinemaResponse.comment,
            cinemaResponse.backdrop?.let { Image(it.sm, it.lg, it.md, it.xs, it.ts) },
            cinemaResponse.description,
            cinemaResponse.hallCount,
            cinemaResponse.seatCount,
            cinemaResponse.attachmentCity ?: "",
            distance = null,
            department = cinemaResponse.department.convertDepartmentResponseToDepartment(),
            refVista = cinemaResponse.refVista,
            alexPatheGroupId = cinemaResponse.alexPatheGroupId ?: "",
            code = cinemaResponse.alexPatheGroupId ?: "",
            attachmentCityTracking = cinemaResponse.attachmentCityTracking ?: "",
            nameTracking = cinemaResponse.nameTracking ?: ""
        )
    )
}

/**
 * Returns the first theater with isMain set, or null when none is flagged or the list is empty.
 */
fun Cinema.getMainTheater(): Theater? {
    for (theater in theaters) {
        if (theater.isMain) {
            return theater
        }
    }

    return null
}

fun Cinema.getDistanceString(): String {
    distance?.let {
        // Above 1000 the value is shown in kilometres with two decimals, formatted with the
        // default locale: 1534 gives "1.53 km".
        if (it > 1000) {
            var distance = "%.2f".format((it / 1000f))
            return distance.plus(" km")
        }
    }

    // Values of 1000 or less are printed as-is with an m suffix.
    return if (distance != null) {
        "$distance m"
    } else {
        ""
    }
}

fun Cinema.getCityZipText(): String {
    // Returns only the main theater's city, without the zip.
    return getMainTheater()?.addressCity ?: ""
}

fun Cinema.getMainAddress(): String? {
    return getMainTheater()?.let {
        var address = it.addressLine1

        // The second line is added only when non-null and non-empty, so no stray space appears.
        if (it.addressLine2?.isNotEmpty() == true) {
            address += " " + it.addressLine2
        }

        // Result reads line1, optional line2, then a comma, zip and city.
        address + ", " + it.addressZip + " " + it.addressCity
    }
}

fun Cinema.getAddressWithBreakCode(): String? {
    return getMainTheater()?.let {
        var address = it.addressLine1

        if (it.addressLine2?.isNotEmpty() == true) {
            address += " " + it.addressLine2
        }

        // Same layout as getMainAddress, but with a line break in place of the comma.
        address + "\n" + it.addressZip + " " + it.addressCity
    }
}

/** [getMainTheater] as a property. */
val Cinema.mainTheater: Theater?
    @JvmName("mainTheater")
    get() = getMainTheater()

/** [getMainAddress] as a property. */
val Cinema.mainAddress: String?
    @JvmName("mainAddress")
    get() = getMainAddress()

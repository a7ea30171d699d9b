@file:JvmName("AdvantageKt")

package com.galvitia.cgp.data.model.db

import java.util.Date

/** One Advantage per response, in order; a missing expiration date becomes the epoch. */
fun List<AdvantageResponse>.mapToAdvantageList(): List<Advantage> = map {
    Advantage(
        vistaRecognitionId = it.vistaRecognitionId,
        name = it.name,
        type = it.type,
        image = it.image,
        expirationDate = it.expirationDate ?: Date(0),
        help = it.help,
        details = it.details
    )
}

/** One Goodies per response, in order. */
fun List<GoodiesResponse>.mapToGoodiesList(): List<Goodies> = map {
    Goodies(id = it.id, name = it.name, description = it.description, image = it.image, expirationDate = it.expirationDate)
}

/*
 * Turns backend news responses into stored News rows, field by field, converting each nested image
 * with toImage.
 */
@file:JvmName("NewsKt")

package com.galvitia.cgp.data.model.db

/** One News per response, in order. */
fun List<NewsResponse>.newsResponseListToNewsList(): List<News> = map {
    // A null response image stays null, and the dates pass through unchanged.
    News(
        id = it.id,
        title = it.title,
        description = it.description,
        image = it.image?.toImage(),
        url = it.url,
        type = it.type,
        dateType = it.dateType,
        releaseStartDate = it.releaseStartDate,
        releaseEndDate = it.releaseEndDate
    )
}

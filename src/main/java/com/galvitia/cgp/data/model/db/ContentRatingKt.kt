/*
 * Converts the backend's age ratings into Realm ContentRating objects.
 */
@file:JvmName("ContentRatingKt")

package com.galvitia.cgp.data.model.db

/** One ContentRating per response, in order. */
fun List<ContentRatingResponse>.contentRatingResponseListToContentRatingsList(): List<ContentRating> = map {
    // A missing icon stays null. Any other icon goes through toImage.
    ContentRating(id = it.id, title = it.title, description = it.description, icon = it.icon?.toImage())
}

@file:JvmName("TagKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/**
 * One Tag per response, in order. The cinema-tag image becomes the tag's image and the
 * screening-specificity image its screening image.
 */
fun List<TagResponse>.tagsResponseListToTagsList(): List<Tag> = map { response ->
    Tag(
        tag = response.tag,
        tagTitle = response.title,
        image = response.cinemaTagImage?.toImage(),
        imageSeance = response.showtimeSpecificityImage?.toImage(),
        showtimeFilterImage = response.showtimeFilterImage?.toImage(),
        isShowFilter = response.isShowFilter,
        showFilterOrder = response.showFilterOrder,
        isCinemaTag = response.isCinemaTag,
        cinemaTagOrder = response.cinemaTagOrder,
        isShowtimeFilter = response.isShowtimeFilter,
        showtimeFilterOrder = response.showtimeFilterOrder,
        isShowtimeSpecificity = response.isShowtimeSpecificity,
        showtimeSpecificityOrder = response.showtimeSpecificityOrder,
        showCategories = RealmList<String>().apply { addAll(response.showCategories) },
        badge = response.badge?.let { Badge(it.badgeTitle, it.badgeDescription, it.image?.toImage(), it.isBadgePublished) },
        accessibilityDescription = response.accessibilityDescription,
        tagCategory = response.tagCategory,
        isGenreTag = response.isGenreTag,
        genreColor = response.genreColor,
        isVersionFilter = response.isVersionFilter,
        thumbnailTitle = response.thumbnailTitle,
        modalTitle = response.modalTitle,
        modalDescription = response.modalDescription,
        labelFlagColor = response.labelFlagColor,
        backgroundFlagColor = response.backgroundFlagColor,
        pictoBanner = response.pictoBanner
    )
}

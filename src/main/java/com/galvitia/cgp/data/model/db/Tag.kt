package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A label of shows, cinemas or screenings (a technology, an accessibility, a genre...). Each
 * "is..." flag says where the tag is used, with its order there.
 */
open class Tag(
    @PrimaryKey
    var tag: String = "",
    tagTitle: String = "",
    var image: Image? = null,
    var imageSeance: Image? = null,
    var showtimeFilterImage: Image? = null,
    var isShowFilter: Boolean = false,
    var showFilterOrder: Int? = null,
    var isCinemaTag: Boolean = false,
    var cinemaTagOrder: Int? = null,
    var isShowtimeFilter: Boolean = false,
    var showtimeFilterOrder: Int? = null,
    var isShowtimeSpecificity: Boolean = false,
    var showtimeSpecificityOrder: Int? = null,
    var showCategories: RealmList<String> = RealmList(),
    var badge: Badge? = null,
    var accessibilityDescription: String? = null,
    var tagCategory: String? = null,
    var isGenreTag: Boolean = false,
    var genreColor: String? = null,
    var isVersionFilter: Boolean? = false,
    var thumbnailTitle: String? = null,
    var modalTitle: String? = null,
    var modalDescription: String? = null,
    var labelFlagColor: String? = null,
    var backgroundFlagColor: String? = null,
    var pictoBanner: String? = null
) : RealmObject() {
    var title: String = tagTitle

    /** The tag's key: its identifier. */
    val key: String
        get() = tag
}

package com.galvitia.cgp.data.model.message

import com.galvitia.cgp.data.model.db.Tag

import io.realm.RealmList

/**
 * Always builds new wrappers. A null image on the source still yields an empty ImageSerializable,
 * never a null one.
 */
fun convertTagToTagSerializable(tag: Tag): TagSerializable {
    val categories = RealmList<String>().apply {
        addAll(tag.showCategories)
    }
    return TagSerializable().apply {
        this.tag = tag.tag
        this.title = tag.title
        // When tag.image is null, the five size fields keep their defaults.
        image = ImageSerializable().apply {
            tag.image?.let {
                md = it.md
                lg = it.lg
                sm = it.sm
                ts = it.ts
                xs = it.xs
            }
        }
        imageSeance = ImageSerializable().apply {
            tag.imageSeance?.let {
                md = it.md
                lg = it.lg
                sm = it.sm
                ts = it.ts
                xs = it.xs
            }
        }
        showtimeFilterImage = ImageSerializable().apply {
            tag.showtimeFilterImage?.let {
                md = it.md
                lg = it.lg
                sm = it.sm
                ts = it.ts
                xs = it.xs
            }
        }
        // Each flag is copied with its order value so sorting by filter kind still works.
        showFilter = tag.isShowFilter
        showFilterOrder = tag.showFilterOrder
        cinemaTag = tag.isCinemaTag
        cinemaTagOrder = tag.cinemaTagOrder
        showtimeFilter = tag.isShowtimeFilter
        showtimeFilterOrder = tag.showtimeFilterOrder
        showtimeSpecificity = tag.isShowtimeSpecificity
        showtimeSpecificityOrder = tag.showtimeSpecificityOrder
    }
}

/**
 * Keeps input order. An empty input gives a new empty list.
 */
fun List<Tag>.tagsToTagSeriablizableList(): List<TagSerializable> {
    val tagsSerializable: MutableList<TagSerializable> = mutableListOf()
    forEach { tag -> tagsSerializable.add(convertTagToTagSerializable(tag))}
    return tagsSerializable
}

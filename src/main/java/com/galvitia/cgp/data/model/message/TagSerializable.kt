/*
 * Copies a database Tag into plain Serializable objects so that a chosen filter can be put in a
 * Bundle. Each of the three image size sets is copied field by field into a fresh
 * ImageSerializable. The filter flags and their order values are copied as they are.
 */
package com.galvitia.cgp.data.model.message

import com.galvitia.cgp.data.model.db.Tag

import io.realm.RealmList
import java.io.Serializable

/** A size set of a tag's image that can travel in a Bundle. */
class ImageSerializable : Serializable {
    var sm: String? = null
    var lg: String? = null
    /**
     * Only md is non-null. It stays empty when the source tag has no image for this slot.
     */
    var md: String = ""
    var xs: String? = null
    var ts: String? = null
}

/**
 * A tag that can travel in a Bundle (a chosen filter): its key, title, images and where it is
 * used, with its order there.
 */
open class TagSerializable : Serializable {
    var tag: String = ""
    var title: String = ""
    var image: ImageSerializable? = null
    var imageSeance: ImageSerializable? = null
    var showtimeFilterImage: ImageSerializable? = null
    var showFilter: Boolean = false
    var showFilterOrder: Int? = null
    var cinemaTag: Boolean = false
    var cinemaTagOrder: Int? = null
    var showtimeFilter: Boolean = false
    var showtimeFilterOrder: Int? = null
    var showtimeSpecificity: Boolean = false
    var showtimeSpecificityOrder: Int? = null
}

/**
 * The three image fields are never null in the result. A missing source image still yields an
 * ImageSerializable, with md empty and the other sizes null, so readers must check md rather than
 * null.
 */
fun convertTagToTagSerializable(tag: Tag): TagSerializable {
    val categories = RealmList<String>().apply {
        addAll(tag.showCategories)
    }
    return TagSerializable().apply {
        this.tag = tag.tag
        this.title = tag.title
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
 * Converts the tags in list order, one entry per tag. An empty list gives an empty list.
 */
fun List<Tag>.tagsToTagSeriablizableList(): List<TagSerializable> {
    val tagsSerializable: MutableList<TagSerializable> = mutableListOf()
    forEach { tag -> tagsSerializable.add(convertTagToTagSerializable(tag))}
    return tagsSerializable
}

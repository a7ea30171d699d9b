package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/**
 * The badge of a tag: a title and a description shown with the screening; only a published badge
 * is shown.
 */
open class Badge(
    var badgeTitle: String? = null,
    var badgeDescription: String? = null,
    var image: Image? = null,
    var isBadgePublished: Boolean = false
) : RealmObject()

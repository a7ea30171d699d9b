package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A change of the user's feeling about a show, kept until the backend has it. */
open class FeelingParam(
    var intention: Int? = null,
    var emotion: Int? = null,
    var seen: Boolean = false,
    var isDeleteIntention: Boolean = false,
    var isDeleteEmotion: Boolean = false,
    var movieId: String? = null
) : RealmObject() {
    val isSeen: Boolean
        get() = seen
}

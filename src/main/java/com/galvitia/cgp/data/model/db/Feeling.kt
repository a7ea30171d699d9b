package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The user's feeling about a show: whether they want to see it, how they liked it, if seen. */
open class Feeling(
    @PrimaryKey
    var feelingId: String = "",
    var intention: Int? = null,
    var emotion: Int? = null,
    var isSeen: Boolean = false
) : RealmObject()

package com.galvitia.cgp.data.model.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** When the answer of a URL was last fetched (ms), to tell whether it must be fetched again. */
open class Cache(
    @PrimaryKey
    var url: String = "",
    var date: Long = 0
) : RealmObject()

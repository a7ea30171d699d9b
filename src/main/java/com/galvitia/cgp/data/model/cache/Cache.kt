package com.galvitia.cgp.data.model.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * When the answer of a URL was last fetched, and for how many seconds it stays fresh, to tell
 * whether it must be fetched again.
 */
open class Cache(
    @PrimaryKey
    var url: String = "",
    var updateDate: Date = Date(0),
    var maxAge: Int = 0
) : RealmObject()

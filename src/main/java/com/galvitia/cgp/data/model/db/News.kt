package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A news item of the explorer; it is shown from releaseStartDate to releaseEndDate. */
open class News(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: Image? = null,
    var url: String? = null,
    var type: String? = null,
    var dateType: String? = null,
    var releaseStartDate: Date? = null,
    var releaseEndDate: Date? = null
) : RealmObject()

package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * One screening. show and theater hold the ids of the show and of the site; dateShow is the day
 * as "yyyy-MM-dd". It can be booked from reservabilityStart to reservabilityEnd.
 */
open class ShowTime(
    @PrimaryKey
    var refCmd: String = "",
    var idShow: String = "",
    var show: String = "",
    var theater: String = "",
    var dateShow: String = "",
    var time: Date = Date(0),
    var version: Version? = null,
    var tags: RealmList<String> = RealmList(),
    var status: String? = null,
    var url: String = "",
    var auditoriumCapacity: Int? = null,
    var reservabilityStart: Date = Date(0),
    var reservabilityEnd: Date = Date(0),
    var isForTechnos: Boolean = false,
    var idTechno: String? = null,
    var special: Special? = null
) : RealmObject()

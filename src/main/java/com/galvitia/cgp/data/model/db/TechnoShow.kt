package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import java.util.Date

/** A show playing with one technology in one cinema: its days and next date. */
open class TechnoShow(
    var id: String = "",
    var days: RealmList<Days> = RealmList(),
    var nextDate: Date = Date(0)
) : RealmObject() {
    @LinkingObjects("shows")
    val parentTechnoShows: RealmResults<TechnoShows>? = null
}

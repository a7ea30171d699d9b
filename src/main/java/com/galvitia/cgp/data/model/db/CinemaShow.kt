package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import java.util.Date

/** A show playing in one cinema: the days it plays and its next date there. */
open class CinemaShow(
    var id: String = "",
    var days: RealmList<Days> = RealmList(),
    var nextDate: Date = Date(0),
    var cineOrder: Int = 0,
    var name: String? = null,
    var tags: RealmList<String> = RealmList()
) : RealmObject() {
    @LinkingObjects("shows")
    val parentCinemaShows: RealmResults<CinemaShows>? = null
}

package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

/**
 * One day ("yyyy-MM-dd") on which a show plays. The two inverse links name the cinema show or
 * techno show that lists this day, so days can be queried by cinema or technology.
 */
open class Days(
    var day: String = ""
) : RealmObject() {
    @LinkingObjects("days")
    val parentCinemaShow: RealmResults<CinemaShow>? = null

    @LinkingObjects("days")
    val parentTechnoShow: RealmResults<TechnoShow>? = null
}

package com.galvitia.cgp.data.model

import com.galvitia.cgp.data.model.db.tunnel.Item
import io.realm.RealmList
import io.realm.RealmObject

/** The cities and newsletters the user can choose from, and whether newsletters are sent. */
open class Preferences(
    var cities: RealmList<Item>? = RealmList(),
    var newsletters: RealmList<Item>? = RealmList(),
    var sendNewsletter: Boolean = true
) : RealmObject()

package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A show recommended to the user. */
open class RecommendedShow(
    @PrimaryKey
    var id: String = ""
) : RealmObject()

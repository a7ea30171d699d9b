package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** What users feel about a show: how many gave an emotion and how many of each. */
open class FeelingShowDetails(
    @PrimaryKey
    var showId: String = "",
    var totalEmotion: Int = 0,
    var totalIntention: Int = 0
) : RealmObject()

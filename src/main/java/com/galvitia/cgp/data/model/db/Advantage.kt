package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** An advantage of the user's loyalty programme, valid until expirationDate. */
open class Advantage(
    @PrimaryKey
    var vistaRecognitionId: String = "",
    var name: String? = null,
    var type: String = "",
    var image: String? = null,
    var expirationDate: Date = Date(0),
    var help: String? = null,
    var details: String? = null
) : RealmObject()

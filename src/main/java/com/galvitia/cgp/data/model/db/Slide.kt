package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import java.util.Date

/** A slide of a cinema's "à la une" carousel: an image, a title and the page it opens. */
open class Slide(
    var id: String = "",
    var title: String? = null,
    var slideUrl: String? = null,
    var backdrop: Image? = null,
    var backgroundMainColor: String? = null,
    var dateType: String? = null,
    var goal: String? = null,
    var offerTemplate: Boolean? = null,
    var endDate: Date? = null
) : RealmObject()

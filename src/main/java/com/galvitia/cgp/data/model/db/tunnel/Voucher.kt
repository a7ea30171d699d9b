package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A voucher of the user. */
open class Voucher(
    @PrimaryKey
    var id: String = "",
    var label: String? = null,
    var code: String? = null,
    var validityDate: Date? = null
) : RealmObject()

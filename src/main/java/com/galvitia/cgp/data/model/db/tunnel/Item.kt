package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject

/** An entry of a choice list of the account (a newsletter, a city...): its id and name. */
open class Item(
    var id: String = "",
    var name: String? = null
) : RealmObject()

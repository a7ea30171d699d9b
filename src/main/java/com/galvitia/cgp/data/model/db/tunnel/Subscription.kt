package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList
import io.realm.RealmObject

/** The user's subscription and its add-ons ("CHILD", "ADULT"...). */
open class Subscription(
    var id: String? = null,
    var type: String? = null,
    var addons: RealmList<Addon> = RealmList()
) : RealmObject()

/** An add-on of a subscription: its kind (value) and its holder's name. */
open class Addon(
    var value: String? = null,
    var title: String? = null
) : RealmObject()

package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A friend request between two accounts. */
open class FriendRequest(
    var id: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var infixName: String = "",
    var email: String? = null,
    var status: String? = null
) : RealmObject()

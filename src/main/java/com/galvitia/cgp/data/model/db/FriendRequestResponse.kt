package com.galvitia.cgp.data.model.db

/** A friend request as the backend sends it. */
open class FriendRequestResponse(
    var id: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var infixName: String? = null,
    var email: String? = null,
    var status: String? = null
)

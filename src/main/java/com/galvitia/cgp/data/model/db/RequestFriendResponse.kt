package com.galvitia.cgp.data.model.db

/** The backend's answer to a friend request: a code and a message. */
open class RequestFriendResponse(
    var code: String? = null,
    var message: String? = null
)

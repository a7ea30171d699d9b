package com.galvitia.cgp.data.model.api.request

/** Asks the booking site for the address of the friends' page. */
class PatheFriendsTunnelRequest(
    val email: String?,
    val codePostal: String?,
    val language: String?
)

package com.galvitia.cgp.data.model.events

/** The result of an action on a friend request ("decline_success"...). */
class OnGetStatusFriend(val status: String)

package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.FriendRequest

/** The user's friends. */
class OnGetFriendList(val friends: List<FriendRequest>)

package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.tunnel.UserAccount

/** The account was fetched. */
class OnUserAccountFetched(val userAccount: UserAccount?)

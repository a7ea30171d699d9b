package com.galvitia.cgp.data.model.events

/** The account must be fetched again; typeRefresh tells what changed. */
class OnRefreshUserAccount(val typeRefresh: Int = 0)

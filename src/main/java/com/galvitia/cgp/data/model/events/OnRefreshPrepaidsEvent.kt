package com.galvitia.cgp.data.model.events

/** The prepaid products of the account changed and must be fetched again. */
class OnRefreshPrepaidsEvent

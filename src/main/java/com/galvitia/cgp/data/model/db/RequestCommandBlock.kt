package com.galvitia.cgp.data.model.db

/** The date ("dd-MM-yyyy") from which a block of the account screen is hidden. */
class RequestCommandBlock(
    var date: String? = null
)

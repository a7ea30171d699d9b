package com.galvitia.cgp.data.model.db

/** A show as version 5 of the catalogue sends it: the same fields as [ShowResponse]. */
open class ShowResponseV5 : ShowResponse()

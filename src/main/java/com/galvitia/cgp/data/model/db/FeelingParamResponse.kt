package com.galvitia.cgp.data.model.db

/** The backend's answer to a change of feeling: a code and a message. */
open class FeelingParamResponse(
    var code: String? = null,
    var message: String? = null
)

package com.galvitia.cgp.data.model.db.scan

/** A check the backend asks for before it answers (a captcha...): its kind, page, code and site key. */
open class Challenge(
    var type: Int? = null,
    var url: String? = null,
    var code: String? = null,
    var siteKey: String? = null
)

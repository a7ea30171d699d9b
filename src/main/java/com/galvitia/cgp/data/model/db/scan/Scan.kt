package com.galvitia.cgp.data.model.db.scan

/** The answer to a scanned code: the kind of object it is and, for a card, what it holds. */
open class Scan(
    var objectType: String? = null,
    var i: ScanInfo? = null,
    var message: String? = null
)

package com.galvitia.cgp.data.model.api.request

/** A scanned code sent to the backend: its number. */
class ScanRequest(
    val num: String
)

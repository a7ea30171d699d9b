package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.scan.Scan

/** The answer to a scanned code; null when the scan failed. */
class OnGetScanInfoEvent(val scan: Scan?)

package com.galvitia.cgp.data.model.db.scan

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * What a scanned card holds: num its number, libelle its name, p the visits left on a prepaid card
 * (added on the web page), n the places left on a card added here, s a subscription card, vip a
 * nominative card, d its expiry date ("yyyy-MM-dd"), mentionType where it is valid, tk the token
 * that attaches it to the account. scannedObjetType is the kind of object scanned.
 */
open class ScanInfo(
    @PrimaryKey
    var num: String = "",
    var libelle: String? = null,
    var p: Int = 0,
    var n: Int? = null,
    var s: Boolean = false,
    var vip: Boolean? = null,
    var d: String? = null,
    var mentionType: String? = null,
    var tk: String? = null,
    var scannedObjetType: String? = null
) : RealmObject()

/** The places left on the card, as text. */
fun ScanInfo.getPlaceText(): String = (n ?: p).toString()

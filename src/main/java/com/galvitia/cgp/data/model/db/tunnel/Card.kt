package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A card of the user (loyalty, subscription, bank card): its number, type and offers. expiryPoints
 * counts the points that expire on expiryDate.
 */
open class Card(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var number: String? = null,
    var expiryDate: String? = null,
    var code: String? = null,
    var type: String = "",
    var active: Boolean? = null,
    var expiryPoints: Int = 0,
    var description: String? = null,
    var photoUrl: String? = null,
    var offersList: RealmList<Offer> = RealmList()
) : RealmObject() {

    /** The number as printed on the card: groups of four digits. */
    fun getDisplayNumber(): String = (number ?: "").chunked(4).joinToString(" ")
}

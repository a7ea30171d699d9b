/*
 * Realm-stored favourite cinema whose equality and hash use only the primary-key id, ignoring name
 * and refHubble.
 */
package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CinemaFavorite(
    @PrimaryKey var id: String = "",
    var name: String? = "",
    var refHubble: String? = null
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CinemaFavorite
        // Two favourites with the same id but different names count as equal.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

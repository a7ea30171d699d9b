/*
 * Plain holder for a favourite cinema as received, with empty-string defaults.
 */
package com.galvitia.cgp.data.model.db

open class CinemaFavoriteResponse(
    var id: String = "",
    var name: String? = "",
    var codeCcs: String? = ""
)

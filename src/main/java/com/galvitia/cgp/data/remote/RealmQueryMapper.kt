/*
 * Holds two strings and, depending on caseIndex, logs a PATCH, converts show-time or techno-show
 * responses using them, or starts an asynchronous Realm query filtered by them.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.ShowTimeResponse
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.model.db.TechnoShowsResponse
import com.galvitia.cgp.data.model.db.showTimeResponseListToShowTimesList
import com.galvitia.cgp.data.model.db.technoShowResponseListToTechnoShows
import com.galvitia.cgp.utils.AppLogger
import io.realm.Realm
import org.json.JSONObject

// caseIndex selects the operation performed with the two string values.
class RealmQueryMapper(
    private val block: String,
    private val value: String,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (this.caseIndex) {
        0 -> {
            // Only checks that param is a JSONObject; its content is not read, and the result is
            // Unit.
            param as JSONObject
            AppLogger.logger?.debug("NET : " + ("PATCH $block (ignoreMovie id=$value)"))
            Unit
        }

        1 -> {
            // Only List is checked at run time because element types are erased, so wrong elements
            // fail later inside the conversion.
            @Suppress("UNCHECKED_CAST")
            (param as List<ShowTimeResponse>).showTimeResponseListToShowTimesList(
                this.block,
                this.value
            )
        }

        2 -> (param as TechnoShowsResponse).technoShowResponseListToTechnoShows(
            this.block,
            this.value
        )

        // Matches idTechno against both strings joined by an underscore, e.g. block "12" and value
        // "7" give "12_7"; findAllAsync returns results that are filled in later.
        3 -> (param as Realm).where(TechnoShows::class.java).equalTo(
            "idTechno",
            "${this.block}_${this.value}"
        ).findAllAsync()

        else -> (param as Realm).where(ShowTime::class.java).equalTo("idTechno", this.block)
            .equalTo("dateShow", this.value).findAllAsync()
    }
}

package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A message shown to every user from startDate to endDate: over a whole screen (type
 * [TYPE_ALL_SCREEN]) or in a cinema's page, with an optional call to action.
 */
open class Alert(
    @PrimaryKey
    var id: String = "",
    var type: String? = null,
    var messageTitle: String? = null,
    var messageContent: String? = null,
    var ctaLabel: String? = null,
    var ctaUrl: String? = null,
    var cinemas: io.realm.RealmList<String> = io.realm.RealmList(),
    var startDate: Date? = null,
    var endDate: Date? = null
) : RealmObject() {
    companion object {
        const val TYPE_ALL_SCREEN = "all_screen"
    }
}

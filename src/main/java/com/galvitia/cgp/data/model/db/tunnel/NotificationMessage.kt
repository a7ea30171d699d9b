package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A local notification scheduled for a ticket: shown delay ms after it was saved, under
 * notificationId.
 */
open class NotificationMessage(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var message: String? = null,
    var delay: Long = 0,
    var notificationId: Int = 0
) : RealmObject()

package com.galvitia.cgp.data.model.db.tunnel

/** What the user accepts to receive (mails, pushes), for which favourite cinema and language. */
open class NotificationOption(
    var mailCommunicationPathe: Boolean? = null,
    var pushCommunicationPathe: Boolean? = null,
    var refFavorite: String? = null,
    var language: String? = null
)

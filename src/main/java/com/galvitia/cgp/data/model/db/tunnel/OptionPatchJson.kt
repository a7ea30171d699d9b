package com.galvitia.cgp.data.model.db.tunnel

/** The opt-ins of the account to send to the account service. */
class OptionPatchJson(
    var optinCommunicationPathe: List<String> = ArrayList()
)

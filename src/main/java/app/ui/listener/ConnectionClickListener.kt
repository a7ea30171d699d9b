package app.ui.listener

import com.galvitia.cgp.data.model.db.Ecard

/**
 * Taps of the e-card lists: one e-card, the list of e-cards at a position, or the link to the
 * user's cinepass account.
 */
interface ConnectionClickListener {
    fun openEcardURL(ecard: Ecard)

    fun openEcardList(position: Int)

    fun onConnectToCinepassAccount()
}

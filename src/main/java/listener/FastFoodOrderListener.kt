package listener

import com.galvitia.cgp.data.model.db.tunnel.Ticket

/** The food order of a ticket: its alert, its list, its order page, its vouchers. */
interface FastFoodOrderListener {
    fun displayAlert(orderRef: String)
    fun displayCommandList(orderRef: String)
    fun openFastFoodCommand(orderRef: String, csWebView: String?)
    fun openVouchersBottomSheet(ticket: Ticket)
}

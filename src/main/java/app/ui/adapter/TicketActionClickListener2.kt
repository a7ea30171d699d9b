/*
 * Handles the two buttons of an empty prepaid-card list, and the order of the constructor
 * arguments sets which action a click runs. Buying sends a tracking event, then opens the purchase
 * URL when some activity can handle it. Adding shows a ScanFragment, then sends its own tracking
 * event. Both paths read the context from the host holder, and the add path also reads its
 * fragment manager.
 */
package app.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.ui.adapter.MyPrepaidsAdapter.EmptyPrepaidsViewHolder
import com.galvitia.cgp.ui.fragment.ScanFragment
import com.galvitia.cgp.viewmodel.TicketViewModel
import net.cytenix.Pathe2.R

class TicketActionClickListener2 : View.OnClickListener {
    // 0: buy a card, 1: add a card
    val action: Int
    val ticketViewModel: TicketViewModel
    val host: EmptyPrepaidsViewHolder

    /**
     * View model first gives action 0, the buy action.
     */
    constructor(ticketViewModel: TicketViewModel, host: EmptyPrepaidsViewHolder) {
        action = 0
        this.ticketViewModel = ticketViewModel
        this.host = host
    }

    /**
     * Host first gives action 1. The swapped argument order is the only thing telling the two
     * constructors apart.
     */
    constructor(host: EmptyPrepaidsViewHolder, ticketViewModel: TicketViewModel) {
        action = 1
        this.host = host
        this.ticketViewModel = ticketViewModel
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Tracking is sent before the browser opens. The cast below requires
                // mMarquageEventLogic to be a MarquageEventLogicImpl, or it throws
                // ClassCastException.
                val params =
                        MarquageParams(
                                eventCategory = "account::my_cinecartes",
                                event_location = "my_account",
                                bloc_name = "my_cinecartes",
                                eventAction = "click_buy",
                                eventLabel = "Acheter une Cin\u00e9Carte",
                                event_name = "buy_cinecarte",
                                cta_name = "Acheter une Cin\u00e9Carte"
                        )

                (ticketViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
                        .sendEventAsync(params, host.context, "buy_cinecarte")

                val context = host.context
                val url = context.getString(R.string.url_achat_giftcard)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // resolveActivity returns null when no app can view the URL. In that case the
                // click opens nothing, instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            else -> {
                // Any action other than 0 comes here. The dialog is shown before the event is
                // sent, the reverse of the buy branch.
                val scanFragment = ScanFragment()
                scanFragment.show(host.supportFragmentManager, "AddCardFragment")

                val params =
                        MarquageParams(
                                eventCategory = "account::my_cinecartes",
                                event_location = "my_account",
                                bloc_name = "my_cinecartes",
                                eventAction = "add_cinecarte",
                                eventLabel = "Ajouter",
                                event_name = "add_cinecarte"
                        )

                (ticketViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
                        .sendEventAsync(params, host.context, "add_cinecarte")
            }
        }
    }
}

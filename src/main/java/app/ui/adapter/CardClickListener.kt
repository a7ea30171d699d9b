package app.ui.adapter

import android.view.View
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.ui.fragment.BottomSheetTermsCardFragment
import com.galvitia.cgp.ui.fragment.BottomSheetZoomQrCodeFragment
import listener.AccountNavigationListener

/**
 * The taps of the profile's cards. With a listener: the title of the cards section, kind 1 adds a
 * card. With a card and its row (AccountSectionAdapter): kind 0 zooms on the card's QR code, kind 1
 * shows the card's terms.
 */
class CardClickListener : View.OnClickListener {
    private val listener: AccountNavigationListener?
    private val card: Card?
    private val holder: CardPassViewHolder?
    private val kind: Int

    constructor(listener: AccountNavigationListener, kind: Int) {
        this.listener = listener
        this.card = null
        this.holder = null
        this.kind = kind
    }

    constructor(card: Card, holder: CardPassViewHolder, kind: Int) {
        this.listener = null
        this.card = card
        this.holder = holder
        this.kind = kind
    }

    override fun onClick(view: View?) {
        if (card != null && holder != null) {
            if (kind == 0) {
                BottomSheetZoomQrCodeFragment.newInstance(card.code)
                    .show(holder.fragmentManager, "BottomSheetAdvantageDetalFragment")
            } else {
                BottomSheetTermsCardFragment.newInstance(card.id).show(holder.fragmentManager, "terms")
            }
            return
        }
        if (kind == 1) listener?.addCard()
    }
}

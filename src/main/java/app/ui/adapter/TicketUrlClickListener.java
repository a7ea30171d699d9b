/*
 * Opens one of two cinepass links on click. Each link is a fixed URL prefix followed by a string
 * resource read through the holder's context. Type 0 sends the pass link to openCinepassURL, and
 * any other type sends the other resource's link to openBonCinepassURL.
 */
package app.ui.adapter;

import android.view.View;

import listener.CinepassLinkOpener;

import net.cytenix.Pathe2.R;

public final class TicketUrlClickListener implements View.OnClickListener {
    // Selects which link this listener opens.
    public final int type;
    public final CinepassLinkOpener opener;
    public final EcardCinepassViewHolder ticketUrls;

    public TicketUrlClickListener(CinepassLinkOpener cinepassLinkOpener, EcardCinepassViewHolder ecardCinepassViewHolder, int type) {
        this.type = type;
        this.opener = cinepassLinkOpener;
        this.ticketUrls = ecardCinepassViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The resource is read on each click, so it reflects the context's configuration
                // at that moment.
                this.opener.openCinepassURL("https://go.example/" + this.ticketUrls.getContext().getString(R.string.label_ticket_url_pass_new));
                break;
            default:
                this.opener.openBonCinepassURL("https://go.example/" + this.ticketUrls.getContext().getString(R.string.label_ticket_url_bon_offre_auth0));
                break;
        }
    }
}

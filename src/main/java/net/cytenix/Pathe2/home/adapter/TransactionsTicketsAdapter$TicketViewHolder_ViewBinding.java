/*
 * Binds a TicketViewHolder to the shared ticket-row layout. It finds the label, price and
 * total-line views and assigns them to the holder's fields. unbind clears them and the target, and
 * throws if it is called a second time.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TransactionsTicketsAdapter$TicketViewHolder_ViewBinding implements Unbinder {
	private TransactionsTicketsAdapter.TicketViewHolder target;

	public TransactionsTicketsAdapter$TicketViewHolder_ViewBinding(TransactionsTicketsAdapter.TicketViewHolder target,
			View source) {
		this.target = target;

		target._label = Utils.findRequiredViewAsType(source, R.id.label, "field '_label'", TextView.class);
		target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", TextView.class);
		// Found as a plain View because the holder only colours it and hides it.
		target._totalLine = Utils.findRequiredView(source, R.id.totalLine, "field '_totalLine'");
	}

	@Override
	public void unbind() {
		TransactionsTicketsAdapter.TicketViewHolder target = this.target;
		// The target is nulled before the fields, so only the first unbind call reaches the field
		// clearing and any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._label = null;
		target._price = null;
		target._totalLine = null;
	}
}

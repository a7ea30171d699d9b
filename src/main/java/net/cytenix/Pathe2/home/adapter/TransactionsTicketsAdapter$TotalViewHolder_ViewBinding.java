/*
 * Binds a TotalViewHolder to the shared ticket-row layout by finding its label, price and
 * total-line views. unbind clears those fields and the target. It can run only once; a second call
 * throws.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TransactionsTicketsAdapter$TotalViewHolder_ViewBinding implements Unbinder {
	private TransactionsTicketsAdapter.TotalViewHolder target;

	public TransactionsTicketsAdapter$TotalViewHolder_ViewBinding(TransactionsTicketsAdapter.TotalViewHolder target,
			View source) {
		this.target = target;

		target._label = Utils.findRequiredViewAsType(source, R.id.label, "field '_label'", TextView.class);
		target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", TextView.class);
		// Found as a plain View because the total row only sets its colour and makes it visible.
		target._totalLine = Utils.findRequiredView(source, R.id.totalLine, "field '_totalLine'");
	}

	@Override
	public void unbind() {
		TransactionsTicketsAdapter.TotalViewHolder target = this.target;
		// A null target means the bindings were already released, so this throws instead of
		// clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._label = null;
		target._price = null;
		target._totalLine = null;
	}
}

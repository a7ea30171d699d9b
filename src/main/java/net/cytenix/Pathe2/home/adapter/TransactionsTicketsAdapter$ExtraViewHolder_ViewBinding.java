/*
 * Binds an ExtraViewHolder to the shared ticket-row layout by finding its label, price and
 * total-line views and assigning them to the holder's fields. unbind clears those fields and the
 * stored target. It can run only once; a repeat call throws.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TransactionsTicketsAdapter$ExtraViewHolder_ViewBinding implements Unbinder {
	private TransactionsTicketsAdapter.ExtraViewHolder target;

	public TransactionsTicketsAdapter$ExtraViewHolder_ViewBinding(TransactionsTicketsAdapter.ExtraViewHolder target,
			View source) {
		this.target = target;

		target._label = Utils.findRequiredViewAsType(source, R.id.label, "field '_label'", TextView.class);
		target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", TextView.class);
		// Looked up as a plain View with no cast, because the holder only sets its background
		// colour and visibility.
		target._totalLine = Utils.findRequiredView(source, R.id.totalLine, "field '_totalLine'");
	}

	@Override
	public void unbind() {
		TransactionsTicketsAdapter.ExtraViewHolder target = this.target;
		// A null target means unbind already ran, and the exception makes a double unbind visible
		// rather than silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._label = null;
		target._price = null;
		target._totalLine = null;
	}
}

/*
 * Binds a CardViewHolder to its inflated card layout. The constructor finds the payment reference
 * text view and the delete button, and writes them into the holder's fields. It attaches a
 * debouncing click listener that forwards taps to onDeleteButtonClicked. unbind undoes all of this
 * exactly once.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TransactionsTicketsAdapter$CardViewHolder_ViewBinding implements Unbinder {
	private TransactionsTicketsAdapter.CardViewHolder target;

	private View deleteButtonView;

	public TransactionsTicketsAdapter$CardViewHolder_ViewBinding(TransactionsTicketsAdapter.CardViewHolder target, View source) {
		this.target = target;

		View view;
		target._paymentRefView = Utils.findRequiredViewAsType(source, R.id.paymentRef, "field '_paymentRefView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.deleteButton, "field '_deleteButton' and method 'onDeleteButtonClicked'");
		target._deleteButton = view;
		// Kept here as well as in the holder because unbind nulls the holder's field but still
		// needs this view to detach its click listener.
		deleteButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		TransactionsTicketsAdapter.CardViewHolder target = this.target;
		// Target is cleared before the views, so a second unbind call fails here instead of
		// touching views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._paymentRefView = null;
		target._deleteButton = null;

		deleteButtonView.setOnClickListener(null);
		deleteButtonView = null;
	}
}

/*
 * Connects a voucher row's views to the fields of TicketVoucherAdapter.VoucherViewHolder and sends
 * delete-button taps to that holder's onRemoveButtonClicked. The constructor fills the holder's
 * title, number and remove-button fields from the row view and attaches a debouncing click
 * listener. unbind reverses this by clearing those fields and detaching the listener, and it may
 * run only once per binding.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TicketVoucherAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private TicketVoucherAdapter.VoucherViewHolder target;

  private View removeButton;

  public TicketVoucherAdapter$VoucherViewHolder_ViewBinding(
      final TicketVoucherAdapter.VoucherViewHolder target, View source) {
    this.target = target;

    target._titleTextview = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_titleTextview'", TextView.class);
    target._numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field '_numberTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.deleteButton, "field '_removeButton' and method 'onRemoveButtonClicked'");
    target._removeButton = view;
    // Keeps its own reference to the button so unbind can still detach the click listener after
    // the holder's field has been set to null.
    removeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketVoucherAdapter.VoucherViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._titleTextview = null;
    target._numberTextView = null;
    target._removeButton = null;

    removeButton.setOnClickListener(null);
    removeButton = null;
  }
}

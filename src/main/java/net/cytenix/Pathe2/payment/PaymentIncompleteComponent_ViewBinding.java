/*
 * Connects a PaymentIncompleteComponent to its layout. It fills the message text field and sends
 * clicks on the customer service view to onCustomerServiceClicked. The clicked view is kept in a
 * field so that unbind can remove its listener. unbind also nulls the component's field and throws
 * if it runs a second time.
 */
package net.cytenix.Pathe2.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class PaymentIncompleteComponent_ViewBinding implements Unbinder {
  private PaymentIncompleteComponent target;

  private View customerServiceView;

  public PaymentIncompleteComponent_ViewBinding(final PaymentIncompleteComponent target, View source) {
    this.target = target;

    target._messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field '_messageTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.customerService, "method 'onCustomerServiceClicked'");
    customerServiceView = view;
    // Rapid repeat taps are debounced, so a quick double tap normally posts the URL event only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerServiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentIncompleteComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._messageTextView = null;

    // Removing the listener drops the anonymous class, and with it its hold on the component.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}

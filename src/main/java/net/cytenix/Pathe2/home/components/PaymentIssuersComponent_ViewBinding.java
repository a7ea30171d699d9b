/*
 * Finds the required brandListView ExpandableListView and stores it in PaymentIssuersComponent's
 * _recyclerView field. unbind nulls that field once, and any later call throws
 * IllegalStateException because the stored target is already null.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class PaymentIssuersComponent_ViewBinding implements Unbinder {
  private PaymentIssuersComponent target;

  public PaymentIssuersComponent_ViewBinding(PaymentIssuersComponent target, View source) {
    this.target = target;

    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.brandListView, "field '_recyclerView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PaymentIssuersComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
  }
}

/*
 * Extends the content fragment binding with the payment screen's drawer layout, binding it after
 * the parent's views and clearing it before the parent unbinds.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public class PaymentFragment_ViewBinding extends ContentFragment_ViewBinding {
  private PaymentFragment paymentFragmentTarget;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    super(target, source);

    this.paymentFragmentTarget = target;

    target._drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field '_drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.paymentFragmentTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.paymentFragmentTarget = null;

    target._drawerLayout = null;

    // The parent unbind runs last, after this class has cleared its own field and marked itself
    // unbound.
    super.unbind();
  }
}

/*
 * Binds the payment activity's root, content, toolbar, toolbar title and header views to its
 * fields, after the base binding has run, and clears them again on unbind. Each lookup is
 * required, so a layout without one of these ids fails when the activity is bound.
 */
package net.cytenix.Pathe2.payment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity_ViewBinding;

public final class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.content = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.headerView = null;

    // This class's fields are cleared first, then the base unbind clears the fields it bound.
    super.unbind();
  }
}

/*
 * Binds TicketTermsComponent's terms text and checkbox by id into its termsText and termsCheckBox
 * fields. No click handling is wired here, and unbind nulls both fields once, throwing if called a
 * second time.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class TicketTermsComponent_ViewBinding implements Unbinder {
  private TicketTermsComponent target;

  public TicketTermsComponent_ViewBinding(TicketTermsComponent target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the field.
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsCheckbox, "field 'termsCheckBox'", CheckBox.class);
  }

  @Override public void unbind() {
    TicketTermsComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsText = null;
    target.termsCheckBox = null;
  }
}

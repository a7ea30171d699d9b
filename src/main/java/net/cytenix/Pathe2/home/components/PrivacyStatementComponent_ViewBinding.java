/*
 * Sets the privacyText field of a PrivacyStatementComponent to the required privacy_statement
 * TextView and throws if that view is missing or has another type. unbind clears the field once
 * and throws IllegalStateException on any later call.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class PrivacyStatementComponent_ViewBinding implements Unbinder {
  private PrivacyStatementComponent target;

  public PrivacyStatementComponent_ViewBinding(PrivacyStatementComponent target, View source) {
    this.target = target;

    target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacy_statement, "field 'privacyText'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyStatementComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyText = null;
  }
}

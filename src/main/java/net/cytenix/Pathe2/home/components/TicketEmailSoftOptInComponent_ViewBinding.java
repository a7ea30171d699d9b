/*
 * Finds the opt-in text view of a TicketEmailSoftOptInComponent by id and assigns it to the
 * component's optInText field. unbind sets it to null and throws if called a second time.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public final class TicketEmailSoftOptInComponent_ViewBinding implements Unbinder {
  private TicketEmailSoftOptInComponent target;

  public TicketEmailSoftOptInComponent_ViewBinding(TicketEmailSoftOptInComponent target,
      View source) {
    this.target = target;

    // Construction fails if the layout lacks email_opt_in_text or if that view is not a TextView.
    target.optInText = Utils.findRequiredViewAsType(source, R.id.email_opt_in_text, "field 'optInText'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketEmailSoftOptInComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optInText = null;
  }
}

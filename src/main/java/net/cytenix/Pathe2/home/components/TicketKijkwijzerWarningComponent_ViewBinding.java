/*
 * Connects TicketKijkwijzerWarningComponent to its layout. The constructor stores the header,
 * warning text, checkbox container and checkbox in the component's fields and routes checkbox
 * clicks to onUserClickedCheckbox; unbind undoes both.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TicketKijkwijzerWarningComponent_ViewBinding implements Unbinder {
  private TicketKijkwijzerWarningComponent target;

  /**
   * Kept so unbind can remove the click listener after the target reference has been cleared.
   */
  private View checkboxView;

  public TicketKijkwijzerWarningComponent_ViewBinding(final TicketKijkwijzerWarningComponent target,
      View source) {
    this.target = target;

    target._warningTextView = Utils.findRequiredViewAsType(source, R.id.warning, "field '_warningTextView'", TextView.class);
    target._headerWarningTextView = Utils.findRequiredViewAsType(source, R.id.header, "field '_headerWarningTextView'", TextView.class);
    target._checkboxContainer = Utils.findRequiredViewAsType(source, R.id.checkbox_container, "field '_checkboxContainer'", LinearLayout.class);
    View view;
    // The checkbox is found once and used both as the field and as the click source. The
    // debouncing listener filters rapid repeated clicks before calling the component.
    view = Utils.findRequiredView(source, R.id.checkbox, "field '_checkBox' and method 'onUserClickedCheckbox'");
    target._checkBox = Utils.castView(view, R.id.checkbox, "field '_checkBox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClickedCheckbox(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketKijkwijzerWarningComponent target = this.target;
    // A second unbind throws. Otherwise the fields are nulled and the listener removed, so the
    // views hold no callback into the component.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._warningTextView = null;
    target._headerWarningTextView = null;
    target._checkboxContainer = null;
    target._checkBox = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}

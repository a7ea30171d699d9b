/*
 * Connects an UpdatedTermsNotificationComponent to its text and two buttons and routes button taps
 * to the component's handlers. The constructor sets the fields and click listeners and keeps each
 * button's view, so that unbind() can detach the listeners as well as clear the fields.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class UpdatedTermsNotificationComponent_ViewBinding implements Unbinder {
  private UpdatedTermsNotificationComponent target;

  /**
   * Kept apart from the target's button fields so the listeners can still be removed after unbind
   * has nulled those fields.
   */
  private View laterButtonView;
  private View acceptButtonView;

  public UpdatedTermsNotificationComponent_ViewBinding(final UpdatedTermsNotificationComponent target,
      View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notification_read_later, "field 'laterButton' and method 'onLaterClicked'");
    target.laterButton = Utils.castView(view, R.id.notification_read_later, "field 'laterButton'", Button.class);
    laterButtonView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_read_confirmed, "field 'acceptButton'");
    target.acceptButton = Utils.castView(view, R.id.notification_read_confirmed, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The accept button runs onConfirmClicked.
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatedTermsNotificationComponent target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.description = null;
    target.laterButton = null;
    target.acceptButton = null;

    // The listeners hold the target, so leaving them would keep the component reachable from its
    // views after unbinding.
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}

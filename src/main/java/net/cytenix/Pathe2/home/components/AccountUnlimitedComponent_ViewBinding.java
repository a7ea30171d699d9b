/*
 * Binds an AccountUnlimitedComponent to its view tree. The four card labels are looked up by id
 * into the component's fields, and the manage and manage-invoices buttons get debouncing click
 * listeners that call the matching component methods. The buttons are kept in fields so that
 * unbind can detach their listeners. unbind clears every reference once and throws on a second
 * call.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class AccountUnlimitedComponent_ViewBinding implements Unbinder {
  private AccountUnlimitedComponent target;

  private View manageButtonView;

  private View manageInvoicesButtonView;

  public AccountUnlimitedComponent_ViewBinding(final AccountUnlimitedComponent target, View source) {
    this.target = target;

    // The local variable is reused for both buttons, and each button is saved to its own field
    // before the variable is overwritten.
    View view;
    target._cardStatus = Utils.findRequiredViewAsType(source, R.id.cardStatus, "field '_cardStatus'", TextView.class);
    target._cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field '_cardNumber'", TextView.class);
    target._type = Utils.findRequiredViewAsType(source, R.id.type, "field '_type'", TextView.class);
    target._memberSince = Utils.findRequiredViewAsType(source, R.id.memberSince, "field '_memberSince'", TextView.class);
    // The description string ends up in the exception findRequiredView throws when the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.manageButton, "method 'onManageButtonClicked'");
    manageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageInvoicesButton, "method 'onManageInvoicesButtonClicked'");
    manageInvoicesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageInvoicesButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountUnlimitedComponent target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._cardStatus = null;
    target._cardNumber = null;
    target._type = null;
    target._memberSince = null;

    // Removing each listener drops the reference it holds to the component before the button field
    // is nulled.
    manageButtonView.setOnClickListener(null);
    manageButtonView = null;
    manageInvoicesButtonView.setOnClickListener(null);
    manageInvoicesButtonView = null;
  }
}

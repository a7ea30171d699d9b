/*
 * Binds an AccountUnlimitedNoCardComponent to its view tree by finding the read-more button once
 * and using it both as the component's _readMoreButton field and as the click source for
 * onReadMoreButtonClicked. unbind clears both and throws if called twice.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class AccountUnlimitedNoCardComponent_ViewBinding implements Unbinder {
  private AccountUnlimitedNoCardComponent target;

  private View readMoreButtonView;

  public AccountUnlimitedNoCardComponent_ViewBinding(final AccountUnlimitedNoCardComponent target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.readMoreButton, "field '_readMoreButton' and method 'onReadMoreButtonClicked'");
    target._readMoreButton = view;
    readMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMoreButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountUnlimitedNoCardComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._readMoreButton = null;

    // The listener is detached before the reference is dropped so the button no longer holds the
    // component.
    readMoreButtonView.setOnClickListener(null);
    readMoreButtonView = null;
  }
}

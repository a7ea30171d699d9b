/*
 * Binds the confirm dialog's parent view, checkbox and allow and refuse buttons, whose debounced
 * listeners call the matching handlers. unbind detaches the listeners and clears the fields
 * exactly once.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class FriendRejectConfirmDialog_ViewBinding implements Unbinder {
  private FriendRejectConfirmDialog target;

  private View allowView;
  private View refuseView;

  public FriendRejectConfirmDialog_ViewBinding(final FriendRejectConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // parentView is looked up as a plain View, while the checkbox must be a CheckBox or binding
    // throws.
    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
    target._checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field '_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.allow, "method 'onAllowClicked'");
    allowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onRefuseClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefuseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendRejectConfirmDialog target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._parentView = null;
    target._checkbox = null;

    allowView.setOnClickListener(null);
    allowView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}

/*
 * Connects a ShareWithFriendsComponent to its row. It finds the list, the e-mail field and both
 * labels by id, and routes taps on the add-email and share buttons to the component's handlers. It
 * keeps the button views so that unbind can remove their listeners as well as set the component's
 * fields to null.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class ShareWithFriendsComponent_ViewBinding implements Unbinder {
  private ShareWithFriendsComponent target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View addEmailButton;

  private View shareButton;

  public ShareWithFriendsComponent_ViewBinding(ShareWithFriendsComponent target, View source) {
    this.target = target;

    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field '_emailEditText'", EditText.class);
    target._emailErrorLabel = Utils.findRequiredViewAsType(source, R.id.emailErrorLabel, "field '_emailErrorLabel'", TextView.class);
    target._emailLabel = Utils.findRequiredViewAsType(source, R.id.emailLabel, "field '_emailLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addEmailButton, "method 'onAddEmailButtonClicked'");
    addEmailButton = view;
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap
    // does not submit the same address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddEmailButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareButtonButtonClicked'");
    shareButton = view;
    // Also debounced, so a double tap does not share with the selected friends twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareButtonButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareWithFriendsComponent target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._emailEditText = null;
    target._emailErrorLabel = null;
    target._emailLabel = null;

    // The listeners refer to the component, so removing them stops the buttons from holding on to
    // it after unbind.
    addEmailButton.setOnClickListener(null);
    addEmailButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}

/*
 * Binds a failure toast layout whose constraint layout root holds a dismiss text, a title and a
 * description. bind looks up the three text views by id and reuses the root itself as
 * linearLayoutToastcustomfail, so that field and getRoot return the same object.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ToastCustomFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button. The layout may use any TextView subclass for this id, but
   * nothing narrower is available here without a cast.
   */
  @NonNull
  public final TextView buttonCancelFail;

  /**
   * Despite its name, a ConstraintLayout and the same object as the root.
   */
  @NonNull
  public final ConstraintLayout linearLayoutToastcustomfail;

  @NonNull
  public final TextView textviewToastDescriptionFail;

  @NonNull
  public final TextView textviewToastTitleFail;

  private ToastCustomFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancelFail,
      @NonNull ConstraintLayout linearLayoutToastcustomfail,
      @NonNull TextView textviewToastDescriptionFail,
      @NonNull TextView textviewToastTitleFail) {
    this.rootView = rootView;
    this.buttonCancelFail = buttonCancelFail;
    this.linearLayoutToastcustomfail = linearLayoutToastcustomfail;
    this.textviewToastDescriptionFail = textviewToastDescriptionFail;
    this.textviewToastTitleFail = textviewToastTitleFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_cancel_fail;
      TextView buttonCancelFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelFail == null) {
        break missingId;
      }

      // No lookup, so this field cannot trigger the missing-id report; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout linearLayoutToastcustomfail = (ConstraintLayout) rootView;

      id = R.id.textview_toast_description_fail;
      TextView textviewToastDescriptionFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToastDescriptionFail == null) {
        break missingId;
      }

      id = R.id.textview_toast_title_fail;
      TextView textviewToastTitleFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToastTitleFail == null) {
        break missingId;
      }

      return new ToastCustomFailBinding((ConstraintLayout) rootView, buttonCancelFail,
          linearLayoutToastcustomfail, textviewToastDescriptionFail, textviewToastTitleFail);
    }
    // id is one of the three looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

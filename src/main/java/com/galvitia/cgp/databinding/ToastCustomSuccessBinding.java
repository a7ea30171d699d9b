/*
 * Binds a success toast layout whose root is a linear layout. Unlike the failure toast, every
 * field except the root is looked up among descendants: a close image button, two nested linear
 * layouts, and the title and description texts. Inflation leads to bind, which resolves the five
 * children in order and throws on the first one that is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ToastCustomSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton; the cast in bind throws ClassCastException if the layout declares
   * another class for this id.
   */
  @NonNull
  public final ImageButton imageviewCloseConnectionDialogSuccess;

  @NonNull
  public final LinearLayout linearLayoutDialogSuccess;

  /**
   * Found among the root's descendants, so it is a different view from getRoot despite its name.
   */
  @NonNull
  public final LinearLayout parentToastLinearLayout;

  @NonNull
  public final TextView textviewToastDescriptionSuccess;

  @NonNull
  public final TextView textviewToastTitleSuccess;

  private ToastCustomSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageviewCloseConnectionDialogSuccess,
      @NonNull LinearLayout linearLayoutDialogSuccess,
      @NonNull LinearLayout parentToastLinearLayout,
      @NonNull TextView textviewToastDescriptionSuccess,
      @NonNull TextView textviewToastTitleSuccess) {
    this.rootView = rootView;
    this.imageviewCloseConnectionDialogSuccess = imageviewCloseConnectionDialogSuccess;
    this.linearLayoutDialogSuccess = linearLayoutDialogSuccess;
    this.parentToastLinearLayout = parentToastLinearLayout;
    this.textviewToastDescriptionSuccess = textviewToastDescriptionSuccess;
    this.textviewToastTitleSuccess = textviewToastTitleSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both the close button and the title are
      // absent, the message names the close button.
      id = R.id.imageview_close_connection_dialog_success;
      ImageButton imageviewCloseConnectionDialogSuccess = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseConnectionDialogSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayout_dialog_success;
      LinearLayout linearLayoutDialogSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialogSuccess == null) {
        break missingId;
      }

      id = R.id.parent_toast_linear_layout;
      LinearLayout parentToastLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentToastLinearLayout == null) {
        break missingId;
      }

      id = R.id.textview_toast_description_success;
      TextView textviewToastDescriptionSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToastDescriptionSuccess == null) {
        break missingId;
      }

      id = R.id.textview_toast_title_success;
      TextView textviewToastTitleSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToastTitleSuccess == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException only at this point.
      return new ToastCustomSuccessBinding((LinearLayout) rootView,
          imageviewCloseConnectionDialogSuccess, linearLayoutDialogSuccess, parentToastLinearLayout,
          textviewToastDescriptionSuccess, textviewToastTitleSuccess);
    }
    // Reached only when one of the five child lookups breaks out; id names that first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

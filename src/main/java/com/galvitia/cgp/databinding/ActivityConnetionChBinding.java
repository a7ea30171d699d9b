/*
 * Binds the views of the activity_connetion_ch layout to typed fields of a ViewBinding. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds eleven child views
 * by id in a fixed order and hands them to the private constructor. The first lookup that returns
 * null stops the search and throws a NullPointerException naming that view's resource id, so a
 * returned binding always has every field set. The root must be a ConstraintLayout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cytenix.Pathe2.R;

public final class ActivityConnetionChBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConnection;

  @NonNull
  public final Toolbar connectionChToolbar;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textViewTitleToolbar;

  @NonNull
  public final TextView textviewForgetPassword;

  @NonNull
  public final TextView textviewNotHaveAccount;

  @NonNull
  public final TextView textviewSignup;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded, which is what makes
   * the NonNull annotations hold.
   */
  private ActivityConnetionChBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConnection, @NonNull Toolbar connectionChToolbar,
      @NonNull ImageView imageViewLogo, @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView textViewTitleToolbar,
      @NonNull TextView textviewForgetPassword, @NonNull TextView textviewNotHaveAccount,
      @NonNull TextView textviewSignup) {
    this.rootView = rootView;
    this.buttonConnection = buttonConnection;
    this.connectionChToolbar = connectionChToolbar;
    this.imageViewLogo = imageViewLogo;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textViewTitleToolbar = textViewTitleToolbar;
    this.textviewForgetPassword = textviewForgetPassword;
    this.textviewNotHaveAccount = textviewNotHaveAccount;
    this.textviewSignup = textviewSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout root is inflated without a parent to
   * resolve its layout parameters against.
   */
  @NonNull
  public static ActivityConnetionChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnetionChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root itself rather
    // than the parent. The root is then added by hand when asked, and bind still receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_connetion_ch, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnetionChBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labelled block and skips the return, landing on the error code with id
    // still set to the lookup that failed. For example, if text_input_layout_email is missing, the
    // first five lookups succeed, the sixth sets id to R.id.text_input_layout_email and breaks,
    // and the last five views are never searched.
    missingId: {
      id = R.id.button_connection;
      // findChildViewById searches the descendants of rootView. A view that has the id but is of
      // another class fails the cast with a ClassCastException rather than the missing-view error.
      AppCompatButton buttonConnection = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConnection == null) {
        break missingId;
      }

      id = R.id.connectionChToolbar;
      Toolbar connectionChToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (connectionChToolbar == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_email;
      TextInputEditText textInputEditTextEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_password;
      TextInputEditText textInputEditTextPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textView_title_toolbar;
      TextView textViewTitleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleToolbar == null) {
        break missingId;
      }

      id = R.id.textview_forget_password;
      TextView textviewForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewForgetPassword == null) {
        break missingId;
      }

      id = R.id.textview_not_have_account;
      TextView textviewNotHaveAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.textview_signup;
      TextView textviewSignup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSignup == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws a ClassCastException at this point.
      return new ActivityConnetionChBinding((ConstraintLayout) rootView, buttonConnection,
          connectionChToolbar, imageViewLogo, textInputEditTextEmail, textInputEditTextPassword,
          textInputLayoutEmail, textInputLayoutPassword, textViewTitleToolbar,
          textviewForgetPassword, textviewNotHaveAccount, textviewSignup);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

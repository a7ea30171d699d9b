package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Defines the display elements shown when a login is required.
 */
public final class ViewNoConnectionBinding implements ViewBinding {

  /**
   * The root layout containing all of the elements displayed on the screen
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Xml object to display a Connection button
   */
  @NonNull
  public final TextView buttonConnection;

  /**
   * Xml object to display a facebook login button
   */
  @NonNull
  public final TextView buttonFacebookLogin;

  /**
   * Xml object to display a google login button
   */
  @NonNull
  public final TextView buttonGoogleLogin;

  /**
   * Xml object representing the settings button in no connection mode
   */
  @NonNull
  public final ImageButton imagebuttonSettingsNoConnection;

  /**
   * Xml object holding the progress bar of the no connection view
   */
  @NonNull
  public final ConstraintLayout progressBarNoConnection;

  /**
   * Xml object to display the progress bar while connecting
   */
  @NonNull
  public final ProgressBar progressbarConnectionDialog;

  /**
   * Same object as rootView; bind assigns the inflated root to both.
   */
  @NonNull
  public final ConstraintLayout rootViewNoConnection;

  /**
   * Xml object holding the sign up entry via salesforce
   */
  @NonNull
  public final LinearLayout salesforceSignupLayout;

  /**
   * The separator view
   */
  @NonNull
  public final View separationTextView;

  /**
   * Xml object to display the text for users without an account
   */
  @NonNull
  public final TextView textviewNotHaveAccount;

  /**
   * Xml object to display the message that a connection is required
   */
  @NonNull
  public final TextView textviewRequireConnection;

  /**
   * Xml object to display the description below the connection required message
   */
  @NonNull
  public final TextView textviewRequireConnectionDes;

  /**
   * Xml object to display the signup button
   */
  @NonNull
  public final TextView textviewSignup;

  /**
   * Xml object to display the signup button via salesforce
   */
  @NonNull
  public final TextView textviewSignupSalesforce;

  /**
   * Private so instances come only from bind, which supplies every view non-null.
   */
  private ViewNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonConnection, @NonNull TextView buttonFacebookLogin,
      @NonNull TextView buttonGoogleLogin, @NonNull ImageButton imagebuttonSettingsNoConnection,
      @NonNull ConstraintLayout progressBarNoConnection,
      @NonNull ProgressBar progressbarConnectionDialog,
      @NonNull ConstraintLayout rootViewNoConnection,
      @NonNull LinearLayout salesforceSignupLayout, @NonNull View separationTextView,
      @NonNull TextView textviewNotHaveAccount, @NonNull TextView textviewRequireConnection,
      @NonNull TextView textviewRequireConnectionDes, @NonNull TextView textviewSignup,
      @NonNull TextView textviewSignupSalesforce) {
    this.rootView = rootView;
    this.buttonConnection = buttonConnection;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.imagebuttonSettingsNoConnection = imagebuttonSettingsNoConnection;
    this.progressBarNoConnection = progressBarNoConnection;
    this.progressbarConnectionDialog = progressbarConnectionDialog;
    this.rootViewNoConnection = rootViewNoConnection;
    this.salesforceSignupLayout = salesforceSignupLayout;
    this.separationTextView = separationTextView;
    this.textviewNotHaveAccount = textviewNotHaveAccount;
    this.textviewRequireConnection = textviewRequireConnection;
    this.textviewRequireConnectionDes = textviewRequireConnectionDes;
    this.textviewSignup = textviewSignup;
    this.textviewSignupSalesforce = textviewSignupSalesforce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @param parent A view to be the parent of the generated hierarchy if attachToParent is true
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters. Attaching is
    // done below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_no_connection, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated layout.
   *
   * @param rootView The root view of the inflated layout.
   * @return The layout binding.
   */
  @NonNull
  public static ViewNoConnectionBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was not found. A
    // new lookup must set it before its null check.
    int id;
    // Any break skips the return and reaches the exception below; the return is reached only when
    // all twelve child lookups succeed.
    missingId: {
      id = R.id.button_connection;
      TextView buttonConnection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonConnection == null) {
        break missingId;
      }

      id = R.id.button_facebook_login;
      TextView buttonFacebookLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      TextView buttonGoogleLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.imagebutton_settings_no_connection;
      // A view with this id but of another type fails the cast with a ClassCastException instead
      // of the missing-view error.
      ImageButton imagebuttonSettingsNoConnection = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonSettingsNoConnection == null) {
        break missingId;
      }

      // This id is bound as a ConstraintLayout container. The ProgressBar is the separate
      // progressbar_connection_dialog view.
      id = R.id.progress_bar_no_connection;
      ConstraintLayout progressBarNoConnection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarNoConnection == null) {
        break missingId;
      }

      id = R.id.progressbar_connection_dialog;
      ProgressBar progressbarConnectionDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarConnectionDialog == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so id is not updated and there is no null
      // check. A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout rootViewNoConnection = (ConstraintLayout) rootView;

      id = R.id.salesforce_signup_layout;
      LinearLayout salesforceSignupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (salesforceSignupLayout == null) {
        break missingId;
      }

      id = R.id.separation_textView;
      // Bound as a plain View with no cast, so any view type carrying this id is accepted.
      View separationTextView = ViewBindings.findChildViewById(rootView, id);
      if (separationTextView == null) {
        break missingId;
      }

      id = R.id.textview_not_have_account;
      TextView textviewNotHaveAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.textview_require_connection;
      TextView textviewRequireConnection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRequireConnection == null) {
        break missingId;
      }

      id = R.id.textview_require_connection_des;
      TextView textviewRequireConnectionDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRequireConnectionDes == null) {
        break missingId;
      }

      id = R.id.textview_signup;
      TextView textviewSignup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSignup == null) {
        break missingId;
      }

      id = R.id.textview_signup_salesforce;
      TextView textviewSignupSalesforce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSignupSalesforce == null) {
        break missingId;
      }

      // Eight TextView arguments share a type, so swapping two still compiles. The order must
      // follow the constructor.
      return new ViewNoConnectionBinding((ConstraintLayout) rootView, buttonConnection,
          buttonFacebookLogin, buttonGoogleLogin, imagebuttonSettingsNoConnection,
          progressBarNoConnection, progressbarConnectionDialog, rootViewNoConnection,
          salesforceSignupLayout, separationTextView, textviewNotHaveAccount,
          textviewRequireConnection, textviewRequireConnectionDes, textviewSignup,
          textviewSignupSalesforce);
    }
    // For example, a missing Salesforce signup layout reports a name ending in
    // ":id/salesforce_signup_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

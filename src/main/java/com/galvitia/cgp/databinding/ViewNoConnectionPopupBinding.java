package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Defines the display elements of the popup shown when a login is required.
 */
public final class ViewNoConnectionPopupBinding implements ViewBinding {

  /**
   * The root constraint layout containing all of the other elements displayed on the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;


  /**
   * Button for connection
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
   * Xml object to display a registration button
   */
  @NonNull
  public final TextView buttonInscription;

  /**
   * An XML object containing an imageView closing the connection dialog
   */
  @NonNull
  public final ImageView imageviewCloseConnectionDialog;

  /**
   * Xml object to display the login Layout
   */
  @NonNull
  public final ConstraintLayout layoutLogin;

  /**
   * Xml object holding the progress bar
   */
  @NonNull
  public final ConstraintLayout layoutProgressBar;

  /**
   * ProgressBar shown while connecting
   */
  @NonNull
  public final ProgressBar progressbarConnectionDialog;


  /**
   * The separator view
   */
  @NonNull
  public final View separationTextView;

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
   * Private so instances come only from bind, which supplies every view non-null.
   */
  private ViewNoConnectionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonConnection, @NonNull TextView buttonFacebookLogin,
      @NonNull TextView buttonGoogleLogin, @NonNull TextView buttonInscription,
      @NonNull ImageView imageviewCloseConnectionDialog, @NonNull ConstraintLayout layoutLogin,
      @NonNull ConstraintLayout layoutProgressBar,
      @NonNull ProgressBar progressbarConnectionDialog, @NonNull View separationTextView,
      @NonNull TextView textviewRequireConnection,
      @NonNull TextView textviewRequireConnectionDes) {
    this.rootView = rootView;
    this.buttonConnection = buttonConnection;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonInscription = buttonInscription;
    this.imageviewCloseConnectionDialog = imageviewCloseConnectionDialog;
    this.layoutLogin = layoutLogin;
    this.layoutProgressBar = layoutProgressBar;
    this.progressbarConnectionDialog = progressbarConnectionDialog;
    this.separationTextView = separationTextView;
    this.textviewRequireConnection = textviewRequireConnection;
    this.textviewRequireConnectionDes = textviewRequireConnectionDes;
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
  public static ViewNoConnectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewNoConnectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters and bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.view_no_connection_popup, parent, false);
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
  public static ViewNoConnectionPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was not found. A
    // new lookup must set it before its null check.
    int id;
    // Any break skips the return and reaches the exception below; the return is reached only when
    // all eleven lookups succeed.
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

      id = R.id.button_inscription;
      TextView buttonInscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonInscription == null) {
        break missingId;
      }

      id = R.id.imageview_close_connection_dialog;
      // A view with this id but of another type fails the cast with a ClassCastException instead
      // of the missing-view error.
      ImageView imageviewCloseConnectionDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseConnectionDialog == null) {
        break missingId;
      }

      id = R.id.layout_login;
      ConstraintLayout layoutLogin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // This is the ConstraintLayout container of the progress indicator. The ProgressBar itself
      // is bound next under its own id.
      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_connection_dialog;
      ProgressBar progressbarConnectionDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarConnectionDialog == null) {
        break missingId;
      }

      id = R.id.separation_textView;
      // Bound as a plain View with no cast, so any view type carrying this id is accepted.
      View separationTextView = ViewBindings.findChildViewById(rootView, id);
      if (separationTextView == null) {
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

      // rootView must be a ConstraintLayout, or this cast fails after every child was found. Six
      // TextView arguments share a type, so their order must follow the constructor.
      return new ViewNoConnectionPopupBinding((ConstraintLayout) rootView, buttonConnection,
          buttonFacebookLogin, buttonGoogleLogin, buttonInscription, imageviewCloseConnectionDialog,
          layoutLogin, layoutProgressBar, progressbarConnectionDialog, separationTextView,
          textviewRequireConnection, textviewRequireConnectionDes);
    }
    // For example, a missing login layout reports a name ending in ":id/layout_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

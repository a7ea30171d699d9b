/*
 * Typed holder for authentication_ticket: the root ConstraintLayout, exposed again as
 * authenticationLayout, and two TextViews. bind takes authenticationLayout straight from rootView,
 * so that field needs no lookup. It then finds book_next_session and button_connection by id and
 * throws NullPointerException naming the first one absent.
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

/**
 * Holds the views of authentication_ticket, shown on the wallet tab to a user who is not logged in.
 */
public final class AuthenticationTicketBinding implements ViewBinding {
  /**
   * Private; callers reach the same object through getRoot or authenticationLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final ConstraintLayout authenticationLayout;

  @NonNull
  public final TextView bookNextSession;

  @NonNull
  public final TextView buttonConnection;

  private AuthenticationTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authenticationLayout, @NonNull TextView bookNextSession,
      @NonNull TextView buttonConnection) {
    this.rootView = rootView;
    this.authenticationLayout = authenticationLayout;
    this.bookNextSession = bookNextSession;
    this.buttonConnection = buttonConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.authentication_ticket, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast rather than a lookup, because findChildViewById searches only below rootView and
      // could not return the root; a root of another class throws ClassCastException.
      ConstraintLayout authenticationLayout = (ConstraintLayout) rootView;

      id = R.id.book_next_session;
      TextView bookNextSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookNextSession == null) {
        break missingId;
      }

      // Checked after book_next_session, so when both are missing the message names
      // book_next_session.
      id = R.id.button_connection;
      TextView buttonConnection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonConnection == null) {
        break missingId;
      }

      return new AuthenticationTicketBinding((ConstraintLayout) rootView, authenticationLayout,
          bookNextSession, buttonConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, for example one ending in
    // id/button_connection.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

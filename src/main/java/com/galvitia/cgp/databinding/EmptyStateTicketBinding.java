/*
 * Gives typed access to the empty_state_ticket layout, a ConstraintLayout root with a title, a
 * description and a book_next_session TextView. inflate builds the view tree and defers to bind.
 * bind looks the three text views up by id and uses the root itself as emptyStateLayout. It throws
 * a NullPointerException naming the first required id it cannot find.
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

public final class EmptyStateTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookNextSession;

  /**
   * Not a separate child: it is the root cast to ConstraintLayout, so it and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final TextView textviewEmptyStateDescription;

  @NonNull
  public final TextView textviewEmptyStateTitle;

  private EmptyStateTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookNextSession, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull TextView textviewEmptyStateDescription, @NonNull TextView textviewEmptyStateTitle) {
    this.rootView = rootView;
    this.bookNextSession = bookNextSession;
    this.emptyStateLayout = emptyStateLayout;
    this.textviewEmptyStateDescription = textviewEmptyStateDescription;
    this.textviewEmptyStateTitle = textviewEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.empty_state_ticket, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateTicketBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_next_session;
      TextView bookNextSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookNextSession == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after book_next_session was found; a root that
      // is not a ConstraintLayout then throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout emptyStateLayout = (ConstraintLayout) rootView;

      id = R.id.textview_empty_state_description;
      TextView textviewEmptyStateDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.textview_empty_state_title;
      TextView textviewEmptyStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyStateTitle == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new EmptyStateTicketBinding((ConstraintLayout) rootView, bookNextSession,
          emptyStateLayout, textviewEmptyStateDescription, textviewEmptyStateTitle);
    }
    // id holds the failed lookup, book_next_session, the description or the title, in that order
    // of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

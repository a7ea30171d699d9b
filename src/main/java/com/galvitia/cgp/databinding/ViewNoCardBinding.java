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
 * This provides the layout shown when the user has no card.
 */
public final class ViewNoCardBinding implements ViewBinding {

  /**
   * Same object as rootLayoutNoCard; bind assigns the inflated root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A message displayed when the user has no tickets.
   */
  @NonNull
  public final TextView noTicketMessage;

  /**
   * The constraint layout enclosing the no card display elements
   */
  @NonNull
  public final ConstraintLayout rootLayoutNoCard;

  /**
   * The cinema information text
   */
  @NonNull
  public final TextView textviewCinemaInfo;

  /**
   * Private so instances come only from bind, which supplies every view non-null.
   */
  private ViewNoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noTicketMessage,
      @NonNull ConstraintLayout rootLayoutNoCard, @NonNull TextView textviewCinemaInfo) {
    this.rootView = rootView;
    this.noTicketMessage = noTicketMessage;
    this.rootLayoutNoCard = rootLayoutNoCard;
    this.textviewCinemaInfo = textviewCinemaInfo;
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
  public static ViewNoCardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_no_card, parent, false);
    // parent must be non-null when attachToParent is true.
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
  public static ViewNoCardBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so the error names the view that was not found.
    int id;
    missingId: {
      id = R.id.no_ticket_message;
      TextView noTicketMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTicketMessage == null) {
        break missingId;
      }

      // This is the root itself, so id is unchanged and there is no null check. A root that is not
      // a ConstraintLayout fails here, after no_ticket_message was found.
      ConstraintLayout rootLayoutNoCard = (ConstraintLayout) rootView;

      id = R.id.textview_cinema_info;
      TextView textviewCinemaInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaInfo == null) {
        break missingId;
      }

      return new ViewNoCardBinding((ConstraintLayout) rootView, noTicketMessage, rootLayoutNoCard,
          textviewCinemaInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dismiss button and message text of the help-request layout to typed fields. inflate
 * creates R.layout.view_help_request_context and passes its root to bind, which can also be called
 * on an existing view. bind finds the button and then the text view by id, takes the root layout
 * from the passed view itself, and throws with the first missing child's resource name.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewHelpRequestContextBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootRequestHelpLayout, since bind uses the cast root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dismissRequestButton;

  @NonNull
  public final TextView helpRequestTextView;

  /**
   * Taken from the root view itself, not by an id lookup, so it cannot trigger the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout rootRequestHelpLayout;

  private ViewHelpRequestContextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dismissRequestButton, @NonNull TextView helpRequestTextView,
      @NonNull ConstraintLayout rootRequestHelpLayout) {
    this.rootView = rootView;
    this.dismissRequestButton = dismissRequestButton;
    this.helpRequestTextView = helpRequestTextView;
    this.rootRequestHelpLayout = rootRequestHelpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpRequestContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpRequestContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_help_request_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpRequestContextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Two lookups, the button first; a break from either skips the return and leaves id set to the
    // absent view.
    missingId: {
      id = R.id.dismiss_request_button;
      AppCompatButton dismissRequestButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissRequestButton == null) {
        break missingId;
      }

      id = R.id.help_request_textView;
      TextView helpRequestTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpRequestTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, only after both
      // children were found.
      ConstraintLayout rootRequestHelpLayout = (ConstraintLayout) rootView;

      return new ViewHelpRequestContextBinding((ConstraintLayout) rootView, dismissRequestButton,
          helpRequestTextView, rootRequestHelpLayout);
    }
    // Converts the failing id into its resource name so the exception identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

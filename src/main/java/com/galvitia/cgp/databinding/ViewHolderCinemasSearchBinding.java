/*
 * Wraps a search section with a ConstraintLayout root, a RecyclerView and two TextViews as typed
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks the
 * three children up in a fixed order and either builds the binding or throws. The constructor is
 * private and bind checks every child for null, so each returned binding holds non-null views.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewHolderCinemasSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cinemasSearchRecyclerView;

  @NonNull
  public final TextView moreCinemaSearchTextView;

  @NonNull
  public final TextView titleCinemasSearchTextView;

  private ViewHolderCinemasSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cinemasSearchRecyclerView,
      @NonNull TextView moreCinemaSearchTextView, @NonNull TextView titleCinemasSearchTextView) {
    this.rootView = rootView;
    this.cinemasSearchRecyclerView = cinemasSearchRecyclerView;
    this.moreCinemaSearchTextView = moreCinemaSearchTextView;
    this.titleCinemasSearchTextView = titleCinemasSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCinemasSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCinemasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. Attaching is
    // done by addView, so asking to attach with a null parent fails there.
    View root = inflater.inflate(R.layout.view_holder_cinemas_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCinemasSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For example, if the RecyclerView and the "more" TextView exist but the title TextView does
    // not, the block exits with id equal to R.id.title_cinemas_search_textView.
    missingId: {
      id = R.id.cinemas_search_recyclerView;
      RecyclerView cinemasSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_cinema_search_textView;
      TextView moreCinemaSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreCinemaSearchTextView == null) {
        break missingId;
      }

      id = R.id.title_cinemas_search_textView;
      TextView titleCinemasSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCinemasSearchTextView == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new ViewHolderCinemasSearchBinding((ConstraintLayout) rootView, cinemasSearchRecyclerView,
          moreCinemaSearchTextView, titleCinemasSearchTextView);
    }
    // Reached only by break; getResourceName turns the integer id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

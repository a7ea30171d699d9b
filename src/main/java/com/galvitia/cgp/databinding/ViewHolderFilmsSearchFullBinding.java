/*
 * Binds the full films search layout, whose only typed child is a RecyclerView inside a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it, and delegates to bind.
 * bind needs just one lookup, so it skips the labelled-block pattern used when there are several
 * children.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewHolderFilmsSearchFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filmsSearchRecyclerView;

  private ViewHolderFilmsSearchFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filmsSearchRecyclerView) {
    this.rootView = rootView;
    this.filmsSearchRecyclerView = filmsSearchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFilmsSearchFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFilmsSearchFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attaching with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.view_holder_films_search_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFilmsSearchFullBinding bind(@NonNull View rootView) {
    int id = R.id.films_search_recyclerView;
    RecyclerView filmsSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView is reported by resource name, not by number, in a
    // NullPointerException.
    if (filmsSearchRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only once the RecyclerView is found; the root must be a ConstraintLayout or the cast
    // throws.
    return new ViewHolderFilmsSearchFullBinding((ConstraintLayout) rootView, filmsSearchRecyclerView);
  }
}

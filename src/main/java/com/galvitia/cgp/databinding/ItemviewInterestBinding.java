/*
 * Binds the itemview_interest layout, a constraint-layout root holding a recycler view and a name
 * text view, to typed fields. Inflation is always detached first and optionally followed by
 * addView on the parent. bind then resolves both children or throws naming the first one absent.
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

public final class ItemviewInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView genreRecyclerView;

  @NonNull
  public final TextView interestNameTextView;

  private ItemviewInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView genreRecyclerView, @NonNull TextView interestNameTextView) {
    this.rootView = rootView;
    this.genreRecyclerView = genreRecyclerView;
    this.interestNameTextView = interestNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind can cast.
    // If attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.itemview_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewInterestBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up first, so if both children are missing the exception names
    // only genre_recyclerView.
    missingId: {
      id = R.id.genre_recyclerView;
      RecyclerView genreRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genreRecyclerView == null) {
        break missingId;
      }

      id = R.id.interest_name_textView;
      TextView interestNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, and only after both lookups succeed.
      return new ItemviewInterestBinding((ConstraintLayout) rootView, genreRecyclerView,
          interestNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

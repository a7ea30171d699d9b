/*
 * Wraps the adapter_cinemas_compare_seances layout, which has a ConstraintLayout root, holding
 * typed references to a RecyclerView and a TextView found under it. inflate inflates the layout
 * and delegates to bind. bind either returns a binding with both children present or throws,
 * naming the id that was missing.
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

public final class AdapterCinemasCompareSeancesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewSeancesCinemaCompare;

  @NonNull
  public final TextView textCinemaName;

  private AdapterCinemasCompareSeancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewSeancesCinemaCompare, @NonNull TextView textCinemaName) {
    this.rootView = rootView;
    this.recyclerviewSeancesCinemaCompare = recyclerviewSeancesCinemaCompare;
    this.textCinemaName = textCinemaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasCompareSeancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasCompareSeancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent only for layout params; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cinemas_compare_seances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasCompareSeancesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in order, recycler first; if both children are missing, the exception names only
    // recyclerview_seances_cinema_compare, because the first break skips the rest.
    missingId: {
      id = R.id.recyclerview_seances_cinema_compare;
      RecyclerView recyclerviewSeancesCinemaCompare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeancesCinemaCompare == null) {
        break missingId;
      }

      id = R.id.text_cinema_name;
      TextView textCinemaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCinemaName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children have already been found.
      return new AdapterCinemasCompareSeancesBinding((ConstraintLayout) rootView,
          recyclerviewSeancesCinemaCompare, textCinemaName);
    }
    // id holds the value of the failed lookup at this point, so the message names exactly the
    // child that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

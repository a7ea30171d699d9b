/*
 * Binds a film slider row from adapter_film_slider, a ConstraintLayout root holding a category
 * title and a RecyclerView. inflate creates the tree without attaching it, adds it to the parent
 * if asked, and calls bind. bind rejects a null view, then resolves the RecyclerView and the title
 * in that order, throwing a NullPointerException that names the first missing ID.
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

/**
 * Holds the views of adapter_film_slider, a film slider row.
 */
public final class AdapterFilmSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textviewListcategorieTitle;

  private AdapterFilmSliderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textviewListcategorieTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textviewListcategorieTitle = textviewListcategorieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilmSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilmSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_film_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmSliderBinding bind(@NonNull View rootView) {
    // The null check runs before any lookup, so a null view fails with the message rootView
    // instead of failing inside findChildViewById.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    missingId: {
      // The ID here is R.id.recyclerView, unlike the other layouts, which use recycler_view.
      id = R.id.recyclerView;
      // The generic findChildViewById infers RecyclerView from the assignment, so no explicit cast
      // is written; a mismatched view type fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textview_listcategorie_title;
      TextView textviewListcategorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewListcategorieTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field of the binding is null.
      return new AdapterFilmSliderBinding((ConstraintLayout) rootView, recyclerView, textviewListcategorieTitle);
    }
    // Example: if the RecyclerView is found but textview_listcategorie_title is not, id holds that
    // title ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

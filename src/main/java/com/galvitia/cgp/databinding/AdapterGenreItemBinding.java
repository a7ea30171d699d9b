/*
 * Gives typed access to the adapter_genre_item layout, which has a ConstraintLayout root holding
 * an inner ConstraintLayout and a title TextView. inflate inflates detached and defers to bind.
 * bind resolves both ids in order and throws naming the first one that is absent.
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
 * Holds the views of adapter_genre_item, one food genre.
 */
public final class AdapterGenreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by the id constraint_layout, a different object from rootView. The
   * lookup never returns the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textviewTitleGenre;

  private AdapterGenreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textviewTitleGenre) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textviewTitleGenre = textviewTitleGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. A true attachToParent then
    // adds it to parent by hand, and a null parent throws there.
    View root = inflater.inflate(R.layout.adapter_genre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGenreItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on the view that was not found.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textview_title_genre;
      TextView textviewTitleGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleGenre == null) {
        break missingId;
      }

      // Reached only when both views exist. The root and children are cast, so a type mismatch
      // throws ClassCastException.
      return new AdapterGenreItemBinding((ConstraintLayout) rootView, constraintLayout,
          textviewTitleGenre);
    }
    // The exception carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

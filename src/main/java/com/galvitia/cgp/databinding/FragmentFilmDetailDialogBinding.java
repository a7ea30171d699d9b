/*
 * Gives the film detail dialog typed access to its two required children, a FrameLayout and a
 * close ImageView. These come either from R.layout.fragment_film_detail_dialog through inflate or
 * from an existing tree through bind. bind checks frame_layout first, so when both are absent the
 * error names frame_layout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentFilmDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageviewCloseFilm;

  private FragmentFilmDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageviewCloseFilm) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageviewCloseFilm = imageviewCloseFilm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it.
    // parent.addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_film_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break the thrown message names the first missing
    // view, which here is either frame_layout or imageview_close_film.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageview_close_film;
      ImageView imageviewCloseFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseFilm == null) {
        break missingId;
      }

      // Throws ClassCastException instead of binding when the root or a found child is not of the
      // class these casts expect.
      return new FragmentFilmDetailDialogBinding((ConstraintLayout) rootView, frameLayout,
          imageviewCloseFilm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

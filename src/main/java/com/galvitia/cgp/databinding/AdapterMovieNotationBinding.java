/*
 * Gives typed access to the adapter_movie_notation layout: a cover ImageView and a title TextView
 * under a ConstraintLayout root. inflate always defers to bind. bind resolves the two ids in order
 * and builds the instance, or throws naming the first id it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_movie_notation, one film to rate.
 */
public final class AdapterMovieNotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the cover image found by id. If the view with that id is not an ImageView, bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imageViewMovieCover;

  @NonNull
  public final TextView textTitleMovie;

  private AdapterMovieNotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMovieCover, @NonNull TextView textTitleMovie) {
    this.rootView = rootView;
    this.imageViewMovieCover = imageViewMovieCover;
    this.textTitleMovie = textTitleMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovieNotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovieNotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root rather than parent. Attaching
    // later with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_movie_notation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovieNotationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the value that was
    // missing.
    missingId: {
      id = R.id.image_view_movie_cover;
      ImageView imageViewMovieCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieCover == null) {
        break missingId;
      }

      id = R.id.text_title_movie;
      TextView textTitleMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleMovie == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout for this cast to succeed.
      return new AdapterMovieNotationBinding((ConstraintLayout) rootView, imageViewMovieCover,
          textTitleMovie);
    }
    // For example, if text_title_movie is absent, the cover lookup passes, id becomes the title
    // id, and the message names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

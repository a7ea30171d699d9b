/*
 * Binds one trailer entry from adapter_film_trailer: an image button, a thumbnail image and a
 * title text on a ConstraintLayout root. inflate builds the tree detached, attaches it on request,
 * then calls bind. bind looks up the three IDs in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_film_trailer, one trailer of a film.
 */
public final class AdapterFilmTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, so the cast in bind fails if the layout declares a plain ImageView under this
   * ID.
   */
  @NonNull
  public final ImageButton imagebuttonTrailerFilm;

  @NonNull
  public final ImageView imageviewTrailer;

  @NonNull
  public final TextView textviewTitreTrailer;

  private AdapterFilmTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imagebuttonTrailerFilm, @NonNull ImageView imageviewTrailer,
      @NonNull TextView textviewTitreTrailer) {
    this.rootView = rootView;
    this.imagebuttonTrailerFilm = imagebuttonTrailerFilm;
    this.imageviewTrailer = imageviewTrailer;
    this.textviewTitreTrailer = textviewTitreTrailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilmTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilmTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's ConstraintLayout root; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_film_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmTrailerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.imagebutton_trailer_film;
      ImageButton imagebuttonTrailerFilm = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTrailerFilm == null) {
        break missingId;
      }

      id = R.id.imageview_trailer;
      ImageView imageviewTrailer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrailer == null) {
        break missingId;
      }

      id = R.id.textview_titre_trailer;
      TextView textviewTitreTrailer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitreTrailer == null) {
        break missingId;
      }

      // Reached only when all three views are found, so no field of the binding is null.
      return new AdapterFilmTrailerBinding((ConstraintLayout) rootView, imagebuttonTrailerFilm,
          imageviewTrailer, textviewTitreTrailer);
    }
    // Example: if the button and the image exist but textview_titre_trailer does not, id holds
    // that ID and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

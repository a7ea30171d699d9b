/*
 * Binds one film of a slider from adapter_film_slider_item: a poster image, a title text and a
 * flag include on a ConstraintLayout root. inflate creates the tree detached, attaches it only on
 * request, and passes it to bind. bind resolves the flag include first and wraps it in a
 * ShowFlagViewBinding, then looks up the poster and the title. The first missing ID makes bind
 * throw a NullPointerException naming that resource.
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
 * Holds the views of adapter_film_slider_item, one film of a slider.
 */
public final class AdapterFilmSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the flag_view include; its inner views are reached through this object.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageviewPosterFilmcategorie;

  @NonNull
  public final TextView tewtviewwithimagesTitleFilmcategorie;

  private AdapterFilmSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShowFlagViewBinding flagView, @NonNull ImageView imageviewPosterFilmcategorie,
      @NonNull TextView tewtviewwithimagesTitleFilmcategorie) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.imageviewPosterFilmcategorie = imageviewPosterFilmcategorie;
    this.tewtviewwithimagesTitleFilmcategorie = tewtviewwithimagesTitleFilmcategorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilmSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilmSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is this layout's root; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_film_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag_view;
      // Taken as a plain View because it is only handed to ShowFlagViewBinding.bind.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      // The flag binding is built before the poster and title lookups, as soon as its view is
      // found.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.imageview_poster_filmcategorie;
      ImageView imageviewPosterFilmcategorie = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilmcategorie == null) {
        break missingId;
      }

      id = R.id.tewtviewwithimages_title_filmcategorie;
      // The ID is used exactly as spelled in the layout, tewtviewwithimages_title_filmcategorie.
      TextView tewtviewwithimagesTitleFilmcategorie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tewtviewwithimagesTitleFilmcategorie == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast needs the layout's top element
      // to be a ConstraintLayout.
      return new AdapterFilmSliderItemBinding((ConstraintLayout) rootView, binding_flagView,
          imageviewPosterFilmcategorie, tewtviewwithimagesTitleFilmcategorie);
    }
    // Example: if flag_view is absent, id is still R.id.flag_view and the message names it without
    // trying the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the current-film slider item layout, so callers reach
 * them without repeated id lookups. Callers either use inflate, which inflates
 * R.layout.view_current_film_slider_item and passes the new root to bind, or call bind directly on
 * a view that already holds that layout. bind resolves each required child by id in a fixed order
 * and wraps the nested flag view in its own ShowFlagViewBinding. It builds the object only when
 * every lookup succeeds, and otherwise throws with the resource name of the first id that was not
 * found.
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

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewCurrentFilmSliderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view for both this field and
   * constraintLayoutFilms, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root view itself rather than found by id, so it has no missing-view check of
   * its own.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFilms;

  @NonNull
  public final MaterialCardView filmSliderItemCardView;

  @NonNull
  public final ConstraintLayout filmSliderItemConstraintLayout;

  /**
   * Nested binding for the child with id flag_view; its inner views are resolved by
   * ShowFlagViewBinding.bind, not by this class.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageviewPosterFilmCurrent;

  @NonNull
  public final TextView textviewDesCurrentFilm;

  @NonNull
  public final TextView textviewTitleCurrentFilm;

  /**
   * Typed as plain View, so any view class carrying that id satisfies the lookup without a cast.
   */
  @NonNull
  public final View viewBgCurrentFilm;

  private ViewCurrentFilmSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFilms,
      @NonNull MaterialCardView filmSliderItemCardView,
      @NonNull ConstraintLayout filmSliderItemConstraintLayout,
      @NonNull ShowFlagViewBinding flagView, @NonNull ImageView imageviewPosterFilmCurrent,
      @NonNull TextView textviewDesCurrentFilm, @NonNull TextView textviewTitleCurrentFilm,
      @NonNull View viewBgCurrentFilm) {
    this.rootView = rootView;
    this.constraintLayoutFilms = constraintLayoutFilms;
    this.filmSliderItemCardView = filmSliderItemCardView;
    this.filmSliderItemConstraintLayout = filmSliderItemConstraintLayout;
    this.flagView = flagView;
    this.imageviewPosterFilmCurrent = imageviewPosterFilmCurrent;
    this.textviewDesCurrentFilm = textviewDesCurrentFilm;
    this.textviewTitleCurrentFilm = textviewTitleCurrentFilm;
    this.viewBgCurrentFilm = viewBgCurrentFilm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentFilmSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the returned
    // root is unattached and its layout attributes only take effect once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentFilmSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout root rather than the parent; the parent only supplies layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.view_current_film_slider_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentFilmSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception with id
    // still holding the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayoutFilms = (ConstraintLayout) rootView;

      id = R.id.film_slider_item_card_view;
      // Searches the views below rootView for this id; if a view with the id exists but is another
      // type, the cast throws ClassCastException instead of reaching the null check.
      MaterialCardView filmSliderItemCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (filmSliderItemCardView == null) {
        break missingId;
      }

      id = R.id.film_slider_item_constraint_layout;
      ConstraintLayout filmSliderItemConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filmSliderItemConstraintLayout == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Kept as a plain View and handed to ShowFlagViewBinding.bind, which performs its own
      // lookups inside it and can throw for its own missing children before the remaining lookups
      // here run.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.imageview_poster_film_current;
      ImageView imageviewPosterFilmCurrent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilmCurrent == null) {
        break missingId;
      }

      id = R.id.textview_des_current_film;
      TextView textviewDesCurrentFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDesCurrentFilm == null) {
        break missingId;
      }

      id = R.id.textview_title_current_film;
      TextView textviewTitleCurrentFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleCurrentFilm == null) {
        break missingId;
      }

      id = R.id.view_bg_current_film;
      View viewBgCurrentFilm = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCurrentFilm == null) {
        break missingId;
      }

      // Reached only when all seven child lookups found a view.
      return new ViewCurrentFilmSliderItemBinding((ConstraintLayout) rootView, constraintLayoutFilms,
          filmSliderItemCardView, filmSliderItemConstraintLayout, binding_flagView,
          imageviewPosterFilmCurrent, textviewDesCurrentFilm, textviewTitleCurrentFilm,
          viewBgCurrentFilm);
    }
    // getResourceName turns the numeric id into its readable resource name; for example, if
    // textview_title_current_film is absent, the five earlier lookups pass, id holds that view's
    // id, and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

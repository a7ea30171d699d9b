/*
 * Wraps the adapter_cinemas_list_seances layout, which has a MaterialCardView root, in an object
 * with typed references to twelve children: image and text views, a poster card, a RecyclerView, a
 * plain View, and a nested ShowFlagViewBinding. inflate inflates the layout and calls bind. bind
 * finds each child by id in a fixed order and wraps the flag child in its own binding, then builds
 * the instance only if nothing is missing. Every field is final and non-null in any instance
 * returned.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class AdapterCinemasListSeancesBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, distinct from the inner cardviewPosterFilm card, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held as a plain View because bind never casts it, so any view type placed under
   * cardView_show_cinemas is accepted.
   */
  @NonNull
  public final View cardViewShowCinemas;

  @NonNull
  public final MaterialCardView cardviewPosterFilm;

  @NonNull
  public final ConstraintLayout constraintLayoutInfosFilm;

  /**
   * A nested binding: callers reach the views inside the flag_view child through it rather than
   * through a raw View.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageViewContentratingFilm;

  @NonNull
  public final ImageView imageViewShowBackdrop;

  @NonNull
  public final ImageView imageViewWarningFilm;

  @NonNull
  public final ImageView imageviewPosterFilm;

  @NonNull
  public final LinearLayout linearLayoutContentratingFilmInCinema;

  @NonNull
  public final RecyclerView rvSeancesTop;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewShowName;

  /**
   * Private, so instances exist only through bind; every argument has passed its null check before
   * this point.
   */
  private AdapterCinemasListSeancesBinding(@NonNull MaterialCardView rootView,
      @NonNull View cardViewShowCinemas, @NonNull MaterialCardView cardviewPosterFilm,
      @NonNull ConstraintLayout constraintLayoutInfosFilm, @NonNull ShowFlagViewBinding flagView,
      @NonNull ImageView imageViewContentratingFilm, @NonNull ImageView imageViewShowBackdrop,
      @NonNull ImageView imageViewWarningFilm, @NonNull ImageView imageviewPosterFilm,
      @NonNull LinearLayout linearLayoutContentratingFilmInCinema,
      @NonNull RecyclerView rvSeancesTop, @NonNull TextView textViewMore,
      @NonNull TextView textViewShowName) {
    this.rootView = rootView;
    this.cardViewShowCinemas = cardViewShowCinemas;
    this.cardviewPosterFilm = cardviewPosterFilm;
    this.constraintLayoutInfosFilm = constraintLayoutInfosFilm;
    this.flagView = flagView;
    this.imageViewContentratingFilm = imageViewContentratingFilm;
    this.imageViewShowBackdrop = imageViewShowBackdrop;
    this.imageViewWarningFilm = imageViewWarningFilm;
    this.imageviewPosterFilm = imageviewPosterFilm;
    this.linearLayoutContentratingFilmInCinema = linearLayoutContentratingFilmInCinema;
    this.rvSeancesTop = rvSeancesTop;
    this.textViewMore = textViewMore;
    this.textViewShowName = textViewShowName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasListSeancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasListSeancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and attaching,
    // when asked, needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_cinemas_list_seances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasListSeancesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Children are checked in the order below, and a break leaves id set to the first one found
    // missing, which the error lines then report.
    missingId: {
      id = R.id.cardView_show_cinemas;
      // No cast is applied, so this lookup fails only when the id is absent, never because of the
      // view's type.
      View cardViewShowCinemas = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShowCinemas == null) {
        break missingId;
      }

      id = R.id.cardview_poster_film;
      MaterialCardView cardviewPosterFilm = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewPosterFilm == null) {
        break missingId;
      }

      id = R.id.constraintLayout_infos_film;
      ConstraintLayout constraintLayoutInfosFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInfosFilm == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Fetched as a plain View because it serves only as the root passed to
      // ShowFlagViewBinding.bind.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining eight lookups, so anything it does on its
      // own children happens before those later ids are checked.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.imageView_contentrating_film;
      ImageView imageViewContentratingFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentratingFilm == null) {
        break missingId;
      }

      id = R.id.image_view_show_backdrop;
      ImageView imageViewShowBackdrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowBackdrop == null) {
        break missingId;
      }

      id = R.id.imageView_warning_film;
      ImageView imageViewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarningFilm == null) {
        break missingId;
      }

      id = R.id.imageview_poster_film;
      ImageView imageviewPosterFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilm == null) {
        break missingId;
      }

      id = R.id.linear_layout_contentrating_film_in_cinema;
      LinearLayout linearLayoutContentratingFilmInCinema = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContentratingFilmInCinema == null) {
        break missingId;
      }

      // The RecyclerView is found here but never configured; callers must attach any adapter or
      // layout manager themselves.
      id = R.id.rv_seances_top;
      RecyclerView rvSeancesTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeancesTop == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_show_name;
      TextView textViewShowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewShowName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new AdapterCinemasListSeancesBinding((MaterialCardView) rootView, cardViewShowCinemas,
          cardviewPosterFilm, constraintLayoutInfosFilm, binding_flagView, imageViewContentratingFilm,
          imageViewShowBackdrop, imageViewWarningFilm, imageviewPosterFilm,
          linearLayoutContentratingFilmInCinema, rvSeancesTop, textViewMore, textViewShowName);
    }
    // Converts the failed id into its full resource name so the exception message names the
    // missing child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the film more-information layout to 27 typed child references; the layout is either
 * inflated from R.layout.fragment_film_plus_dinfos or supplied by the caller. The references cover
 * the title, summary, credit labels and values, release date, duration, type, nationality,
 * content-rating images and text, avatar images and card, toolbar back, share and warning icons,
 * and two RecyclerViews. inflate only produces the view tree and hands it to bind. bind does every
 * lookup in one fixed sequence and throws at the first absent child, so one call reports at most
 * one missing ID.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class FragmentFilmPlusDinfosBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, kept for getRoot; every lookup in bind searches beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorsLabel;

  @NonNull
  public final TextView actorsTextview;

  @NonNull
  public final ImageView arrowAvis2;

  /**
   * Typed as the Material library's MaterialCardView, so bind throws ClassCastException if the
   * view under cardview_avatar is of another class.
   */
  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final ConstraintLayout constraintLayoutTypecontentratingFilm;

  @NonNull
  public final ConstraintLayout constraintlayoutFilm;

  /**
   * Held as a ScrollView, the class that bind casts the coordinator_films view to; a view of
   * another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView coordinatorFilms;

  @NonNull
  public final TextView directorLabel;

  @NonNull
  public final TextView directorTextview;

  @NonNull
  public final TextView durationTextview;

  @NonNull
  public final ImageView imageViewBackToolbar;

  /**
   * imageview_avatar and imageview_avatar_full are bound as two separate required views, so both
   * must exist in the layout.
   */
  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ImageView imageviewAvatarFull;

  @NonNull
  public final ImageView imageviewContentratingFilm;

  @NonNull
  public final ImageView imageviewContentratingInfoFilm;

  @NonNull
  public final ImageView imageviewShareFilm;

  @NonNull
  public final ImageView imageviewWarningFilm;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView nationalityLabel;

  @NonNull
  public final TextView nationalityTextview;

  /**
   * The similar and trailer lists are separate lookups under different IDs, so bind fails if
   * either one is missing.
   */
  @NonNull
  public final RecyclerView recylerviewSimilarFragment;

  @NonNull
  public final RecyclerView recylerviewTrailerfragment;

  @NonNull
  public final TextView releasedateTextview;

  @NonNull
  public final TextView textviewContentRatingCh;

  @NonNull
  public final TextView textviewSummaryFilm;

  @NonNull
  public final TextView textviewToutPublique;

  @NonNull
  public final TextView typeTextview;

  /**
   * Private and called only from bind, after every child lookup has returned non-null, so no
   * instance is ever built with a missing child.
   */
  private FragmentFilmPlusDinfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actorsLabel, @NonNull TextView actorsTextview,
      @NonNull ImageView arrowAvis2, @NonNull MaterialCardView cardviewAvatar,
      @NonNull ConstraintLayout constraintLayoutTypecontentratingFilm,
      @NonNull ConstraintLayout constraintlayoutFilm, @NonNull ScrollView coordinatorFilms,
      @NonNull TextView directorLabel, @NonNull TextView directorTextview,
      @NonNull TextView durationTextview, @NonNull ImageView imageViewBackToolbar,
      @NonNull ImageView imageviewAvatar, @NonNull ImageView imageviewAvatarFull,
      @NonNull ImageView imageviewContentratingFilm,
      @NonNull ImageView imageviewContentratingInfoFilm, @NonNull ImageView imageviewShareFilm,
      @NonNull ImageView imageviewWarningFilm, @NonNull TextView movieTitle,
      @NonNull TextView nationalityLabel, @NonNull TextView nationalityTextview,
      @NonNull RecyclerView recylerviewSimilarFragment,
      @NonNull RecyclerView recylerviewTrailerfragment, @NonNull TextView releasedateTextview,
      @NonNull TextView textviewContentRatingCh, @NonNull TextView textviewSummaryFilm,
      @NonNull TextView textviewToutPublique, @NonNull TextView typeTextview) {
    this.rootView = rootView;
    this.actorsLabel = actorsLabel;
    this.actorsTextview = actorsTextview;
    this.arrowAvis2 = arrowAvis2;
    this.cardviewAvatar = cardviewAvatar;
    this.constraintLayoutTypecontentratingFilm = constraintLayoutTypecontentratingFilm;
    this.constraintlayoutFilm = constraintlayoutFilm;
    this.coordinatorFilms = coordinatorFilms;
    this.directorLabel = directorLabel;
    this.directorTextview = directorTextview;
    this.durationTextview = durationTextview;
    this.imageViewBackToolbar = imageViewBackToolbar;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarFull = imageviewAvatarFull;
    this.imageviewContentratingFilm = imageviewContentratingFilm;
    this.imageviewContentratingInfoFilm = imageviewContentratingInfoFilm;
    this.imageviewShareFilm = imageviewShareFilm;
    this.imageviewWarningFilm = imageviewWarningFilm;
    this.movieTitle = movieTitle;
    this.nationalityLabel = nationalityLabel;
    this.nationalityTextview = nationalityTextview;
    this.recylerviewSimilarFragment = recylerviewSimilarFragment;
    this.recylerviewTrailerfragment = recylerviewTrailerfragment;
    this.releasedateTextview = releasedateTextview;
    this.textviewContentRatingCh = textviewContentRatingCh;
    this.textviewSummaryFilm = textviewSummaryFilm;
    this.textviewToutPublique = textviewToutPublique;
    this.typeTextview = typeTextview;
  }

  /**
   * Returns the same ConstraintLayout given to bind, so changes made through it affect the
   * displayed tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmPlusDinfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmPlusDinfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching even when parent is given. parent still supplies
    // layout params for the root, and the step below attaches it only if requested.
    View root = inflater.inflate(R.layout.fragment_film_plus_dinfos, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmPlusDinfosBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null and the block is left, id names
    // exactly that view.
    int id;
    // Each of the 27 steps follows the same pattern: assign id, look up under rootView, cast, and
    // break on null. Order matters only for errors: if both actors_label and type_textview are
    // absent, the break happens at actors_label and the message names it, because type_textview is
    // never tried.
    missingId: {
      id = R.id.actors_label;
      TextView actorsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorsLabel == null) {
        break missingId;
      }

      id = R.id.actors_textview;
      TextView actorsTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorsTextview == null) {
        break missingId;
      }

      id = R.id.arrow_avis2;
      ImageView arrowAvis2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowAvis2 == null) {
        break missingId;
      }

      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      id = R.id.constraintLayout_typecontentrating_film;
      ConstraintLayout constraintLayoutTypecontentratingFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTypecontentratingFilm == null) {
        break missingId;
      }

      id = R.id.constraintlayout_film;
      ConstraintLayout constraintlayoutFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFilm == null) {
        break missingId;
      }

      id = R.id.coordinator_films;
      // Like every other cast here, this throws ClassCastException, not the missing-view
      // exception, when a view exists under the ID but is of another class.
      ScrollView coordinatorFilms = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorFilms == null) {
        break missingId;
      }

      id = R.id.director_label;
      TextView directorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directorLabel == null) {
        break missingId;
      }

      id = R.id.director_textview;
      TextView directorTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directorTextview == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView durationTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      // Resource names mix cases, as in imageView_back_toolbar against imageview_avatar below.
      // R.id constants keep the XML spelling exactly, so a renamed ID has to be renamed here as
      // well.
      id = R.id.imageView_back_toolbar;
      ImageView imageViewBackToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackToolbar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_full;
      ImageView imageviewAvatarFull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatarFull == null) {
        break missingId;
      }

      id = R.id.imageview_contentrating_film;
      ImageView imageviewContentratingFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewContentratingFilm == null) {
        break missingId;
      }

      id = R.id.imageview_contentrating_info_film;
      ImageView imageviewContentratingInfoFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewContentratingInfoFilm == null) {
        break missingId;
      }

      id = R.id.imageview_share_film;
      ImageView imageviewShareFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewShareFilm == null) {
        break missingId;
      }

      id = R.id.imageview_warning_film;
      ImageView imageviewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarningFilm == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.nationality_label;
      TextView nationalityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalityLabel == null) {
        break missingId;
      }

      id = R.id.nationality_textview;
      TextView nationalityTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalityTextview == null) {
        break missingId;
      }

      id = R.id.recylerview_similar_fragment;
      RecyclerView recylerviewSimilarFragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewSimilarFragment == null) {
        break missingId;
      }

      id = R.id.recylerview_trailerfragment;
      RecyclerView recylerviewTrailerfragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewTrailerfragment == null) {
        break missingId;
      }

      id = R.id.releasedate_textview;
      TextView releasedateTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (releasedateTextview == null) {
        break missingId;
      }

      id = R.id.textview_content_rating_ch;
      TextView textviewContentRatingCh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewContentRatingCh == null) {
        break missingId;
      }

      id = R.id.textview_summary_film;
      TextView textviewSummaryFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSummaryFilm == null) {
        break missingId;
      }

      id = R.id.textview_tout_publique;
      TextView textviewToutPublique = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToutPublique == null) {
        break missingId;
      }

      id = R.id.type_textview;
      TextView typeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Most arguments are
      // TextView or ImageView, so swapping two of the same type would still compile but bind the
      // wrong views to fields.
      return new FragmentFilmPlusDinfosBinding((ConstraintLayout) rootView, actorsLabel,
          actorsTextview, arrowAvis2, cardviewAvatar, constraintLayoutTypecontentratingFilm,
          constraintlayoutFilm, coordinatorFilms, directorLabel, directorTextview, durationTextview,
          imageViewBackToolbar, imageviewAvatar, imageviewAvatarFull, imageviewContentratingFilm,
          imageviewContentratingInfoFilm, imageviewShareFilm, imageviewWarningFilm, movieTitle,
          nationalityLabel, nationalityTextview, recylerviewSimilarFragment,
          recylerviewTrailerfragment, releasedateTextview, textviewContentRatingCh,
          textviewSummaryFilm, textviewToutPublique, typeTextview);
    }
    // getResourceName returns the full package:type/entry name, for example
    // '<package>:id/actors_label' when actors_label was the first missing view, and that string is
    // appended to the fixed message. NullPointerException is unchecked, so callers are not forced
    // to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the adapter_search_explorer layout, including an included
 * layout exposed through a nested ShowFlagViewBinding. inflate creates the tree and calls bind.
 * bind resolves thirteen children by id in a fixed order, wraps the included view in its own
 * binding, uses the root itself for constraintLayoutFilmCinemadetails, and passes all of it to the
 * private constructor. If any id is absent, bind throws a NullPointerException naming the first
 * missing one in lookup order, so layout edits that remove or rename these ids fail at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * All fields are final and set once, so one instance always describes the single view tree it was
 * bound to.
 */
public final class AdapterSearchExplorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewAdvantage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Alias of rootView: bind assigns the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFilmCinemadetails;

  @NonNull
  public final ConstraintLayout constraintLayoutInfos;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through its
   * own fields.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageViewDistance;

  @NonNull
  public final ImageView imageviewAdvantage;

  @NonNull
  public final LinearLayout layoutInfoAdvantage;

  @NonNull
  public final LinearLayout linearLayoutDistance;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewGenresDurationFilm;

  @NonNull
  public final TextView textViewInternetError;

  @NonNull
  public final TextView textviewAdvantageTitle;

  @NonNull
  public final TextView textviewThisMoment;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order must match the call at the end of bind.
   */
  private AdapterSearchExplorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewAdvantage, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayoutFilmCinemadetails,
      @NonNull ConstraintLayout constraintLayoutInfos, @NonNull ShowFlagViewBinding flagView,
      @NonNull ImageView imageViewDistance, @NonNull ImageView imageviewAdvantage,
      @NonNull LinearLayout layoutInfoAdvantage, @NonNull LinearLayout linearLayoutDistance,
      @NonNull TextView textViewDistance, @NonNull TextView textViewGenresDurationFilm,
      @NonNull TextView textViewInternetError, @NonNull TextView textviewAdvantageTitle,
      @NonNull TextView textviewThisMoment) {
    this.rootView = rootView;
    this.cardviewAdvantage = cardviewAdvantage;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayoutFilmCinemadetails = constraintLayoutFilmCinemadetails;
    this.constraintLayoutInfos = constraintLayoutInfos;
    this.flagView = flagView;
    this.imageViewDistance = imageViewDistance;
    this.imageviewAdvantage = imageviewAdvantage;
    this.layoutInfoAdvantage = layoutInfoAdvantage;
    this.linearLayoutDistance = linearLayoutDistance;
    this.textViewDistance = textViewDistance;
    this.textViewGenresDurationFilm = textViewGenresDurationFilm;
    this.textViewInternetError = textViewInternetError;
    this.textviewAdvantageTitle = textviewAdvantageTitle;
    this.textviewThisMoment = textviewThisMoment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout params are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, so inflate returns the
    // layout root that bind expects; the view is attached by hand next, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_search_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchExplorerBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that a break leaves it on the failing resource; for example,
    // if text_view_distance is missing, the earlier lookups and the flag binding succeed, and the
    // exception names text_view_distance.
    missingId: {
      id = R.id.cardview_advantage;
      MaterialCardView cardviewAdvantage = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardview_advantage);
      if (cardviewAdvantage == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // No lookup and no change to id, since the root is this view; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutFilmCinemadetails = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_infos;
      ConstraintLayout constraintLayoutInfos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_layout_infos);
      if (constraintLayoutInfos == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Fetched as a plain View and only checked for presence; its type is handled by
      // ShowFlagViewBinding.bind on the next step.
      View flagView = ViewBindings.findChildViewById(rootView, R.id.flag_view);
      if (flagView == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups, so this step runs even when
      // a later id in this method turns out to be missing.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.image_view_distance;
      ImageView imageViewDistance = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_distance);
      if (imageViewDistance == null) {
        break missingId;
      }

      id = R.id.imageview_advantage;
      ImageView imageviewAdvantage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_advantage);
      if (imageviewAdvantage == null) {
        break missingId;
      }

      id = R.id.layout_info_advantage;
      LinearLayout layoutInfoAdvantage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_info_advantage);
      if (layoutInfoAdvantage == null) {
        break missingId;
      }

      id = R.id.linear_layout_distance;
      LinearLayout linearLayoutDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_layout_distance);
      if (linearLayoutDistance == null) {
        break missingId;
      }

      id = R.id.text_view_distance;
      TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_distance);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.text_view_genres_duration_film;
      TextView textViewGenresDurationFilm = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_genres_duration_film);
      if (textViewGenresDurationFilm == null) {
        break missingId;
      }

      id = R.id.text_view_internet_error;
      TextView textViewInternetError = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_internet_error);
      if (textViewInternetError == null) {
        break missingId;
      }

      id = R.id.textview_advantage_title;
      TextView textviewAdvantageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_advantage_title);
      if (textviewAdvantageTitle == null) {
        break missingId;
      }

      id = R.id.textview_this_moment;
      TextView textviewThisMoment = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_this_moment);
      if (textviewThisMoment == null) {
        break missingId;
      }

      // binding_flagView goes in the flagView slot, so callers get the nested binding and not the
      // raw included view.
      return new AdapterSearchExplorerBinding((ConstraintLayout) rootView, cardviewAdvantage,
          constraintLayout4, constraintLayoutFilmCinemadetails, constraintLayoutInfos,
          binding_flagView, imageViewDistance, imageviewAdvantage, layoutInfoAdvantage,
          linearLayoutDistance, textViewDistance, textViewGenresDurationFilm, textViewInternetError,
          textviewAdvantageTitle, textviewThisMoment);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

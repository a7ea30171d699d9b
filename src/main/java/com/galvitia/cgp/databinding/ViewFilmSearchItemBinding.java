/*
 * Holds typed references to the views of the film search result item layout, including a nested
 * ShowFlagViewBinding for its flag section. inflate creates R.layout.view_film_search_item and
 * passes the root to bind, or bind is called directly on an existing item view. bind looks up
 * seven children in a fixed order, binding the flag view as soon as it is found, and builds the
 * object only when all exist. A missing child ends the lookups and throws with that view's
 * resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewFilmSearchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained by casting the passed view, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowAvis;

  @NonNull
  public final TextView dateDurationTextView;

  /**
   * Nested binding built from the child with id flag_view; its own children are resolved by
   * ShowFlagViewBinding.bind.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references, so
   * the warning views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupWarning;

  @NonNull
  public final ImageView imageViewMovieCover;

  @NonNull
  public final ImageView imageviewWarningFilm;

  @NonNull
  public final TextView textTitleMovie;

  private ViewFilmSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowAvis,
      @NonNull TextView dateDurationTextView, @NonNull ShowFlagViewBinding flagView,
      @NonNull Group groupWarning, @NonNull ImageView imageViewMovieCover,
      @NonNull ImageView imageviewWarningFilm, @NonNull TextView textTitleMovie) {
    this.rootView = rootView;
    this.arrowAvis = arrowAvis;
    this.dateDurationTextView = dateDurationTextView;
    this.flagView = flagView;
    this.groupWarning = groupWarning;
    this.imageViewMovieCover = imageViewMovieCover;
    this.imageviewWarningFilm = imageviewWarningFilm;
    this.textTitleMovie = textTitleMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilmSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is unattached and has no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilmSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; the parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_film_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilmSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is arrow, date/duration text, flag view, warning group, cover, warning icon,
    // then title; a break at any step leaves id set to that step's view.
    missingId: {
      id = R.id.arrow_avis;
      ImageView arrowAvis = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowAvis == null) {
        break missingId;
      }

      id = R.id.date_duration_textView;
      TextView dateDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDurationTextView == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Kept as a plain View and passed to ShowFlagViewBinding.bind right away, so failures inside
      // the flag layout surface before the group and later lookups run.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.group_warning;
      // The cast throws ClassCastException if a view with this id exists but is not a Group,
      // instead of reaching the null check.
      Group groupWarning = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupWarning == null) {
        break missingId;
      }

      id = R.id.imageView_movie_cover;
      ImageView imageViewMovieCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieCover == null) {
        break missingId;
      }

      id = R.id.imageview_warning_film;
      ImageView imageviewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarningFilm == null) {
        break missingId;
      }

      id = R.id.text_title_movie;
      TextView textTitleMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleMovie == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast here fails with
      // ClassCastException if the item root is not a ConstraintLayout.
      return new ViewFilmSearchItemBinding((ConstraintLayout) rootView, arrowAvis, dateDurationTextView,
          binding_flagView, groupWarning, imageViewMovieCover, imageviewWarningFilm, textTitleMovie);
    }
    // For example, if imageview_warning_film is absent, the first five lookups pass, id holds that
    // view's id, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

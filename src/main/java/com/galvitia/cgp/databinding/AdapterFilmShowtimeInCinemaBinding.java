/*
 * Binds one film row of the cinema page from adapter_film_showtime_in_cinema: poster, warning
 * icon, name, genres and duration text, a flag include, a showtime include and a RecyclerView of
 * showtimes by version. inflate builds the tree without attaching it, adds it to the parent on
 * request, and passes the result to bind. bind resolves eight IDs in a fixed order, turning the
 * two included layouts into ShowFlagViewBinding and AdapterShowtimeViewBinding as it reaches them.
 * The first missing ID stops the search and raises a NullPointerException that names the resource,
 * so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_film_showtime_in_cinema, one film and its showtimes on the cinema page.
 */
public final class AdapterFilmShowtimeInCinemaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFilmCinemadetails;

  /**
   * Nested binding for the flag_view include; its inner views are reached through this object.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageViewWarningFilm;

  @NonNull
  public final ImageView imageviewPosterFilm;

  /**
   * Nested binding for the include with ID include, wrapped in AdapterShowtimeViewBinding.
   */
  @NonNull
  public final AdapterShowtimeViewBinding include;

  @NonNull
  public final RecyclerView recyclerViewShowtimesByVersionInCinemaDetail;

  @NonNull
  public final TextView textViewGenresDurationFilm;

  @NonNull
  public final TextView textviewNameFilm;

  private AdapterFilmShowtimeInCinemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFilmCinemadetails,
      @NonNull ShowFlagViewBinding flagView, @NonNull ImageView imageViewWarningFilm,
      @NonNull ImageView imageviewPosterFilm, @NonNull AdapterShowtimeViewBinding include,
      @NonNull RecyclerView recyclerViewShowtimesByVersionInCinemaDetail,
      @NonNull TextView textViewGenresDurationFilm, @NonNull TextView textviewNameFilm) {
    this.rootView = rootView;
    this.constraintLayoutFilmCinemadetails = constraintLayoutFilmCinemadetails;
    this.flagView = flagView;
    this.imageViewWarningFilm = imageViewWarningFilm;
    this.imageviewPosterFilm = imageviewPosterFilm;
    this.include = include;
    this.recyclerViewShowtimesByVersionInCinemaDetail = recyclerViewShowtimesByVersionInCinemaDetail;
    this.textViewGenresDurationFilm = textViewGenresDurationFilm;
    this.textviewNameFilm = textviewNameFilm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilmShowtimeInCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilmShowtimeInCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's ConstraintLayout root; attaching
    // with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_film_showtime_in_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmShowtimeInCinemaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so when a lookup returns null and breaks, id names exactly that
      // view.
      id = R.id.constraint_layout_film_cinemadetails;
      ConstraintLayout constraintLayoutFilmCinemadetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFilmCinemadetails == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Fetched as a plain View because it is only passed on to ShowFlagViewBinding.bind.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      // The flag binding is built immediately, before the image, text and RecyclerView lookups
      // that follow.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.image_view_warning_film;
      ImageView imageViewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarningFilm == null) {
        break missingId;
      }

      id = R.id.imageview_poster_film;
      ImageView imageviewPosterFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilm == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The showtime include is wrapped the same way as the flag include, right after it is found.
      AdapterShowtimeViewBinding binding_include = AdapterShowtimeViewBinding.bind(include);

      id = R.id.recycler_view_showtimes_by_version_in_cinema_detail;
      // The cast fails with ClassCastException if the view with this ID is not a RecyclerView.
      RecyclerView recyclerViewShowtimesByVersionInCinemaDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShowtimesByVersionInCinemaDetail == null) {
        break missingId;
      }

      id = R.id.text_view_genres_duration_film;
      TextView textViewGenresDurationFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGenresDurationFilm == null) {
        break missingId;
      }

      id = R.id.textview_name_film;
      TextView textviewNameFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNameFilm == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast needs the layout's top element
      // to be a ConstraintLayout.
      return new AdapterFilmShowtimeInCinemaBinding((ConstraintLayout) rootView,
          constraintLayoutFilmCinemadetails, binding_flagView, imageViewWarningFilm,
          imageviewPosterFilm, binding_include, recyclerViewShowtimesByVersionInCinemaDetail,
          textViewGenresDurationFilm, textviewNameFilm);
    }
    // Example: if every view up to imageview_poster_film is found but include is not, id holds
    // R.id.include and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

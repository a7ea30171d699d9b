/*
 * Binds the views of a cinema row: a favorite button, city and name texts, two layouts, and an
 * included showtime block wrapped in its own AdapterShowtimeViewBinding. inflate loads
 * adapter_cinema_showtime_in_film and hands the root to bind. bind resolves the included block
 * first and then the other five children, throwing with the first missing id's name.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_cinema_showtime_in_film, one cinema and its showtimes on the film page.
 */
public final class AdapterCinemaShowtimeInFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included showtime layout; its own children are reached through this
   * field rather than through the root.
   */
  @NonNull
  public final AdapterShowtimeViewBinding adapterShowtimeView;

  @NonNull
  public final ImageButton imageviewFavoriteCinema;

  @NonNull
  public final ConstraintLayout layoutShowtimeFilm;

  @NonNull
  public final LinearLayout linearlayoutCinemaAdaptercinemaseance;

  @NonNull
  public final TextView textviewCityAdaptercinemaseance;

  @NonNull
  public final TextView textviewNameAdaptercinemaseance;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind.
   */
  private AdapterCinemaShowtimeInFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterShowtimeViewBinding adapterShowtimeView,
      @NonNull ImageButton imageviewFavoriteCinema, @NonNull ConstraintLayout layoutShowtimeFilm,
      @NonNull LinearLayout linearlayoutCinemaAdaptercinemaseance,
      @NonNull TextView textviewCityAdaptercinemaseance,
      @NonNull TextView textviewNameAdaptercinemaseance) {
    this.rootView = rootView;
    this.adapterShowtimeView = adapterShowtimeView;
    this.imageviewFavoriteCinema = imageviewFavoriteCinema;
    this.layoutShowtimeFilm = layoutShowtimeFilm;
    this.linearlayoutCinemaAdaptercinemaseance = linearlayoutCinemaAdaptercinemaseance;
    this.textviewCityAdaptercinemaseance = textviewCityAdaptercinemaseance;
    this.textviewNameAdaptercinemaseance = textviewNameAdaptercinemaseance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemaShowtimeInFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemaShowtimeInFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; with attachToParent true it
    // is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_cinema_showtime_in_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemaShowtimeInFilmBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor; id keeps the value set before the
    // failed lookup, so the exception names exactly that view.
    missingId: {
      id = R.id.adapter_showtime_view;
      // Looked up as a plain View and passed to AdapterShowtimeViewBinding.bind only after the
      // null check, so that bind never receives null.
      View adapterShowtimeView = ViewBindings.findChildViewById(rootView, id);
      if (adapterShowtimeView == null) {
        break missingId;
      }
      AdapterShowtimeViewBinding binding_adapterShowtimeView = AdapterShowtimeViewBinding.bind(adapterShowtimeView);

      id = R.id.imageview_favorite_cinema;
      // Held as ImageButton; a view of another type under this id makes the cast throw
      // ClassCastException.
      ImageButton imageviewFavoriteCinema = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteCinema == null) {
        break missingId;
      }

      id = R.id.layout_showtime_film;
      ConstraintLayout layoutShowtimeFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShowtimeFilm == null) {
        break missingId;
      }

      id = R.id.linearlayout_cinema_adaptercinemaseance;
      LinearLayout linearlayoutCinemaAdaptercinemaseance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCinemaAdaptercinemaseance == null) {
        break missingId;
      }

      id = R.id.textview_city_adaptercinemaseance;
      TextView textviewCityAdaptercinemaseance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCityAdaptercinemaseance == null) {
        break missingId;
      }

      id = R.id.textview_name_adaptercinemaseance;
      TextView textviewNameAdaptercinemaseance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNameAdaptercinemaseance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new AdapterCinemaShowtimeInFilmBinding((ConstraintLayout) rootView,
          binding_adapterShowtimeView, imageviewFavoriteCinema, layoutShowtimeFilm,
          linearlayoutCinemaAdaptercinemaseance, textviewCityAdaptercinemaseance,
          textviewNameAdaptercinemaseance);
    }
    // Resource name, like package:id/imageview_favorite_cinema, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the film row used to compare seances and gathers its fifteen required child views into
 * final fields; the root is also kept. inflate creates the view tree and passes its root to bind.
 * bind looks the children up by id in a fixed order and stops at the first one that is absent. The
 * view under flag_view is not stored raw; it is wrapped in a ShowFlagViewBinding, so its inner
 * views are reached through that nested object. An instance exists only after every lookup has
 * succeeded, which is why every field can be used without a null check.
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

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterCinemasSeanceCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerAdapterShowtime;

  @NonNull
  public final MaterialCardView filmSliderItemCardView;

  /**
   * Holds the binding of the included flag layout, not a plain view. Its root is the child found
   * under flag_view, and that layout's own views are reached through this object.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageView imageButtonFavoriteBtn;

  @NonNull
  public final ImageView imageMyList;

  @NonNull
  public final ImageView imageviewContentratingFilm;

  @NonNull
  public final ImageView imageviewContentratingInfoFilm;

  @NonNull
  public final ImageView imageviewWarningFilm;

  @NonNull
  public final LinearLayout linearLayoutHot;

  @NonNull
  public final RecyclerView recyclerviewSeancesCinemaList;

  @NonNull
  public final TextView textviewContentRating;

  @NonNull
  public final TextView textviewContentRatingCh;

  @NonNull
  public final TextView textviewGenreFilm;

  @NonNull
  public final TextView textviewTypeDureeFilm;

  @NonNull
  public final TextView titleShow;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument
   * comes from a lookup that was checked for null.
   */
  private AdapterCinemasSeanceCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAdapterShowtime, @NonNull MaterialCardView filmSliderItemCardView,
      @NonNull ShowFlagViewBinding flagView, @NonNull ImageView imageButtonFavoriteBtn,
      @NonNull ImageView imageMyList, @NonNull ImageView imageviewContentratingFilm,
      @NonNull ImageView imageviewContentratingInfoFilm, @NonNull ImageView imageviewWarningFilm,
      @NonNull LinearLayout linearLayoutHot, @NonNull RecyclerView recyclerviewSeancesCinemaList,
      @NonNull TextView textviewContentRating, @NonNull TextView textviewContentRatingCh,
      @NonNull TextView textviewGenreFilm, @NonNull TextView textviewTypeDureeFilm,
      @NonNull TextView titleShow) {
    this.rootView = rootView;
    this.dividerAdapterShowtime = dividerAdapterShowtime;
    this.filmSliderItemCardView = filmSliderItemCardView;
    this.flagView = flagView;
    this.imageButtonFavoriteBtn = imageButtonFavoriteBtn;
    this.imageMyList = imageMyList;
    this.imageviewContentratingFilm = imageviewContentratingFilm;
    this.imageviewContentratingInfoFilm = imageviewContentratingInfoFilm;
    this.imageviewWarningFilm = imageviewWarningFilm;
    this.linearLayoutHot = linearLayoutHot;
    this.recyclerviewSeancesCinemaList = recyclerviewSeancesCinemaList;
    this.textviewContentRating = textviewContentRating;
    this.textviewContentRatingCh = textviewContentRatingCh;
    this.textviewGenreFilm = textviewGenreFilm;
    this.textviewTypeDureeFilm = textviewTypeDureeFilm;
    this.titleShow = titleShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasSeanceCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasSeanceCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, and attach stays
    // false. Attaching is done by hand below, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_cinemas_seance_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasSeanceCompareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id and then breaks out of this labeled block on null, so the
    // code after the block always knows which view was missing. For example, if the first seven
    // lookups succeed and imageview_warning_film is absent, id still equals
    // R.id.imageview_warning_film when the exception is built.
    missingId: {
      id = R.id.divider_adapter_showtime;
      View dividerAdapterShowtime = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdapterShowtime == null) {
        break missingId;
      }

      id = R.id.film_slider_item_card_view;
      // The cast comes before the null check. A null result passes through the cast, but a view of
      // another class under this id throws ClassCastException, and that escapes bind instead of
      // the missing-view message.
      MaterialCardView filmSliderItemCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (filmSliderItemCardView == null) {
        break missingId;
      }

      id = R.id.flag_view;
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      // The found view is handed to ShowFlagViewBinding.bind before the later ids are checked. Any
      // exception from that call therefore surfaces before image_button_favorite_btn and the
      // lookups after it are tried.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.image_button_favorite_btn;
      ImageView imageButtonFavoriteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_my_list;
      ImageView imageMyList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMyList == null) {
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

      id = R.id.imageview_warning_film;
      ImageView imageviewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarningFilm == null) {
        break missingId;
      }

      id = R.id.linear_layout_hot;
      LinearLayout linearLayoutHot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHot == null) {
        break missingId;
      }

      id = R.id.recyclerview_seances_cinema_list;
      RecyclerView recyclerviewSeancesCinemaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeancesCinemaList == null) {
        break missingId;
      }

      id = R.id.textview_content_rating;
      TextView textviewContentRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewContentRating == null) {
        break missingId;
      }

      id = R.id.textview_content_rating_ch;
      TextView textviewContentRatingCh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewContentRatingCh == null) {
        break missingId;
      }

      id = R.id.textview_genre_film;
      TextView textviewGenreFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewGenreFilm == null) {
        break missingId;
      }

      id = R.id.textview_type_duree_film;
      TextView textviewTypeDureeFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTypeDureeFilm == null) {
        break missingId;
      }

      id = R.id.title_show;
      TextView titleShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleShow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. A root of
      // another type throws ClassCastException at this point rather than earlier.
      return new AdapterCinemasSeanceCompareBinding((ConstraintLayout) rootView,
          dividerAdapterShowtime, filmSliderItemCardView, binding_flagView, imageButtonFavoriteBtn,
          imageMyList, imageviewContentratingFilm, imageviewContentratingInfoFilm,
          imageviewWarningFilm, linearLayoutHot, recyclerviewSeancesCinemaList,
          textviewContentRating, textviewContentRatingCh, textviewGenreFilm, textviewTypeDureeFilm,
          titleShow);
    }
    // This line is reached only through a break, because the path where every lookup succeeds
    // returns inside the block. getResourceName turns the int id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

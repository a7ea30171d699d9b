/*
 * Binds the row for one cinema search result: a name text, a zipcode text, two image buttons and
 * an inner ConstraintLayout. The inflate overloads inflate the row layout and pass its root to
 * bind. bind finds each required child by id in order and calls the private constructor only when
 * all five are present. The root reached through getRoot is kept apart from the inner layout
 * field.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewCinemaSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cinemaNameSearchTextview;

  /**
   * Holds an ImageButton; bind's cast fails with ClassCastException if this id carries another
   * view type.
   */
  @NonNull
  public final ImageButton imageButtonFavoriteBtn;

  @NonNull
  public final ImageButton imageButtonGotoDetailsCinema;

  /**
   * Found by id under the root rather than cast from it, so this inner ConstraintLayout is a
   * separate view from getRoot's.
   */
  @NonNull
  public final ConstraintLayout linearlayoutCinemaList;

  @NonNull
  public final TextView zipcodeTextview;

  private ViewCinemaSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cinemaNameSearchTextview, @NonNull ImageButton imageButtonFavoriteBtn,
      @NonNull ImageButton imageButtonGotoDetailsCinema,
      @NonNull ConstraintLayout linearlayoutCinemaList,
      @NonNull TextView zipcodeTextview) {
    this.rootView = rootView;
    this.cinemaNameSearchTextview = cinemaNameSearchTextview;
    this.imageButtonFavoriteBtn = imageButtonFavoriteBtn;
    this.imageButtonGotoDetailsCinema = imageButtonGotoDetailsCinema;
    this.linearlayoutCinemaList = linearlayoutCinemaList;
    this.zipcodeTextview = zipcodeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCinemaSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCinemaSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the explicit addView below performs the attach
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cinema_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCinemaSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup breaks to the throw after this labeled block; only a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.cinema_name_search_textview;
      TextView cinemaNameSearchTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.cinema_name_search_textview);
      if (cinemaNameSearchTextview == null) {
        break missingId;
      }

      id = R.id.image_button_favorite_btn;
      ImageButton imageButtonFavoriteBtn = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_button_favorite_btn);
      if (imageButtonFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_button_goto_details_cinema;
      ImageButton imageButtonGotoDetailsCinema = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_button_goto_details_cinema);
      if (imageButtonGotoDetailsCinema == null) {
        break missingId;
      }

      id = R.id.linearlayout_cinema_list;
      // Any view under this id that is not a ConstraintLayout throws ClassCastException at this
      // cast rather than the missing-view error.
      ConstraintLayout linearlayoutCinemaList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.linearlayout_cinema_list);
      if (linearlayoutCinemaList == null) {
        break missingId;
      }

      id = R.id.zipcode_textview;
      TextView zipcodeTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.zipcode_textview);
      if (zipcodeTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups; a different root type throws
      // ClassCastException at this point.
      return new ViewCinemaSearchItemBinding((ConstraintLayout) rootView, cinemaNameSearchTextview,
          imageButtonFavoriteBtn, imageButtonGotoDetailsCinema, linearlayoutCinemaList,
          zipcodeTextview);
    }
    // id holds the lookup that failed, so the message names it by resource name; an absent
    // zipcode_textview, for instance, is reported under that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the cinema row that shows technology details and binds six required children, plus the
 * root, to typed final fields. inflate builds the tree and passes it to bind. bind checks the ids
 * in a fixed order and either constructs the object or throws a NullPointerException that names
 * the first id not found. The cast applied to each lookup fixes the field's type, so the layout's
 * element under each id must be of that class.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.cytenix.Pathe2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterCinemasTechnoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cinemasLabel;

  @NonNull
  public final TextView cityTextview;

  @NonNull
  public final ImageButton imageButtonFavoriteBtn;

  @NonNull
  public final ImageView imageButtonGotoDetailsTechnoCinema;

  /**
   * This is a separate child looked up by its own id, not the root, even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearlayoutTechnoCinemaList;

  @NonNull
  public final TextView textviewNameTechnoCinemaList;

  private AdapterCinemasTechnoDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cinemasLabel, @NonNull TextView cityTextview,
      @NonNull ImageButton imageButtonFavoriteBtn,
      @NonNull ImageView imageButtonGotoDetailsTechnoCinema,
      @NonNull ConstraintLayout linearlayoutTechnoCinemaList,
      @NonNull TextView textviewNameTechnoCinemaList) {
    this.rootView = rootView;
    this.cinemasLabel = cinemasLabel;
    this.cityTextview = cityTextview;
    this.imageButtonFavoriteBtn = imageButtonFavoriteBtn;
    this.imageButtonGotoDetailsTechnoCinema = imageButtonGotoDetailsTechnoCinema;
    this.linearlayoutTechnoCinemaList = linearlayoutTechnoCinemaList;
    this.textviewNameTechnoCinemaList = textviewNameTechnoCinemaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasTechnoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasTechnoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and the inflater never attaches. The
    // addView below does that when attachToParent is true, and it throws NullPointerException if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.adapter_cinemas_techno_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasTechnoDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up among the root's descendants and breaks out on null. id thus
    // names the view that failed, for example R.id.city_textview when cinemas_label is present but
    // city_textview is not.
    missingId: {
      id = R.id.cinemas_label;
      TextView cinemasLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasLabel == null) {
        break missingId;
      }

      id = R.id.city_textview;
      TextView cityTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTextview == null) {
        break missingId;
      }

      id = R.id.image_button_favorite_btn;
      // Here image_button_favorite_btn must be an ImageButton, because the cast uses that class. A
      // plain ImageView under this id would throw ClassCastException instead of the missing-view
      // message.
      ImageButton imageButtonFavoriteBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_button_goto_details_techno_cinema;
      ImageView imageButtonGotoDetailsTechnoCinema = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGotoDetailsTechnoCinema == null) {
        break missingId;
      }

      id = R.id.linearlayout_techno_cinema_list;
      ConstraintLayout linearlayoutTechnoCinemaList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTechnoCinemaList == null) {
        break missingId;
      }

      id = R.id.textview_name_techno_cinema_list;
      TextView textviewNameTechnoCinemaList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNameTechnoCinemaList == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The root cast can still throw
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new AdapterCinemasTechnoDetailsFragmentBinding((ConstraintLayout) rootView,
          cinemasLabel, cityTextview, imageButtonFavoriteBtn, imageButtonGotoDetailsTechnoCinema,
          linearlayoutTechnoCinemaList, textviewNameTechnoCinemaList);
    }
    // Built only after a break, from the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the adapter_cinemas_list layout, which has a ConstraintLayout root, in an object with
 * typed references to nine child views, among them a RecyclerView and three empty-state TextViews.
 * The inflate overloads inflate the layout and call bind, which looks up each child by id in a
 * fixed order. bind builds the instance only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final, so a binding stays tied to
 * the views it was built with.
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

import net.cytenix.Pathe2.R;

public final class AdapterCinemasListBinding implements ViewBinding {

  public final TextView cityTextview;

  public final ImageView imageButtonFavoriteBtn;

  public final LinearLayout linearLayoutNoSeanceCinema;

  @NonNull
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerviewSeancesCinemaList;

  public final TextView textViewEmptyStateDate;

  public final TextView textViewEmptyStateMessage;

  public final TextView textViewEmptyStateTitle;

  public final TextView textviewNameCinemaList;

  /**
   * A separate ConstraintLayout found under top_constraint_view, distinct from the root even
   * though both share the same type.
   */
  public final ConstraintLayout topConstraintView;

  /**
   * Reached only from bind, once all nine lookups have succeeded, so no argument is null.
   */
  private AdapterCinemasListBinding(@NonNull ConstraintLayout rootView, TextView cityTextview,
      ImageView imageButtonFavoriteBtn, LinearLayout linearLayoutNoSeanceCinema,
      RecyclerView recyclerviewSeancesCinemaList, TextView textViewEmptyStateDate,
      TextView textViewEmptyStateMessage, TextView textViewEmptyStateTitle,
      TextView textviewNameCinemaList, ConstraintLayout topConstraintView) {
    this.rootView = rootView;
    this.cityTextview = cityTextview;
    this.imageButtonFavoriteBtn = imageButtonFavoriteBtn;
    this.linearLayoutNoSeanceCinema = linearLayoutNoSeanceCinema;
    this.recyclerviewSeancesCinemaList = recyclerviewSeancesCinemaList;
    this.textViewEmptyStateDate = textViewEmptyStateDate;
    this.textViewEmptyStateMessage = textViewEmptyStateMessage;
    this.textViewEmptyStateTitle = textViewEmptyStateTitle;
    this.textviewNameCinemaList = textviewNameCinemaList;
    this.topConstraintView = topConstraintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent, so the returned root is
    // detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; when attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_cinemas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup leave with a single break, and only the first
    // absent child, in the order below, is reported.
    missingId: {
      id = R.id.city_textview;
      TextView cityTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTextview == null) {
        break missingId;
      }

      id = R.id.image_button_favorite_btn;
      ImageView imageButtonFavoriteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout_no_seance_cinema;
      LinearLayout linearLayoutNoSeanceCinema = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoSeanceCinema == null) {
        break missingId;
      }

      id = R.id.recyclerview_seances_cinema_list;
      RecyclerView recyclerviewSeancesCinemaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeancesCinemaList == null) {
        break missingId;
      }

      // All three empty-state TextViews are required, so a layout variant that leaves out any one
      // of them fails in bind rather than when the view is later used.
      id = R.id.text_view_empty_state_date;
      TextView textViewEmptyStateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateDate == null) {
        break missingId;
      }

      id = R.id.text_view_empty_state_message;
      TextView textViewEmptyStateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateMessage == null) {
        break missingId;
      }

      id = R.id.text_view_empty_state_title;
      TextView textViewEmptyStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.textview_name_cinema_list;
      TextView textviewNameCinemaList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNameCinemaList == null) {
        break missingId;
      }

      id = R.id.top_constraint_view;
      // Looked up under rootView like the other children, so this inner ConstraintLayout is a
      // separate view from the root.
      ConstraintLayout topConstraintView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topConstraintView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found; a root of
      // another type throws ClassCastException here.
      return new AdapterCinemasListBinding((ConstraintLayout) rootView, cityTextview,
          imageButtonFavoriteBtn, linearLayoutNoSeanceCinema, recyclerviewSeancesCinemaList,
          textViewEmptyStateDate, textViewEmptyStateMessage, textViewEmptyStateTitle,
          textviewNameCinemaList, topConstraintView);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

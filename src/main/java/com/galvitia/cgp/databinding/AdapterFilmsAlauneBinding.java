/*
 * Wraps the views of the adapter_films_alaune layout in one object, so callers reach each child
 * through a typed final field. The inflate overloads always end in bind, and bind can also take a
 * view that is already inflated. bind looks up eight children by id in a fixed order and wraps the
 * included flag layout with ShowFlagViewBinding. It builds the instance only if every lookup
 * returns a view; otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_films_alaune, one featured film of the home.
 */
public final class AdapterFilmsAlauneBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so a root of any other type fails
   * with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAddFeelingFilmalaune;

  @NonNull
  public final MaterialCardView cardViewAlaune;

  /**
   * This is a binding of the included flag layout, not a View, so its children are reached through
   * that object's own fields.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final ImageButton imagebuttonTrailerFilmalaune;

  @NonNull
  public final ImageView imageviewBackdropFilmalaune;

  @NonNull
  public final TextView textViewDiscover;

  @NonNull
  public final TextView textViewGenreAlaune;

  @NonNull
  public final TextView textViewTitleAlaune;

  private AdapterFilmsAlauneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAddFeelingFilmalaune, @NonNull MaterialCardView cardViewAlaune,
      @NonNull ShowFlagViewBinding flagView, @NonNull ImageButton imagebuttonTrailerFilmalaune,
      @NonNull ImageView imageviewBackdropFilmalaune, @NonNull TextView textViewDiscover,
      @NonNull TextView textViewGenreAlaune, @NonNull TextView textViewTitleAlaune) {
    this.rootView = rootView;
    this.buttonAddFeelingFilmalaune = buttonAddFeelingFilmalaune;
    this.cardViewAlaune = cardViewAlaune;
    this.flagView = flagView;
    this.imagebuttonTrailerFilmalaune = imagebuttonTrailerFilmalaune;
    this.imageviewBackdropFilmalaune = imageviewBackdropFilmalaune;
    this.textViewDiscover = textViewDiscover;
    this.textViewGenreAlaune = textViewGenreAlaune;
    this.textViewTitleAlaune = textViewTitleAlaune;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until some caller
   * adds it to one.
   */
  @NonNull
  public static AdapterFilmsAlauneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent ends in a NullPointerException at addView,
   * so a parent is required whenever attaching.
   */
  @NonNull
  public static AdapterFilmsAlauneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get its layout params and never attaches here. With attach
    // set to true, inflate would return the parent instead, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.adapter_films_alaune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmsAlauneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it on the
    // missing view, and the message after the block reports that view.
    int id;
    missingId: {
      id = R.id.button_add_feeling_filmalaune;
      ImageButton buttonAddFeelingFilmalaune = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFeelingFilmalaune == null) {
        break missingId;
      }

      id = R.id.card_view_alaune;
      MaterialCardView cardViewAlaune = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAlaune == null) {
        break missingId;
      }

      // The included view is fetched as a plain View and handed to ShowFlagViewBinding.bind before
      // the remaining lookups run.
      id = R.id.flag_view;
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.imagebutton_trailer_filmalaune;
      ImageButton imagebuttonTrailerFilmalaune = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTrailerFilmalaune == null) {
        break missingId;
      }

      id = R.id.imageview_backdrop_filmalaune;
      ImageView imageviewBackdropFilmalaune = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackdropFilmalaune == null) {
        break missingId;
      }

      id = R.id.text_view_discover;
      TextView textViewDiscover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscover == null) {
        break missingId;
      }

      id = R.id.text_view_genre_alaune;
      TextView textViewGenreAlaune = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGenreAlaune == null) {
        break missingId;
      }

      id = R.id.text_view_title_alaune;
      TextView textViewTitleAlaune = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAlaune == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The casts above throw
      // ClassCastException if an id belongs to a view of another type.
      return new AdapterFilmsAlauneBinding((ConstraintLayout) rootView, buttonAddFeelingFilmalaune,
          cardViewAlaune, binding_flagView, imagebuttonTrailerFilmalaune,
          imageviewBackdropFilmalaune, textViewDiscover, textViewGenreAlaune, textViewTitleAlaune);
    }
    // For example, if text_view_genre_alaune is absent, the break keeps id at that value, and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

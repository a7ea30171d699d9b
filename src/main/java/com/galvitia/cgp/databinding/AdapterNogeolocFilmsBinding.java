/*
 * Gives typed access to the views of the adapter_nogeoloc_films layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and passes them all to
 * the private constructor, so every field is set once and never null. getRoot returns the outer
 * ConstraintLayout, which is also exposed as noLocationError. If a layout edit drops or renames
 * one of these ids, bind throws a NullPointerException naming the first missing id, so the error
 * appears when the views are bound rather than later.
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

public final class AdapterNogeolocFilmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEnableGeolocFilms;

  @NonNull
  public final TextView errorloc1;

  @NonNull
  public final TextView errorloc2;

  @NonNull
  public final LinearLayout geolocButtons;

  @NonNull
  public final ImageButton imagebuttonSearchgeolocFilms;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout noLocationError;

  @NonNull
  public final TextView textviewListcategorieTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * argument order must match the call at the end of bind.
   */
  private AdapterNogeolocFilmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEnableGeolocFilms, @NonNull TextView errorloc1,
      @NonNull TextView errorloc2, @NonNull LinearLayout geolocButtons,
      @NonNull ImageButton imagebuttonSearchgeolocFilms, @NonNull ConstraintLayout noLocationError,
      @NonNull TextView textviewListcategorieTitle) {
    this.rootView = rootView;
    this.buttonEnableGeolocFilms = buttonEnableGeolocFilms;
    this.errorloc1 = errorloc1;
    this.errorloc2 = errorloc2;
    this.geolocButtons = geolocButtons;
    this.imagebuttonSearchgeolocFilms = imagebuttonSearchgeolocFilms;
    this.noLocationError = noLocationError;
    this.textviewListcategorieTitle = textviewListcategorieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNogeolocFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root element's layout params, so the
    // caller must set them if the container needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNogeolocFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root, which bind needs; attaching is done by hand below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_nogeoloc_films, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNogeolocFilmsBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the resource that failed;
    // for example, a missing errorloc1 breaks at the second check with id equal to R.id.errorloc1,
    // and the TextView already found for button_enable_geoloc_films is discarded.
    missingId: {
      id = R.id.button_enable_geoloc_films;
      TextView buttonEnableGeolocFilms = (TextView) ViewBindings.findChildViewById(rootView, R.id.button_enable_geoloc_films);
      if (buttonEnableGeolocFilms == null) {
        break missingId;
      }

      id = R.id.errorloc1;
      TextView errorloc1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorloc1);
      if (errorloc1 == null) {
        break missingId;
      }

      id = R.id.errorloc2;
      TextView errorloc2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorloc2);
      if (errorloc2 == null) {
        break missingId;
      }

      id = R.id.geoloc_buttons;
      LinearLayout geolocButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.geoloc_buttons);
      if (geolocButtons == null) {
        break missingId;
      }

      id = R.id.imagebutton_searchgeoloc_films;
      ImageButton imagebuttonSearchgeolocFilms = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.imagebutton_searchgeoloc_films);
      if (imagebuttonSearchgeolocFilms == null) {
        break missingId;
      }

      // No lookup and no change to id here, since the root is the view this field names; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout noLocationError = (ConstraintLayout) rootView;

      id = R.id.textview_listcategorie_title;
      TextView textviewListcategorieTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_listcategorie_title);
      if (textviewListcategorieTitle == null) {
        break missingId;
      }

      return new AdapterNogeolocFilmsBinding((ConstraintLayout) rootView, buttonEnableGeolocFilms,
          errorloc1, errorloc2, geolocButtons, imagebuttonSearchgeolocFilms, noLocationError,
          textviewListcategorieTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into its full
    // package:type/entry name so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

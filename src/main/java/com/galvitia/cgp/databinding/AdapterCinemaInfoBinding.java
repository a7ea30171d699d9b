/*
 * Binds the eight views of the cinema information layout, a MapView plus seven text fields, to
 * typed fields. inflate loads adapter_cinema_info and passes its root to bind. bind finds each
 * child in a fixed order and stops at the first that is absent, throwing with that id's name;
 * otherwise it builds the holder around the root cast to ConstraintLayout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_cinema_info, the practical information of a cinema.
 */
public final class AdapterCinemaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The MapView is only held here; lifecycle calls such as onCreate and onResume are left to the
   * code using this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewCinemaDes;

  @NonNull
  public final TextView textviewNumberPlaces;

  @NonNull
  public final TextView textviewNumberRooms;

  @NonNull
  public final TextView textviewPlaces;

  @NonNull
  public final TextView textviewRooms;

  @NonNull
  public final TextView textviewRoute;

  /**
   * Private, so every instance comes from bind with all nine references non-null.
   */
  private AdapterCinemaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull TextView textviewAddress, @NonNull TextView textviewCinemaDes,
      @NonNull TextView textviewNumberPlaces, @NonNull TextView textviewNumberRooms,
      @NonNull TextView textviewPlaces, @NonNull TextView textviewRooms,
      @NonNull TextView textviewRoute) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.textviewAddress = textviewAddress;
    this.textviewCinemaDes = textviewCinemaDes;
    this.textviewNumberPlaces = textviewNumberPlaces;
    this.textviewNumberRooms = textviewNumberRooms;
    this.textviewPlaces = textviewPlaces;
    this.textviewRooms = textviewRooms;
    this.textviewRoute = textviewRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only supplies layout params; with
    // attachToParent true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cinema_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemaInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; the map is checked first, so it is reported ahead of any missing text view.
    missingId: {
      id = R.id.map_view;
      // The cast to MapView throws ClassCastException if the layout gives this id another view
      // type.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textview_address;
      TextView textviewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textview_cinema_des;
      TextView textviewCinemaDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaDes == null) {
        break missingId;
      }

      id = R.id.textview_number_places;
      TextView textviewNumberPlaces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberPlaces == null) {
        break missingId;
      }

      id = R.id.textview_number_rooms;
      TextView textviewNumberRooms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberRooms == null) {
        break missingId;
      }

      id = R.id.textview_places;
      TextView textviewPlaces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaces == null) {
        break missingId;
      }

      id = R.id.textview_rooms;
      TextView textviewRooms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRooms == null) {
        break missingId;
      }

      id = R.id.textview_route;
      TextView textviewRoute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRoute == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeeded.
      return new AdapterCinemaInfoBinding((ConstraintLayout) rootView, mapView, textviewAddress,
          textviewCinemaDes, textviewNumberPlaces, textviewNumberRooms, textviewPlaces,
          textviewRooms, textviewRoute);
    }
    // getResourceName gives text such as package:id/textview_route, which is shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

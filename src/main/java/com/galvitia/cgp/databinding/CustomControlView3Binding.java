/*
 * Binds the custom_control_view3 layout: a FrameLayout root holding a media3 DefaultTimeBar, a
 * duration TextView and three ImageButtons for orientation, play/pause and volume. Callers inflate
 * it through either inflate overload or hand an existing view to bind. bind casts the root,
 * resolves the five children by id in a fixed order, and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class CustomControlView3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching for it.
   */
  @NonNull
  public final FrameLayout exoControllerCustom;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton orientationBtn;

  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final ImageButton volumeBtn;

  private CustomControlView3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout exoControllerCustom, @NonNull TextView exoDuration,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton orientationBtn,
      @NonNull ImageButton playPauseBtn, @NonNull ImageButton volumeBtn) {
    this.rootView = rootView;
    this.exoControllerCustom = exoControllerCustom;
    this.exoDuration = exoDuration;
    this.exoProgress = exoProgress;
    this.orientationBtn = orientationBtn;
    this.playPauseBtn = playPauseBtn;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControlView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControlView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.custom_control_view3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControlView3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child exists; no break can occur before id is first
      // assigned, which keeps id definitely set at the throw.
      FrameLayout exoControllerCustom = (FrameLayout) rootView;

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The view with exo_progress must itself be a DefaultTimeBar; any other view type throws
      // ClassCastException here.
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.orientationBtn;
      ImageButton orientationBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (orientationBtn == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      ImageButton playPauseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.volumeBtn;
      ImageButton volumeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      // rootView ends up stored twice: as the private root and as exoControllerCustom.
      return new CustomControlView3Binding((FrameLayout) rootView, exoControllerCustom, exoDuration,
          exoProgress, orientationBtn, playPauseBtn, volumeBtn);
    }
    // id here is the first of exo_duration, exo_progress, orientationBtn, playPauseBtn and
    // volumeBtn that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the title and subtitle TextViews of one cinema search row. inflate loads
 * adapter_cinema_search, and bind looks up both children. If either is absent, bind throws with
 * the missing id's name; otherwise it wraps them with the root.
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

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_cinema_search, one cinema search result.
 */
public final class AdapterCinemaSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewSubtitleAdaptercinemasearch;

  @NonNull
  public final TextView textviewTitleAdaptercinemasearch;

  private AdapterCinemaSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewSubtitleAdaptercinemasearch,
      @NonNull TextView textviewTitleAdaptercinemasearch) {
    this.rootView = rootView;
    this.textviewSubtitleAdaptercinemasearch = textviewSubtitleAdaptercinemasearch;
    this.textviewTitleAdaptercinemasearch = textviewTitleAdaptercinemasearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so the parent can size it; it is added to the parent only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_cinema_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemaSearchBinding bind(@NonNull View rootView) {
    int id;
    // Subtitle is looked up before title, so when both are missing the subtitle's id is the one
    // reported.
    missingId: {
      id = R.id.textview_subtitle_adaptercinemasearch;
      TextView textviewSubtitleAdaptercinemasearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitleAdaptercinemasearch == null) {
        break missingId;
      }

      id = R.id.textview_title_adaptercinemasearch;
      TextView textviewTitleAdaptercinemasearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleAdaptercinemasearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here, after
      // both lookups.
      return new AdapterCinemaSearchBinding((ConstraintLayout) rootView,
          textviewSubtitleAdaptercinemasearch, textviewTitleAdaptercinemasearch);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

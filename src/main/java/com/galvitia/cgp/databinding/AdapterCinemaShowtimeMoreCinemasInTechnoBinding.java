/*
 * Wraps the adapter_cinema_showtime_more_cinemas_in_techno layout, whose root LinearLayout is the
 * only view exposed. inflate inflates the layout and calls bind, which performs no lookups by id.
 * Both fields therefore point at the same object.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.cytenix.Pathe2.R;

public final class AdapterCinemaShowtimeMoreCinemasInTechnoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutShowMoreCinemasTechno;

  private AdapterCinemaShowtimeMoreCinemasInTechnoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutShowMoreCinemasTechno) {
    this.rootView = rootView;
    this.linearLayoutShowMoreCinemasTechno = linearLayoutShowMoreCinemasTechno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemaShowtimeMoreCinemasInTechnoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemaShowtimeMoreCinemasInTechnoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cinema_showtime_more_cinemas_in_techno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemaShowtimeMoreCinemasInTechnoBinding bind(@NonNull View rootView) {
    // Guards explicitly against a null argument, even though the parameter is annotated @NonNull,
    // throwing before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exposed field is the root itself cast to LinearLayout, so a root of any other type
    // throws ClassCastException and there is no missing-id case.
    LinearLayout linearLayoutShowMoreCinemasTechno = (LinearLayout) rootView;

    return new AdapterCinemaShowtimeMoreCinemasInTechnoBinding((LinearLayout) rootView,
        linearLayoutShowMoreCinemasTechno);
  }
}

/*
 * Binds R.layout.view_state_profile, whose root must be a MaterialCardView, to one public final
 * field per required child: a ConstraintLayout, a LinearLayout and seven TextViews, plus the root
 * itself exposed again as filmSliderItemCardView. Both inflate overloads inflate without
 * attaching, optionally add the result to the parent, and then hand it to bind. bind looks the
 * children up in a fixed order and stops at the first one it cannot find, so the exception names
 * only that first missing id. A binding returned from bind has every field non-null.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewStateProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutStat2Myprofil;

  /**
   * Not a looked-up child: bind assigns the cast root to both this field and rootView, so they are
   * one object.
   */
  @NonNull
  public final MaterialCardView filmSliderItemCardView;

  @NonNull
  public final LinearLayout layoutFilmsNumber;

  @NonNull
  public final TextView textViewBookingmovieMyfilter;

  @NonNull
  public final TextView textViewBookingmovieMyprofil;

  @NonNull
  public final TextView textViewCinemavisited;

  @NonNull
  public final TextView textViewCinemavisitedSubtitle;

  @NonNull
  public final TextView textViewFilmsNotes;

  @NonNull
  public final TextView textViewNoCinemavisited;

  @NonNull
  public final TextView textViewNotedmovieMyfilter;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ViewStateProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutStat2Myprofil,
      @NonNull MaterialCardView filmSliderItemCardView, @NonNull LinearLayout layoutFilmsNumber,
      @NonNull TextView textViewBookingmovieMyfilter,
      @NonNull TextView textViewBookingmovieMyprofil, @NonNull TextView textViewCinemavisited,
      @NonNull TextView textViewCinemavisitedSubtitle, @NonNull TextView textViewFilmsNotes,
      @NonNull TextView textViewNoCinemavisited, @NonNull TextView textViewNotedmovieMyfilter) {
    this.rootView = rootView;
    this.constraintLayoutStat2Myprofil = constraintLayoutStat2Myprofil;
    this.filmSliderItemCardView = filmSliderItemCardView;
    this.layoutFilmsNumber = layoutFilmsNumber;
    this.textViewBookingmovieMyfilter = textViewBookingmovieMyfilter;
    this.textViewBookingmovieMyprofil = textViewBookingmovieMyprofil;
    this.textViewCinemavisited = textViewCinemavisited;
    this.textViewCinemavisitedSubtitle = textViewCinemavisitedSubtitle;
    this.textViewFilmsNotes = textViewFilmsNotes;
    this.textViewNoCinemavisited = textViewNoCinemavisited;
    this.textViewNotedmovieMyfilter = textViewNotedmovieMyfilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout params can be built from it, while false keeps the root
    // detached until addView; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_state_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraintLayout_stat2_myprofil;
      // The cast is applied to the lookup result, so a view with this id but of another type
      // throws ClassCastException instead of reaching the null check.
      ConstraintLayout constraintLayoutStat2Myprofil = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStat2Myprofil == null) {
        break missingId;
      }

      // Placed after the first lookup, so a missing constraintLayout_stat2_myprofil is reported
      // first; only once that child is found does a root that is not a MaterialCardView fail here
      // with ClassCastException.
      MaterialCardView filmSliderItemCardView = (MaterialCardView) rootView;

      // Each id is stored before its lookup so that on a break id still names the view that was
      // not found; for example, a missing textView_cinemavisited leaves id equal to
      // R.id.textView_cinemavisited.
      id = R.id.layout_films_number;
      LinearLayout layoutFilmsNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFilmsNumber == null) {
        break missingId;
      }

      id = R.id.textView_bookingmovie_myfilter;
      TextView textViewBookingmovieMyfilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingmovieMyfilter == null) {
        break missingId;
      }

      id = R.id.textView_bookingmovie_myprofil;
      TextView textViewBookingmovieMyprofil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingmovieMyprofil == null) {
        break missingId;
      }

      id = R.id.textView_cinemavisited;
      TextView textViewCinemavisited = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCinemavisited == null) {
        break missingId;
      }

      id = R.id.textView_cinemavisited_subtitle;
      TextView textViewCinemavisitedSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCinemavisitedSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_films_notes;
      TextView textViewFilmsNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFilmsNotes == null) {
        break missingId;
      }

      id = R.id.textView_no_cinemavisited;
      TextView textViewNoCinemavisited = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNoCinemavisited == null) {
        break missingId;
      }

      id = R.id.textView_notedmovie_myfilter;
      TextView textViewNotedmovieMyfilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNotedmovieMyfilter == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewStateProfileBinding((MaterialCardView) rootView,
          constraintLayoutStat2Myprofil, filmSliderItemCardView, layoutFilmsNumber,
          textViewBookingmovieMyfilter, textViewBookingmovieMyprofil, textViewCinemavisited,
          textViewCinemavisitedSubtitle, textViewFilmsNotes, textViewNoCinemavisited,
          textViewNotedmovieMyfilter);
    }
    // getResourceName gives the full name, so the message ends in, say, id/textView_films_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

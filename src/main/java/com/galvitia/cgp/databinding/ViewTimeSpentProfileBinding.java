/*
 * Wraps the profile card that shows time spent, giving typed fields for its labels and decorative
 * rectangles. inflate builds the view tree from the layout and passes its root to bind. bind looks
 * up each required child by id, stops at the first one that is missing, and throws with that id's
 * resource name. Otherwise it hands all the views to the private constructor, so a returned
 * binding never holds a null field.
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

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewTimeSpentProfileBinding implements ViewBinding {
  /**
   * This is the card returned by getRoot, and it is the same object as filmSliderItemCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutStat3Myprofil;

  /**
   * This field is filled by casting the root rather than by a child lookup, so it aliases
   * getRoot().
   */
  @NonNull
  public final MaterialCardView filmSliderItemCardView;

  @NonNull
  public final TextView textViewHeures;

  @NonNull
  public final TextView textViewHourtimepastMyprofil;

  @NonNull
  public final TextView textViewJours;

  @NonNull
  public final TextView textViewJourtimepastMyprofil;

  @NonNull
  public final TextView textViewMinutes;

  @NonNull
  public final TextView textViewMinutetimepastMyprofil;

  /**
   * Like every field here, it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView textViewTimepastMyprofil;

  /**
   * The six rectangle fields are plain Views, bound without any cast, so any view type under their
   * ids is accepted.
   */
  @NonNull
  public final View viewRectbot1Myprofil;

  @NonNull
  public final View viewRectbot2Myprofil;

  @NonNull
  public final View viewRectbot3Myprofil;

  @NonNull
  public final View viewRectup1Myprofil;

  @NonNull
  public final View viewRectup2Myprofil;

  @NonNull
  public final View viewRectup3Myprofil;

  /**
   * The constructor is private and is reached only from bind, after every view has passed its null
   * check.
   */
  private ViewTimeSpentProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutStat3Myprofil,
      @NonNull MaterialCardView filmSliderItemCardView, @NonNull TextView textViewHeures,
      @NonNull TextView textViewHourtimepastMyprofil, @NonNull TextView textViewJours,
      @NonNull TextView textViewJourtimepastMyprofil, @NonNull TextView textViewMinutes,
      @NonNull TextView textViewMinutetimepastMyprofil, @NonNull TextView textViewTimepastMyprofil,
      @NonNull View viewRectbot1Myprofil, @NonNull View viewRectbot2Myprofil,
      @NonNull View viewRectbot3Myprofil, @NonNull View viewRectup1Myprofil,
      @NonNull View viewRectup2Myprofil, @NonNull View viewRectup3Myprofil) {
    this.rootView = rootView;
    this.constraintLayoutStat3Myprofil = constraintLayoutStat3Myprofil;
    this.filmSliderItemCardView = filmSliderItemCardView;
    this.textViewHeures = textViewHeures;
    this.textViewHourtimepastMyprofil = textViewHourtimepastMyprofil;
    this.textViewJours = textViewJours;
    this.textViewJourtimepastMyprofil = textViewJourtimepastMyprofil;
    this.textViewMinutes = textViewMinutes;
    this.textViewMinutetimepastMyprofil = textViewMinutetimepastMyprofil;
    this.textViewTimepastMyprofil = textViewTimepastMyprofil;
    this.viewRectbot1Myprofil = viewRectbot1Myprofil;
    this.viewRectbot2Myprofil = viewRectbot2Myprofil;
    this.viewRectbot3Myprofil = viewRectbot3Myprofil;
    this.viewRectup1Myprofil = viewRectup1Myprofil;
    this.viewRectup2Myprofil = viewRectup2Myprofil;
    this.viewRectup3Myprofil = viewRectup3Myprofil;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeSpentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root keeps only the layout parameters that the
    // inflater can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeSpentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false yields layout parameters matching the
    // parent's type, and attachment is left to the addView below.
    View root = inflater.inflate(R.layout.view_time_spent_profile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // asking to attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView. Children are checked in field order, so when several are
   * missing, the earliest one in that order is named.
   */
  @NonNull
  public static ViewTimeSpentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // A break jumps past the return to the throw, and id still holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.constraintLayout_stat3_myprofil;
      ConstraintLayout constraintLayoutStat3Myprofil = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStat3Myprofil == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step leaves id unchanged and can fail only with
      // ClassCastException.
      MaterialCardView filmSliderItemCardView = (MaterialCardView) rootView;

      id = R.id.textView_heures;
      // The cast is unchecked. A non-TextView under this id raises ClassCastException rather than
      // the missing-view message.
      TextView textViewHeures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeures == null) {
        break missingId;
      }

      id = R.id.textView_hourtimepast_myprofil;
      TextView textViewHourtimepastMyprofil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHourtimepastMyprofil == null) {
        break missingId;
      }

      id = R.id.textView_jours;
      TextView textViewJours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJours == null) {
        break missingId;
      }

      id = R.id.textView_jourtimepast_myprofil;
      TextView textViewJourtimepastMyprofil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJourtimepastMyprofil == null) {
        break missingId;
      }

      id = R.id.textView_minutes;
      TextView textViewMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMinutes == null) {
        break missingId;
      }

      id = R.id.textView_minutetimepast_myprofil;
      TextView textViewMinutetimepastMyprofil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMinutetimepastMyprofil == null) {
        break missingId;
      }

      id = R.id.textView_timepast_myprofil;
      TextView textViewTimepastMyprofil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTimepastMyprofil == null) {
        break missingId;
      }

      id = R.id.view_rectbot1_myprofil;
      View viewRectbot1Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectbot1Myprofil == null) {
        break missingId;
      }

      id = R.id.view_rectbot2_myprofil;
      View viewRectbot2Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectbot2Myprofil == null) {
        break missingId;
      }

      id = R.id.view_rectbot3_myprofil;
      View viewRectbot3Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectbot3Myprofil == null) {
        break missingId;
      }

      id = R.id.view_rectup1_myprofil;
      View viewRectup1Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectup1Myprofil == null) {
        break missingId;
      }

      id = R.id.view_rectup2_myprofil;
      View viewRectup2Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectup2Myprofil == null) {
        break missingId;
      }

      id = R.id.view_rectup3_myprofil;
      View viewRectup3Myprofil = ViewBindings.findChildViewById(rootView, id);
      if (viewRectup3Myprofil == null) {
        break missingId;
      }

      // The root is cast again here, so getRoot() and filmSliderItemCardView return the same card.
      return new ViewTimeSpentProfileBinding((MaterialCardView) rootView,
          constraintLayoutStat3Myprofil, filmSliderItemCardView, textViewHeures,
          textViewHourtimepastMyprofil, textViewJours, textViewJourtimepastMyprofil,
          textViewMinutes, textViewMinutetimepastMyprofil, textViewTimepastMyprofil,
          viewRectbot1Myprofil, viewRectbot2Myprofil, viewRectbot3Myprofil, viewRectup1Myprofil,
          viewRectup2Myprofil, viewRectup3Myprofil);
    }
    // For example, if the first three lookups succeed and textView_jours is absent, id equals
    // R.id.textView_jours. The message then ends with a name of the form
    // package:id/textView_jours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.view_statistic_profile, whose root must be a MaterialCardView, to a
 * ConstraintLayout, a PieChart and a TextView found by id, and exposes the root again as
 * filmSliderItemCardView. The inflate overloads build the view tree and pass it to bind. bind
 * checks the three children in order and throws for the first one that is missing.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewStatisticProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutStat1Myprofil;

  /**
   * Holds the same MaterialCardView as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView filmSliderItemCardView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textView20;

  private ViewStatisticProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutStat1Myprofil,
      @NonNull MaterialCardView filmSliderItemCardView, @NonNull PieChart pieChart,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.constraintLayoutStat1Myprofil = constraintLayoutStat1Myprofil;
    this.filmSliderItemCardView = filmSliderItemCardView;
    this.pieChart = pieChart;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView does, so attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_statistic_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraintLayout_stat1_myprofil;
      ConstraintLayout constraintLayoutStat1Myprofil = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStat1Myprofil == null) {
        break missingId;
      }

      // Placed after the first lookup, so a missing constraintLayout_stat1_myprofil is reported
      // before a root of the wrong type can raise ClassCastException.
      MaterialCardView filmSliderItemCardView = (MaterialCardView) rootView;

      id = R.id.pieChart;
      // A view with id pieChart that is not a PieChart fails this cast with ClassCastException
      // before the null check runs.
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the break below leaves it naming this view.
      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      return new ViewStatisticProfileBinding((MaterialCardView) rootView,
          constraintLayoutStat1Myprofil, filmSliderItemCardView, pieChart, textView20);
    }
    // id holds the last value assigned before the break, for example R.id.textView20 when only
    // that child is missing, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

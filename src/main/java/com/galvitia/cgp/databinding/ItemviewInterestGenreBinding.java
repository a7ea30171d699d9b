/*
 * Binds the itemview_interest_genre layout, a constraint-layout root with a name text view and a
 * SwitchCompat, to typed fields. Both inflate overloads inflate detached, add the root to a parent
 * only on request, and pass it to bind. bind returns a binding only when both children are found.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ItemviewInterestGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView interestNameTextView;

  @NonNull
  public final SwitchCompat optionSwitch;

  private ItemviewInterestGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView interestNameTextView, @NonNull SwitchCompat optionSwitch) {
    this.rootView = rootView;
    this.interestNameTextView = interestNameTextView;
    this.optionSwitch = optionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewInterestGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewInterestGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_interest_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewInterestGenreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the one that failed. With the switch
    // missing, the text view resolves, id equals R.id.option_switch, and the message names that
    // entry.
    missingId: {
      id = R.id.interest_name_textView;
      TextView interestNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestNameTextView == null) {
        break missingId;
      }

      id = R.id.option_switch;
      SwitchCompat optionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      return new ItemviewInterestGenreBinding((ConstraintLayout) rootView, interestNameTextView,
          optionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

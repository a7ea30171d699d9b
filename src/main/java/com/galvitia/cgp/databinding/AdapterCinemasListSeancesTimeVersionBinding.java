/*
 * Inflates the seance time/version row layout and keeps its needed views in final fields, so
 * callers can reach them without their own lookups. Both inflate overloads end in bind, which
 * finds each required child by id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.cytenix.Pathe2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterCinemasListSeancesTimeVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ctaIcon;

  @NonNull
  public final ConstraintLayout linearLayoutTimeVersion;

  @NonNull
  public final TextView textViewSeanceTime;

  @NonNull
  public final TextView textViewSeanceVersion;

  private AdapterCinemasListSeancesTimeVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ctaIcon, @NonNull ConstraintLayout linearLayoutTimeVersion,
      @NonNull TextView textViewSeanceTime, @NonNull TextView textViewSeanceVersion) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.linearLayoutTimeVersion = linearLayoutTimeVersion;
    this.textViewSeanceTime = textViewSeanceTime;
    this.textViewSeanceVersion = textViewSeanceVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemasListSeancesTimeVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemasListSeancesTimeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent's type, while attaching is left to the lines below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_cinemas_list_seances_time_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCinemasListSeancesTimeVersionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // id still holds that view's id. For example, if cta_icon is found but text_view_seance_time
    // is not, the exception message carries the resource name of text_view_seance_time.
    missingId: {
      id = R.id.cta_icon;
      View ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      ConstraintLayout linearLayoutTimeVersion = (ConstraintLayout) rootView;

      id = R.id.text_view_seance_time;
      TextView textViewSeanceTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSeanceTime == null) {
        break missingId;
      }

      id = R.id.text_view_seance_version;
      TextView textViewSeanceVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSeanceVersion == null) {
        break missingId;
      }

      return new AdapterCinemasListSeancesTimeVersionBinding((ConstraintLayout) rootView, ctaIcon,
          linearLayoutTimeVersion, textViewSeanceTime, textViewSeanceVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

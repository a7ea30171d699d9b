/*
 * Binds a layout of four text views, one for each of the codes de, en, fr and nl, under a
 * ConstraintLayout root. inflate creates the tree from the layout resource, and bind locates the
 * four views by id. bind then either throws, naming the first missing id, or returns a holder
 * containing all four views.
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

public final class FragmentSettingsRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewDe;

  @NonNull
  public final TextView textviewEn;

  @NonNull
  public final TextView textviewFr;

  @NonNull
  public final TextView textviewNl;

  /**
   * Private, so the only way to create an instance is through bind, which has already checked all
   * four lookups.
   */
  private FragmentSettingsRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewDe, @NonNull TextView textviewEn, @NonNull TextView textviewFr,
      @NonNull TextView textviewNl) {
    this.rootView = rootView;
    this.textviewDe = textviewDe;
    this.textviewEn = textviewEn;
    this.textviewFr = textviewFr;
    this.textviewNl = textviewNl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only if attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsRegionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Lookups run in the order de, en, fr, nl. If both textview_en and textview_nl were missing,
    // only textview_en would be named, because the block is left at the first null.
    missingId: {
      id = R.id.textview_de;
      TextView textviewDe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDe == null) {
        break missingId;
      }

      id = R.id.textview_en;
      TextView textviewEn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEn == null) {
        break missingId;
      }

      id = R.id.textview_fr;
      TextView textviewFr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFr == null) {
        break missingId;
      }

      id = R.id.textview_nl;
      TextView textviewNl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNl == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as a ClassCastException at this point.
      return new FragmentSettingsRegionBinding((ConstraintLayout) rootView, textviewDe, textviewEn,
          textviewFr, textviewNl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

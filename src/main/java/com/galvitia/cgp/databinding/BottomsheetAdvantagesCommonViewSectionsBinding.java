/*
 * Binds the small section layout, a ConstraintLayout with a title text view and a description text
 * view, to final fields. inflate builds the tree from its resource and hands it to bind. bind
 * checks both children and throws with the name of the first one that is absent.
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

public final class BottomsheetAdvantagesCommonViewSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitleDescription;

  private BottomsheetAdvantagesCommonViewSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitleDescription) {
    this.rootView = rootView;
    this.textviewDescription = textviewDescription;
    this.textviewTitleDescription = textviewTitleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewSectionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewSectionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; the parent only shapes layout
    // params. Passing attachToParent true with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.bottomsheet_advantages_common_view_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewSectionsBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so when both are missing the exception names
    // textview_description.
    missingId: {
      id = R.id.textview_description;
      TextView textviewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title_description;
      TextView textviewTitleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found. A root of another type
      // then throws ClassCastException.
      return new BottomsheetAdvantagesCommonViewSectionsBinding((ConstraintLayout) rootView,
          textviewDescription, textviewTitleDescription);
    }
    // Turns the numeric ID left by the failed step into its resource name, for example ending in
    // id/textview_title_description when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

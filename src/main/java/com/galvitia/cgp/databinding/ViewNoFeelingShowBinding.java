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
 * The layout displayed when there is no feeling show.<br> It invites the user to discover films.
 */
public final class ViewNoFeelingShowBinding implements ViewBinding {

  /**
   * Same object as rootLayoutNoFeelingShow; bind assigns the inflated root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button to discover films
   */
  @NonNull
  public final TextView buttonDiscoverFilm;

  /**
   * rootLayout
   */
  @NonNull
  public final ConstraintLayout rootLayoutNoFeelingShow;

  /**
   * the description of the empty state
   */
  @NonNull
  public final TextView textviewDescriptionNoFeeling;

  /**
   * The title of the empty state
   */
  @NonNull
  public final TextView textviewTitleNoFeeling;

  /**
   * Private so instances come only from bind, which supplies every view non-null.
   */
  private ViewNoFeelingShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDiscoverFilm, @NonNull ConstraintLayout rootLayoutNoFeelingShow,
      @NonNull TextView textviewDescriptionNoFeeling, @NonNull TextView textviewTitleNoFeeling) {
    this.rootView = rootView;
    this.buttonDiscoverFilm = buttonDiscoverFilm;
    this.rootLayoutNoFeelingShow = rootLayoutNoFeelingShow;
    this.textviewDescriptionNoFeeling = textviewDescriptionNoFeeling;
    this.textviewTitleNoFeeling = textviewTitleNoFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewNoFeelingShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @param parent A view to be the parent of the generated hierarchy if attachToParent is true
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewNoFeelingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_no_feeling_show, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated layout.
   *
   * @param rootView The root view of the inflated layout.
   * @return The layout binding.
   */
  @NonNull
  public static ViewNoFeelingShowBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so the error names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_discover_film;
      TextView buttonDiscoverFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscoverFilm == null) {
        break missingId;
      }

      // This is the root itself, so id is unchanged and there is no null check. A root that is not
      // a ConstraintLayout fails here.
      ConstraintLayout rootLayoutNoFeelingShow = (ConstraintLayout) rootView;

      id = R.id.textview_description_no_feeling;
      TextView textviewDescriptionNoFeeling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionNoFeeling == null) {
        break missingId;
      }

      id = R.id.textview_title_no_feeling;
      TextView textviewTitleNoFeeling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleNoFeeling == null) {
        break missingId;
      }

      // Both TextView arguments after the root share a type, so their order must follow the
      // constructor.
      return new ViewNoFeelingShowBinding((ConstraintLayout) rootView, buttonDiscoverFilm,
          rootLayoutNoFeelingShow, textviewDescriptionNoFeeling, textviewTitleNoFeeling);
    }
    // For example, a missing title reports a name ending in ":id/textview_title_no_feeling".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

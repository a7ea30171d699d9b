/*
 * Gives typed access to the settings screen layout: a toolbar with a back icon and a title, a
 * frame container and a progress bar. inflate turns the layout resource into a view tree and calls
 * bind, which finds these five views under the root by id and stores them with the root in final
 * fields. A missing view stops bind with an exception naming it, so a returned binding always has
 * every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBackToolbar;

  @NonNull
  public final FrameLayout preferenceLayout;

  @NonNull
  public final ProgressBar progressBarLoaderSettings;

  @NonNull
  public final TextView textViewTitleToolbar;

  @NonNull
  public final Toolbar toolbar2;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBackToolbar, @NonNull FrameLayout preferenceLayout,
      @NonNull ProgressBar progressBarLoaderSettings, @NonNull TextView textViewTitleToolbar,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.imageViewBackToolbar = imageViewBackToolbar;
    this.preferenceLayout = preferenceLayout;
    this.progressBarLoaderSettings = progressBarLoaderSettings;
    this.textViewTitleToolbar = textViewTitleToolbar;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is left unattached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // The labeled block acts as a jump target. The return inside it is reached only when all five
    // lookups succeed; otherwise control leaves at the first null, and the code after the block
    // throws. For example, if preference_layout is absent, the lookups for the last three views
    // never run.
    missingId: {
      id = R.id.imageView_back_toolbar;
      // findChildViewById searches below rootView. The unchecked cast throws a ClassCastException
      // if a view with this id exists but is not an ImageView.
      ImageView imageViewBackToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackToolbar == null) {
        break missingId;
      }

      id = R.id.preference_layout;
      FrameLayout preferenceLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (preferenceLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_loader_settings;
      ProgressBar progressBarLoaderSettings = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoaderSettings == null) {
        break missingId;
      }

      id = R.id.textView_title_toolbar;
      TextView textViewTitleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, imageViewBackToolbar,
          preferenceLayout, progressBarLoaderSettings, textViewTitleToolbar, toolbar2);
    }
    // The message carries the full resource name of the first missing view, resolved from the id
    // left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

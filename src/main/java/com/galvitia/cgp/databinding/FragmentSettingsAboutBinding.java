/*
 * Binds the about-settings layout. inflate creates the view tree from its layout resource, and
 * bind resolves a progress bar and two text views inside it by id, then wraps them with the root
 * in a holder of final fields. Lookups run in a fixed order and stop at the first missing view,
 * which is reported by resource name in a NullPointerException.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentSettingsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loaderAbout;

  @NonNull
  public final TextView textviewCreditTechnique;

  @NonNull
  public final TextView textviewSendLogs;

  private FragmentSettingsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loaderAbout, @NonNull TextView textviewCreditTechnique,
      @NonNull TextView textviewSendLogs) {
    this.rootView = rootView;
    this.loaderAbout = loaderAbout;
    this.textviewCreditTechnique = textviewCreditTechnique;
    this.textviewSendLogs = textviewSendLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never attaches there. The addView below
    // does that only when asked, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still naming
    // the view that was not found. Every break follows an assignment to id, which Java requires
    // before id is read after the block.
    missingId: {
      id = R.id.loader_about;
      ProgressBar loaderAbout = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loaderAbout == null) {
        break missingId;
      }

      id = R.id.textview_credit_technique;
      TextView textviewCreditTechnique = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCreditTechnique == null) {
        break missingId;
      }

      id = R.id.textview_send_logs;
      TextView textviewSendLogs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSendLogs == null) {
        break missingId;
      }

      // The cast makes bind fail with a ClassCastException when the given root is not a
      // ConstraintLayout, even after all three children were found.
      return new FragmentSettingsAboutBinding((ConstraintLayout) rootView, loaderAbout,
          textviewCreditTechnique, textviewSendLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

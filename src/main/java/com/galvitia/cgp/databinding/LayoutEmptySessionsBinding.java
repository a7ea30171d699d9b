/*
 * Binds the layout_empty_sessions layout, a linear-layout root with a reset button and two text
 * views, to typed fields. The root is exposed both through getRoot and as noSessionsContainer,
 * since bind casts it rather than searching for it. Inflation is detached and attachment is an
 * optional addView. bind returns only when all three children are found, otherwise it throws
 * naming the first missing ID.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class LayoutEmptySessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNoSessionResetFilter;

  @NonNull
  public final LinearLayout noSessionsContainer;

  @NonNull
  public final TextView tvDescriptionNoSession;

  @NonNull
  public final TextView tvTitleNoSession;

  private LayoutEmptySessionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNoSessionResetFilter, @NonNull LinearLayout noSessionsContainer,
      @NonNull TextView tvDescriptionNoSession, @NonNull TextView tvTitleNoSession) {
    this.rootView = rootView;
    this.btnNoSessionResetFilter = btnNoSessionResetFilter;
    this.noSessionsContainer = noSessionsContainer;
    this.tvDescriptionNoSession = tvDescriptionNoSession;
    this.tvTitleNoSession = tvTitleNoSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the inflated root without a parent, so callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySessionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, description, title, and a break leaves id on the failed
    // one. For example, with only tv_title_no_session absent, the first two resolve, id becomes
    // R.id.tv_title_no_session, and the exception names it.
    missingId: {
      id = R.id.btn_no_session_reset_filter;
      AppCompatButton btnNoSessionResetFilter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNoSessionResetFilter == null) {
        break missingId;
      }

      // This cast runs after the button lookup, so a missing button is reported ahead of a
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout noSessionsContainer = (LinearLayout) rootView;

      id = R.id.tv_description_no_session;
      TextView tvDescriptionNoSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNoSession == null) {
        break missingId;
      }

      id = R.id.tv_title_no_session;
      TextView tvTitleNoSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoSession == null) {
        break missingId;
      }

      return new LayoutEmptySessionsBinding((LinearLayout) rootView, btnNoSessionResetFilter,
          noSessionsContainer, tvDescriptionNoSession, tvTitleNoSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

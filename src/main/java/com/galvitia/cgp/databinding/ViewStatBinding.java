/*
 * Wraps an inflated R.layout.view_stat tree with typed references to its root, to the nested
 * binding built from the more_statistic_layout child, and to the root again under a second name.
 * Both inflate overloads end in bind, and callers can also call bind on a view they already hold.
 * bind resolves its one child before building anything and throws if that child is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMoreStatisticBinding moreStatisticLayout;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootRequestHelpLayout;

  private ViewStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMoreStatisticBinding moreStatisticLayout,
      @NonNull ConstraintLayout rootRequestHelpLayout) {
    this.rootView = rootView;
    this.moreStatisticLayout = moreStatisticLayout;
    this.rootRequestHelpLayout = rootRequestHelpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; addView below does that, so attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.more_statistic_layout;
      View moreStatisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreStatisticLayout == null) {
        break missingId;
      }
      // The found child is passed to the nested binding's own bind, and its result is kept as the
      // public field.
      ViewMoreStatisticBinding binding_moreStatisticLayout = ViewMoreStatisticBinding.bind(moreStatisticLayout);

      // This cast runs only after the child lookup succeeded, so a missing child is reported
      // before a root of the wrong type can raise ClassCastException.
      ConstraintLayout rootRequestHelpLayout = (ConstraintLayout) rootView;

      return new ViewStatBinding((ConstraintLayout) rootView, binding_moreStatisticLayout,
          rootRequestHelpLayout);
    }
    // getResourceName gives the full resource name, so the message ends in
    // id/more_statistic_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

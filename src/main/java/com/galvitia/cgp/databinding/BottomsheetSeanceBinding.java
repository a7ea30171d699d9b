/*
 * Binds the seance bottom sheet: a NestedScrollView root that contains a ConstraintLayout and a
 * ComposeView. inflate produces the tree from bottomsheet_seance and hands it to bind. bind
 * requires both children by id and reuses the root for the scroll-view field, so getRoot and
 * nestedScrollViewBsSeance return the same object.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetSeanceBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ComposeView detailsComposeView;

  public final ConstraintLayout idRootBs;

  /**
   * Same instance as rootView. No separate lookup is made for it, so it can never be reported
   * missing.
   */
  public final NestedScrollView nestedScrollViewBsSeance;

  private BottomsheetSeanceBinding(NestedScrollView rootView,
      ComposeView detailsComposeView, ConstraintLayout idRootBs,
      NestedScrollView nestedScrollViewBsSeance) {
    this.rootView = rootView;
    this.detailsComposeView = detailsComposeView;
    this.idRootBs = idRootBs;
    this.nestedScrollViewBsSeance = nestedScrollViewBsSeance;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BottomsheetSeanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetSeanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attaching happens on the next line only when asked.
    View root = inflater.inflate(R.layout.bottomsheet_seance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only details_compose_view and id_root_bs are looked up. A root that is not a NestedScrollView
   * fails at the cast instead of with the missing-view message.
   */
  public static BottomsheetSeanceBinding bind(View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.details_compose_view;
      ComposeView detailsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (detailsComposeView == null) {
        break missingId;
      }

      id = R.id.id_root_bs;
      ConstraintLayout idRootBs = ViewBindings.findChildViewById(rootView, id);
      if (idRootBs == null) {
        break missingId;
      }

      // The root view itself doubles as the nested scroll view.
      NestedScrollView nestedScrollViewBsSeance = (NestedScrollView) rootView;

      return new BottomsheetSeanceBinding((NestedScrollView) rootView, detailsComposeView,
          idRootBs, nestedScrollViewBsSeance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

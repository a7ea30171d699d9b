/*
 * Binds the service-detail bottom sheet: a NestedScrollView root with a cancel text view, a
 * description and a title. Inflation goes through bottomsheet_service_detail and then bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetServiceDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Uses the same id, textview_cancel_bottomsheet, as the scan-card sheet's binding. Each lookup
   * is scoped to its own sheet's root, so the two do not clash.
   */
  public final TextView textviewCancelBottomsheet;

  public final TextView textviewServiceDes;

  public final TextView textviewServiceTitle;

  private BottomsheetServiceDetailBinding(NestedScrollView rootView,
      TextView textviewCancelBottomsheet, TextView textviewServiceDes,
      TextView textviewServiceTitle) {
    this.rootView = rootView;
    this.textviewCancelBottomsheet = textviewCancelBottomsheet;
    this.textviewServiceDes = textviewServiceDes;
    this.textviewServiceTitle = textviewServiceTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BottomsheetServiceDetailBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static BottomsheetServiceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if textview_service_des is missing, the first lookup succeeds and id is set to
   * the description's id. The break then skips the title lookup, and the exception names
   * textview_service_des.
   */
  public static BottomsheetServiceDetailBinding bind(View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.textview_cancel_bottomsheet;
      TextView textviewCancelBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelBottomsheet == null) {
        break missingId;
      }

      id = R.id.textview_service_des;
      TextView textviewServiceDes = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceDes == null) {
        break missingId;
      }

      id = R.id.textview_service_title;
      TextView textviewServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the cast is the last way this method can
      // fail.
      return new BottomsheetServiceDetailBinding((NestedScrollView) rootView,
          textviewCancelBottomsheet, textviewServiceDes, textviewServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

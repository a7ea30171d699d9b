/*
 * Connects the show_flag_view layout to a ConstraintLayout root holding two ImageViews and a
 * TextView. inflate builds the tree and passes its root to bind. bind checks each required child
 * in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ShowFlagViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon3dFlag;

  public final ImageView iconHeartFlag;

  /**
   * The ConstraintLayout that wraps the "flag" view
   */
  public final ConstraintLayout showFlagView;

  public final TextView textviewFlag;

  private ShowFlagViewBinding(ConstraintLayout rootView,
      ImageView icon3dFlag, ImageView iconHeartFlag,
      ConstraintLayout showFlagView, TextView textviewFlag) {
    this.rootView = rootView;
    this.icon3dFlag = icon3dFlag;
    this.iconHeartFlag = iconHeartFlag;
    this.showFlagView = showFlagView;
    this.textviewFlag = textviewFlag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShowFlagViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. Inflation itself never attaches, so the
   * view passed to bind is the layout's root and not parent.
   */
  public static ShowFlagViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_flag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowFlagViewBinding bind(View rootView) {
    int id;
    // At the first null lookup, execution leaves this labeled block for the throw, with id holding
    // that lookup's id.
    missingId: {
      id = R.id.icon_3d_flag;
      ImageView icon3dFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_3d_flag);
      if (icon3dFlag == null) {
        break missingId;
      }

      id = R.id.icon_heart_flag;
      ImageView iconHeartFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_heart_flag);
      if (iconHeartFlag == null) {
        break missingId;
      }

      // The root is cast here, between lookups, with id still set to icon_heart_flag. A root of
      // the wrong type therefore throws ClassCastException, not the missing-view message.
      ConstraintLayout showFlagView = (ConstraintLayout) rootView;

      id = R.id.textview_flag;
      TextView textviewFlag = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_flag);
      if (textviewFlag == null) {
        break missingId;
      }

      // rootView is passed as both root and showFlagView, so getRoot and that field return the
      // same object.
      return new ShowFlagViewBinding((ConstraintLayout) rootView, icon3dFlag, iconHeartFlag,
          showFlagView, textviewFlag);
    }
    // For example, if both icons are found but textview_flag is absent, the message names
    // textview_flag's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the skeleton_actualite layout, a LinearLayout root with one required TextView child.
 * inflate builds the tree and passes its root to bind. bind looks up that child and builds the
 * instance, or throws a NullPointerException naming the id when the child is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class SkeletonActualiteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textViewCardsTitleSqueleton;

  private SkeletonActualiteBinding(LinearLayout rootView,
      TextView textViewCardsTitleSqueleton) {
    this.rootView = rootView;
    this.textViewCardsTitleSqueleton = textViewCardsTitleSqueleton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SkeletonActualiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. The view passed to bind is always the
   * layout's own root, because attaching is done separately by addView.
   */
  public static SkeletonActualiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_actualite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonActualiteBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single lookup, id always holds this value when the throw below runs.
      id = R.id.text_view_cards_title_squeleton;
      TextView textViewCardsTitleSqueleton = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_cards_title_squeleton);
      if (textViewCardsTitleSqueleton == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new SkeletonActualiteBinding((LinearLayout) rootView, textViewCardsTitleSqueleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

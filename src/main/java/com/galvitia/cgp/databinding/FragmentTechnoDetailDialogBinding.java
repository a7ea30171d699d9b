/*
 * Gives typed access to two child views of the fragment_techno_detail_dialog layout, whose root
 * must be a ConstraintLayout. Both inflate methods end in bind. bind looks up frame_layout and
 * then imageview_close_techno, and throws a NullPointerException naming the first one that is
 * absent. Otherwise it builds the binding with final fields.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentTechnoDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageviewCloseTechno;

  private FragmentTechnoDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageviewCloseTechno) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageviewCloseTechno = imageviewCloseTechno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnoDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnoDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below so the returned root is this layout's
    // view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_techno_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnoDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out with id still set to the missing view's id, which the code after
    // the block turns into a resource name for the message.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageview_close_techno;
      ImageView imageviewCloseTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseTechno == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentTechnoDetailDialogBinding((ConstraintLayout) rootView, frameLayout,
          imageviewCloseTechno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

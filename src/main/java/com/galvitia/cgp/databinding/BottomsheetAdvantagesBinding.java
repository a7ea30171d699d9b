/*
 * Binds the advantages bottom sheet layout, whose root is a NestedScrollView, to typed final
 * fields for its required child views. A caller gets an instance from inflate, which builds the
 * view tree from the layout resource and then calls bind, or calls bind directly on a tree that
 * already exists. bind looks up each child by ID in a fixed order and throws on the first one it
 * cannot find. Two included layouts, the QR code account block and a skeleton card, are wrapped in
 * their own binding classes, so their children are checked as well.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetAdvantagesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final BottomsheetAdvantagesCommonViewQrcodeBinding accountPatheLayout;

  @NonNull
  public final RecyclerView advantagesRecyclerView;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SkeletonCardBinding skeletonAdvantages;

  @NonNull
  public final TextView textviewAdvantagesTitle;

  private BottomsheetAdvantagesBinding(@NonNull NestedScrollView rootView_,
      @NonNull BottomsheetAdvantagesCommonViewQrcodeBinding accountPatheLayout,
      @NonNull RecyclerView advantagesRecyclerView, @NonNull LinearLayout layoutEmptyState,
      @NonNull ConstraintLayout rootView, @NonNull SkeletonCardBinding skeletonAdvantages,
      @NonNull TextView textviewAdvantagesTitle) {
    this.rootView_ = rootView_;
    this.accountPatheLayout = accountPatheLayout;
    this.advantagesRecyclerView = advantagesRecyclerView;
    this.layoutEmptyState = layoutEmptyState;
    this.rootView = rootView;
    this.skeletonAdvantages = skeletonAdvantages;
    this.textviewAdvantagesTitle = textviewAdvantagesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomsheetAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent.
    // The parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_advantages, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAdvantagesBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.account_pathe_layout;
      View accountPatheLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountPatheLayout == null) {
        break missingId;
      }
      // The QR code binding checks its own children here, so a missing child inside the include
      // throws before the rest of this layout is checked.
      BottomsheetAdvantagesCommonViewQrcodeBinding binding_accountPatheLayout = BottomsheetAdvantagesCommonViewQrcodeBinding.bind(accountPatheLayout);

      id = R.id.advantages_recyclerView;
      RecyclerView advantagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (advantagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter already uses rootView. This is the ConstraintLayout
      // with ID root_view, not the scroll view that getRoot returns.
      ConstraintLayout rootView1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.skeleton_advantages;
      View skeletonAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAdvantages == null) {
        break missingId;
      }
      SkeletonCardBinding binding_skeletonAdvantages = SkeletonCardBinding.bind(skeletonAdvantages);

      id = R.id.textview_advantages_title;
      TextView textviewAdvantagesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAdvantagesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView. The cast runs only after
      // all six children are found.
      return new BottomsheetAdvantagesBinding((NestedScrollView) rootView, binding_accountPatheLayout,
          advantagesRecyclerView, layoutEmptyState, rootView1, binding_skeletonAdvantages,
          textviewAdvantagesTitle);
    }
    // For example, if layout_empty_state is absent, the first two lookups succeed and the third
    // breaks. The message then ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_experiences row: a ConstraintLayout root holding a LinearLayout, a
 * RecyclerView of experiences and an included skeleton placeholder. inflate creates the tree and
 * delegates to bind, which resolves each child by ID in order. The included skeleton is found as a
 * plain View and then wrapped in its own SkeletonActualiteBinding, so callers reach its inner
 * views through skeletonExperiences. Any missing ID aborts the whole bind with a
 * NullPointerException that names the resource.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_experiences, the experiences row of the explorer.
 */
public final class AdapterExperiencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final ConstraintLayout experiencesParentLayout;

  @NonNull
  public final LinearLayout layoutExperiences;

  @NonNull
  public final RecyclerView recyclerViewExperiences;

  @NonNull
  public final SkeletonActualiteBinding skeletonExperiences;

  private AdapterExperiencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout experiencesParentLayout, @NonNull LinearLayout layoutExperiences,
      @NonNull RecyclerView recyclerViewExperiences,
      @NonNull SkeletonActualiteBinding skeletonExperiences) {
    this.rootView = rootView;
    this.experiencesParentLayout = experiencesParentLayout;
    this.layoutExperiences = layoutExperiences;
    this.recyclerViewExperiences = recyclerViewExperiences;
    this.skeletonExperiences = skeletonExperiences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExperiencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused directly instead of being searched for, because the root cannot be
      // found among its own children.
      ConstraintLayout experiencesParentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_experiences;
      LinearLayout layoutExperiences = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExperiences == null) {
        break missingId;
      }

      id = R.id.recycler_view_experiences;
      RecyclerView recyclerViewExperiences = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExperiences == null) {
        break missingId;
      }

      id = R.id.skeleton_experiences;
      // The include is fetched without a cast because only its ID is required here; its concrete
      // type is handled by the nested binding.
      View skeletonExperiences = ViewBindings.findChildViewById(rootView, id);
      if (skeletonExperiences == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so its own lookups run inside
      // this bind call.
      SkeletonActualiteBinding binding_skeletonExperiences = SkeletonActualiteBinding.bind(skeletonExperiences);

      // rootView is passed twice, once as the private root and once as the public field, so both
      // refer to the same ConstraintLayout.
      return new AdapterExperiencesBinding((ConstraintLayout) rootView, experiencesParentLayout,
          layoutExperiences, recyclerViewExperiences, binding_skeletonExperiences);
    }
    // Reached only through a break; id then holds whichever of the three child IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

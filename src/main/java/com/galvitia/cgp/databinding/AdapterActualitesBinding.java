/*
 * Looks up the four children of the news row layout and keeps them for adapters, so they need no
 * repeated findViewById; the nested skeleton is wrapped in its own binding. The inflate overloads
 * load adapter_actualites and hand the root to bind. bind checks each required child in order and
 * either builds the holder or throws, naming the first id it could not find.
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
 * Holds the views of adapter_actualites, the news row of the explorer.
 */
public final class AdapterActualitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final ConstraintLayout actualiteParentLayout;

  @NonNull
  public final LinearLayout layoutActualite;

  @NonNull
  public final RecyclerView recyclerViewActualites;

  @NonNull
  public final SkeletonActualiteBinding skeletonActualite;

  private AdapterActualitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actualiteParentLayout, @NonNull LinearLayout layoutActualite,
      @NonNull RecyclerView recyclerViewActualites,
      @NonNull SkeletonActualiteBinding skeletonActualite) {
    this.rootView = rootView;
    this.actualiteParentLayout = actualiteParentLayout;
    this.layoutActualite = layoutActualite;
    this.recyclerViewActualites = recyclerViewActualites;
    this.skeletonActualite = skeletonActualite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActualitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActualitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching is
    // done by hand next, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_actualites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActualitesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump past the constructor to the throw below; id
    // always holds the last id tried, which is the missing one.
    missingId: {
      // The root itself is the parent layout, so it is cast rather than looked up; a root of
      // another type throws ClassCastException.
      ConstraintLayout actualiteParentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_actualite;
      LinearLayout layoutActualite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActualite == null) {
        break missingId;
      }

      id = R.id.recycler_view_actualites;
      RecyclerView recyclerViewActualites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActualites == null) {
        break missingId;
      }

      id = R.id.skeleton_actualite;
      View skeletonActualite = ViewBindings.findChildViewById(rootView, id);
      if (skeletonActualite == null) {
        break missingId;
      }
      // The included skeleton layout gets its own binding, so its children are reached through
      // skeletonActualite.
      SkeletonActualiteBinding binding_skeletonActualite = SkeletonActualiteBinding.bind(skeletonActualite);

      return new AdapterActualitesBinding((ConstraintLayout) rootView, actualiteParentLayout,
          layoutActualite, recyclerViewActualites, binding_skeletonActualite);
    }
    // Turns the int id into its resource name, such as package:id/recycler_view_actualites, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

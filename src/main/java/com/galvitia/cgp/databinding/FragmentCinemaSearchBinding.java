/*
 * Binds the fragment_cinema_search layout: a ConstraintLayout root plus one included sub-layout,
 * whose own views are bound by FragmentCinemaSearchIncludeBinding. inflate inflates the layout and
 * optionally attaches it. bind then casts the root, resolves the include by id and delegates to
 * the nested binding's bind.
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

public final class FragmentCinemaSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind fills it from the root cast.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCinemasearch;

  /**
   * Nested binding for the include; its fields come from that class's own bind, not from lookups
   * here.
   */
  @NonNull
  public final FragmentCinemaSearchIncludeBinding includeItem;

  private FragmentCinemaSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCinemasearch,
      @NonNull FragmentCinemaSearchIncludeBinding includeItem) {
    this.rootView = rootView;
    this.constraintLayoutCinemasearch = constraintLayoutCinemasearch;
    this.includeItem = includeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the inflater is told never to
   * attach and addView is called on parent directly.
   */
  @NonNull
  public static FragmentCinemaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemaSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout constraintLayoutCinemasearch = (ConstraintLayout) rootView;

      id = R.id.include_item;
      // Found as a plain View; its type and children are checked by the nested bind below.
      View includeItem = ViewBindings.findChildViewById(rootView, id);
      if (includeItem == null) {
        break missingId;
      }
      // The included view must itself pass FragmentCinemaSearchIncludeBinding.bind: it needs a
      // NestedScrollView root and all of that layout's required children. Otherwise that call
      // throws its own missing-view error naming the inner id.
      FragmentCinemaSearchIncludeBinding binding_includeItem = FragmentCinemaSearchIncludeBinding.bind(includeItem);

      return new FragmentCinemaSearchBinding((ConstraintLayout) rootView,
          constraintLayoutCinemasearch, binding_includeItem);
    }
    // Reached only if include_item is missing, so id still names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

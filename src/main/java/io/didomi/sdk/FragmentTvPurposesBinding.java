/*
 * Wraps the didomi_fragment_tv_purposes layout. inflate builds the view tree and passes its root
 * to bind. bind finds the RecyclerView with id list_ctv_purpose under that root and returns it
 * together with the root, which must be a FrameLayout because bind casts it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTvPurposesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView purposesList;

  private FragmentTvPurposesBinding(FrameLayout rootView,
      RecyclerView purposesList) {
    this.rootView = rootView;
    this.purposesList = purposesList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTvPurposesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while the add is
    // done explicitly below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purposes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTvPurposesBinding bind(View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.list_ctv_purpose;
      RecyclerView purposesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (purposesList == null) {
        break missingId;
      }

      return new FragmentTvPurposesBinding((FrameLayout) rootView, purposesList);
    }
    // Reached only through the break, so id still holds the id that failed the lookup and the
    // message names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

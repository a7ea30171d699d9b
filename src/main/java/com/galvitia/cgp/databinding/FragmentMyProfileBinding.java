/*
 * Binds the fragment_my_profile layout, a CoordinatorLayout that holds two included layouts, each
 * exposed as its own nested binding. bind finds both by id, hands each to its binding class, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/** A view binding for the fragment_my_profile layout. */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; coordinatorMonProfil holds the same object.
   */
  private final CoordinatorLayout rootView;

  public final ViewMyProfileConnectedCommonBinding connectedView;

  public final CoordinatorLayout coordinatorMonProfil;

  public final ViewNoConnectionBinding noConnectionView;

  private FragmentMyProfileBinding(CoordinatorLayout rootView,
      ViewMyProfileConnectedCommonBinding connectedView,
      CoordinatorLayout coordinatorMonProfil,
      ViewNoConnectionBinding noConnectionView) {
    this.rootView = rootView;
    this.connectedView = connectedView;
    this.coordinatorMonProfil = coordinatorMonProfil;
    this.noConnectionView = noConnectionView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMyProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * connected_view is checked before no_connection_view, so if both are absent the message names
   * connected_view.
   */
  public static FragmentMyProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.connected_view;
      View connectedView = ViewBindings.findChildViewById(rootView, id);
      if (connectedView == null) {
        break missingId;
      }
      // Runs only once the lookup returned a view, so the nested bind never gets null.
      ViewMyProfileConnectedCommonBinding binding_connectedView = ViewMyProfileConnectedCommonBinding.bind(connectedView);

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinatorMonProfil = (CoordinatorLayout) rootView;

      id = R.id.no_connection_view;
      View noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }
      ViewNoConnectionBinding binding_noConnectionView = ViewNoConnectionBinding.bind(noConnectionView);

      return new FragmentMyProfileBinding((CoordinatorLayout) rootView, binding_connectedView,
          coordinatorMonProfil, binding_noConnectionView);
    }
    // Reached only through a break; id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

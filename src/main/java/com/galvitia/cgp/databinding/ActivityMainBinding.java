/*
 * Binds the views of the activity_main layout, whose root must be a ConstraintLayout. inflate
 * passes the inflated root to bind, which looks up five views by id, binds the alert_layout
 * include through ViewAlertBinding, and reuses the root itself as constraintLayoutMainactivity. A
 * null lookup stops at once and throws a NullPointerException naming the missing id, so a returned
 * binding has all fields set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cytenix.Pathe2.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested ViewAlertBinding rather than a View, so the alert's own views are reached
   * through it.
   */
  @NonNull
  public final ViewAlertBinding alertLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMainactivity;

  @NonNull
  public final ProgressBar cpgLoader;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final LinearLayout skeletonHomeLoading;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlertBinding alertLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout constraintLayoutMainactivity, @NonNull ProgressBar cpgLoader,
      @NonNull FrameLayout navHost, @NonNull LinearLayout skeletonHomeLoading) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.bottomNavigation = bottomNavigation;
    this.constraintLayoutMainactivity = constraintLayoutMainactivity;
    this.cpgLoader = cpgLoader;
    this.navHost = navHost;
    this.skeletonHomeLoading = skeletonHomeLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_layout;
      View alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later lookups. This binding is
      // therefore created even when a later view turns out to be missing.
      ViewAlertBinding binding_alertLayout = ViewAlertBinding.bind(alertLayout);

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as this field. The cast happens at this
      // point, so a root of another type fails before cpg_loader is searched.
      ConstraintLayout constraintLayoutMainactivity = (ConstraintLayout) rootView;

      id = R.id.cpg_loader;
      ProgressBar cpgLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpgLoader == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FrameLayout navHost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.skeleton_home_loading;
      LinearLayout skeletonHomeLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonHomeLoading == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_alertLayout,
          bottomNavigation, constraintLayoutMainactivity, cpgLoader, navHost, skeletonHomeLoading);
    }
    // id still holds the lookup that failed, for example R.id.nav_host when only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

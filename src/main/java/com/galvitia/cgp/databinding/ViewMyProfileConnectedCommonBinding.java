package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Binding for the layout of the user profile when the user is connected.<br> It holds the views
 * of the connected user's profile screen.
 */
public final class ViewMyProfileConnectedCommonBinding implements ViewBinding {
  /**
   * The root containing every other element of the layout in the Xml.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;


  /**
   * The layout of the app bar at the top of the profile page.
   */
  @NonNull
  public final ConstraintLayout appBarMyProfile;

  /**
   * The RecyclerView of the profile context entries.
   */
  @NonNull
  public final RecyclerView contextRecyclerView;

  /**
   * The settings button of the profile screen.
   */
  @NonNull
  public final ImageButton imagebuttonSettingsMonprofil;

  /**
   * A recyclerView for displaying the user's cards.
   */
  @NonNull
  public final RecyclerView recylerlabelMyCards;

  /**
   * Recycler View that shows the user's profile entries.
   */
  @NonNull
  public final RecyclerView recylerlabelMyProfile;

  /**
   * Scrollable container of the profile content.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Binding of the skeleton placeholder of the profile header.
   */
  @NonNull
  public final SkeletonProfilHeaderBinding skeletonProfil;

  /**
   * The root `SwipeRefreshLayout`, used to trigger a refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRoot;

  /**
   * The greeting text of the profile header.
   */
  @NonNull
  public final TextView textViewProfileHello;

  /**
   * The TextView displaying the user's name.
   */
  @NonNull
  public final TextView textViewProfileName;

  /**
   * The layout grouping the greeting and the user's name.
   */
  @NonNull
  public final LinearLayout viewTitleWelcome;

  /**
   * Private so instances come only from bind, which passes every view non-null. The root and
   * swipeRefreshLayoutRoot receive the same object.
   */
  private ViewMyProfileConnectedCommonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout appBarMyProfile, @NonNull RecyclerView contextRecyclerView,
      @NonNull ImageButton imagebuttonSettingsMonprofil,
      @NonNull RecyclerView recylerlabelMyCards, @NonNull RecyclerView recylerlabelMyProfile,
      @NonNull NestedScrollView scroll, @NonNull SkeletonProfilHeaderBinding skeletonProfil,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRoot, @NonNull TextView textViewProfileHello,
      @NonNull TextView textViewProfileName, @NonNull LinearLayout viewTitleWelcome) {
    this.rootView = rootView;
    this.appBarMyProfile = appBarMyProfile;
    this.contextRecyclerView = contextRecyclerView;
    this.imagebuttonSettingsMonprofil = imagebuttonSettingsMonprofil;
    this.recylerlabelMyCards = recylerlabelMyCards;
    this.recylerlabelMyProfile = recylerlabelMyProfile;
    this.scroll = scroll;
    this.skeletonProfil = skeletonProfil;
    this.swipeRefreshLayoutRoot = swipeRefreshLayoutRoot;
    this.textViewProfileHello = textViewProfileHello;
    this.textViewProfileName = textViewProfileName;
    this.viewTitleWelcome = viewTitleWelcome;
  }

  /**
   * Returns the same SwipeRefreshLayout that swipeRefreshLayoutRoot holds.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewMyProfileConnectedCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from.
    // The root's layout_ attributes therefore take no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view to load dynamically from the XML layout.
   *
   * @param inflater The LayoutInflater object that can be used in order to inflate views in the
   * current View hierarchy.
   * @param parent A view to be the parent of the generated hierarchy if attachToParent is true
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
   * @return Inflated layout binding.
   */
  @NonNull
  public static ViewMyProfileConnectedCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters. Attaching is
    // done below, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.view_my_profile_connected_common, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated layout.
   *
   * @param rootView The root view of the inflated layout.
   * @return The layout binding.
   */
  @NonNull
  public static ViewMyProfileConnectedCommonBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was not found. Any
    // new lookup must set it before its null check, or the error names the previous view.
    int id;
    // Each break leaves this block and falls through to the exception below. Reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.app_bar_my_profile;
      // A view with this id but of another type fails the cast with a ClassCastException instead
      // of the missing-view error.
      ConstraintLayout appBarMyProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarMyProfile == null) {
        break missingId;
      }

      id = R.id.context_recyclerView;
      RecyclerView contextRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contextRecyclerView == null) {
        break missingId;
      }

      id = R.id.imagebutton_settings_monprofil;
      ImageButton imagebuttonSettingsMonprofil = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonSettingsMonprofil == null) {
        break missingId;
      }

      id = R.id.recylerlabel_my_cards;
      RecyclerView recylerlabelMyCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerlabelMyCards == null) {
        break missingId;
      }

      id = R.id.recylerlabel_my_profile;
      RecyclerView recylerlabelMyProfile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerlabelMyProfile == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.skeleton_profil;
      // Looked up as a plain View and then wrapped in its own binding. The field exposes that
      // binding, not the view.
      View skeletonProfil = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProfil == null) {
        break missingId;
      }
      SkeletonProfilHeaderBinding binding_skeletonProfil = SkeletonProfilHeaderBinding.bind(skeletonProfil);

      // This is the root itself, not a child lookup, so id is not updated and there is no null
      // check. A root of another type fails this cast.
      SwipeRefreshLayout swipeRefreshLayoutRoot = (SwipeRefreshLayout) rootView;

      id = R.id.text_view_profile_hello;
      TextView textViewProfileHello = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileHello == null) {
        break missingId;
      }

      id = R.id.text_view_profile_name;
      TextView textViewProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.view_title_welcome;
      LinearLayout viewTitleWelcome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTitleWelcome == null) {
        break missingId;
      }

      // Several arguments share a type, so swapping two of them still compiles. The order must
      // follow the constructor.
      return new ViewMyProfileConnectedCommonBinding((SwipeRefreshLayout) rootView, appBarMyProfile,
          contextRecyclerView, imagebuttonSettingsMonprofil, recylerlabelMyCards,
          recylerlabelMyProfile, scroll, binding_skeletonProfil, swipeRefreshLayoutRoot,
          textViewProfileHello, textViewProfileName, viewTitleWelcome);
    }
    // getResourceName gives the full resource name. For example, a missing scroll view reports a
    // name ending in ":id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

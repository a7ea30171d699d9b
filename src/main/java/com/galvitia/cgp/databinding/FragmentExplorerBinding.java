/*
 * Binds the explorer screen's layout to typed fields, so callers can reach its search box, clear
 * icon, search overlay, three RecyclerViews and no-result panel without looking views up
 * themselves. Both inflate overloads build the tree from R.layout.fragment_explorer and pass its
 * root to bind. bind looks up ten child views in a fixed order and stops at the first one that is
 * absent. All references are final, so the object reflects the tree as it was when bind ran.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentExplorerBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desNoResultTextView;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView imageViewClearExplorerSearch;

  @NonNull
  public final LinearLayout linearLayoutSearchExplorer;

  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final RecyclerView recylerviewExplorerFragment;

  /**
   * Kept as a plain View because bind does no cast on it, so any view class under search_overlay
   * is accepted.
   */
  @NonNull
  public final View searchOverlay;

  @NonNull
  public final TextView titleNoResultTextView;

  private FragmentExplorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desNoResultTextView, @NonNull EditText edittextSearch,
      @NonNull ImageView imageViewClearExplorerSearch,
      @NonNull LinearLayout linearLayoutSearchExplorer,
      @NonNull ConstraintLayout noResultLayout, @NonNull RecyclerView recyclerViewSearchResult,
      @NonNull RecyclerView recyclerviewHistory,
      @NonNull RecyclerView recylerviewExplorerFragment, @NonNull View searchOverlay,
      @NonNull TextView titleNoResultTextView) {
    this.rootView = rootView;
    this.desNoResultTextView = desNoResultTextView;
    this.edittextSearch = edittextSearch;
    this.imageViewClearExplorerSearch = imageViewClearExplorerSearch;
    this.linearLayoutSearchExplorer = linearLayoutSearchExplorer;
    this.noResultLayout = noResultLayout;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.recyclerviewHistory = recyclerviewHistory;
    this.recylerviewExplorerFragment = recylerviewExplorerFragment;
    this.searchOverlay = searchOverlay;
    this.titleNoResultTextView = titleNoResultTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built from it, while false keeps the
    // inflater from attaching it; the next step does any attaching.
    View root = inflater.inflate(R.layout.fragment_explorer, parent, false);
    // When attachToParent is true, parent is dereferenced, so a non-null parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorerBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup, so after a break this still names the view that
    // was not found.
    int id;
    // Leaving this block by break means a required view was absent, and reaching the return inside
    // it means all ten were found. Example: if des_no_result_textView is present but
    // edittext_search is not, id equals R.id.edittext_search at the break, and no later ID is
    // tried.
    missingId: {
      id = R.id.des_no_result_textView;
      TextView desNoResultTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desNoResultTextView == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      EditText edittextSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.image_view_clear_explorer_search;
      ImageView imageViewClearExplorerSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearExplorerSearch == null) {
        break missingId;
      }

      id = R.id.linear_layout_search_explorer;
      LinearLayout linearLayoutSearchExplorer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearchExplorer == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      ConstraintLayout noResultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_result;
      RecyclerView recyclerViewSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerview_history;
      RecyclerView recyclerviewHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHistory == null) {
        break missingId;
      }

      id = R.id.recylerview_explorer_fragment;
      RecyclerView recylerviewExplorerFragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewExplorerFragment == null) {
        break missingId;
      }

      id = R.id.search_overlay;
      View searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.title_no_result_textView;
      TextView titleNoResultTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNoResultTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // each cast above fails the same way if a found view has another class.
      return new FragmentExplorerBinding((ConstraintLayout) rootView, desNoResultTextView,
          edittextSearch, imageViewClearExplorerSearch, linearLayoutSearchExplorer, noResultLayout,
          recyclerViewSearchResult, recyclerviewHistory, recylerviewExplorerFragment, searchOverlay,
          titleNoResultTextView);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message reads
    // like 'Missing required view with ID: <package>:id/edittext_search'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the explorer search screen layout to typed view references. The inflate overloads build
 * the view tree from the layout resource and pass it to bind, which looks up each required child
 * by id. If every child is found, bind builds an immutable holder; otherwise it throws, naming the
 * first id it could not find. The root view is also stored as constraintLayoutExplorerSearch, so
 * both that field and getRoot reach the same object. Callers use the public final fields for the
 * children and getRoot for the tree.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentExplorerSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  public final ConstraintLayout constraintLayoutExplorerSearch;

  public final TextView desNoResultTextView;

  public final EditText editTextExplorerSearch;

  public final ImageView imageViewClearExplorerSearch;

  public final ImageView imageViewSearchIcon;

  public final LinearLayout linearLayoutSearchExplorer;

  public final ConstraintLayout noResultLayout;

  public final RecyclerView recyclerViewSearchResult;

  public final RecyclerView recyclerviewHistory;

  public final TextView titleNoResultTextView;

  /**
   * Private so that instances come only from bind, after every child view has been checked
   * non-null.
   */
  private FragmentExplorerSearchBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayoutExplorerSearch, TextView desNoResultTextView,
      EditText editTextExplorerSearch, ImageView imageViewClearExplorerSearch,
      ImageView imageViewSearchIcon, LinearLayout linearLayoutSearchExplorer,
      ConstraintLayout noResultLayout, RecyclerView recyclerViewSearchResult,
      RecyclerView recyclerviewHistory, TextView titleNoResultTextView) {
    this.rootView = rootView;
    this.constraintLayoutExplorerSearch = constraintLayoutExplorerSearch;
    this.desNoResultTextView = desNoResultTextView;
    this.editTextExplorerSearch = editTextExplorerSearch;
    this.imageViewClearExplorerSearch = imageViewClearExplorerSearch;
    this.imageViewSearchIcon = imageViewSearchIcon;
    this.linearLayoutSearchExplorer = linearLayoutSearchExplorer;
    this.noResultLayout = noResultLayout;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.recyclerviewHistory = recyclerviewHistory;
    this.titleNoResultTextView = titleNoResultTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static FragmentExplorerSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExplorerSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, because attaching inside inflate
    // would return the parent, not the layout root that bind needs; parent is still passed so
    // layout params come from it, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explorer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExplorerSearchBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the failing resource id; only the success path returns from inside.
    missingId: {
      // The root is cast, not searched, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout constraintLayoutExplorerSearch = (ConstraintLayout) rootView;

      id = R.id.des_no_result_textView;
      // Lookups run in this fixed order, so only the first missing view is named: with both text
      // views absent, the error cites des_no_result_textView.
      TextView desNoResultTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.des_no_result_textView);
      if (desNoResultTextView == null) {
        break missingId;
      }

      id = R.id.edit_text_explorer_search;
      EditText editTextExplorerSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_text_explorer_search);
      if (editTextExplorerSearch == null) {
        break missingId;
      }

      id = R.id.image_view_clear_explorer_search;
      ImageView imageViewClearExplorerSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_clear_explorer_search);
      if (imageViewClearExplorerSearch == null) {
        break missingId;
      }

      id = R.id.image_view_search_icon;
      ImageView imageViewSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_search_icon);
      if (imageViewSearchIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_search_explorer;
      LinearLayout linearLayoutSearchExplorer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_layout_search_explorer);
      if (linearLayoutSearchExplorer == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      ConstraintLayout noResultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.no_result_layout);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_search_result;
      RecyclerView recyclerViewSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_search_result);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerview_history;
      RecyclerView recyclerviewHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview_history);
      if (recyclerviewHistory == null) {
        break missingId;
      }

      id = R.id.title_no_result_textView;
      TextView titleNoResultTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_no_result_textView);
      if (titleNoResultTextView == null) {
        break missingId;
      }

      return new FragmentExplorerSearchBinding((ConstraintLayout) rootView,
          constraintLayoutExplorerSearch, desNoResultTextView, editTextExplorerSearch,
          imageViewClearExplorerSearch, imageViewSearchIcon, linearLayoutSearchExplorer,
          noResultLayout, recyclerViewSearchResult, recyclerviewHistory, titleNoResultTextView);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the search-result-more layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind can also be called on a tree inflated elsewhere: it resolves six child views by id
 * and passes them, with the root, to the private constructor. The resulting object only holds
 * references and adds no behaviour, so its fields stay tied to the one tree they were found in.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentSearchResultMoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutExplorerSearch;

  @NonNull
  public final TextView desTextSearchResultMore;

  @NonNull
  public final ConstraintLayout linearLayoutSearchExplorer;

  @NonNull
  public final NestedScrollView scrollList;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final TextView titleTextSearchResultMore;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * created binding is null.
   */
  private FragmentSearchResultMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout constraintLayoutExplorerSearch,
      @NonNull TextView desTextSearchResultMore, @NonNull ConstraintLayout linearLayoutSearchExplorer,
      @NonNull NestedScrollView scrollList, @NonNull RecyclerView searchResultRecyclerView,
      @NonNull TextView titleTextSearchResultMore) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.constraintLayoutExplorerSearch = constraintLayoutExplorerSearch;
    this.desTextSearchResultMore = desTextSearchResultMore;
    this.linearLayoutSearchExplorer = linearLayoutSearchExplorer;
    this.scrollList = scrollList;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.titleTextSearchResultMore = titleTextSearchResultMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters can be generated from it, but always with
    // false so that attaching happens separately below; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_search_result_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, and the return is reached
    // only when all six views were found. With back_imageView missing, for example, id still holds
    // R.id.back_imageView at the break, so that is the name reported.
    missingId: {
      id = R.id.back_imageView;
      ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, so id keeps the previous view's value
      // here.
      ConstraintLayout constraintLayoutExplorerSearch = (ConstraintLayout) rootView;

      id = R.id.des_text_search_result_more;
      TextView desTextSearchResultMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desTextSearchResultMore == null) {
        break missingId;
      }

      id = R.id.linear_layout_search_explorer;
      ConstraintLayout linearLayoutSearchExplorer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearchExplorer == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      NestedScrollView scrollList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.search_result_recyclerView;
      RecyclerView searchResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_search_result_more;
      TextView titleTextSearchResultMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextSearchResultMore == null) {
        break missingId;
      }

      return new FragmentSearchResultMoreBinding((ConstraintLayout) rootView, backImageView,
          constraintLayoutExplorerSearch, desTextSearchResultMore, linearLayoutSearchExplorer,
          scrollList, searchResultRecyclerView, titleTextSearchResultMore);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; it
    // throws a Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

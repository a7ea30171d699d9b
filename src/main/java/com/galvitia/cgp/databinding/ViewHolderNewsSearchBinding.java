/*
 * Gives typed access to the news search section: a ConstraintLayout root holding a "more"
 * TextView, a RecyclerView and a title TextView. Inflation goes through bind, which checks the
 * children in that order. It throws NullPointerException with the resource name of the first one
 * missing, so fields are never null once constructed. Here the "more" TextView is looked up before
 * the list.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewHolderNewsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreNewsSearchTextView;

  @NonNull
  public final RecyclerView newsSearchRecyclerView;

  @NonNull
  public final TextView titleNewsSearchTextView;

  private ViewHolderNewsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreNewsSearchTextView, @NonNull RecyclerView newsSearchRecyclerView,
      @NonNull TextView titleNewsSearchTextView) {
    this.rootView = rootView;
    this.moreNewsSearchTextView = moreNewsSearchTextView;
    this.newsSearchRecyclerView = newsSearchRecyclerView;
    this.titleNewsSearchTextView = titleNewsSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_holder_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If only the RecyclerView is missing, the first check passes and the second breaks, leaving
    // id as R.id.news_search_recyclerView.
    missingId: {
      id = R.id.more_news_search_textView;
      TextView moreNewsSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreNewsSearchTextView == null) {
        break missingId;
      }

      id = R.id.news_search_recyclerView;
      RecyclerView newsSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newsSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_news_search_textView;
      TextView titleNewsSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNewsSearchTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: more text, list, title.
      return new ViewHolderNewsSearchBinding((ConstraintLayout) rootView, moreNewsSearchTextView,
          newsSearchRecyclerView, titleNewsSearchTextView);
    }
    // Reached only via break; the message carries the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

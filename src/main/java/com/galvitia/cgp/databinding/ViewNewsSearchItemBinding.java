package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * A layout for an item of the news search results<br> It contains a picture of the news, a title,
 * and a date.
 */
public final class ViewNewsSearchItemBinding implements
    ViewBinding {

  /**
   * The root layout containing the news that will be displayed
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * the release date of the news
   */
  @NonNull
  public final TextView dateReleaseTextView;

  /**
   * A constraint layout enclosing the views of the item
   */
  @NonNull
  public final ConstraintLayout linearlayoutCinemaList;

  /**
   * The image of the news
   */
  @NonNull
  public final ImageView newsImageView;

  /**
   * The title of the news
   */
  @NonNull
  public final TextView titleNewsTextView;

  /**
   * Private so instances come only from bind, which supplies every view non-null.
   */
  private ViewNewsSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateReleaseTextView,
      @NonNull ConstraintLayout linearlayoutCinemaList, @NonNull ImageView newsImageView,
      @NonNull TextView titleNewsTextView) {
    this.rootView = rootView;
    this.dateReleaseTextView = dateReleaseTextView;
    this.linearlayoutCinemaList = linearlayoutCinemaList;
    this.newsImageView = newsImageView;
    this.titleNewsTextView = titleNewsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ViewNewsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewNewsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters and bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.view_news_search_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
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
  public static ViewNewsSearchItemBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so that, after a break, the error names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.date_release_textView;
      TextView dateReleaseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateReleaseTextView == null) {
        break missingId;
      }

      id = R.id.linearlayout_cinema_list;
      // A view with this id but of another type fails the cast with a ClassCastException rather
      // than the missing-view error.
      ConstraintLayout linearlayoutCinemaList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCinemaList == null) {
        break missingId;
      }

      id = R.id.news_imageView;
      ImageView newsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.title_news_textView;
      TextView titleNewsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNewsTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Another root type fails this cast only after all four
      // children were found.
      return new ViewNewsSearchItemBinding((ConstraintLayout) rootView, dateReleaseTextView,
          linearlayoutCinemaList, newsImageView, titleNewsTextView);
    }
    // For example, a missing news image reports a name ending in ":id/news_imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

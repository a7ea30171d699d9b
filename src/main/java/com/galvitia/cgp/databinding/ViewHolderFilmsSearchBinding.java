/*
 * Exposes the films search section, a ConstraintLayout holding a RecyclerView and two TextViews,
 * through final fields. inflate builds the view tree without attaching, optionally adds it to the
 * parent, then calls bind. bind resolves the children in the order RecyclerView, "more" text,
 * title text, and throws NullPointerException naming the first one absent. A successful bind
 * therefore never yields a null field.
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

public final class ViewHolderFilmsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filmsSearchRecyclerView;

  @NonNull
  public final TextView moreFilmSearchTextView;

  @NonNull
  public final TextView titleFilmsSearchTextView;

  private ViewHolderFilmsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filmsSearchRecyclerView, @NonNull TextView moreFilmSearchTextView,
      @NonNull TextView titleFilmsSearchTextView) {
    this.rootView = rootView;
    this.filmsSearchRecyclerView = filmsSearchRecyclerView;
    this.moreFilmSearchTextView = moreFilmSearchTextView;
    this.titleFilmsSearchTextView = titleFilmsSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFilmsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFilmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent, if any, only provides layout params. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_holder_films_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFilmsSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookup order decides which id is reported. With both TextViews missing, the error names
    // more_film_search_textView because it is checked before the title.
    missingId: {
      id = R.id.films_search_recyclerView;
      RecyclerView filmsSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filmsSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_film_search_textView;
      TextView moreFilmSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreFilmSearchTextView == null) {
        break missingId;
      }

      id = R.id.title_films_search_textView;
      TextView titleFilmsSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFilmsSearchTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ViewHolderFilmsSearchBinding((ConstraintLayout) rootView, filmsSearchRecyclerView,
          moreFilmSearchTextView, titleFilmsSearchTextView);
    }
    // Only reached via break, where id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

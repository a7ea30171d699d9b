/*
 * Binds the offers search section, a ConstraintLayout root with a "more" TextView, a RecyclerView
 * and a title TextView, to public final fields. Both inflate paths end in bind, which finds the
 * three children in that order. bind constructs the binding only when all are present; otherwise
 * it throws NullPointerException naming the first missing one.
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

public final class ViewHolderOffersSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreOfferSearchTextView;

  @NonNull
  public final RecyclerView offersSearchRecyclerView;

  @NonNull
  public final TextView titleOffersSearchTextView;

  private ViewHolderOffersSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreOfferSearchTextView, @NonNull RecyclerView offersSearchRecyclerView,
      @NonNull TextView titleOffersSearchTextView) {
    this.rootView = rootView;
    this.moreOfferSearchTextView = moreOfferSearchTextView;
    this.offersSearchRecyclerView = offersSearchRecyclerView;
    this.titleOffersSearchTextView = titleOffersSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOffersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOffersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; an attach request is honoured by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_offers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOffersSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Example: a layout lacking offers_search_recyclerView passes the first check, breaks at the
    // second, and reports that id even if the title is also absent.
    missingId: {
      id = R.id.more_offer_search_textView;
      TextView moreOfferSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreOfferSearchTextView == null) {
        break missingId;
      }

      id = R.id.offers_search_recyclerView;
      RecyclerView offersSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offersSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_offers_search_textView;
      TextView titleOffersSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOffersSearchTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the root has another type.
      return new ViewHolderOffersSearchBinding((ConstraintLayout) rootView,
          moreOfferSearchTextView, offersSearchRecyclerView, titleOffersSearchTextView);
    }
    // Reached only by break; the integer id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

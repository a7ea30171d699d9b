/*
 * Gives typed access to the adapter_my_subscriptions layout: a RecyclerView and a title TextView
 * under a ConstraintLayout root. inflate always defers to bind. bind resolves the list id and then
 * the title id, and throws naming the first one it cannot find.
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

/**
 * Holds the views of adapter_my_subscriptions, the user's subscriptions.
 */
public final class AdapterMySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the list view found by id. The binding does not set its adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewSubscriptions;

  @NonNull
  public final TextView textviewListcategorieTitle;

  private AdapterMySubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSubscriptions, @NonNull TextView textviewListcategorieTitle) {
    this.rootView = rootView;
    this.recyclerViewSubscriptions = recyclerViewSubscriptions;
    this.textviewListcategorieTitle = textviewListcategorieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. With attachToParent true and a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.adapter_my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left on the missing view.
    missingId: {
      id = R.id.recycler_view_subscriptions;
      RecyclerView recyclerViewSubscriptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubscriptions == null) {
        break missingId;
      }

      id = R.id.textview_listcategorie_title;
      TextView textviewListcategorieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewListcategorieTitle == null) {
        break missingId;
      }

      // Built only when both children exist. Each child and the root are cast, so a type mismatch
      // throws ClassCastException.
      return new AdapterMySubscriptionsBinding((ConstraintLayout) rootView,
          recyclerViewSubscriptions, textviewListcategorieTitle);
    }
    // For example, if the list exists but textview_listcategorie_title does not, the message names
    // the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

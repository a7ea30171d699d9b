/*
 * Binds the list_tickets layout, whose root is a NestedScrollView, to typed fields for that scroll
 * view and the recycler view inside it. The inflate overloads inflate detached, optionally attach,
 * and then call bind, which needs just one child lookup.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ListTicketsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView listEticket;

  @NonNull
  public final RecyclerView recylerviewTicketFragment;

  private ListTicketsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView listEticket, @NonNull RecyclerView recylerviewTicketFragment) {
    this.rootView = rootView;
    this.listEticket = listEticket;
    this.recylerviewTicketFragment = recylerviewTicketFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTicketsBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before the
    // recycler view is searched for. listEticket and rootView end up as the same object.
    NestedScrollView listEticket = (NestedScrollView) rootView;

    int id;
    RecyclerView recylerviewTicketFragment;
    id = R.id.recylerview_ticket_fragment;
    recylerviewTicketFragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block. A null result throws at once, with
    // the resource name of recylerview_ticket_fragment in the message.
    if (recylerviewTicketFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListTicketsBinding((NestedScrollView) rootView, listEticket,
        recylerviewTicketFragment);
  }
}

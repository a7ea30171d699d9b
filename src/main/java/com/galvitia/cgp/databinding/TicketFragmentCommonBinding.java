/*
 * Binds a ticket screen whose root is a swipe-to-refresh container holding four included
 * sub-layouts. bind finds the root view of each include by id and at once hands it to that
 * layout's own binding class, so the result is a tree of bindings rather than raw views. The
 * includes are handled in a fixed order: authentication, empty state, list, then skeleton. An
 * exception from any step stops the later ones from running.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class TicketFragmentCommonBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field is a nested binding, so inner views are reached through two levels, for
   * example skeletonTicket.skeleton1.
   */
  @NonNull
  public final AuthenticationTicketBinding authenticationEticket;

  @NonNull
  public final EmptyStateTicketBinding emptyStateEticket;

  @NonNull
  public final ListTicketsBinding listTickets;

  @NonNull
  public final SkeletonTicketBinding skeletonTicket;

  /**
   * The same object as getRoot, cast from rootView without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRoot;

  private TicketFragmentCommonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AuthenticationTicketBinding authenticationEticket,
      @NonNull EmptyStateTicketBinding emptyStateEticket, @NonNull ListTicketsBinding listTickets,
      @NonNull SkeletonTicketBinding skeletonTicket,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRoot) {
    this.rootView = rootView;
    this.authenticationEticket = authenticationEticket;
    this.emptyStateEticket = emptyStateEticket;
    this.listTickets = listTickets;
    this.skeletonTicket = skeletonTicket;
    this.swipeRefreshLayoutRoot = swipeRefreshLayoutRoot;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFragmentCommonBinding bind(@NonNull View rootView) {
    // Each included layout is looked up and bound in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.authentication_eticket;
      View authenticationEticket = ViewBindings.findChildViewById(rootView, id);
      if (authenticationEticket == null) {
        break missingId;
      }
      // The nested bind runs before the next include is looked up. Anything it throws propagates
      // unchanged, so the message can name an id inside the included layout rather than one of the
      // four checked here.
      AuthenticationTicketBinding binding_authenticationEticket = AuthenticationTicketBinding.bind(authenticationEticket);

      id = R.id.empty_state_eticket;
      View emptyStateEticket = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateEticket == null) {
        break missingId;
      }
      EmptyStateTicketBinding binding_emptyStateEticket = EmptyStateTicketBinding.bind(emptyStateEticket);

      id = R.id.list_tickets;
      View listTickets = ViewBindings.findChildViewById(rootView, id);
      if (listTickets == null) {
        break missingId;
      }
      ListTicketsBinding binding_listTickets = ListTicketsBinding.bind(listTickets);

      id = R.id.skeleton_ticket;
      View skeletonTicket = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicket == null) {
        break missingId;
      }
      // SkeletonTicketBinding.bind casts the view it receives to ShimmerFrameLayout, so the view
      // with id skeleton_ticket must be of that type.
      SkeletonTicketBinding binding_skeletonTicket = SkeletonTicketBinding.bind(skeletonTicket);

      // No lookup, so this step cannot fail; a root that is not a SwipeRefreshLayout throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayoutRoot = (SwipeRefreshLayout) rootView;

      return new TicketFragmentCommonBinding((SwipeRefreshLayout) rootView,
          binding_authenticationEticket, binding_emptyStateEticket, binding_listTickets, binding_skeletonTicket,
          swipeRefreshLayoutRoot);
    }
    // Reached only when one of the four include ids is absent. Failures inside nested bindings
    // never get here, because they throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows the payment step for one screening. It starts loading the screening's tickets and, if a
 * transaction exists, reloads it; once the view exists it loads the movie details. Results arrive
 * as sticky bus events: the ticket and movie handlers each store their part, and publishTicketFlow
 * adds a header content item only when both are present. Payment issuers become their own item,
 * and a ticket error shows a dialog that may finish the activity. Each handler removes its sticky
 * event so that a later registration does not receive it again.
 */
package net.cytenix.Pathe2.ticket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.detail.DetailLayoutMode;
import net.cytenix.Pathe2.events.MovieDetailsEvent;
import net.cytenix.Pathe2.events.PaymentIssuersEvent;
import net.cytenix.Pathe2.events.ScheduleTicketsEvent;
import net.cytenix.Pathe2.events.errors.ScheduleTicketsErrorEvent;
import net.cytenix.Pathe2.data.entity.APIError;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.ScheduleRepository;
import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.home.ContentFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
public class PaymentFragment extends ContentFragment {

  @BindView(R.id.drawerLayout) protected DrawerLayout _drawerLayout;

  @Inject protected SessionService paymentIssuersRepository;
  @Inject protected ScheduleRepository scheduleRepository ;
  @Inject protected MovieService movieRepository2;
  @Inject protected TransactionService transactionRepository;
  @Inject protected EventBus eventBus4;

  /**
   * Both stay null until their events arrive, and publishTicketFlow reads them together.
   */
  private ScheduleTickets scheduleTickets;
  private Movie movie;

  /**
   * The fragment must be created here, because onAttach and onViewCreated read these two keys from
   * the arguments and would fail with a null pointer without them.
   */
  public static PaymentFragment newInstance(int scheduleId, int movieId) {
    PaymentFragment fragment = new PaymentFragment();
    Bundle args = new Bundle();
    args.putInt("movieId", movieId);
    args.putInt("scheduleId", scheduleId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    BiosApplication.Companion.fromContext(getContext()).getBiosComponent().inject(this);
    int scheduleId = getArguments().getInt("scheduleId");
    // Loading starts in onAttach, before the view exists, and the answer comes back as an event
    // handled below.
    scheduleRepository.loadScheduleTickets(scheduleId);
    if(transactionRepository.getTransaction() != null) {
      transactionRepository.loadTransaction(transactionRepository.getTransaction().getTransactionId());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_payment, container, false);
  }

  /**
   * ASYNC delivers on a background thread, so these handlers are synchronized on the fragment to
   * keep their writes to movie and scheduleTickets, and the read in publishTicketFlow, from
   * interleaving.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
  public synchronized void onGetMovieDetailsEvent(MovieDetailsEvent event) {
    eventBus4.removeStickyEvent(event);

    this.movie = event.getMovie();

    publishTicketFlow();
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
  public synchronized void onGetPaymentIssuers(PaymentIssuersEvent event) {
    eventBus4.removeStickyEvent(event);

    // The issuer list goes into its own content item without waiting for the movie or the tickets.
    putContent(new Content(Content.Type.TICKET_TRANSACTION_PAYMENT_ISSUERS, event.getPaymentIssuers()));
    refreshAdapter();
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
  public synchronized void onGetScheduleTickets(ScheduleTicketsEvent event) {
    eventBus4.removeStickyEvent(event);

    this.scheduleTickets = event.getScheduleTickets();

    publishTicketFlow();
  }

  /**
   * MAIN delivery is needed here because a dialog is built and shown.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onGetScheduleTicketsErrorEvent(ScheduleTicketsErrorEvent event) {
    eventBus4.removeStickyEvent(event);

    MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
    dialog.title(R.string.error);
    dialog.content(event.getMessage(requireContext()));
    dialog.positiveText(R.string.ok);
    // The code is checked only when getError() is an APIError. Only this code attaches the callback
    // that finishes the activity.
    if (event.getError() instanceof APIError
        && "transaction_not_allowed_time_for_reservation_or_sale_is_over".equals(((APIError) event.getError()).getCode())) {
      dialog.onPositive((dialog1, which) -> getActivity().finish());
    }
    dialog.show();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adapter.setLayoutMode(DetailLayoutMode.NONE);
    _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    int movieId = getArguments().getInt("movieId");
    movieRepository2.loadMovieDetails(movieId, true);
  }

  private void publishTicketFlow() {
    // Whichever of the two events arrives first stops here, and the second one publishes the
    // header. For example, if tickets arrive first, movie is null and nothing happens; then the
    // movie event sets movie and both checks pass.
    if (scheduleTickets == null || movie == null) {
      return;
    }

    Map<String, Object> ticketFlow = new HashMap<>();
    ticketFlow.put("scheduletickets", scheduleTickets);
    ticketFlow.put("movie", movie);
    // showEnd is included only when a transaction exists at publish time; otherwise the map holds
    // just the two keys.
    if (transactionRepository.getTransaction() != null) {
      ticketFlow.put("showEnd", transactionRepository.getTransaction().getShowEnd());
    }

    putContent(new Content(Content.Type.TICKET_MOVIE_HEADER_TICKET_FLOW, ticketFlow));

    refreshAdapter();
  }
}

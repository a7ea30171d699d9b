/*
 * Shows a transaction's added tickets as rows with a title, a surcharge-and-reference line and a
 * delete button. setTickets supplies both the ticket list and a separate row count, and
 * getItemCount reports that count, not the list size. Every row uses the same holder and layout,
 * but only positions inside the list are bound to a ticket. A delete tap reads the current
 * transaction id from the injected TransactionService and asks it to remove the ticket by payment
 * reference. The Dagger component injects the services during construction, so they are ready
 * before any row is created.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Ticket;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;

import org.greenrobot.eventbus.EventBus;

public class TicketVoucherAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<Ticket> tickets;

  @Inject
  protected TransactionService ticketRepository;
  @Inject
  protected MovieService settingsStore;
  @Inject
  protected UserService ratingRepository;
  @Inject
  EventBus eventBus;

  /**
   * Starts at 0, so no position is queried and the null tickets list is never read until
   * setTickets has run.
   */
  private int ticketCount = 0;

  private LayoutInflater inflater;

  public TicketVoucherAdapter(Context context) {
    inflater  = LayoutInflater.from(context);
    BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
  }

  /**
   * The count may be larger than the list, and positions past the list end then get view type 1.
   */
  public void setTickets(List<Ticket> tickets, int ticketCount) {
    this.tickets = tickets;
    this.ticketCount = ticketCount;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return ticketCount;
  }

  @Override
  public int getItemViewType(int position) {
    // With 2 tickets and a count of 4, positions 0 and 1 return type 0 and positions 2 and 3
    // return type 1.
    if (position < tickets.size()) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Positions at or past the list end skip bind, so the holder keeps whatever text and ticket it
    // already had.
    if (viewHolder instanceof VoucherViewHolder && tickets.size() > position) {
      ((VoucherViewHolder) viewHolder).bind(tickets.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Ignores viewType, so both view types inflate the same voucher layout.
    return new VoucherViewHolder(inflater.inflate(R.layout.item_voucher_added, parent, false));
  }

  class VoucherViewHolder
          extends RecyclerView.ViewHolder {

    @BindView(R.id.titleTextView)
    protected TextView _titleTextview;
    @BindView(R.id.numberTextView)
    protected TextView _numberTextView;
    @BindView(R.id.deleteButton)
    protected View _removeButton;

    /**
     * Each holder has its own formatter, which follows the default locale and always shows exactly
     * two decimals.
     */
    NumberFormat priceFormat = NumberFormat.getInstance();
    protected Ticket ticket;

    public VoucherViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      priceFormat.setMinimumFractionDigits(2);
      priceFormat.setMaximumFractionDigits(2);
      priceFormat.setMinimumIntegerDigits(1);
    }

    public void bind(Ticket ticket) {
      this.ticket = ticket;
      _titleTextview.setText(ticket.getName());
      String paymentRefText = "";

      // The price is divided by 100 before formatting, so 250 becomes 2.5 and shows as "€ 2.50
      // toeslag" (the decimal separator depends on the locale); zero or negative prices add no
      // price text.
      if (ticket.getPrice() > 0) {
        paymentRefText += String.format("€ %s toeslag", priceFormat.format(ticket.getPrice() / 100.0f));
      }

      // The payment reference comes after a comma when price text exists, for example "€ 2.50
      // toeslag, ABC", and otherwise stands alone.
      if (ticket.getPaymentRef() != null) {
        if (!TextUtils.isEmpty(paymentRefText)) {
          paymentRefText += ", " + ticket.getPaymentRef();
        } else {
          paymentRefText = ticket.getPaymentRef();
        }
      }
      _numberTextView.setText(paymentRefText);
    }

    @OnClick(R.id.deleteButton)
    public void onRemoveButtonClicked() {
      // An unbound holder has no ticket, so a tap on it does nothing.
      if (ticket == null) {
        return;
      }
      BigInteger transactionId = ticketRepository.getTransaction().getTransactionId();
      ticketRepository.removeTicket(transactionId, ticket.getPaymentRef());
    }
  }

}

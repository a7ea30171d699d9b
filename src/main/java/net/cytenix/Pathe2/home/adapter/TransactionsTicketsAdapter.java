/*
 * Lists the purchase lines of one transaction in a RecyclerView. setTransaction flattens the
 * tickets into groups, each followed by its cancellable tickets, and gathers the distinct types of
 * added extras. getItemCount, getItemViewType and onBindViewHolder then share one position layout:
 * items first, extra types next, then a single total row. Cancellable-ticket rows either post a
 * RefundTicketEvent on the injected event bus or, after a yes/no dialog, call cancelTicket on the
 * injected TransactionService. The other three holders only format text and colours.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Extra;
import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.data.entity.Ticket;
import net.cytenix.Pathe2.data.entity.TicketGroup;
import net.cytenix.Pathe2.events.RefundTicketEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;

import org.greenrobot.eventbus.EventBus;

public class TransactionsTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Uses the default locale captured when the class loads, and the static block below sets it up
     * once for every adapter instance.
     */
    public static final NumberFormat amountFormat = NumberFormat.getInstance(Locale.getDefault());

    public TransactionsTicketsAdapter(Context context, boolean highlighted) {
        this.highlighted = highlighted;
        this.inflater = LayoutInflater.from(context);
        // Injection fills the @Inject fields below; the card holder's click handler relies on
        // eventBus and cancelController being set here.
        BiosApplication.Companion.fromContext(context)
            .getBiosComponent()
            .inject(this);
    }

    static {
        // With these minimums, a value of 5 is formatted as 5.00 and 0.5 as 0.50 in an English
        // locale.
        amountFormat.setMinimumIntegerDigits(1);
        amountFormat.setMinimumFractionDigits(2);
    }

    private final LayoutInflater inflater;
    private final boolean highlighted;
    /**
     * Holds TicketGroup and Ticket objects in display order, and setTransaction replaces it with a
     * new list.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * One entry per distinct extra type with at least one added extra; it comes from a HashSet, so
     * its order is not fixed.
     */
    private List<Extra.Type> extraTypes = new ArrayList<>();

    @Override
    public int getItemCount() {
        // With 3 items and 2 extra types this returns 3 + 2 + 1 = 6. The total row is counted even
        // before setTransaction runs, and onBindViewHolder then leaves that row unbound.
        int itemsCount = 0;
        if (items != null && items.size() != 0) {
            itemsCount = items.size();
        }

        // one extra row for the total
        return itemsCount + extraTypes.size() + 1;

    }

    @Inject protected UserService ticketHelper;
    @Inject protected MovieService ticketRepository;
    @Inject protected EventBus eventBus;
    @Inject protected ImageService imageUrlBuilder;
    @Inject protected TransactionService cancelController;

    // 0 = ticket group, 3 = cancellable ticket, 1 = extra, 2 = total
    @Override
    public int getItemViewType(int position) {
        // Positions below items.size() are items, where a TicketGroup gives type 0 and anything
        // else gives type 3. For example, with 3 items and 2 extra types, positions 3 and 4 get
        // type 1 and position 5 gets type 2.
        if(position < items.size()) {
            if(items.get(position) instanceof TicketGroup)
                return 0;
            else
                return 3;
        }
        if(position < items.size() + extraTypes.size())
            return 1;

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same position ranges as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if(position < items.size()) {

            if(items.get(position) instanceof TicketGroup)
                ((TicketViewHolder) holder).bind((TicketGroup) items.get(position), highlighted);
            else if(items.get(position) instanceof Ticket){
                ((CardViewHolder) holder).bind((Ticket) items.get(position), highlighted, transaction.getTickets().size() <= 1);
            }

        } else if(position < items.size() + extraTypes.size()) {

            ((ExtraViewHolder) holder).bind(transaction, extraTypes.get(position - items.size()), highlighted);

        } else if(transaction != null) {

            ((TotalViewHolder) holder).bind(transaction.getTotalAmount(), transaction.getTickets().size(), highlighted);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0, 1 and 2 share one layout and differ only in how they bind, while type 3 uses
        // the card layout.
        if (viewType == 0)
            return new TicketViewHolder(inflater.inflate(R.layout.item_transaction_ticket, parent, false));
        else if (viewType == 2)
            return new TotalViewHolder(inflater.inflate(R.layout.item_transaction_ticket, parent, false));
        else if (viewType == 1)
            return new ExtraViewHolder(inflater.inflate(R.layout.item_transaction_ticket, parent, false));
        else if (viewType == 3)
            return new CardViewHolder(inflater.inflate(R.layout.item_transaction_ticket_card, parent, false));

        // Reached only for a type that getItemViewType never returns.
        throw new RuntimeException("Unexpected view type! " + viewType);
    }

    /**
     * Takes the union of the types of added extras from both the regular and the up-sell lists,
     * and skips any list that is null. Two added extras of the same type produce a single entry,
     * and ExtraViewHolder later counts them together.
     */
    private List<Extra.Type> collectAddedExtraTypes() {
        Set<Extra.Type> types = new HashSet<>();
        if(transaction != null) {
            if(transaction.getExtras() != null) {
                for(Extra extra : transaction.getExtras()) {
                    if(extra.isAdded())
                        types.add(extra.getType());
                }
            }
            if(transaction.getUpSellExtras() != null) {
                for(Extra extra : transaction.getUpSellExtras()) {
                    if(extra.isAdded())
                        types.add(extra.getType());
                }
            }
        }
        return new ArrayList<>(types);
    }

    private ITransaction transaction;

    /**
     * The transaction must not be null, because its tickets are read before the field is set.
     */
    public void setTransaction(ITransaction transaction) {

        items = new ArrayList<>();

        List<TicketGroup> ticketGroups = TicketGroup.groupTickets(transaction.getTickets());

        // Each group is followed directly by its tickets whose canCancel is true, so those card
        // rows appear under the group they belong to.
        for(TicketGroup group : ticketGroups){
            items.add(group);
            for(Ticket ticket : group.getTickets())
                if(ticket.canCancel())
                    items.add(ticket);
        }

        // Assigned before collectAddedExtraTypes, which reads this field, and both lists are
        // rebuilt before the full refresh.
        this.transaction = transaction;
        extraTypes = collectAddedExtraTypes();
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its click handler can reach the adapter's eventBus, cancelController and
     * current transaction.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paymentRef) protected TextView _paymentRefView;
        @BindView(R.id.deleteButton) protected View _deleteButton;

        /**
         * Stored at bind time so a click acts on the ticket and deletable flag of the row as it is
         * currently bound.
         */
        protected Ticket ticket;

        private boolean deletable;

        public CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(Ticket ticket, boolean highlighted, boolean deletable){
            // Highlighted lists use white text and the others use nero, the same rule every holder
            // here follows.
            int textColor = ContextCompat.getColor(itemView.getContext(), highlighted ? R.color.white : R.color.nero);
            _paymentRefView.setTextColor(textColor);
            this.deletable = deletable;
            this.ticket = ticket;

            _paymentRefView.setText(ticket.getPaymentRef());
        }

        @OnClick(R.id.deleteButton)
        public void onDeleteButtonClicked() {
            // A deletable ticket goes straight to the event bus together with the adapter's
            // current transaction, and whoever subscribes to RefundTicketEvent handles the refund.
            if (deletable) {
                eventBus.post(new RefundTicketEvent(ticket, transaction));
            } else {
                // The message names the payment reference only when it is non-empty.
                String message = TextUtils.isEmpty(ticket.getPaymentRef()) ?
                    _deleteButton.getContext().getString(R.string.you_want_to_cancel_your_order) :
                    _deleteButton.getContext().getString(R.string.you_want_to_cancel_your_order_with_code, ticket.getPaymentRef());
                new AlertDialog.Builder(_deleteButton.getContext(), R.style.Theme_Bios_AlertDialog)
                    .setMessage(message)
                    .setTitle(R.string.cancel_order)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        cancelController.cancelTicket(transaction.getTransactionId(), ticket.getDetailId());
                    }).show();
            }
        }
    }

    /**
     * Static, because it only formats the group it is given and needs no adapter state.
     */
    static class TicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        protected TextView _label;

        @BindView(R.id.price)
        protected TextView _price;

        @BindView(R.id.totalLine)
        protected View _totalLine;

        private TicketGroup group;

        /**
         * Each holder has its own formatter in the default locale, fixed to exactly two decimals.
         */
        NumberFormat priceFormat = NumberFormat.getInstance();

        public TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            priceFormat.setMinimumFractionDigits(2);
            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumIntegerDigits(1);
        }


        public void bind(TicketGroup group, boolean highlighted) {
            int textColor = ContextCompat.getColor(itemView.getContext(), highlighted ? R.color.white : R.color.nero);
            _price.setTextColor(textColor);
            _label.setTextColor(textColor);
            _totalLine.setBackgroundColor(textColor);

            this.group = group;
            // The unit price is divided by 100 after multiplying by the group size; for example, 3
            // tickets at 1050 give 31.5, shown as 31.50 in the ticket_price string.
            _price.setText(itemView.getContext().getString(R.string.ticket_price, priceFormat.format((float) this.group.size() * this.group.getPrice() / 100f)));
            _label.setText(group.size() + " x    " + group.getName());
            // Hidden because the total row reuses this layout and is the only one that shows the
            // line.
            _totalLine.setVisibility(View.GONE);
        }
    }

    static class ExtraViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        protected TextView _label;

        @BindView(R.id.price)
        protected TextView _price;

        @BindView(R.id.totalLine)
        protected View _totalLine;

        NumberFormat priceFormat = NumberFormat.getInstance();

        public ExtraViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            priceFormat.setMinimumFractionDigits(2);
            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumIntegerDigits(1);
        }


        public void bind(ITransaction transaction, Extra.Type type, boolean highlighted) {
            int textColor = ContextCompat.getColor(itemView.getContext(), highlighted ? R.color.white : R.color.nero);
            _price.setTextColor(textColor);
            _label.setTextColor(textColor);
            _totalLine.setBackgroundColor(textColor);

            // Counts every added extra of this type across both lists, and keeps the last match
            // for the name and unit price.
            Extra foundExtra = null;
            int quantity = 0;

            if(transaction.getExtras() != null) {
                for (Extra extra : transaction.getExtras()) {
                    if(extra.isAdded() && extra.getType() == type) {
                        foundExtra = extra;
                        // For example, two added extras of this type with a last-matched price of
                        // 350 give quantity 2 and a price of 7.00.
                        quantity++;
                    }
                }
            }

            if(transaction.getUpSellExtras() != null) {
                for(Extra extra : transaction.getUpSellExtras()) {
                    if(extra.isAdded() && extra.getType() == type) {
                        foundExtra = extra;
                        quantity++;
                    }
                }
            }

            // collectAddedExtraTypes uses the same isAdded filter on the same lists, so this fires
            // only if those lists change after setTransaction.
            if(foundExtra == null) {
                throw new RuntimeException("Extra with type not found! " + type);
            }


            _price.setText(itemView.getContext().getString(R.string.ticket_price, priceFormat.format(((float)quantity) * foundExtra.getPrice() / 100f)));
            _label.setText(quantity + " x    " + foundExtra.getName());
            _totalLine.setVisibility(View.GONE);
        }
    }

    static class TotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        protected TextView _label;

        @BindView(R.id.price) protected TextView _price;

        @BindView(R.id.totalLine)
        protected View _totalLine;

        NumberFormat priceFormat = NumberFormat.getInstance();

        public TotalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            priceFormat.setMinimumFractionDigits(2);
            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumIntegerDigits(1);
        }

        /**
         * price is in hundredths, and nrOfTickets drives the plural label; for example, 4250 and 2
         * show the two-person plural and 42.50.
         */
        public void bind(int price, int nrOfTickets, boolean highlighted) {
            int textColor = ContextCompat.getColor(itemView.getContext(), highlighted ?
                    R.color.white :
                    R.color.nero);
            // The bold font is loaded on every bind and applied to both texts, which sets the
            // total apart from the item rows.
            Typeface typeface = ResourcesCompat.getFont(
                itemView.getContext(),
                R.font.roboto_bold);
            _price.setTextColor(textColor);
            _label.setTextColor(textColor);
            _totalLine.setBackgroundColor(textColor);
            _price.setTypeface(typeface);
            _label.setTypeface(typeface);
            _label.setText(itemView.getContext().getResources().getQuantityString(R.plurals.nr_persons, nrOfTickets, nrOfTickets));
            _price.setText(itemView.getContext().getString(R.string.total, priceFormat.format((float) price / 100f)));
            // This is the only row type that shows the total line, since the others hide it in the
            // shared layout.
            _totalLine.setVisibility(View.VISIBLE);
        }
    }
}

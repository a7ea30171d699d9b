/*
 * Builds the ticket selection list for the current transaction as a RecyclerView adapter. The list
 * has an optional first row for extras, one row per non-voucher ticket type of the current
 * category, and a final voucher row. setScheduleTickets must be called first: it stores the
 * schedule, rebuilds the per-type counts from the tickets already in the transaction and redraws
 * all rows. Rows read the current transaction from the injected TransactionService. Most taps do
 * one of three things: post a ScheduleTicketsUpdatedEvent with the whole count list, ask the
 * service to add or remove an extra, or flip the static card and voucher flags the holders share.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Extra;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Ticket;
import net.cytenix.Pathe2.data.entity.TransactionCard;
import net.cytenix.Pathe2.data.entity.TransactionTicket;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.events.ScheduleTicketsUpdatedEvent;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.voucher.VoucherOverviewActivity;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and turned into layouts by onCreateViewHolder.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_WITH_CARD = 1;
    private static final int VIEW_TYPE_EXTRA = 2;
    private static final int VIEW_TYPE_VOUCHER = 3;
    @Inject EventBus eventBus;

    @Inject protected UserService userSession;
    @Inject protected FriendManager ticketStore;
    @Inject TransactionService transactionManager;

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds one entry per ticket type id with the number chosen. setScheduleTickets rebuilds it,
     * the add and remove handlers edit it, and each ScheduleTicketsUpdatedEvent sends the whole
     * list.
     */
    private List<TransactionTicket> transactionTickets = new ArrayList<>();
    private ScheduleTickets scheduleTickets;

    // Selection state shared by the card and voucher rows.
    private static int unlimitedPosition;
    /**
     * Being static, these values outlive the adapter and are shared by every instance and holder.
     * Each position field stores the card or voucher count seen at the last bind; a change in that
     * count clears the matching flag.
     */
    private static boolean unlimitedSelected;
    private static int unlimitedGoldPosition;
    private static boolean unlimitedGoldSelected;
    private static int voucherPosition;
    private static boolean voucherAddMode;

    /**
     * The context is later cast to Activity in onBindViewHolder, so it must be one. Injection
     * fills the event bus and the services every row relies on.
     */
    public TicketListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        BiosApplication.Companion.fromContext(context)
                .getBiosComponent()
                .inject(this);
    }

    /**
     * Movie card tickets are offered only to a user whose own card is a movie card.
     */
    private boolean canUseMovieCard() {
        Card card = userSession.getCard();
        return card != null && card.isMovieCard();
    }

    /**
     * Only the voucher row reads this flag, to decide whether it shows an empty voucher slot and
     * the remove button.
     */
    static boolean isVoucherAddMode() {
        return voucherAddMode;
    }

    /**
     * Gives zero rows when the schedule has no categories. Otherwise it is the ticket rows plus
     * the voucher row plus one extras row when the transaction has extras, so 3 tickets with
     * extras give 5 rows. scheduleTickets must already be set.
     */
    @Override public int getItemCount() {
        return scheduleTickets.getCategories().size() > 0 ? scheduleTickets.getCurrentCategory()
                .getNonVoucherTickets(canUseMovieCard()).size() + 1 + (hasExtras() ? 1 : 0) : 0;
    }

    @Override public int getItemViewType(int position) {
        // With extras, position 0 is the extras row and ticket rows shift down by one, while the
        // last position is the voucher row. For example, with 5 rows and extras, position 3 maps
        // to ticket index 2.
        if (position == 0 && hasExtras()) {
            return VIEW_TYPE_EXTRA;
        } else if (position == getItemCount() - 1) {
            return VIEW_TYPE_VOUCHER;
        } else {
            position = position - (hasExtras() ? 1 : 0);
            Ticket ticket = scheduleTickets.getCurrentCategory().getNonVoucherTickets(canUseMovieCard()).get(
                    position);
            // Both unlimited kinds get the card row, which shows the matching cards of the
            // transaction; any other authorization type gets a plain row.
            if (ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED_GOLD
                    || ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED) {
                return VIEW_TYPE_WITH_CARD;
            }
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without a transaction no row can be filled, so the hosting activity is closed instead.
        if (transactionManager.getCurrentTransaction() == null) {
            Timber.w(
                    "Error while populating TicketListAdapter. Current transaction is null. "
                            + "Finishing activity...");
            ((Activity) context).finish();
            return;
        }

        // The extras check comes before the position shift because the extras row sits at position
        // 0 and needs no ticket index.
        if (holder instanceof ExtraViewHolder) {
            ((ExtraViewHolder) holder).bindExtras(transactionManager.getCurrentTransaction().getExtras());
        } else {
            position = position - (hasExtras() ? 1 : 0);
            // The other three holders all extend TicketViewHolder, so the subclasses must be
            // tested before the base class. Otherwise they would be bound as plain rows.
            if (holder instanceof TicketWithVoucherViewHolder) {
                ((TicketWithVoucherViewHolder) holder).bindVoucherTickets();
            } else if (holder instanceof TicketWithCardViewHolder) {
                ((TicketWithCardViewHolder) holder).bindCards(
                        scheduleTickets.getCurrentCategory().getNonVoucherTickets(canUseMovieCard()).get(position),
                        transactionManager.getCurrentTransaction().getCards());
            } else if (holder instanceof TicketViewHolder) {
                ((TicketViewHolder) holder).bindTicket(
                        scheduleTickets.getCurrentCategory().getNonVoucherTickets(canUseMovieCard()).get(position));
            }
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new TicketViewHolder(
                    layoutInflater.inflate(R.layout.item_ticket_row, parent, false));
        } else if (viewType == VIEW_TYPE_WITH_CARD) {
            return new TicketWithCardViewHolder(
                    layoutInflater.inflate(R.layout.item_ticket_card, parent, false));
        } else if (viewType == VIEW_TYPE_EXTRA) {
            return new ExtraViewHolder(
                    layoutInflater.inflate(R.layout.item_ticket_extra, parent, false));
        } else if (viewType == VIEW_TYPE_VOUCHER) {
            return new TicketWithVoucherViewHolder(
                    layoutInflater.inflate(R.layout.item_ticket_voucher, parent, false));
        } else {
            throw new RuntimeException("Unexpected view type! " + viewType);
        }
    }

    /**
     * Returns false when there is no transaction, which keeps the extras row out of both the count
     * and the position offset.
     */
    private boolean hasExtras() {
        return transactionManager.getCurrentTransaction() != null && transactionManager.getCurrentTransaction()
                .getExtras()
                .size() > 0;
    }

    /**
     * Replaces the whole count list, so counts set by earlier taps are dropped and rebuilt from
     * the transaction's tickets before every row is redrawn.
     */
    public void setScheduleTickets(ScheduleTickets scheduleTickets) {
        this.scheduleTickets = scheduleTickets;
        transactionTickets = new ArrayList<>();

        if (transactionManager.getCurrentTransaction() != null) {
            for (Ticket ticket : transactionManager.getCurrentTransaction()
                    .getTickets()) {
                boolean found = false;
                int ticketTypeId = 0;

                // Tickets are matched to a type by name within the current category. When several
                // types share the name the last one wins, and with no match the id stays 0.
                for (Ticket altTicket : scheduleTickets.getCurrentCategory().getAllTickets(canUseMovieCard())) {
                    if (altTicket.getName().equals(ticket.getName())) {
                        ticketTypeId = altTicket.getId();
                    }
                }

                // Each transaction ticket adds one to its type's entry, creating the entry at 1 on
                // first sight. For example, two Regular tickets and one Child ticket with type ids
                // 5 and 7 give the entries 5 with 2 and 7 with 1.
                for (TransactionTicket tt : transactionTickets) {
                    if (tt.getType() == ticketTypeId) {
                        tt.setNumber(tt.getNumber() + 1);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    TransactionTicket tt = new TransactionTicket();
                    tt.setType(ticketTypeId);
                    tt.setNumber(1);
                    transactionTickets.add(tt);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position argument is the number of matching cards found at bind time. If it differs from
     * the stored value the row's selection is cleared, so an empty card slot goes away once a real
     * card arrives. For example, Unlimited is selected with 1 card, a second card is added, the
     * count becomes 2 and unlimitedSelected turns false.
     */
    private void updateSelectedPosition(Ticket ticket, int position) {
        if (ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED) {
            if (unlimitedPosition != position) {
                unlimitedSelected = false;
            }
            unlimitedPosition = position;
        }

        if (ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED_GOLD) {
            if (unlimitedGoldPosition != position) {
                unlimitedGoldSelected = false;
            }
            unlimitedGoldPosition = position;
        }
    }

    /**
     * A plain ticket row shows name, price and the chosen count, and keeps transactionTickets in
     * step with add and remove taps. The other holders reuse its fields and override its handlers
     * and updateControls.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTextView) protected TextView _titleTextview;
        @BindView(R.id.costTextView) protected TextView _costTextView;
        @BindView(R.id.addButton) protected ImageView _addButton;
        @BindView(R.id.removeButton) protected ImageView _removeButton;
        @BindView(R.id.infoButton) protected ImageView _infoButton;
        @BindView(R.id.ticketCountTextView) protected TextView _ticketCountTextView;

        /**
         * The number of this ticket type chosen; it is recomputed from the transaction on every
         * bind.
         */
        protected int ticketCount = 0;
        protected Ticket ticket;

        public TicketViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindTicket(Ticket ticket) {
            this.ticket = ticket;

            // Update title
            _titleTextview.setText(ticket.getName());

            // The count is reset before recounting because the holder is reused for other ticket
            // types.
            ticketCount = 0;

            // Update price
            _costTextView.setVisibility(View.VISIBLE);
            // A surcharge text, when present, is shown instead of the computed price.
            if (!TextUtils.isEmpty(this.ticket.getTicketSurchargeText())) {
                _costTextView.setText(this.ticket.getTicketSurchargeText());
            } else {
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                numberFormat.setMinimumIntegerDigits(1);
                numberFormat.setMinimumFractionDigits(2);
                // The price is in cents: 1250 becomes 12.5 and is shown with two decimals as
                // 12.50, using the default locale's separator.
                float priceInFloat = ticket.getPrice() / 100f;
                _costTextView.setText(String.format(context.getString(R.string.ticket_price),
                        numberFormat.format(priceInFloat)));
            }

            if (transactionManager.getCurrentTransaction() != null) {
                for (Ticket t : transactionManager.getCurrentTransaction()
                        .getTickets()) {
                    // A transaction ticket without seats counts as one. A seated ticket adds its
                    // seats divided by seats per ticket in integer division, so 4 seats at 2 per
                    // ticket add 2.
                    if (t.getName()
                            .equals(ticket.getName())) {
                        if (t.getSeats()
                                .size() == 0) {
                            ticketCount++;
                        } else {
                            ticketCount = ticketCount + t.getSeats()
                                    .size() / ticket.getSeatsPerTicket();
                        }
                    }
                }
            }

            // Update Info button
            if (TextUtils.isEmpty(this.ticket.getDescription())) {
                _infoButton.setVisibility(View.INVISIBLE);
            } else {
                _infoButton.setVisibility(View.VISIBLE);
            }

            // Both buttons are re-enabled on every bind because each tap disables them, and they
            // stay off until the list is bound again.
            _removeButton.setClickable(true);
            _addButton.setClickable(true);

            updateControls();
        }

        /**
         * Raises the count and writes it into this type's entry, creating the entry if there is
         * none. The search does not stop early, so the last matching entry is the one updated. The
         * event carries the full list, and both buttons stay unclickable until the next bind.
         */
        @OnClick(R.id.addButton) public void onAddButtonClicked() {
            ticketCount++;

            // Keep the transaction tickets in sync with the count
            TransactionTicket transactionTicket = null;
            if (ticket != null) {
                for (TransactionTicket tt : transactionTickets) {
                    if (tt.getType() == ticket.getId()) {
                        transactionTicket = tt;
                    }
                }
            }

            if (transactionTicket != null) {
                transactionTicket.setNumber(ticketCount);
            } else {
                TransactionTicket tt = new TransactionTicket();
                if (ticket != null) {
                    tt.setType(ticket.getId());
                }
                tt.setNumber(ticketCount);
                transactionTickets.add(tt);
            }

            if (ticket != null) {
                eventBus.post(new ScheduleTicketsUpdatedEvent(transactionTickets));
            }

            _removeButton.setClickable(false);
            _addButton.setClickable(false);

            updateControls();
        }

        @OnClick(R.id.infoButton) public void onInfoButtonClicked() {
            Toast.makeText(context, ticket.getDescription(), Toast.LENGTH_LONG)
                    .show();
        }

        /**
         * Lowers the count and updates the first entry with this type's id. At zero that entry is
         * removed from the list, and removing an entry that was not found leaves the list
         * unchanged. Nothing is posted when no ticket is bound.
         */
        @OnClick(R.id.removeButton) public void onRemoveButtonClicked() {
            ticketCount--;

            // Keep the transaction tickets in sync with the count
            TransactionTicket transactionTicket = null;
            if (ticket != null) {
                for (TransactionTicket tt : transactionTickets) {
                    if (ticket.getId() == tt.getType()) {
                        transactionTicket = tt;
                        break;
                    }
                }

                if (ticketCount == 0) {
                    transactionTickets.remove(transactionTicket);
                } else {
                    if (transactionTicket != null) {
                        transactionTicket.setNumber(ticketCount);
                    }
                }

                eventBus.post(new ScheduleTicketsUpdatedEvent(transactionTickets));
            }

            _removeButton.setClickable(false);
            _addButton.setClickable(false);

            updateControls();
        }

        /**
         * With a nonzero count the add button keeps whatever visibility it already had.
         */
        protected void updateControls() {
            if (ticketCount == 0) {
                _removeButton.setVisibility(View.GONE);
                _addButton.setVisibility(View.VISIBLE);
                _ticketCountTextView.setVisibility(View.GONE);
            } else {
                _removeButton.setVisibility(View.VISIBLE);
                _ticketCountTextView.setVisibility(View.VISIBLE);
                _ticketCountTextView.setText(String.valueOf(ticketCount));
            }
        }
    }

    /**
     * Row for Unlimited and Unlimited Gold tickets. It lists the matching cards of the transaction
     * in a nested list. Add reserves an empty card slot, tracked in the static selection flags,
     * rather than raising the ticket count.
     */
    class TicketWithCardViewHolder extends TicketViewHolder {
        @BindView(R.id.recyclerView) RecyclerView _cardRecyclerView;
        @BindView(R.id.infoButton) View _infoButton;
        @BindView(R.id.friendsButton) View _friendsButton;

        private TicketCardAdapter cardAdapter;

        public TicketWithCardViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Nested scrolling and focus are turned off on the inner list so it does not take
            // scrolling or focus from the outer list.
            _cardRecyclerView.setHasFixedSize(false);
            _cardRecyclerView.setNestedScrollingEnabled(false);
            _cardRecyclerView.setFocusable(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            _cardRecyclerView.setLayoutManager(linearLayoutManager);

            cardAdapter = new TicketCardAdapter(context);
            _cardRecyclerView.setAdapter(cardAdapter);

            // Only show the friends button if there's a user logged in.
            boolean isUserLoggedIn = (userSession.getUser() != null);
            _friendsButton.setVisibility(isUserLoggedIn ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Needs a bound ticket of one of the two unlimited types; any other type throws.
         */
        private boolean isCardSelected() {
            if (isUnlimitedTicket()) {
                return unlimitedSelected;
            } else if (isUnlimitedGoldTicket()) {
                return unlimitedGoldSelected;
            } else {
                throw new RuntimeException("Unexpected card type.");
            }
        }

        private boolean isUnlimitedTicket() {
            return ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED;
        }

        private boolean isUnlimitedGoldTicket() {
            return ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED_GOLD;
        }

        /**
         * super.bindTicket runs first so that ticket is set before isCardSelected reads it, and it
         * already calls this class's updateControls. With no card list and no selection, the card
         * adapter keeps what it showed before.
         */
        public void bindCards(Ticket ticket, List<TransactionCard> cards) {
            super.bindTicket(ticket);

            if (cards == null && !isCardSelected()) {
                return;
            }

            List<TransactionCard> relevantCards = new ArrayList<>();

            if (cards != null) {
                for (TransactionCard card : cards) {
                    // Cards are matched by name, ignoring case. Unlimited and Unlimited ING cards
                    // go to an UNLIMITED row, Unlimited Gold and Unlimited Gold ING cards go to an
                    // UNLIMITED_GOLD row, and any other card is skipped.
                    boolean transactionTicketIsUnlimitedTicket =
                            "Unlimited".equalsIgnoreCase(card.getName())
                                    || "Unlimited ING".equalsIgnoreCase(card.getName());

                    if (transactionTicketIsUnlimitedTicket
                            && ticket.getAuthorizationType() == Ticket.AuthorizationType.UNLIMITED) {
                        relevantCards.add(card);
                    } else {
                        boolean transactionTicketIsUnlimitedGoldTicked =
                                "Unlimited Gold".equalsIgnoreCase(card.getName())
                                        || "Unlimited Gold ING".equalsIgnoreCase(card.getName());

                        if (transactionTicketIsUnlimitedGoldTicked
                                && ticket.getAuthorizationType()
                                == Ticket.AuthorizationType.UNLIMITED_GOLD) {
                            relevantCards.add(card);
                        }
                    }
                }
            }

            // While a card is being added, reserve one more slot for an empty card.
            int cardCount = relevantCards.size();
            // updateSelectedPosition runs before the check so that a changed card count clears the
            // selection first. For example, 2 matching cards with an unchanged count and a
            // selected row give the card adapter 3 slots, the last one empty.
            updateSelectedPosition(ticket, cardCount);
            if (isCardSelected()) {
                cardCount++;
            }

            cardAdapter.setCards(relevantCards, cardCount, ticket.getAuthorizationType(),
                    scheduleTickets);
            updateControls();
        }

        /**
         * Here add leaves the ticket count alone and posts no event. It marks the card slot
         * selected and rebinds, which shows the extra empty slot.
         */
        @Override @OnClick(R.id.addButton) public void onAddButtonClicked() {
            setCardSelected(true);

            Timber.d("Adding unlimited empty card");
            updateControls();
            if (transactionManager.getCurrentTransaction() != null) {
                bindCards(ticket, transactionManager.getCurrentTransaction()
                        .getCards());
            }
        }

        @OnClick(R.id.friendsButton) public void onFriendsButtonClicked() {
            DetailActivity.startUnlimitedBuddies(_cardRecyclerView.getContext(),
                    ticket.getCategoryId());
        }

        /**
         * When a slot is selected, remove only cancels it; otherwise it falls back to the plain
         * row's count decrease.
         */
        @Override @OnClick(R.id.removeButton) public void onRemoveButtonClicked() {
            Timber.d("Removing unlimited card");
            if (isCardSelected()) {
                setCardSelected(false);
                if (transactionManager.getCurrentTransaction() != null) {
                    bindCards(ticket, transactionManager.getCurrentTransaction()
                            .getCards());
                }
                _addButton.setVisibility(View.VISIBLE);
            } else {
                super.onRemoveButtonClicked();
            }
        }

        /**
         * While a slot is selected only remove is offered. Otherwise add stays visible and remove
         * shows only when tickets are counted.
         */
        @Override protected void updateControls() {
            if (isCardSelected()) {
                _removeButton.setVisibility(View.VISIBLE);
                _addButton.setVisibility(View.GONE);
            } else {
                _addButton.setVisibility(View.VISIBLE);
                _removeButton.setVisibility(ticketCount == 0 ? View.GONE : View.VISIBLE);
            }

            if (ticketCount == 0) {
                _ticketCountTextView.setVisibility(View.GONE);
            } else {
                _ticketCountTextView.setText(String.valueOf(ticketCount));
                _ticketCountTextView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Any ticket that is not UNLIMITED sets the gold flag, so this relies on the row holding
         * one of the two unlimited types.
         */
        private void setCardSelected(boolean isSelected) {
            if (isUnlimitedTicket()) {
                unlimitedSelected = isSelected;
            } else {
                unlimitedGoldSelected = isSelected;
            }
        }
    }

    /**
     * The last row lists the transaction's voucher and discount tickets in a nested list. Add
     * opens the voucher overview screen, and remove either leaves add mode or lowers the count.
     */
    class TicketWithVoucherViewHolder extends TicketViewHolder {
        @BindView(R.id.recyclerView) RecyclerView _voucherRecyclerView;
        @BindView(R.id.infoButton) View _infoButton;

        private TicketVoucherAdapter voucherAdapter;

        public TicketWithVoucherViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            _voucherRecyclerView.setHasFixedSize(false);
            _voucherRecyclerView.setNestedScrollingEnabled(false);
            _voucherRecyclerView.setFocusable(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            _voucherRecyclerView.setLayoutManager(linearLayoutManager);

            voucherAdapter = new TicketVoucherAdapter(context);
            _voucherRecyclerView.setAdapter(voucherAdapter);
        }

        /**
         * The position is the voucher count at bind; if it changed since the last bind, add mode
         * is dropped.
         */
        private void setVoucherPosition(int position) {
            if (position != voucherPosition) {
                voucherAddMode = false;
            }
            voucherPosition = position;
        }

        /**
         * This handler takes a View, so it does not override the base onAddButtonClicked. Taps on
         * the count area open the same screen as the add button.
         */
        @OnClick({R.id.ticketCountContainer, R.id.addButton}) public void onAddButtonClicked(View view) {
            VoucherOverviewActivity.Companion.start(view.getContext(),
                    VoucherOverviewActivity.FlowContext.TICKET);
        }

        @OnClick(R.id.infoButton) public void onInfoClicked() {
            Toast.makeText(context, context.getString(R.string.voucher_info_text),
                    Toast.LENGTH_LONG)
                    .show();
        }

        @Override @OnClick(R.id.removeButton) public void onRemoveButtonClicked() {
            if (TicketListAdapter.isVoucherAddMode()) {
                voucherAddMode = false;
                updateControls();
                bindVoucherTickets();
            } else {
                super.onRemoveButtonClicked();
            }
        }

        /**
         * Remove shows only in add mode and add only outside it, so exactly one of the two is
         * visible.
         */
        @Override protected void updateControls() {
            if (ticketCount == 0) {
                _ticketCountTextView.setVisibility(View.GONE);
            } else {
                _ticketCountTextView.setText(String.valueOf(ticketCount));
                _ticketCountTextView.setVisibility(View.VISIBLE);
            }

            _removeButton.setVisibility(
                    TicketListAdapter.isVoucherAddMode() ? View.VISIBLE : View.GONE);
            _addButton.setVisibility(
                    !TicketListAdapter.isVoucherAddMode() ? View.VISIBLE : View.GONE);
        }

        /**
         * Expects a current transaction, which onBindViewHolder checks before calling this. The
         * stored count is the real number of tickets, while the adapter gets one more slot in add
         * mode: 2 tickets in add mode give 3 slots.
         */
        public void bindVoucherTickets() {
            List<Ticket> amalgamatedTickets =
                    transactionManager.getCurrentTransaction().getVoucherAndDiscountTickets();

            _titleTextview.setText(R.string.voucher);

            int ticketCount = amalgamatedTickets.size();
            this.ticketCount = ticketCount;
            setVoucherPosition(ticketCount);
            if (TicketListAdapter.isVoucherAddMode()) {
                ticketCount = ticketCount + 1;
            }
            voucherAdapter.setTickets(amalgamatedTickets, ticketCount);

            updateControls();
        }
    }

    /**
     * First row, present when the transaction has extras. It counts the extras already added and
     * adds or removes one extra per tap through the transaction service.
     */
    class ExtraViewHolder extends TicketViewHolder {
        private int addedCount = 0;
        private List<Extra> extras;

        public ExtraViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            _removeButton.setClickable(true);
            _addButton.setClickable(true);
        }

        /**
         * Add is disabled once every extra is added, for example 2 of 2.
         */
        private void updateExtraControls() {
            if (addedCount == 0) {
                // No extras have been added.
                _removeButton.setVisibility(View.GONE);
                _ticketCountTextView.setVisibility(View.GONE);
                _addButton.setEnabled(true);
            } else {
                // Extras have been added.
                _removeButton.setVisibility(View.VISIBLE);
                _ticketCountTextView.setVisibility(View.VISIBLE);
                _ticketCountTextView.setText(String.valueOf(addedCount));
                if (addedCount == extras.size()) {
                    _addButton.setEnabled(false);
                } else {
                    _addButton.setEnabled(true);
                }
            }
        }

        /**
         * The row shows the highest extra price and the first extra's name, so the list must not
         * be empty; hasExtras makes sure of that before this row exists. For example, prices of
         * 250 and 400 show 4.00.
         */
        public void bindExtras(List<Extra> extras) {
            this.extras = extras;

            addedCount = 0;
            int price = 0;
            for (Extra extra : extras) {
                if (extra.getPrice() > price) {
                    price = extra.getPrice();
                }
                if (extra.isAdded()) {
                    addedCount++;
                }
            }

            _titleTextview.setText(extras.get(0)
                    .getName());

            // Update price
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            numberFormat.setMinimumIntegerDigits(1);
            numberFormat.setMinimumFractionDigits(2);
            float priceInFloat = price / 100f;
            _costTextView.setText(
                    String.format(context.getString(R.string.ticket_price),
                            numberFormat.format(priceInFloat)));

            updateExtraControls();

            _removeButton.setClickable(true);
            _addButton.setClickable(true);
        }

        /**
         * Adds the cheapest extra not yet added, and returns without calling the service when none
         * is left. Both buttons stay unclickable until the next bindExtras.
         */
        @Override @OnClick(R.id.addButton) public void onAddButtonClicked() {
            addedCount++;

            Extra minExtra = null;
            for (Extra extra : extras) {
                if (!extra.isAdded() && (minExtra == null
                        || extra.getPrice() < minExtra.getPrice())) {
                    minExtra = extra;
                }
            }

            if (minExtra == null) {
                return;
            }

            _removeButton.setClickable(false);
            _addButton.setClickable(false);

            List<Extra> extra = new ArrayList<>();
            extra.add(minExtra);
            transactionManager.addExtras(transactionManager.getCurrentTransaction()
                    .getTransactionId(), extra);

            updateExtraControls();
        }

        @Override @OnClick(R.id.infoButton) public void onInfoButtonClicked() {
            Toast.makeText(context, context.getString(R.string.glass_info_button_text),
                    Toast.LENGTH_LONG)
                    .show();
        }

        /**
         * Removes the most expensive added extra, the reverse of add's cheapest-first choice.
         */
        @Override @OnClick(R.id.removeButton) public void onRemoveButtonClicked() {
            addedCount--;

            Extra maxExtra = null;
            for (Extra extra : extras) {
                if (extra.isAdded() && (maxExtra == null
                        || extra.getPrice() > maxExtra.getPrice())) {
                    maxExtra = extra;
                }
            }

            if (maxExtra == null) {
                return;
            }

            _removeButton.setClickable(false);
            _addButton.setClickable(false);

            List<Extra> extra = new ArrayList<>();
            extra.add(maxExtra);
            transactionManager.removeExtras(transactionManager.getCurrentTransaction()
                    .getTransactionId(), extra);

            updateExtraControls();
        }
    }
}

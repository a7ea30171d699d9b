/*
 * Drives a ticket purchase through backend calls and reports each outcome as a sticky event on a
 * greenrobot EventBus; it also caches the user's bought transactions. Every call goes through
 * onMain, so the request runs on the IO scheduler and its result arrives on the main thread. Most
 * flow methods subscribe themselves, replace currentTransaction with the transaction the backend
 * returns, and post a success or error event, so screens read results from the bus rather than
 * from return values. The user's transactions are published through a BehaviorSubject that keeps
 * the last result, and their overviews are kept in a map by id. loadTransactions decides whether
 * to fetch using the enabled and refreshRequired flags, the year filter and a request counter.
 */
package net.cytenix.Pathe2.images;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.api.body.AddCardSeatingCategoryIdToTransactionBody;
import net.cytenix.Pathe2.data.api.body.AddSeatingCategoryIdToTransactionBody;
import net.cytenix.Pathe2.data.api.body.PaymentBody;
import net.cytenix.Pathe2.data.api.body.SendTicketsToEmailsRequestBody;
import net.cytenix.Pathe2.data.api.body.UpdateTransactionTicketsBody;
import net.cytenix.Pathe2.data.entity.Extra;
import net.cytenix.Pathe2.data.entity.RefundReason;
import net.cytenix.Pathe2.data.entity.Transaction;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;
import net.cytenix.Pathe2.data.entity.TransactionTicket;
import net.cytenix.Pathe2.events.BunqResponseEvent;
import net.cytenix.Pathe2.events.CardAddedEvent;
import net.cytenix.Pathe2.events.PaymentResponseEvent;
import net.cytenix.Pathe2.events.TransactionSeatPlanEvent;
import net.cytenix.Pathe2.events.TransactionStartedEvent;
import net.cytenix.Pathe2.events.UpdateTransactionTicketsEvent;
import net.cytenix.Pathe2.events.VoucherAddedToTransactionEvent;
import net.cytenix.Pathe2.events.errors.PaymentResponseErrorEvent;
import net.cytenix.Pathe2.events.errors.TransactionErrorEvent;
import net.cytenix.Pathe2.events.errors.TransactionSeatPlanErrorEvent;
import net.cytenix.Pathe2.events.errors.UpdateTicketsErrorEvent;
import net.cytenix.Pathe2.data.entity.APIError;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The ticket flow's transaction (the one being bought) and the user's bought transactions. Changes
 * of the current transaction arrive on the event bus as sticky events; the user's transactions on
 * getUserTransactions.
 */
@Singleton
public class TransactionService {
    /**
     * The package of the bunq app, which pays bunq payments.
     */
    static final String BUNQ_PACKAGE = "com.bunq.android";

    private final PatheApi api;
    private final EventBus eventBus;
    /**
     * The transaction the flow works on. It is replaced by each successful flow answer. It is null
     * before startTransaction or a load, and after reset or the cancel of this same transaction.
     */
    private Transaction currentTransaction;
    /**
     * Overviews by transaction id. loadTransactions and getTransaction(BigInteger) fill it,
     * getTransactionOrNull reads it, and reset(true), refund and delete remove entries.
     */
    private final Map<BigInteger, TransactionOverview> overviews = new HashMap<>();
    /**
     * Bitmaps by transaction id, returned by getQrCode and emptied by reset(true).
     */
    private final Map<BigInteger, Bitmap> qrCodes = new HashMap<>();
    /**
     * Replays the last result to each new subscriber. loadTransactions uses hasValue() to tell
     * whether a list was already published.
     */
    private final BehaviorSubject<TransactionOverviewResult> userTransactions = BehaviorSubject.create();
    /**
     * Null asks for all years; the value is passed to the backend as it is.
     */
    private Integer yearFilter;
    /**
     * Numbers each fetch started by loadTransactions so that only the newest fetch's answer is
     * published.
     */
    private int transactionsRequest;
    /**
     * While false, loadTransactions does nothing, even when forced.
     */
    private boolean enabled = true;
    /**
     * One-shot flag: it makes the next loadTransactions fetch despite a cached value, and that
     * fetch clears it.
     */
    private boolean refreshRequired;
    private boolean paymentFlow;

    @Inject
    public TransactionService(PatheApi api, EventBus eventBus) {
        this.api = api;
        this.eventBus = eventBus;
    }

    /**
     * The fields here are plain and not synchronized. Delivering on the main thread keeps every
     * write from the subscribe callbacks on that one thread.
     */
    private <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Transaction getTransaction() {
        return currentTransaction;
    }

    public Transaction getCurrentTransaction() {
        return currentTransaction;
    }

    /**
     * Makes the answer the current transaction and tells the flow (UpdateTransactionTicketsEvent);
     * a failure is told as UpdateTicketsErrorEvent.
     */
    private void update(Single<Transaction> request, boolean updateCategory) {
        // Sticky posting means a screen that registers after the answer still gets it.
        // updateCategory is passed through, and only updateTicketCategory sets it to true. On
        // failure currentTransaction is left as it was.
        onMain(request).subscribe(transaction -> {
            currentTransaction = transaction;
            eventBus.postSticky(new UpdateTransactionTicketsEvent(transaction, updateCategory));
        }, error -> eventBus.postSticky(new UpdateTicketsErrorEvent(error)));
    }

    public void startTransaction(int scheduleId) {
        // A failed start leaves the previous currentTransaction in place and posts
        // TransactionErrorEvent.
        onMain(api.startTransaction(scheduleId)).subscribe(transaction -> {
            currentTransaction = transaction;
            eventBus.postSticky(new TransactionStartedEvent(transaction));
        }, error -> eventBus.postSticky(new TransactionErrorEvent(error)));
    }

    public void loadTransaction(BigInteger transactionId) {
        update(api.transaction(transactionId), false);
    }

    public void refreshTransaction(BigInteger transactionId) {
        loadTransaction(transactionId);
    }

    /**
     * Fetches the transaction again when the user comes back from paying elsewhere.
     */
    public void refreshTransactionOnResume(BigInteger transactionId) {
        // Reloads only when the id is that of the current transaction. With no current
        // transaction, or another id, nothing is sent.
        if (currentTransaction != null && transactionId.equals(currentTransaction.getTransactionId())) {
            loadTransaction(transactionId);
        }
    }

    public void updateTransactionTickets(BigInteger transactionId, List<TransactionTicket> tickets) {
        update(api.updateTickets(transactionId, new UpdateTransactionTicketsBody(tickets)), false);
    }

    public void updateTicketCategory(BigInteger transactionId, int categoryId) {
        update(api.updateCategory(transactionId, new AddSeatingCategoryIdToTransactionBody(categoryId)), true);
    }

    public void removeTicket(BigInteger transactionId, String paymentRef) {
        update(api.removeTicket(transactionId, paymentRef), false);
    }

    public void loadSeatPlan(BigInteger transactionId) {
        // Seat-plan answers never change currentTransaction; they are only posted.
        onMain(api.seatPlan(transactionId)).subscribe(
                seatPlan -> eventBus.postSticky(new TransactionSeatPlanEvent(seatPlan)),
                error -> eventBus.postSticky(new TransactionSeatPlanErrorEvent(error)));
    }

    /**
     * The seat plan of a show before any transaction exists, as its preview shows it.
     */
    public void loadSeatPlan(int scheduleId) {
        // Posts the same event types as the transaction overload, so one listener can serve the
        // preview and the flow.
        onMain(api.scheduleSeatPlan(scheduleId)).subscribe(
                seatPlan -> eventBus.postSticky(new TransactionSeatPlanEvent(seatPlan)),
                error -> eventBus.postSticky(new TransactionSeatPlanErrorEvent(error)));
    }

    public void selectSeat(BigInteger transactionId, int seatId) {
        onMain(api.selectSeat(transactionId, seatId)).subscribe(
                seatPlan -> eventBus.postSticky(new TransactionSeatPlanEvent(seatPlan)),
                error -> eventBus.postSticky(new TransactionSeatPlanErrorEvent(error)));
    }

    /**
     * On success CardAddedEvent is posted before UpdateTransactionTicketsEvent. On failure only
     * CardAddedEvent(false, error) is posted, and currentTransaction is kept.
     */
    private void card(Single<Transaction> request) {
        onMain(request).subscribe(transaction -> {
            currentTransaction = transaction;
            eventBus.postSticky(new CardAddedEvent(true, null));
            eventBus.postSticky(new UpdateTransactionTicketsEvent(transaction, false));
        }, error -> eventBus.postSticky(new CardAddedEvent(false, error)));
    }

    public void addCard(BigInteger transactionId, String cardNumber, String pin) {
        // Sends category id 0 in the body; addCardForCategory sends a real category id.
        card(api.addCard(transactionId, cardNumber, new AddCardSeatingCategoryIdToTransactionBody(pin, 0)));
    }

    /**
     * Adds the user's own card to the tickets; the user holds it, so no pin is given. The
     * position of the ticket row it was chosen on does not matter to the backend.
     */
    public void addCard(BigInteger transactionId, String cardNumber, int position) {
        // The cast selects the String-pin overload, so the body carries a null pin and category 0.
        addCard(transactionId, cardNumber, (String) null);
    }

    /**
     * Adds the card of a friend to the tickets; the backend looks the card up by the friend.
     */
    public void addCard(BigInteger transactionId, int friendId, int position) {
        // The position is not sent to the backend.
        card(api.addFriendCard(transactionId, friendId));
    }

    public void addCardForCategory(BigInteger transactionId, String cardNumber, String pin, int categoryId) {
        card(api.addCard(transactionId, cardNumber, new AddCardSeatingCategoryIdToTransactionBody(pin, categoryId)));
    }

    public void removeCard(BigInteger transactionId, String cardNumber) {
        // Goes through update, so the result arrives as a tickets event, not as CardAddedEvent.
        update(api.removeCard(transactionId, cardNumber), false);
    }

    public void addExtras(BigInteger transactionId, Extra extra) {
        update(api.addExtra(transactionId, extra.getId()), false);
    }

    public void addExtras(BigInteger transactionId, List<Extra> extras) {
        // Chains the calls with flatMap, so each later Single is subscribed only after the one
        // before succeeds. For [a, b, c] this gives add(a), then add(b), then add(c), and the last
        // answer becomes currentTransaction. The first failure stops the rest and posts
        // UpdateTicketsErrorEvent. An empty list leaves request null, so nothing is sent and
        // nothing is posted.
        Single<Transaction> request = null;
        for (Extra extra : extras) {
            Single<Transaction> next = api.addExtra(transactionId, extra.getId());
            request = request == null ? next : request.flatMap(transaction -> next);
        }
        if (request != null) {
            update(request, false);
        }
    }

    public void removeExtras(BigInteger transactionId, Extra extra) {
        update(api.removeExtra(transactionId, extra.getId()), false);
    }

    public void removeExtras(BigInteger transactionId, List<Extra> extras) {
        // Same chaining as addExtras: removals run one after another in list order, stop at the
        // first failure, and do nothing for an empty list.
        Single<Transaction> request = null;
        for (Extra extra : extras) {
            Single<Transaction> next = api.removeExtra(transactionId, extra.getId());
            request = request == null ? next : request.flatMap(transaction -> next);
        }
        if (request != null) {
            update(request, false);
        }
    }

    /**
     * Adds a voucher to the current transaction.
     */
    public void addVoucher(String voucherCode) {
        // Without a current transaction the code is dropped silently and no event is posted.
        if (currentTransaction != null) {
            addVoucherToTransaction(currentTransaction.getTransactionId(), voucherCode);
        }
    }

    public void addVoucherToTransaction(BigInteger transactionId, String voucherCode) {
        // For an APIError the event carries the error's message; any other failure sends null as
        // the message.
        onMain(api.addVoucher(transactionId, voucherCode)).subscribe(transaction -> {
            currentTransaction = transaction;
            eventBus.postSticky(new VoucherAddedToTransactionEvent(true, null));
            eventBus.postSticky(new UpdateTransactionTicketsEvent(transaction, false));
        }, error -> eventBus.postSticky(new VoucherAddedToTransactionEvent(false,
                error instanceof APIError ? error.getMessage() : null)));
    }

    public void removeVoucher(String voucherCode) {
        if (currentTransaction != null) {
            // Like addVoucher, this posts no event when there is no current transaction.
            update(api.removeVoucher(currentTransaction.getTransactionId(), voucherCode), false);
        }
    }

    /**
     * Pays with the brand and issuer chosen (none when nothing is to be paid).
     */
    public void submitPayment(BigInteger transactionId, String brand, String issuer) {
        // The payment answer is posted as it is and does not touch currentTransaction.
        onMain(api.pay(transactionId, new PaymentBody(brand, issuer))).subscribe(
                response -> eventBus.postSticky(new PaymentResponseEvent(response)),
                error -> eventBus.postSticky(new PaymentResponseErrorEvent(error)));
    }

    public String getBunqPackageName() {
        return BUNQ_PACKAGE;
    }

    public void checkBunqPayment(BigInteger transactionId) {
        // Failures are posted as the same PaymentResponseErrorEvent that submitPayment uses.
        onMain(api.bunq(transactionId)).subscribe(
                response -> eventBus.postSticky(new BunqResponseEvent(response)),
                error -> eventBus.postSticky(new PaymentResponseErrorEvent(error)));
    }

    public void cancelTransaction(BigInteger transactionId) {
        // A null token is passed on to the backend call as it is.
        cancelTransaction(null, transactionId);
    }

    /**
     * Cancels the transaction; token is the web session's for a transaction of a user who is not
     * signed in in the app.
     */
    public void cancelTransaction(String token, BigInteger transactionId) {
        // No event is posted either way. currentTransaction is cleared only when it is the
        // cancelled one, so cancelling another id leaves the flow's transaction in place. A
        // failure is only logged.
        onMain(api.cancelTransaction(transactionId, token)).subscribe(() -> {
            if (currentTransaction != null && transactionId.equals(currentTransaction.getTransactionId())) {
                currentTransaction = null;
            }
        }, error -> Timber.w(error, "Transaction could not be cancelled"));
    }

    /**
     * Refunds a bought transaction for the reason chosen.
     */
    public Completable cancelTransaction(BigInteger transactionId, RefundReason reason) {
        // Returned unsubscribed. The cached overview is dropped only after the refund completes.
        return onMain(api.refund(transactionId, reason.getCode())).doOnComplete(() -> overviews.remove(transactionId));
    }

    public void cancelTicket(BigInteger transactionId, int detailId) {
        // A successful cancel forces the whole list to reload.
        onMain(api.cancelTicket(transactionId, detailId)).subscribe(() -> loadTransactions(true),
                error -> Timber.w(error, "Ticket could not be cancelled"));
    }

    public Single<List<RefundReason>> getRefundReasons() {
        return onMain(api.refundReasons());
    }

    /**
     * Forgets the flow's transaction; with force also the user's transactions.
     */
    public void reset(boolean force) {
        // With force false the caches stay. userTransactions keeps its last value in both cases.
        currentTransaction = null;
        if (force) {
            overviews.clear();
            qrCodes.clear();
        }
    }

    public void clear() {
        reset(true);
    }

    public void clearTransactions() {
        // Also drops the year filter, so the next fetch asks for all years.
        reset(true);
        yearFilter = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public boolean getPaymentFlow() {
        return paymentFlow;
    }

    public void setPaymentFlow(boolean paymentFlow) {
        this.paymentFlow = paymentFlow;
    }

    public Observable<TransactionOverviewResult> getUserTransactions() {
        return userTransactions;
    }

    /**
     * Fetches the user's transactions (of the year filter, when set); cached unless force or a
     * refresh was asked for.
     */
    public void loadTransactions(boolean force) {
        // Returns when disabled. Otherwise it fetches if forced, if a refresh was requested, or if
        // nothing was published yet. Example: enabled, force false, refreshRequired false, and a
        // value already present gives no request.
        if (!enabled || (!force && !refreshRequired && userTransactions.hasValue())) {
            return;
        }
        // Cleared before the request, so a failed fetch does not keep the flag set.
        refreshRequired = false;
        // The year is captured now, so the result is labeled with the year it was asked for even
        // if the filter changes while the request runs.
        Integer year = yearFilter;
        // Example: calls numbered 1 and 2. When answer 1 arrives after call 2 started, it sees
        // transactionsRequest 2 and is dropped.
        int request = ++transactionsRequest;
        onMain(api.userTransactions(year)).subscribe(result -> {
            if (request != transactionsRequest) {
                return;
            }
            // A null list is allowed; the result is still published.
            if (result.getTransactions() != null) {
                for (TransactionOverview overview : result.getTransactions()) {
                    // Entries are added or overwritten here but never removed, so overviews from
                    // an earlier year filter stay in the map.
                    overviews.put(overview.getTransactionId(), overview);
                }
            }
            result.setYear(year);
            // A failure is only logged, and subscribers keep the previous result.
            userTransactions.onNext(result);
        }, error -> Timber.w(error, "Transactions could not be fetched"));
    }

    public void setYearFilter(Integer year) {
        // Always forces a fetch, even when the year is unchanged.
        yearFilter = year;
        loadTransactions(true);
    }

    public Single<TransactionOverview> getTransaction(BigInteger transactionId) {
        // The overview is cached only when the caller subscribes and the call succeeds.
        return onMain(api.userTransaction(transactionId)).doOnSuccess(overview -> overviews.put(transactionId, overview));
    }

    public TransactionOverview getTransactionOrNull(BigInteger transactionId) {
        // Null for an id that no fetch has stored yet.
        return overviews.get(transactionId);
    }

    /**
     * The QR code of the transaction when it was drawn before.
     */
    public Bitmap getQrCode(BigInteger transactionId) {
        return qrCodes.get(transactionId);
    }

    public void deleteTransaction(BigInteger transactionId) {
        // After a successful delete the overview is dropped and a forced reload publishes the new
        // list.
        onMain(api.deleteUserTransaction(transactionId)).subscribe(() -> {
            overviews.remove(transactionId);
            loadTransactions(true);
        }, error -> Timber.w(error, "Transaction could not be deleted"));
    }

    public Completable shareWithEmail(BigInteger transactionId, String email) {
        // Returned unsubscribed, so nothing is sent until the caller subscribes.
        return onMain(api.shareWithEmail(transactionId, new SendTicketsToEmailsRequestBody(email)));
    }

    public Completable shareWithFriend(BigInteger transactionId, int friendId) {
        return onMain(api.shareWithFriend(transactionId, friendId));
    }
}

/*
 * Shows the signed-in account area as one scrolling list, rebuilt from cached state for the
 * selected tab: films, friends, an unlimited-card view or vouchers. Rx subscriptions started in
 * onViewCreated, onStart and onResume, plus bus events, store reservations, upcoming tickets, seen
 * transactions, the last watched movie, notifications, the tab and the edit-mode flag in fields.
 * Each of them then calls refreshContent, which clears the list, adds entries in a fixed order and
 * refreshes the adapter. The tab comes from fragment arguments written by createForTab, and
 * tab-selection events switch it afterwards.
 */
package net.cytenix.Pathe2.account;

import com.afollestad.materialdialogs.MaterialDialog;

import org.parceler.Parcels;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewCompat;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.EditModeToggledEvent;
import net.cytenix.Pathe2.events.TabSelectedEvent;
import net.cytenix.Pathe2.events.SeenTransactionsEvent;
import net.cytenix.Pathe2.events.HideNotificationsEvent;
import net.cytenix.Pathe2.events.RatingSubmittedEvent;
import net.cytenix.Pathe2.events.SeenDeleteResultEvent;
import net.cytenix.Pathe2.data.entity.APIError;
import net.cytenix.Pathe2.data.entity.ApiNotification;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.FriendsListData;
import net.cytenix.Pathe2.data.entity.PageItem;
import net.cytenix.Pathe2.data.entity.SimpleContent;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;
import net.cytenix.Pathe2.data.entity.Voucher;
import net.cytenix.Pathe2.data.entity.WatchedMovie;
import net.cytenix.Pathe2.detail.DetailLayoutMode;
import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.home.ContentFragment;
import net.cytenix.Pathe2.util.NetworkUtils;
import net.cytenix.Pathe2.util.comparator.MovieSortComparator;
import net.cytenix.Pathe2.voucher.VoucherOverviewActivity;
import net.cytenix.Pathe2.voucher.VoucherRegisterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountDetailFragment extends ContentFragment {

    @BindView(R.id.addButton) protected FloatingActionButton _addButton;
    @BindView(R.id.root) protected View _rootView;

    @Inject protected UserService accountRepository;
    @Inject protected TransactionService transactionRepository;
    @Inject protected SessionService sessionManager;
    @Inject protected FriendManager friendRepository;
    @Inject protected MovieService movieListRepository;
    @Inject protected AnalyticsTracker analytics;
    @Inject protected EventBus eventBus2;

    /**
     * Latest user transactions. They feed both the reservations entry and the cancelled-tickets
     * entry on the films tab, and neither entry is added while this is still null.
     */
    private TransactionOverviewResult reservations;
    /**
     * Latest upcoming transactions; null until the repository first emits.
     */
    private TransactionOverviewResult upcomingTickets;
    /**
     * Movie offered for rating on the films tab; cleared once a rating-submitted event arrives.
     */
    private WatchedMovie lastWatchedMovie;

    /**
     * Selected tab: starts on films and is replaced by the argument in onViewCreated and by
     * tab-selection events. Every rebuild branches on it.
     */
    private Content.Type currentTab = Content.Type.ACCOUNT_TAB_FILMS;
    /**
     * Notices shown as one entry each near the top. Null means none, either after a fetch error or
     * after a hide event.
     */
    private List<ApiNotification> notifications;


    /**
     * Seen transactions for one year, set only by the SeenTransactionsEvent handler and read only
     * on the films tab.
     */
    private TransactionOverviewResult seenTransactions = null;
    /**
     * Copied into each seen-transaction entry's extras. It is reset to false whenever the tab or
     * the seen list changes.
     */
    private boolean editModeEnabled = false;

    /**
     * Rebuilds the whole list from the fields: clear, header (online only), notices, voucher form
     * attach or removal, tab entries, then one adapter refresh. Every caller relies on this full
     * rebuild rather than patching entries, so the order of putContent calls here is the on-screen
     * order.
     */
    @SuppressLint("RestrictedApi")
    private void refreshContent() {
        clearContents();

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            putContent(new Content(Content.Type.ACCOUNT_HEADER, currentTab));
        }

        if (notifications != null) {
            for (ApiNotification notification : notifications) {
                putContent(new Content(Content.Type.UPDATED_TERMS_NOTIFICATION, notification));
            }
        }

        // The voucher form is a child fragment tagged add_voucher, so it survives recreation; it
        // is attached only on the vouchers tab.
        if (currentTab == Content.Type.ACCOUNT_TAB_VOUCHERS) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("add_voucher");
            if (restored == null || restored instanceof VoucherRegisterFragment) {
                // One restored after recreation is reused and only gets its listener back.
                VoucherRegisterFragment fragment = restored != null ? (VoucherRegisterFragment) restored
                        : VoucherRegisterFragment.Factory.newInstance(VoucherOverviewActivity.FlowContext.ACCOUNT);
                // A voucher added through the form is appended and the adapter refreshed at once,
                // without waiting for another rebuild.
                fragment.setListener(new VoucherRegisterFragment.Listener() {
                    @Override
                    public void onVoucherAdded(Voucher voucher) {
                        putContent(new Content<>(Content.Type.VOUCHER_LIST, voucher));
                        refreshAdapter();
                    }

                    @Override
                    public void onAddResult(boolean success) {
                    }
                });


                // Only a newly created form is added; a restored one is already in the holder.
                if (restored == null) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.addVoucherFragmentHolder, fragment, "add_voucher");
                    transaction.commit();
                }
            }
        } else {
            // On any other tab the form is removed, with its listener cleared first so it can no
            // longer append entries to this list.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("add_voucher");
            if (fragment != null) {
                if (fragment instanceof VoucherRegisterFragment) {
                    ((VoucherRegisterFragment) fragment).setListener(null);
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
        // Hidden on every rebuild; only the friends branch shows it again.
        if (_addButton != null) {
            _addButton.setVisibility(View.GONE);
        }

        switch (currentTab) {
            case ACCOUNT_TAB_FILMS:
                // Films tab order: reservations, tickets, cancelled tickets, then, online only,
                // rating prompt, watchlist, favorites, seen tabs and seen transactions. Each
                // transaction block is skipped while its data is null or empty.
                if (reservations != null)
                    addTransactionContent(Content.Type.MY_RESERVATIONS, reservations);

                if (upcomingTickets != null)
                    addTransactionContent(Content.Type.MY_TICKETS, upcomingTickets);

                // The same reservations result is passed again, this time under the
                // cancelled-tickets type.
                if (reservations != null)
                    addTransactionContent(Content.Type.MY_CANCELLED_TICKETS, reservations);

                if(NetworkUtils.isNetworkAvailable(requireContext())){

                    if (lastWatchedMovie != null)
                        putContent(new Content(Content.Type.RATE_WATCHED_MOVIE, lastWatchedMovie));

                    // Add watchlist
                    {
                        PageItem watchListPage = new PageItem();
                        List watchlist = movieListRepository.getWatchlist();
                        Collections.sort(watchlist, new MovieSortComparator(true));
                        // The title takes the list size as its format argument, for example 3 for
                        // a watchlist of three movies.
                        watchListPage.setTitle(getString(R.string.my_watchlist, watchlist.size()));
                        watchListPage.setMovies(watchlist);
                        putContent(new Content(Content.Type.WATCHLIST_ROW, watchListPage));
                    }

                    // Add favorites
                    {
                        PageItem favoritesPage = new PageItem();
                        List favorites = movieListRepository.getFavorites();
                        Collections.sort(favorites, new MovieSortComparator(false));
                        favoritesPage.setTitle(getString(R.string.my_favorite_films, favorites.size()));
                        favoritesPage.setMovies(favorites);
                        putContent(new Content(Content.Type.FAVORITES_ROW, favoritesPage));
                    }

                    // Added even while seenTransactions is null, so the seen tabs row appears
                    // whenever the device is online.
                    putContent(new Content<>(Content.Type.SEEN_TABS, seenTransactions));

                    // Add seen transactions
                    if (seenTransactions != null && seenTransactions.getTransactions().size() > 0) {
                        List<Content> seenTransactionContents = new ArrayList<>();
                        for (TransactionOverview transactionO : seenTransactions.getTransactions()) {
                            // Only past showings count as seen: the state is not Cancelled and the
                            // end date is set and before now. A show that ended yesterday is
                            // listed; one ending tonight, or one with no end date, is not.
                            if (!"Cancelled".equals(transactionO.getState()) && transactionO.getShowEndDate() != null && transactionO.getShowEndDate().isBefore(ZonedDateTime.now())) {
                                Content<TransactionOverview> seenTransactionContent = new Content<>(Content.Type.SEEN_TRANSACTION, transactionO);
                                seenTransactionContent.putExtra("KEY_EDIT_MODE_ENABLED", editModeEnabled);
                                seenTransactionContents.add(seenTransactionContent);
                            }
                        }
                        // Added as one batch after filtering; if every transaction was filtered
                        // out, an empty list is passed.
                        addContents(seenTransactionContents);
                    }
                }
                break;
            case ACCOUNT_TAB_FRIENDS:
                putContent(new SimpleContent(Content.Type.FRIENDS_HEADER));
                // The requests entry appears only when there is at least one pending request.
                if (((List) friendRepository.getPendingRequests().getValue()).size() > 0) {
                    putContent(new SimpleContent(Content.Type.FRIENDS_REQUESTS));
                }

                if (friendRepository.getFriendsWithCard().size() > 0) {
                    FriendsListData data = new FriendsListData(friendRepository.getFriendsWithCard());
                    putContent(new Content(Content.Type.FRIENDS_WITH_CARD_ACCOUNT_SCREEN, data));
                }

                if (friendRepository.getOtherFriends().size() > 0) {
                    FriendsListData data = new FriendsListData(friendRepository.getOtherFriends());
                    putContent(new Content(Content.Type.FRIENDS_OTHER, data));
                }

                // The add-friend button is made visible only on this tab, followed by a spacer
                // entry as the last list item.
                _addButton.setVisibility(View.VISIBLE);
                putContent(new SimpleContent(Content.Type.FAB_SPACER));
                break;
            case ACCOUNT_TAB_UNLIMITED:
                SimpleContent unlimitedContent;
                // No card, or a loyalty card, gets the no-card variant; any other card type gets
                // the unlimited entry.
                if (accountRepository.getCard() == null || accountRepository.getCard().getCardType() == Card.CardType.LOYALTY) {
                    unlimitedContent = new SimpleContent(Content.Type.ACCOUNT_UNLIMITED_NO_CARD);
                } else {
                    unlimitedContent = new SimpleContent(Content.Type.ACCOUNT_UNLIMITED);
                }
                putContent(unlimitedContent);
                break;
            case ACCOUNT_TAB_VOUCHERS:
                // The list entry starts with no voucher; vouchers added through the form are
                // appended after it by the listener above. The screen is tracked on every rebuild
                // of this tab, not only on switching to it.
                putContent(new Content(Content.Type.VOUCHER_LIST, null));

                analytics.trackScreen(AnalyticsTracker.AnalyticsScreen.MijnPatheVouchers, null);
                break;
        }
        refreshAdapter();
    }

    /**
     * Adds the entry only when the result holds transactions; callers check for null first.
     */
    private void addTransactionContent(Content.Type type, TransactionOverviewResult transactions) {
        if (transactions.isNotEmpty()) {
            putContent(new Content(type, transactions));
        }
    }

    @OnClick(R.id.addButton)
    public void onAddButtonClicked() {
        // The host is taken from the button's context, which must be an AppCompatActivity for this
        // cast to succeed.
        AppCompatActivity activity = (AppCompatActivity) _addButton.getContext();

        AddFriendDialog fragment = AddFriendDialog.newInstance();
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before the tracking call, because analytics is one of the injected
        // fields.
        BiosApplication.Companion.fromContext(requireContext()).getBiosComponent().inject(this);

        analytics.trackScreen(AnalyticsTracker.AnalyticsScreen.MijnPathe, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_detail, container, false);
    }

    /**
     * A successful delete removes just that transaction from the adapter by id, without a full
     * rebuild. A failure shows an error dialog, but only while the fragment is attached to an
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSeenEvent(SeenDeleteResultEvent event) {
        if (event.isSuccess()) {
            BigInteger transId = event.getTransactionId();
            adapter.removeTransaction(transId);
        } else {
            if (getActivity() != null && isAdded()) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
                dialog.title(R.string.error);
                dialog.content(R.string.error_seen_delete);
                dialog.positiveText(R.string.ok);
                dialog.cancelable(true);
                dialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditModeToggledEvent(EditModeToggledEvent event) {
        // The rebuild gives every seen-transaction entry the new flag in its extras.
        editModeEnabled = event.isEnabled();

        refreshContent();
    }

    /**
     * Sticky, so a rating submitted while this fragment was not subscribed is still received
     * later; removing the event stops redelivery. Clearing the movie drops the rating entry on the
     * rebuild.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetRemoveRatingPopupEvent(RatingSubmittedEvent event) {
        eventBus2.removeStickyEvent(event);

        // Reset the last watched movie.
        lastWatchedMovie = null;

        refreshContent();
    }

    @Subscribe
    public void onHideNotificationsEvent(HideNotificationsEvent event) {
        notifications = null;
        refreshContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is reloaded when the user is logged out or offline.
        if (sessionManager.isLoggedIn() && NetworkUtils.isNetworkAvailable(requireContext())) {
            transactionRepository.loadTransactions(false);
            accountRepository.refresh();

            friendRepository.refreshFriends();
            friendRepository.refreshPendingRequests();

            disposables.add(accountRepository.getLastWatchedMovie().subscribe(movie -> {
                lastWatchedMovie = movie;
                // The list is rebuilt only for a non-null movie. A null result just clears the
                // field, so a rating entry already shown stays until the next rebuild.
                if (movie != null) refreshContent();
            }, e -> Timber.e(e, "Unable to determine last watched movie in account detail.")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        disposables.add(accountRepository.getNotifications().subscribe(
                notifications -> {
                    this.notifications = notifications;
                    refreshContent();
                }, e -> {
                    Timber.e(e, "Could not fetch notifications.");
                    this.notifications = null;
                }));
    }

    @Subscribe
    public void onTabSwitchedEvent(TabSelectedEvent event) {
        currentTab = event.getTab();
        // Switching tabs also leaves edit mode, so a new tab never opens with edit mode still on.
        editModeEnabled = false;
        refreshContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, so they are already in place when the base fragment's
        // setup runs.
        applyInsets = true;
        paddingViewId = R.id.recyclerView;

        super.onViewCreated(view, savedInstanceState);

        // Keep the add button above the system window inset at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(_addButton, (v, insets) -> {

            // Bottom margin = bottom inset + default margin; for example, a 48 px inset and a 16
            // px default give 64 px. The insets are returned unchanged.
            int spaceHeight = insets.getSystemWindowInsetBottom();
            int defaultSpace =
                    v.getResources().getDimensionPixelSize(R.dimen.add_friend_default_margin_bottom);

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) _addButton.getLayoutParams();
            params.bottomMargin = spaceHeight + defaultSpace;
            _addButton.setLayoutParams(params);
            return insets;
        });


        adapter.setLayoutMode(DetailLayoutMode.NONE);

        // Reads the tab stored by createForTab; without arguments the films default stays.
        if (getArguments() != null) {
            currentTab = (Content.Type) Parcels.unwrap(getArguments().getParcelable("contentTypes"));
        }

        // Friend and pending-request updates rebuild only while the friends tab is showing.
        disposables.add(friendRepository.getFriendUpdates().subscribe(friends -> {
            if (currentTab == Content.Type.ACCOUNT_TAB_FRIENDS) {
                refreshContent();
            }
        }, e -> Timber.e(e, "Error receiving friend updates.")));

        disposables.add(friendRepository.getPendingRequests().subscribe(requests -> {
            if (currentTab == Content.Type.ACCOUNT_TAB_FRIENDS) {
                refreshContent();
            }
        }, e -> Timber.e(e, "Error receiving pending friend request updates.")));

        disposables.add(transactionRepository.getUserTransactions().subscribe(transactions -> {
            // Stored even while another tab is showing, so switching to films later uses the
            // latest value.
            this.reservations = transactions;

            if (currentTab == Content.Type.ACCOUNT_TAB_FILMS) {
                refreshContent();
            }
        }, e -> Timber.e(e, "Error receiving latest user transactions.")));


        disposables.add(accountRepository.getUpcomingTransactions().subscribe(
                transactionResult -> {
                    upcomingTickets = transactionResult;

                    // If we are on the films tab, refresh
                    if (currentTab == Content.Type.ACCOUNT_TAB_FILMS) {
                        refreshContent();
                    }
                },
                e -> {
                    // An invalid session reported as the cause sends an AccountActivity host to
                    // its signed-out home. Other errors are only logged.
                    if (e.getCause() instanceof APIError && ((APIError) e.getCause()).getCode().equals("invalid_session") && getActivity() instanceof AccountActivity) {
                        ((AccountActivity) getActivity()).logout();
                    }
                    Timber.e(e, "Error receiving latest upcoming user transactions.");
                }));

        // Initial build from whatever is cached so far; each later emission rebuilds again.
        refreshContent();
}

    /**
     * Builds a new fragment for a tab, with the tab wrapped as a parcel under contentTypes. The
     * instance this is called on is left untouched.
     */
    public Fragment createForTab(Content.Type type) {
        AccountDetailFragment detailFragment = new AccountDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable("contentTypes", Parcels.wrap(type));
        detailFragment.setArguments(args);

        return detailFragment;
    }

    /**
     * Handles a year's seen transactions. The sticky event is removed so it is not delivered
     * again, edit mode is left, and the result is stored tagged with its year before the rebuild.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTabSwitchedEvent(SeenTransactionsEvent event) {
        eventBus2.removeStickyEvent(event);
        editModeEnabled = false;

        seenTransactions = event.getResult();
        seenTransactions.setYear(event.getYear());

        refreshContent();
    }
}

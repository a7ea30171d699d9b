/*
 * Turns a list of Content into RecyclerView rows. onCreateViewHolder turns the view type back into
 * a Content.Type, inflates the layout that layoutOf picks, and wraps it in the component that
 * createComponent picks; onBindViewHolder then hands the row's Content to that component.
 * setContents replaces the whole list and removeTransaction takes out a single row. The layout
 * mode decides whether the attached RecyclerView clips its children to its padding; it applies at
 * once if a list is attached, and otherwise at the next attach.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Content.Type;
import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.detail.DetailLayoutMode;
import net.cytenix.Pathe2.home.components.AccountHeaderComponent;
import net.cytenix.Pathe2.home.components.AccountUnlimitedComponent;
import net.cytenix.Pathe2.home.components.AccountUnlimitedNoCardComponent;
import net.cytenix.Pathe2.home.components.AdsComponent;
import net.cytenix.Pathe2.home.components.BaseComponent;
import net.cytenix.Pathe2.home.components.CategoriesTabsComponent;
import net.cytenix.Pathe2.home.components.CinemaAlertComponent;
import net.cytenix.Pathe2.home.components.CinemaExperienceMoreComponent;
import net.cytenix.Pathe2.home.components.CinemaHeaderComponent;
import net.cytenix.Pathe2.home.components.CinemaHighlightComponent;
import net.cytenix.Pathe2.home.components.CinemaInfoComponent;
import net.cytenix.Pathe2.home.components.CinemaShowtimeComponent;
import net.cytenix.Pathe2.home.components.FilterableCinemaListComponent;
import net.cytenix.Pathe2.home.components.FilterableMovieRowComponent;
import net.cytenix.Pathe2.home.components.FriendsListComponent;
import net.cytenix.Pathe2.home.components.FriendsRequestsComponent;
import net.cytenix.Pathe2.home.components.MovieCarouselComponent;
import net.cytenix.Pathe2.home.components.MovieDetailRowComponent;
import net.cytenix.Pathe2.home.components.MovieDetailShowtimeComponent;
import net.cytenix.Pathe2.home.components.MovieHeaderComponent;
import net.cytenix.Pathe2.home.components.MovieInformationComponent;
import net.cytenix.Pathe2.home.components.MovieMoreInfoComponent;
import net.cytenix.Pathe2.home.components.MovieRowComponent;
import net.cytenix.Pathe2.home.components.MyTicketsComponent;
import net.cytenix.Pathe2.home.components.NewsComponent;
import net.cytenix.Pathe2.home.components.PaymentIssuersComponent;
import net.cytenix.Pathe2.home.components.PendingFriendRequestComponent;
import net.cytenix.Pathe2.home.components.PlfQuickbuttonComponent;
import net.cytenix.Pathe2.home.components.PrivacyStatementComponent;
import net.cytenix.Pathe2.home.components.RateWatchedMovieComponent;
import net.cytenix.Pathe2.home.components.SearchListComponent;
import net.cytenix.Pathe2.home.components.SearchResultNumberComponent;
import net.cytenix.Pathe2.home.components.SeenTabsComponent;
import net.cytenix.Pathe2.home.components.ShareWithFriendsComponent;
import net.cytenix.Pathe2.home.components.SimpleComponent;
import net.cytenix.Pathe2.home.components.StickersComponent;
import net.cytenix.Pathe2.home.components.TicketHeaderComponent;
import net.cytenix.Pathe2.home.components.TicketHeaderInPreviewComponent;
import net.cytenix.Pathe2.home.components.TicketKijkwijzerWarningComponent;
import net.cytenix.Pathe2.home.components.TicketListComponent;
import net.cytenix.Pathe2.home.components.TicketRequiredWarningComponent;
import net.cytenix.Pathe2.home.components.TransactionComponent;
import net.cytenix.Pathe2.home.components.TransactionDetailsComponent;
import net.cytenix.Pathe2.home.components.UpdatedTermsNotificationComponent;
import net.cytenix.Pathe2.home.components.VideoRowComponent;

/**
 * The rows of a content screen: each Content becomes the component of its type, inflated from
 * that component's layout. The view type of a row is the ordinal of its Content.Type, so rows of
 * one type share their recycled components.
 */
public class ContentAdapter extends RecyclerView.Adapter<BaseComponent> {

    private final LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until setContents is called.
     */
    private List<Content> contents = new ArrayList<>();
    /**
     * The screen that shows the list, named in the message of a type no component shows.
     */
    private String sourceName;
    /**
     * With SINGLE as the default, an attached list clips to its padding unless NONE is set.
     */
    private DetailLayoutMode layoutMode = DetailLayoutMode.SINGLE;
    /**
     * Set only while the adapter is attached, so setLayoutMode can change the clipping of the live
     * list at once; it is null otherwise.
     */
    private RecyclerView recyclerView;

    public ContentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * NONE lets the rows scroll under the screen's see-through bar, SINGLE keeps them below it.
     */
    public void setLayoutMode(DetailLayoutMode layoutMode) {
        this.layoutMode = layoutMode;
        // With no list attached, the mode is only stored; onAttachedToRecyclerView applies it
        // later.
        if (recyclerView != null) {
            recyclerView.setClipToPadding(layoutMode != DetailLayoutMode.NONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Applies a mode that was set before the adapter was attached.
        recyclerView.setClipToPadding(layoutMode != DetailLayoutMode.NONE);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping the reference makes later setLayoutMode calls only store the mode.
        this.recyclerView = null;
    }

    /**
     * The list is copied, so later changes to the caller's list show only after the next call.
     */
    public void setContents(List<Content> contents) {
        // The copy is also a mutable ArrayList, so removeTransaction can remove rows even if the
        // caller passed a fixed-size or unmodifiable list, and the caller's list is never changed.
        this.contents = new ArrayList<>(contents);
        // The whole list is rebound, since nothing is known about which rows changed.
        notifyDataSetChanged();
    }

    /**
     * Takes the row of the transaction with the id out of the list shown.
     */
    public void removeTransaction(BigInteger transactionId) {
        // A linear scan that stops at the first match, so if two rows hold the same transaction
        // id, only the earlier one goes. If no row matches, nothing changes. transactionId must
        // not be null once a transaction row is met, since equals is called on it.
        for (int i = 0; i < contents.size(); i++) {
            Object payload = contents.get(i).getPayload();
            // Rows whose payload is not an ITransaction, or is null, fail the instanceof check and
            // are skipped.
            if (payload instanceof ITransaction
                    && transactionId.equals(((ITransaction) payload).getTransactionId())) {
                contents.remove(i);
                // Only this row is announced as removed, so the rows after it move up one position
                // without a full rebind. For example, removing position 2 of 5 leaves 4 rows, and
                // the old rows 3 and 4 become 2 and 3.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows of one Content.Type share a view type, and the ordinal is always a valid index,
        // which onCreateViewHolder relies on to map it back with values().
        return contents.get(position).getType().ordinal();
    }

    @Override
    public BaseComponent onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType: values()[ordinal] gives back the Content.Type that produced
        // the view type.
        Type type = Type.values()[viewType];
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies the layout params. A type with no layout makes layoutOf throw here, before any
        // component is built.
        View view = inflater.inflate(layoutOf(type), parent, false);
        return createComponent(type, view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseComponent holder, int position) {
        // Each component receives the whole Content of its row, not just the payload.
        holder.bind(contents.get(position));
    }

    @Override
    public void onViewRecycled(BaseComponent holder) {
        // Lets the component release what it holds before its view is reused for another row.
        holder.onUnbind();
    }

    /**
     * The layout that the component of the type is built on.
     */
    public int layoutOf(Type type) {
        // Several types share one layout. MY_TICKETS, MY_RESERVATIONS and MY_CANCELLED_TICKETS use
        // the same layout as WATCHLIST_ROW, FAVORITES_ROW and CAROUSEL, but they get different
        // components, and their different view types keep their recycled rows apart.
        switch (type) {
            case PRIVACY_STATEMENT: return R.layout.component_privacy_statement;
            case ACCOUNT_HEADER: return R.layout.component_account_header;
            case ACCOUNT_UNLIMITED: return R.layout.component_account_unlimited;
            case ACCOUNT_UNLIMITED_NO_CARD: return R.layout.component_account_no_card_unlimited;
            case RATE_WATCHED_MOVIE: return R.layout.component_rate_watched_movie;
            // createComponent has no case for this type, so its row gets a SimpleComponent. The
            // same holds for TICKET_MOVIE_WARNING, FRIENDS_HEADER, VOUCHER_LIST and FAB_SPACER.
            case TICKET_CREDIT: return R.layout.component_ticket_credit;
            case MY_TICKETS:
            case MY_RESERVATIONS:
            case MY_CANCELLED_TICKETS: return R.layout.component_movie_row;
            case WATCHLIST_ROW:
            case FAVORITES_ROW:
            case CAROUSEL: return R.layout.component_movie_row;
            case SEEN_TABS: return R.layout.component_seen_tabs;
            case SEEN_TRANSACTION: return R.layout.item_transaction;
            case MOVIE_CAROUSEL: return R.layout.component_carousel;
            case TOP_FILMS: return R.layout.component_filterable_movie_row;
            case STICKERS: return R.layout.component_stickers;
            case PLF_QUICKBUTTONS: return R.layout.component_plf_quickbutton;
            case CINEMAS:
            case FAVORITE_CINEMAS:
            case ALL_CINEMAS:
            case NEARBY_CINEMAS: return R.layout.component_filterable_cinema_list;
            case HOME_AD:
            case MOVIE_AD_HEADER:
            case MOVIE_AD_FOOTER:
            case CINEMA_AD_HEADER:
            case CINEMA_AD_FOOTER:
            case MOVIES_OVERVIEW_AD_HEADER:
            case MOVIES_OVERVIEW_AD_FOOTER: return R.layout.component_ads;
            case NEWS: return R.layout.component_news;
            case MOVIE_HEADER: return R.layout.component_movie_header;
            case MOVIE_INFO: return R.layout.component_movie_info;
            case MOVIE_MORE_INFO: return R.layout.component_movie_more_info;
            case MOVIE_SHOWTIME: return R.layout.component_movie_showtime;
            case CAST_AND_CREW:
            case TRAILERS:
            case POSTERS:
            case PHOTOS: return R.layout.component_movie_detail_row;
            case CINEMA_HEADER: return R.layout.component_cinema_header;
            case CINEMA_INFO: return R.layout.component_cinema_info;
            case CINEMA_ALERT: return R.layout.component_cinema_alert;
            case CINEMA_HIGHLIGHT: return R.layout.component_cinema_highlight;
            case CINEMA_TIMES_AND_TICKETS: return R.layout.component_cinema_showtime;
            case CINEMA_EXPERIENCE_MORE: return R.layout.component_cinema_experience_more;
            case TRAILERS_LATEST:
            case TRAILERS_NOW_PLAYING:
            case TRAILERS_COMING_SOON:
            case TRAILERS_INTERVIEWS:
            case TRAILERS_FEATURETTES:
            case VOD: return R.layout.component_video_row;
            case TICKET_TRANSACTION_DETAILS: return R.layout.component_transaction_detail;
            case TICKET_MOVIE_WARNING: return R.layout.component_movie_warning;
            case FRIENDS_HEADER: return R.layout.component_friends_header;
            case FRIENDS_REQUESTS: return R.layout.component_friends_requests;
            case FRIENDS_MY_CARD_TICKET_FLOW:
            case FRIENDS_WITH_CARD_ACCOUNT_SCREEN:
            case FRIENDS_WITH_CARD_TICKET_FLOW:
            case FRIENDS_REJECTED:
            case FRIENDS_OTHER: return R.layout.component_friends_list;
            case FRIEND_REQUEST_PENDING: return R.layout.item_friend_extended;
            case SEARCH_RESULTS_NUMBER: return R.layout.component_search_result_number;
            case SEARCH_NOW_PLAYING:
            case SEARCH_COMING_SOON:
            case SEARCH_CINEMAS:
            case SEARCH_SPECIALS:
            case SEARCH_ARTICLES:
            case SEARCH_VOD:
            case SEARCH_FAQ:
            case SEARCH_CAST: return R.layout.component_search_list;
            case TICKET_MOVIE_HEADER_TICKET_FLOW: return R.layout.component_ticket_header;
            case TICKET_MOVIE_HEADER_PREVIEW: return R.layout.component_ticket_header_in_preview;
            case TICKET_CATEGORIES: return R.layout.component_categories_tabs;
            case TICKET_LIST: return R.layout.component_ticket_list;
            case TICKET_KIJKWIJZER_WARNING: return R.layout.component_kijkwijzer_warning;
            case TICKET_REQUIRED_WARNING: return R.layout.component_required_warning;
            case TICKET_SHARE_WITH_FRIENDS: return R.layout.component_share_with_friends;
            case TICKET_TRANSACTION_PAYMENT_ISSUERS: return R.layout.component_payment_issuers;
            case UPDATED_TERMS_NOTIFICATION: return R.layout.component_updated_terms_notification;
            case VOUCHER_LIST: return R.layout.component_voucher_list;
            case FAB_SPACER: return R.layout.component_fab_spacer;
            default:
                // A type missing from this switch stops the list from being built. If
                // setSourceName was never called, the message reads "in null".
                throw new IllegalArgumentException("No component shows content of type " + type + " in " + sourceName);
        }
    }

    /**
     * The component that shows content of the type in the view. Rows whose layout shows no
     * payload get a SimpleComponent.
     */
    public BaseComponent createComponent(Type type, View view) {
        // Each type that layoutOf accepts reaches this switch. Types reaching the default case get
        // a SimpleComponent instead of an exception.
        switch (type) {
            case PRIVACY_STATEMENT: return new PrivacyStatementComponent(view);
            case ACCOUNT_HEADER: return new AccountHeaderComponent(view);
            case ACCOUNT_UNLIMITED: return new AccountUnlimitedComponent(view);
            case ACCOUNT_UNLIMITED_NO_CARD: return new AccountUnlimitedNoCardComponent(view);
            case RATE_WATCHED_MOVIE: return new RateWatchedMovieComponent(view);
            // The three ticket types share one component class, each built with its own status.
            // Because each type has its own view type, a recycled component always keeps the
            // status of its row type, for example BOOKED for MY_TICKETS.
            case MY_TICKETS: return new MyTicketsComponent(view, TransactionOverview.Status.BOOKED);
            case MY_RESERVATIONS: return new MyTicketsComponent(view, TransactionOverview.Status.RESERVED);
            case MY_CANCELLED_TICKETS: return new MyTicketsComponent(view, TransactionOverview.Status.CANCELLED);
            case WATCHLIST_ROW:
            case FAVORITES_ROW:
            case CAROUSEL: return new MovieRowComponent(view);
            case SEEN_TABS: return new SeenTabsComponent(view);
            case SEEN_TRANSACTION: return new TransactionComponent(view);
            case MOVIE_CAROUSEL: return new MovieCarouselComponent(view);
            case TOP_FILMS: return new FilterableMovieRowComponent(view);
            case STICKERS: return new StickersComponent(view);
            case PLF_QUICKBUTTONS: return new PlfQuickbuttonComponent(view);
            case CINEMAS:
            case FAVORITE_CINEMAS:
            case ALL_CINEMAS:
            // All four cinema list types share one component class.
            case NEARBY_CINEMAS: return new FilterableCinemaListComponent(view);
            case HOME_AD:
            case MOVIE_AD_HEADER:
            case MOVIE_AD_FOOTER:
            case CINEMA_AD_HEADER:
            case CINEMA_AD_FOOTER:
            case MOVIES_OVERVIEW_AD_HEADER:
            case MOVIES_OVERVIEW_AD_FOOTER: return new AdsComponent(view);
            case NEWS: return new NewsComponent(view);
            case MOVIE_HEADER: return new MovieHeaderComponent(view);
            case MOVIE_INFO: return new MovieInformationComponent(view);
            case MOVIE_MORE_INFO: return new MovieMoreInfoComponent(view);
            case MOVIE_SHOWTIME: return new MovieDetailShowtimeComponent(view);
            case CAST_AND_CREW:
            case TRAILERS:
            case POSTERS:
            case PHOTOS: return new MovieDetailRowComponent(view);
            case CINEMA_HEADER: return new CinemaHeaderComponent(view);
            case CINEMA_INFO: return new CinemaInfoComponent(view);
            case CINEMA_ALERT: return new CinemaAlertComponent(view);
            case CINEMA_HIGHLIGHT: return new CinemaHighlightComponent(view);
            case CINEMA_TIMES_AND_TICKETS: return new CinemaShowtimeComponent(view);
            case CINEMA_EXPERIENCE_MORE: return new CinemaExperienceMoreComponent(view);
            case TRAILERS_LATEST:
            case TRAILERS_NOW_PLAYING:
            case TRAILERS_COMING_SOON:
            case TRAILERS_INTERVIEWS:
            case TRAILERS_FEATURETTES:
            case VOD: return new VideoRowComponent(view);
            case TICKET_TRANSACTION_DETAILS: return new TransactionDetailsComponent(view, false);
            case FRIENDS_REQUESTS: return new FriendsRequestsComponent(view);
            case FRIENDS_MY_CARD_TICKET_FLOW:
            case FRIENDS_WITH_CARD_ACCOUNT_SCREEN:
            case FRIENDS_WITH_CARD_TICKET_FLOW:
            case FRIENDS_REJECTED:
            case FRIENDS_OTHER: return new FriendsListComponent(view);
            case FRIEND_REQUEST_PENDING: return new PendingFriendRequestComponent(view);
            case SEARCH_RESULTS_NUMBER: return new SearchResultNumberComponent(view);
            case SEARCH_NOW_PLAYING:
            case SEARCH_COMING_SOON:
            case SEARCH_CINEMAS:
            case SEARCH_SPECIALS:
            case SEARCH_ARTICLES:
            case SEARCH_VOD:
            case SEARCH_FAQ:
            case SEARCH_CAST: return new SearchListComponent(view);
            case TICKET_MOVIE_HEADER_TICKET_FLOW: return new TicketHeaderComponent(view);
            case TICKET_MOVIE_HEADER_PREVIEW: return new TicketHeaderInPreviewComponent(view);
            case TICKET_CATEGORIES: return new CategoriesTabsComponent(view);
            case TICKET_LIST: return new TicketListComponent(view);
            case TICKET_KIJKWIJZER_WARNING: return new TicketKijkwijzerWarningComponent(view);
            case TICKET_REQUIRED_WARNING: return new TicketRequiredWarningComponent(view);
            case TICKET_SHARE_WITH_FRIENDS: return new ShareWithFriendsComponent(view);
            case TICKET_TRANSACTION_PAYMENT_ISSUERS: return new PaymentIssuersComponent(view);
            case UPDATED_TERMS_NOTIFICATION: return new UpdatedTermsNotificationComponent(view);
            // Reached by TICKET_CREDIT, TICKET_MOVIE_WARNING, FRIENDS_HEADER, VOUCHER_LIST and
            // FAB_SPACER, and by any other type passed in directly rather than through
            // onCreateViewHolder.
            default: return new SimpleComponent(view);
        }
    }
}

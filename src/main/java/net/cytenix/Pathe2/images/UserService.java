/*
 * Fronts the backend calls for the signed-in user's account, and onMain runs each call on the IO
 * scheduler with results on the main thread. The user, card, friend's card and avatar are held in
 * fields. fetchUser and refreshUserData fill them as answers arrive, and clearUser empties them;
 * deleteAccount calls clearUser after the deletion succeeds. The getters only read these fields
 * and never fetch. Most other methods return their stream unsubscribed for the caller.
 * refreshUser, refreshUserData, dismissWatchedMovie and rate subscribe themselves and only log
 * failures. getRating is answered by MovieService.
 */
package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.ApiNotification;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Country;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;
import net.cytenix.Pathe2.data.entity.User;
import net.cytenix.Pathe2.data.entity.Voucher;
import net.cytenix.Pathe2.data.entity.VoucherOverview;
import net.cytenix.Pathe2.data.entity.WatchedMovie;
import net.cytenix.Pathe2.events.DeleteAccountInfo;

import timber.log.Timber;

/**
 * The signed-in user: profile, card, friend's card and avatar (kept once fetched), vouchers,
 * notifications, watched movies and their ratings, and the account's settings.
 */
@Singleton
public class UserService {
    private final PatheApi api;
    private final MovieService movieService;
    /**
     * Null until fetchUser succeeds and again after clearUser.
     */
    private User user;
    private Card card;
    private Card friendCard;
    /**
     * The avatar as the backend returns it; getAvatarBase64 and getUserProfileImage both return
     * this value.
     */
    private String avatarBase64;

    @Inject
    public UserService(PatheApi api, MovieService movieService) {
        this.api = api;
        this.movieService = movieService;
    }

    private <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public User getUser() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    public Card getCard() {
        return card;
    }

    public Card getFriendCard() {
        return friendCard;
    }

    public String getAvatarBase64() {
        return avatarBase64;
    }

    public String getUserProfileImage() {
        return avatarBase64;
    }

    public Single<User> fetchUser() {
        // The field is set only when the returned Single is subscribed and succeeds.
        return onMain(api.user()).doOnSuccess(fetched -> user = fetched);
    }

    /**
     * Fetches the user again.
     */
    public void refreshUser() {
        // doOnSuccess has already stored the user, so the success handler does nothing. A failure
        // keeps the previous user.
        fetchUser().subscribe(fetched -> { }, error -> Timber.w(error, "User could not be refreshed"));
    }

    /**
     * Fetches what belongs to the user: card, friend's card and avatar.
     */
    public void refreshUserData() {
        // Three independent requests run at once, and each field is set when its own answer
        // arrives. A failed request keeps that field's old value and does not affect the other
        // two. Nothing signals when all three are done.
        onMain(api.card()).subscribe(fetched -> card = fetched, error -> Timber.w(error, "Card could not be fetched"));
        onMain(api.friendCard()).subscribe(fetched -> friendCard = fetched, error -> Timber.w(error, "Friend card could not be fetched"));
        onMain(api.avatar()).subscribe(fetched -> avatarBase64 = fetched, error -> Timber.w(error, "Avatar could not be fetched"));
    }

    public void refresh() {
        // Starts both refreshes without waiting, so their answers may arrive in any order.
        refreshUser();
        refreshUserData();
    }

    /**
     * Forgets the user, as when signing out.
     */
    public void clearUser() {
        // Clears memory only; nothing is sent to the backend.
        user = null;
        card = null;
        friendCard = null;
        avatarBase64 = null;
    }

    public Single<List<Country>> fetchCountries() {
        return onMain(api.countries());
    }

    public Completable acceptTerms() {
        return onMain(api.acceptTerms());
    }

    public Completable changePassword(String password) {
        return onMain(api.changePassword(password));
    }

    public Completable changePincode(String cardNumber, String oldPincode, String pincode) {
        return onMain(api.changePincode(cardNumber, oldPincode, pincode));
    }

    public Single<String> getPin(String cardNumber) {
        return onMain(api.pin(cardNumber));
    }

    public Single<DeleteAccountInfo> canDeleteAccount() {
        return onMain(api.deleteAccountInfo());
    }

    public Completable deleteAccount() {
        // The local data is cleared only after the backend confirms the deletion; a failure keeps
        // it.
        return onMain(api.deleteAccount()).doOnComplete(this::clearUser);
    }

    public Single<List<Voucher>> getVouchers() {
        return onMain(api.vouchers());
    }

    public Single<Voucher> addVoucher(String voucherCode) {
        return onMain(api.addVoucher(voucherCode));
    }

    public Completable deleteVoucher(String voucherCode) {
        return onMain(api.deleteVoucher(voucherCode));
    }

    public Single<VoucherOverview> getVoucherOverview(String voucherCode) {
        return onMain(api.voucherOverview(voucherCode));
    }

    public Observable<List<ApiNotification>> getNotifications() {
        // Converted to an Observable that emits the single list once and then completes.
        return onMain(api.notifications()).toObservable();
    }

    /**
     * The last movie the user watched and did not rate or dismiss yet; none when there is none.
     */
    public Observable<WatchedMovie> getLastWatchedMovie() {
        // Example: [m1, m2] emits only m1, and an empty list completes without an item.
        return onMain(api.lastWatchedMovies()).toObservable()
                .flatMap(movies -> movies.isEmpty() ? Observable.<WatchedMovie>empty() : Observable.just(movies.get(0)));
    }

    public void dismissWatchedMovie(int movieId) {
        // Fire-and-forget: nothing is returned, and a failure is only logged.
        onMain(api.dismissWatchedMovie(movieId)).subscribe(() -> { }, error -> Timber.w(error, "Watched movie could not be dismissed"));
    }

    /**
     * The watched movie was rated: it is not offered for rating again.
     */
    public void rate(int movieId) {
        onMain(api.rateWatchedMovie(movieId)).subscribe(() -> { }, error -> Timber.w(error, "Watched movie could not be marked rated"));
    }

    /**
     * The rating the user gave the movie, as MovieService keeps it.
     */
    public float getRating(int movieId) {
        // Read synchronously from MovieService; no request is made here.
        return movieService.getRating(movieId);
    }

    public Single<TransactionOverviewResult> getTransactionOverview() {
        // Same call as getUpcomingTransactions but with false. The result is not cached here.
        return onMain(api.transactions(false));
    }

    public Observable<TransactionOverviewResult> getUpcomingTransactions() {
        return onMain(api.transactions(true)).toObservable();
    }
}

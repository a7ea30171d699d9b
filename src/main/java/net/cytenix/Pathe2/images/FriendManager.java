/*
 * Keeps two lists, friends and friend requests, in behavior subjects that start empty and are
 * replaced by refresh calls whose results arrive on the main thread. Callers either subscribe or
 * read the latest value synchronously through the getters. Answering a request fetches both lists
 * again, and removing a friend fetches the friends again after the backend confirms. A private
 * preferences file holds one flag: whether rejecting asks for confirmation.
 */
package net.cytenix.Pathe2.images;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.api.body.FriendRequestBody;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.FriendRequest;
import net.cytenix.Pathe2.data.entity.FriendsListData;

import timber.log.Timber;

/**
 * The user's friends (those with an Unlimited card and the others) and the friend requests
 * waiting for an answer, each as a subject that gives the last list fetched.
 */
@Singleton
public class FriendManager {
    static final String PREFERENCES = "bios_friends";
    static final String KEY_REJECT_CONFIRMATION = "reject_confirmation";

    private final PatheApi api;
    private final SharedPreferences preferences;
    /**
     * Starting with an empty list means getValue never returns null, so the filters below work
     * before the first fetch.
     */
    private final BehaviorSubject<List<Friend>> friends = BehaviorSubject.createDefault(Collections.<Friend>emptyList());
    private final BehaviorSubject<List<FriendRequest>> pendingRequests = BehaviorSubject.createDefault(Collections.<FriendRequest>emptyList());

    @Inject
    public FriendManager(Context context, PatheApi api) {
        this.api = api;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Calls run on the io scheduler and results are delivered on the main thread, so the subject
     * updates in the refresh methods happen there too.
     */
    private Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Friend>> getFriendUpdates() {
        return friends;
    }

    /**
     * Hands out the subject itself, so callers can read getValue directly.
     */
    public BehaviorSubject<List<FriendRequest>> getPendingRequests() {
        return pendingRequests;
    }

    public List<Friend> getFriendsWithCard() {
        List<Friend> result = new ArrayList<>();
        // Splits the same snapshot by hasUnlimitedCard; with friends A (card) and B (none) this
        // returns [A] and getOtherFriends returns [B].
        for (Friend friend : friends.getValue()) {
            if (friend.hasUnlimitedCard()) {
                result.add(friend);
            }
        }
        return result;
    }

    public List<Friend> getOtherFriends() {
        List<Friend> result = new ArrayList<>();
        for (Friend friend : friends.getValue()) {
            if (!friend.hasUnlimitedCard()) {
                result.add(friend);
            }
        }
        return result;
    }

    /**
     * All friends, as a list to show.
     */
    public FriendsListData getFriendsState() {
        return new FriendsListData(friends.getValue());
    }

    public void refreshFriends() {
        // A failed fetch is only logged; the subject keeps its previous list.
        onMain(api.friends()).subscribe(friends::onNext, error -> Timber.w(error, "Friends could not be fetched"));
    }

    public void refreshPendingRequests() {
        onMain(api.friendRequests()).subscribe(pendingRequests::onNext,
                error -> Timber.w(error, "Friend requests could not be fetched"));
    }

    public Completable sendFriendRequest(FriendRequestBody body) {
        return onMain(api.sendFriendRequest(body));
    }

    /**
     * Accepts or rejects the request; the lists are fetched again after.
     */
    public void updateFriendStatus(FriendRequest request, Friend.Status status) {
        // The status enum's constant name is what the backend receives; both lists are fetched
        // again because an accepted request leaves the pending list and joins the friends, and on
        // failure neither is touched.
        onMain(api.respondToFriendRequest(request.getId(), status.name())).subscribe(() -> {
            refreshPendingRequests();
            refreshFriends();
        }, error -> Timber.w(error, "Friend request could not be answered"));
    }

    public Completable removeFriend(int friendId) {
        // The refresh runs only when the caller subscribes and the removal completes; an error
        // skips it.
        return onMain(api.removeFriend(friendId)).doOnComplete(this::refreshFriends);
    }

    /**
     * Whether rejecting a request asks for confirmation first (until the user turned it off).
     */
    public boolean isRejectConfirmationEnabled() {
        // Defaults to true while the key has never been written.
        return preferences.getBoolean(KEY_REJECT_CONFIRMATION, true);
    }

    /**
     * The user chose not to be asked again.
     */
    public void clearSharedData() {
        // Written asynchronously with apply; no method here sets it back to true.
        preferences.edit().putBoolean(KEY_REJECT_CONFIRMATION, false).apply();
    }

    public void clearRequests() {
        pendingRequests.onNext(Collections.<FriendRequest>emptyList());
    }

    /**
     * Forgets the user's friends, as when signing out.
     */
    public void clear() {
        friends.onNext(Collections.<Friend>emptyList());
        clearRequests();
    }
}

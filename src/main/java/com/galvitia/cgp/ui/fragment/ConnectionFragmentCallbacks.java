/*
 * Serves as event consumer, t1_2 and ResultCallback for several fragments, with the kind code
 * deciding which static handler a call reaches and what type the stored target is cast to.
 * accept() has cases for kinds 0, 3 to 10 and 12 to 28, plus a default, and passes the target and
 * the event on. onResult() handles kind 2 and sends everything else to EcardsFragment. b() ignores
 * the kind entirely. Because the target's type differs per kind, a call through an interface the
 * kind was not chosen for casts the target to an unrelated type.
 */
package com.galvitia.cgp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.t1_2;

import consumers.EventConsumer;
import results.ResultCallback;
import results.ResultData;

public final class ConnectionFragmentCallbacks implements EventConsumer, t1_2, ResultCallback {
    public final int kind;
    /**
     * Its runtime type depends on the kind: a listener, dispatcher, state or consumer object for
     * accept(), a ConnectionBaseFragment for b(), and a ConnectionDialogFragment or EcardsFragment
     * for onResult().
     */
    public final Object target;

    public ConnectionFragmentCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // consumers.EventConsumer
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0 expects a ConnectionFragmentEventListener as target;
                // ConnectionBaseFragment's static consumer receives it along with the raw event,
                // which is not cast here.
                ConnectionBaseFragment.consumeUpdateFeelingsEvent((ConnectionFragmentEventListener) obj2, obj);
                return;
            case 3:
                // Kinds 3 to 6 share one ConnectionDialogFunction target type, and each kind picks
                // a different accept handler on ConnectionDialogFragment.
                ConnectionDialogFragment.acceptFirstEvent((ConnectionDialogFunction) obj2, obj);
                return;
            case 4:
                ConnectionDialogFragment.acceptSecondEvent((ConnectionDialogFunction) obj2, obj);
                return;
            case 5:
                ConnectionDialogFragment.acceptThirdEvent((ConnectionDialogFunction) obj2, obj);
                return;
            case 6:
                ConnectionDialogFragment.acceptFourthEvent((ConnectionDialogFunction) obj2, obj);
                return;
            case 7:
                EcardsAllTariffsFragment.invokeOnViewCreatedCallback4((EcardsAllTariffsEventHandler) obj2, obj);
                return;
            case 8:
                EcardsAllTariffsFragment.invokeOnViewCreatedCallback7((EcardsAllTariffsEventHandler) obj2, obj);
                return;
            case 9:
                EcardsAllTariffsFragment.invokeOpenTunnelCallback((EcardsAllTariffsEventHandler) obj2, obj);
                return;
            case 10:
                // Kind 10 alone takes a CinemaSearchState target, so an instance for it must be
                // built with that object rather than a dispatcher.
                EcardsAllTariffsFragment2.consumeSearchStateEvent((CinemaSearchState) obj2, obj);
                return;
            case 12:
                EcardsFragment.forwardViewCreatedEvent((EcardsEventDispatcher) obj2, obj);
                return;
            case 13:
                EcardsFragment.forwardOpenEcardUrlEvent((EcardsEventDispatcher) obj2, obj);
                return;
            case 14:
                EcardsFragment.forwardOpenEcardErrorConsumer((CinemasPresenterEvent) obj2, obj);
                return;
            case 15:
                ExplorerFragment.dispatchLogout((ExplorerEventDispatcher) obj2, obj);
                return;
            case 16:
                ExplorerFragment.dispatchNewsList((ExplorerEventDispatcher) obj2, obj);
                return;
            case 17:
                ExplorerFragment.dispatchTechnologyList((ExplorerEventDispatcher) obj2, obj);
                return;
            case 18:
                ExplorerFragment.dispatchShowsByGenre((ExplorerEventDispatcher) obj2, obj);
                return;
            case 19:
                ExplorerFragment.dispatchLocationStatus((ExplorerEventDispatcher) obj2, obj);
                return;
            case 20:
                ExplorerFragment.dispatchLocationShows((ExplorerEventDispatcher) obj2, obj);
                return;
            case 21:
                ExplorerFragment.dispatchUserAccountFetched((ExplorerEventDispatcher) obj2, obj);
                return;
            case 22:
                ExplorerFragment.dispatchRefreshAccount((ExplorerEventDispatcher) obj2, obj);
                return;
            case 23:
                // Kinds 23 and 24 both go to the text-change listener class but expect different
                // targets: a RefFavoriteConsumer for results and an ExplorerEventDispatcher for
                // errors.
                ExplorerFragment$textChangeListener$1.dispatchSearchResults((RefFavoriteConsumer) obj2, obj);
                return;
            case 24:
                ExplorerFragment$textChangeListener$1.dispatchSearchError((ExplorerEventDispatcher) obj2, obj);
                return;
            case 25:
                FilmDetailFragment.onRxBusEvent((CinemasPresenterEvent) obj2, obj);
                return;
            case 26:
                FilmDetailFragment.onListenRxBusEvent82((RxBusConsumer) obj2, obj);
                return;
            case 27:
                FilmDetailFragment.onListenRxBusEvent84((RxBusConsumer) obj2, obj);
                return;
            case 28:
                FilmDetailFragment.onRxEventTwo((CinemasPresenterEvent) obj2, obj);
                return;
            // Catches every kind not listed above, including 1, 2 and 11, any value above 28 and
            // any negative value; the target must then be an RxBusConsumer.
            default:
                FilmDetailFragment.onListenRxBusEvent90((RxBusConsumer) obj2, obj);
                return;
        }
    }

    /**
     * Ignores the kind, so the target must be a ConnectionBaseFragment whatever kind the instance
     * was built with.
     */
    @Override // androidx.fragment.app.t1_2
    public void b(Bundle bundle, String str) {
        // Swaps the argument order, passing the string before the bundle to the fragment's
        // handler.
        ConnectionBaseFragment.onConnectionResultBundle((ConnectionBaseFragment) this.target, str, bundle);
    }

    @Override // results.ResultCallback
    public void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                ConnectionDialogFragment.onConnectionResult((ConnectionDialogFragment) obj2, (ResultData) obj);
                return;
            // Every kind other than 2 ends up here, so the target must then be an EcardsFragment
            // and the result a ResultData.
            default:
                EcardsFragment.handleBrowserActivityResult((EcardsFragment) obj2, (ResultData) obj);
                return;
        }
    }
}

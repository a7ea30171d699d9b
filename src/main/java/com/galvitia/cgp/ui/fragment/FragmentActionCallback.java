/*
 * Adapts several callback interfaces onto static handlers of settings, techno-detail and ticket
 * fragment code, carrying the object each handler acts on in target. accept picks its handler from
 * kind and casts target to the state type that handler expects. b, call and d ignore kind, and
 * each always forwards to one fixed handler. Because every path casts target differently, an
 * instance only works when kind and the runtime type of target are chosen together at
 * construction; a mismatch shows up as a ClassCastException when the callback fires, not when the
 * object is built.
 */
package com.galvitia.cgp.ui.fragment;

import androidx.preference.Preference;

import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

/* Shared callback whose behaviour is selected by {@code kind}. */
public final class FragmentActionCallback implements androidx.preference.o_2, DidomiCallable, pc.c_2, s4.j_2 {
    /**
     * Chooses the handler inside accept and never changes after construction. Values 2 to 27 have
     * their own case; every other value, including 0, 1 and negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * Object the chosen handler acts on. The runtime type it must have depends on the entry point
     * and, for accept, on kind, so no single type fits every path.
     */
    public final Object target;

    public FragmentActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes value along untouched together with target; the handler decides what value must be,
     * so its type is not checked here.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                SettingsFragmentCommon.onUpdateTicketFontSizeClick((SettingsFragmentState) target, value);
                return;
            case 3:
                SettingsFragmentCommon.onComeFromDesignedViewReady((FragmentViewState) target, value);
                return;
            case 4:
                SettingsFragmentCommon.setTicketFontSize((SettingsFragmentState) target, value);
                return;
            case 5:
                SettingsFragmentCommon.setWhatsNew((FragmentViewState) target, value);
                return;
            case 6:
                TechnoDetailFragment.bindAnimations((FragmentViewState) target, value);
                return;
            case 7:
                TechnoDetailFragment.observeErrorState((TechnoDetailState) target, value);
                return;
            case 8:
                TechnoDetailFragment.observeUserAccount((TechnoDetailState) target, value);
                return;
            case 9:
                TechnoDetailFragment.restoreViewState((FragmentViewState) target, value);
                return;
            case 10:
                TechnoDetailFragment.observeUpcomingMovies((TechnoDetailState) target, value);
                return;
            case 11:
                TechnoDetailFragment.observeRefreshHotScreens((TechnoDetailState) target, value);
                return;
            case 12:
                TechnoDetailFragment.observeCards((TechnoDetailState) target, value);
                return;
            case 13:
                TechnoDetailFragment.observeGridList((TechnoDetailState) target, value);
                return;
            case 14:
                TechnoDetailFragment.onCustomActivityResult((TechnoDetailState) target, value);
                return;
            case 15:
                TechnoDetailFragment.showMyCinemaFromSaved((FragmentViewState) target, value);
                return;
            case 16:
                TechnoDetailFragment.observeWaitTickets((FragmentViewState) target, value);
                return;
            case 17:
                TechnoDetailFragment.observeSelectedMovie((TechnoDetailState) target, value);
                return;
            case 18:
                TechnoDetailFragment.checkCancelTicketTask((FragmentViewState) target, value);
                return;
            case 19:
                TechnoDetailFragment.observeRefreshFilmScreens((TechnoDetailState) target, value);
                return;
            case 20:
                TechnoDetailFragment.setSwipeRefresh((FragmentViewState) target, value);
                return;
            case 21:
                TechnoDetailFragment.onCustomLinkClicked((TechnoDetailState) target, value);
                return;
            case 22:
                TechnoDetailFragment.bindNextUpcomingMovieCards((FragmentViewState) target, value);
                return;
            case 23:
                TechnoDetailFragment.observeSelectedCinema((TechnoDetailState) target, value);
                return;
            case 24:
                TicketFragmentCommon.onUserAccountFetched((TicketFragmentState) target, value);
                return;
            case 25:
                TicketFragmentCommon.onCardListEvent((TicketFragmentState) target, value);
                return;
            case 26:
                TicketFragmentCommon.onRefreshUserAccount((TicketFragmentState) target, value);
                return;
            case 27:
                TicketFragmentCommon.onLogout((TicketFragmentState) target, value);
                return;
            // Kinds 0, 1 and anything above 27 land here, so target must then be a
            // TicketFragmentState or the cast fails.
            default:
                TicketFragmentCommon.onTicketListEvent((TicketFragmentState) target, value);
                return;
        }
    }

    /**
     * Ignores kind: whatever kind was given, this entry point needs target to be a
     * TicketFragmentCommon.
     */
    @Override
    public void b() {
        TicketFragmentCommon.refreshOnSwipe((TicketFragmentCommon) this.target);
    }

    /**
     * Ignores kind and needs target to be a SettingsFragmentCommon; any DidomiNotReadyException
     * raised inside the handler passes up to the caller unchanged.
     */
    @Override
    public void call() throws DidomiNotReadyException {
        SettingsFragmentCommon.onResetConsentsClick((SettingsFragmentCommon) this.target);
    }

    /**
     * Ignores kind, casts target to nd.a_2 and returns the handler's boolean to the caller
     * unchanged.
     */
    @Override
    public boolean d(Preference preference) {
        return SettingsFragmentCommon.onPreferenceClick((nd.a_2) this.target, preference);
    }
}

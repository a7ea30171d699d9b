/*
 * Adapts sixteen FilmsFragment handlers to Function1, so bus events, loaded data and errors are
 * all delivered through one callback type. invoke casts the argument to the type the kind expects
 * (an event class, a List, Settings or a Throwable) and returns whatever the fragment's static
 * handler returns. Kinds 0 to 14 each have their own case, and any other value is treated as a bus
 * error.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.Settings;
import com.galvitia.cgp.data.model.events.OnFinishAppLaunchingRoutineAndFragments;
import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent;
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent;
import com.galvitia.cgp.data.model.events.OnGetLocationEvent;
import com.galvitia.cgp.data.model.events.OnLogout;
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent;
import com.galvitia.cgp.data.model.events.OnUserAccountFetched;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilmsFragmentEventListener implements Function1 {
    public final int kind;
    public final FilmsFragment target;

    public FilmsFragmentEventListener(FilmsFragment filmsFragment, int i) {
        this.kind = i;
        this.target = filmsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FilmsFragment filmsFragment = this.target;
        switch (i) {
            case 0:
                return FilmsFragment.onLogoutEvent(filmsFragment, (OnLogout) obj);
            case 1:
                return FilmsFragment.onFeelingShowsEvent(filmsFragment, (OnGetFeelingShowsEvent) obj);
            case 2:
                return FilmsFragment.onAppLaunchingFinished(filmsFragment, (OnFinishAppLaunchingRoutineAndFragments) obj);
            case 3:
                return FilmsFragment.onFeelingsEvent(filmsFragment, (OnGetFeelingsEvent) obj);
            case 4:
                return FilmsFragment.onUpdateFeelingsEvent(filmsFragment, (OnUpdateFeelingsEvent) obj);
            case 5:
                return FilmsFragment.onUserAccountFetched(filmsFragment, (OnUserAccountFetched) obj);
            case 6:
                // Kinds 6, 11 and 12 all take a raw List, so the element type is not checked here
                // and a list of the wrong elements passes this cast.
                return FilmsFragment.onAppLaunchingRoutineDone(filmsFragment, (List) obj);
            case 7:
                // Errors for highlighted items, current films, settings and home featuring have
                // separate kinds (7, 8, 10 and 13), so the receiving listener alone tells which
                // source a Throwable came from.
                return FilmsFragment.onHighlightedError(filmsFragment, (Throwable) obj);
            case 8:
                return FilmsFragment.onCurrentFilmsError(filmsFragment, (Throwable) obj);
            case 9:
                return FilmsFragment.onSettingsLoaded(filmsFragment, (Settings) obj);
            case 10:
                return FilmsFragment.onSettingsError(filmsFragment, (Throwable) obj);
            case 11:
                return FilmsFragment.onHighlightedLoaded(filmsFragment, (List) obj);
            case 12:
                return FilmsFragment.onHomeFeaturingLoaded(filmsFragment, (List) obj);
            case 13:
                return FilmsFragment.onHomeFeaturingError(filmsFragment, (Throwable) obj);
            case 14:
                return FilmsFragment.onLocationEvent(filmsFragment, (OnGetLocationEvent) obj);
            default:
                // Values above 14 and negative values all land here, so the argument must then be
                // a Throwable.
                return FilmsFragment.onRxBusError(filmsFragment, (Throwable) obj);
        }
    }
}

/*
 * Funnels eleven TechnoDetailFragment callbacks through a single Function1 keyed by kind. They
 * cover calendar, location, filter, feelings and favourite-cinema events, as well as loaded techno
 * shows, cinema lists and highlighted lists. invoke casts the argument to the type the chosen
 * handler expects and returns that handler's result. Kinds 0 to 9 each map to one handler, and
 * every other value goes to onFavoriteCinemasEvent.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.TechnoShows;
import com.galvitia.cgp.data.model.events.OnCalendarDateChange;
import com.galvitia.cgp.data.model.events.OnComparesCinemas;
import com.galvitia.cgp.data.model.events.OnFavorisCinemas;
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError;
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent;
import com.galvitia.cgp.data.model.events.OnGetLocationEvent;
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent;
import com.galvitia.cgp.data.model.events.SetFilterEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TechnoDetailEventListener implements Function1 {
    public final int kind;
    public final TechnoDetailFragment target;

    public TechnoDetailEventListener(TechnoDetailFragment technoDetailFragment, int i) {
        this.kind = i;
        this.target = technoDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TechnoDetailFragment technoDetailFragment = this.target;
        switch (i) {
            case 0:
                return TechnoDetailFragment.onCalendarDateChanged(technoDetailFragment, (OnCalendarDateChange) obj);
            case 1:
                return TechnoDetailFragment.onFavoriteCinemasErrorEvent(technoDetailFragment, (OnFavoriteCinemasError) obj);
            case 2:
                // The location event is the same OnGetLocationEvent type FilmsFragment's listener
                // handles under kind 14, but here it is kind 2, so kind numbers are not shared
                // across listener classes.
                return TechnoDetailFragment.onLocationEvent(technoDetailFragment, (OnGetLocationEvent) obj);
            case 3:
                return TechnoDetailFragment.onSetFilterEvent(technoDetailFragment, (SetFilterEvent) obj);
            case 4:
                return TechnoDetailFragment.onFeelingsUpdated(technoDetailFragment, (OnUpdateFeelingsEvent) obj);
            case 5:
                return TechnoDetailFragment.onFavorisCinemas(technoDetailFragment, (OnFavorisCinemas) obj);
            case 6:
                return TechnoDetailFragment.onTechnoShowsLoaded(technoDetailFragment, (TechnoShows) obj);
            case 7:
                // Kinds 7 and 9 both receive a raw List, so nothing here tells a cinema list from
                // a highlighted list; the kind alone decides which handler sees it.
                return TechnoDetailFragment.onCinemasListLoaded(technoDetailFragment, (List) obj);
            case 8:
                return TechnoDetailFragment.onComparesCinemas(technoDetailFragment, (OnComparesCinemas) obj);
            case 9:
                return TechnoDetailFragment.onHighlightedListLoaded(technoDetailFragment, (List) obj);
            // Values above 9 and negative values all reach this case, so the argument must then be
            // an OnGetFavoriteCinemasEvent.
            default:
                return TechnoDetailFragment.onFavoriteCinemasEvent(technoDetailFragment, (OnGetFavoriteCinemasEvent) obj);
        }
    }
}

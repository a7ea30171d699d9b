/*
 * Wraps the schedule endpoints, running each request on the io scheduler and delivering on the
 * main thread. Fetched days are kept in a field and also posted as a sticky event, tickets only as
 * sticky events for success or failure, while getSchedule returns the Retrofit response so callers
 * can check its HTTP status.
 */
package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.ScheduleData;
import net.cytenix.Pathe2.data.entity.ScheduleDay;
import net.cytenix.Pathe2.events.ScheduleDaysEvent;
import net.cytenix.Pathe2.events.ScheduleTicketsEvent;
import net.cytenix.Pathe2.events.errors.ScheduleTicketsErrorEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The days that have shows, and a show's schedule and tickets on sale.
 */
@Singleton
public class ScheduleRepository {
    private final PatheApi api;
    private final EventBus eventBus;
    /**
     * Replaced whole on each successful refresh, never edited in place.
     */
    private List<ScheduleDay> availableDays = new ArrayList<>();

    @Inject
    public ScheduleRepository(PatheApi api, EventBus eventBus) {
        this.api = api;
        this.eventBus = eventBus;
    }

    /**
     * Empty until refresh fetched the days.
     */
    public List<ScheduleDay> getAvailableDays() {
        return availableDays;
    }

    /**
     * Fetches the days; ScheduleDaysEvent tells when they are in.
     */
    public void refresh() {
        api.scheduleDays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(days -> {
                    // Assigned before posting so a handler that reads getAvailableDays sees the
                    // new days; a failed fetch only logs and keeps the old list without posting.
                    availableDays = days.getDays();
                    eventBus.postSticky(new ScheduleDaysEvent(availableDays));
                }, error -> Timber.w(error, "Schedule days could not be fetched"));
    }

    public Single<Response<ScheduleData>> getSchedule(int scheduleId) {
        return api.scheduleData(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the tickets on sale for the show (ScheduleTicketsEvent).
     */
    public void loadScheduleTickets(int scheduleId) {
        // Being sticky, the last ticket or error event stays on the bus, so a screen that
        // registers later still receives it and must handle both types.
        api.scheduleTickets(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickets -> eventBus.postSticky(new ScheduleTicketsEvent(tickets)),
                        error -> eventBus.postSticky(new ScheduleTicketsErrorEvent(error)));
    }
}

/*
 * Keeps the cinema lists in BehaviorSubjects, which replay their latest value: all cinemas,
 * favorites, nearby cinemas, and the cinemas selected for showtimes and for a movie's showtimes.
 * Fetches go through the api on the io scheduler and finish on the main thread, where results go
 * into the subjects or are posted as sticky events on the EventBus. The nearby list is derived
 * from the all-cinemas list and the last known location, so it is recomputed when that list or the
 * nearby switch changes. Favorites change locally only after the server accepts the add or remove
 * call.
 */
package net.cytenix.Pathe2.images;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.events.CinemaDetailsEvent;
import net.cytenix.Pathe2.events.FavoritesChangeEvent;
import net.cytenix.Pathe2.events.errors.AddToFavoritesErrorEvent;
import net.cytenix.Pathe2.events.ScheduleListEvent;
import net.cytenix.Pathe2.events.error.ErrorEvent;
import net.cytenix.Pathe2.events.error.ScheduleListErrorEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The cinemas: all of them, the user's favorites, those nearby, and the ones chosen for the
 * showtimes and for a movie's showtimes, each as a subject that gives the last list. A cinema's
 * details and schedules arrive on the event bus.
 */
@Singleton
public class CinemaService {
    /**
     * Name of the private SharedPreferences file opened in the constructor and handed out by
     * getSharedPreferences.
     */
    static final String PREFERENCES = "bios_cinemas";
    /**
     * How near a cinema is to count as nearby, in metres.
     */
    static final float NEARBY_DISTANCE = 25000;

    private final PatheApi api;
    private final EventBus eventBus;
    private final LocationService locationService;
    private final SharedPreferences sharedPreferences;
    /**
     * Every subject starts with an empty list, so getValue() returns a list before any fetch, and
     * loadCinemas and loadFavoriteCinemas read an empty list as not yet loaded.
     */
    private final BehaviorSubject<List<Cinema>> allCinemasSubject = BehaviorSubject.createDefault(Collections.<Cinema>emptyList());
    private final BehaviorSubject<List<Cinema>> favoriteCinemasSubject = BehaviorSubject.createDefault(Collections.<Cinema>emptyList());
    private final BehaviorSubject<List<Cinema>> nearbyCinemasSubject = BehaviorSubject.createDefault(Collections.<Cinema>emptyList());
    private final BehaviorSubject<List<Cinema>> selectedShowtimeCinemasSubject = BehaviorSubject.createDefault(Collections.<Cinema>emptyList());
    private final BehaviorSubject<List<Cinema>> selectedMovieSpecificCinemasSubject = BehaviorSubject.createDefault(Collections.<Cinema>emptyList());
    private boolean loading;
    private boolean favoritesEnabled = true;
    private boolean nearbyEnabled = true;

    @Inject
    public CinemaService(Context context, PatheApi api, EventBus eventBus, LocationService locationService) {
        this.api = api;
        this.eventBus = eventBus;
        this.locationService = locationService;
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Runs the work on the io scheduler and delivers its result on the main thread, so the
     * callbacks below update the subjects and post events from the main thread.
     */
    private <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public BehaviorSubject<List<Cinema>> getAllCinemasSubject() {
        return allCinemasSubject;
    }

    /**
     * Returns the same subject as getAllCinemasSubject.
     */
    public BehaviorSubject<List<Cinema>> getCinemas() {
        return allCinemasSubject;
    }

    public void setCinemas(List<Cinema> cinemas) {
        allCinemasSubject.onNext(cinemas);
        // The nearby list is filtered from the full list, so it is rebuilt whenever the full list
        // changes.
        updateNearby();
    }

    public BehaviorSubject<List<Cinema>> getFavoriteCinemasSubject() {
        return favoriteCinemasSubject;
    }

    public List<Cinema> getFavoriteCinemas() {
        return favoriteCinemasSubject.getValue();
    }

    public void setFavoriteCinemas(List<Cinema> cinemas) {
        favoriteCinemasSubject.onNext(cinemas);
    }

    public BehaviorSubject<List<Cinema>> getNearbyCinemasSubject() {
        return nearbyCinemasSubject;
    }

    public BehaviorSubject<List<Cinema>> getSelectedShowtimeCinemasSubject() {
        return selectedShowtimeCinemasSubject;
    }

    public BehaviorSubject<List<Cinema>> getSelectedMovieSpecificCinemasSubject() {
        return selectedMovieSpecificCinemasSubject;
    }

    /**
     * Fetches all cinemas, unless they are known and force is false.
     */
    public void loadCinemas(boolean force) {
        // Without force, any list already held stops the call. For example, after one successful
        // fetch, loadCinemas(false) returns at once, but an empty result means the next call
        // fetches again.
        if (!force && !allCinemasSubject.getValue().isEmpty()) {
            return;
        }
        loading = true;
        // On success the list goes through setCinemas, which also recomputes nearby; an error is
        // only logged, and the subjects keep their previous values.
        onMain(api.cinemas()).subscribe(cinemas -> {
            loading = false;
            setCinemas(cinemas);
        }, error -> {
            loading = false;
            Timber.w(error, "Cinemas could not be fetched");
        });
    }

    public void loadFavoriteCinemas(boolean force) {
        // While favorites are disabled, even a forced load does nothing.
        if (!favoritesEnabled || (!force && !favoriteCinemasSubject.getValue().isEmpty())) {
            return;
        }
        onMain(api.favoriteCinemas()).subscribe(favoriteCinemasSubject::onNext,
                error -> Timber.w(error, "Favorite cinemas could not be fetched"));
    }

    /**
     * Posts the details of the cinema (CinemaDetailsEvent).
     */
    public void loadCinema(int cinemaId) {
        // Both outcomes are posted as sticky events, so a screen that registers after the result
        // arrives still receives it; a failure comes as a generic ErrorEvent.
        onMain(api.cinema(cinemaId)).subscribe(cinema -> eventBus.postSticky(new CinemaDetailsEvent(cinema)),
                error -> eventBus.postSticky(new ErrorEvent(error)));
    }

    /**
     * Posts the schedule of the cinemas on the date (ScheduleListEvent).
     */
    public void loadSchedule(List<Integer> cinemaIds, String date) {
        onMain(api.schedule(cinemaIds, date)).subscribe(list -> eventBus.postSticky(new ScheduleListEvent(list)),
                error -> eventBus.postSticky(new ScheduleListErrorEvent(error)));
    }

    /**
     * Drops a schedule of the cinema still waiting on the bus.
     */
    public void resetSchedule(int cinemaId) {
        // The bus keeps one sticky event per class, so this removes the pending schedule result,
        // whichever cinemas it was for.
        ScheduleListEvent pending = eventBus.getStickyEvent(ScheduleListEvent.class);
        if (pending != null) {
            eventBus.removeStickyEvent(pending);
        }
    }

    /**
     * Keeps the order of the given list, one id per cinema.
     */
    public List<Integer> toIds(List<Cinema> cinemas) {
        List<Integer> ids = new ArrayList<>();
        for (Cinema cinema : cinemas) {
            ids.add(cinema.getId());
        }
        return ids;
    }

    /**
     * Checks the current favorites by id only.
     */
    public boolean isFavorite(int cinemaId) {
        for (Cinema cinema : favoriteCinemasSubject.getValue()) {
            if (cinema.getId() == cinemaId) {
                return true;
            }
        }
        return false;
    }

    public Observable<List<Cinema>> observeFavorites() {
        return favoriteCinemasSubject;
    }

    public void addToFavorites(Cinema cinema) {
        // The favorites list is copied and extended only after the server confirms, so subscribers
        // get a new list and a failed call leaves favorites unchanged.
        onMain(api.addFavoriteCinema(cinema.getId())).subscribe(() -> {
            List<Cinema> favorites = new ArrayList<>(favoriteCinemasSubject.getValue());
            favorites.add(cinema);
            favoriteCinemasSubject.onNext(favorites);
            eventBus.postSticky(new FavoritesChangeEvent(true));
        }, error -> {
            Timber.w(error, "Favorite cinema could not be added");
            eventBus.postSticky(new AddToFavoritesErrorEvent(error));
        });
    }

    public void removeFromFavorites(Cinema cinema) {
        // Builds a new list without every entry that has this cinema's id, and emits it only after
        // the server confirms the removal.
        onMain(api.removeFavoriteCinema(cinema.getId())).subscribe(() -> {
            List<Cinema> favorites = new ArrayList<>();
            for (Cinema favorite : favoriteCinemasSubject.getValue()) {
                if (favorite.getId() != cinema.getId()) {
                    favorites.add(favorite);
                }
            }
            favoriteCinemasSubject.onNext(favorites);
            eventBus.postSticky(new FavoritesChangeEvent(false));
        }, error -> {
            Timber.w(error, "Favorite cinema could not be removed");
            // A failed removal posts the same error event type that a failed add posts.
            eventBus.postSticky(new AddToFavoritesErrorEvent(error));
        });
    }

    public void selectCinemas(List<Cinema> cinemas) {
        // One choice sets both the showtime selection and the movie-specific selection.
        selectShowtimeCinemas(cinemas);
        selectMovieSpecificCinemas(cinemas);
    }

    public void selectShowtimeCinemas(List<Cinema> cinemas) {
        selectedShowtimeCinemasSubject.onNext(cinemas);
    }

    public void selectMovieSpecificCinemas(List<Cinema> cinemas) {
        selectedMovieSpecificCinemasSubject.onNext(cinemas);
    }

    /**
     * Chooses the cinemas unless the user chose some already.
     */
    public void preselectCinemas(List<Cinema> cinemas) {
        // Only the showtime selection decides this. If the user picked showtime cinemas, nothing
        // changes, even when the movie-specific selection is empty.
        if (selectedShowtimeCinemasSubject.getValue().isEmpty()) {
            selectCinemas(cinemas);
        }
    }

    public String getCinemaImage(int cinemaId) {
        for (Cinema cinema : allCinemasSubject.getValue()) {
            if (cinema.getId() == cinemaId) {
                return cinema.getImage();
            }
        }
        return null;
    }

    public Cinema getCinemaByName(String name) {
        for (Cinema cinema : allCinemasSubject.getValue()) {
            // Compares names ignoring case and skips cinemas without a name; the first match wins,
            // and the result is null when nothing matches or no cinemas are loaded.
            if (cinema.getName() != null && cinema.getName().equalsIgnoreCase(name)) {
                return cinema;
            }
        }
        return null;
    }

    /**
     * The cinema whose code is the slug of a link ("/bioscoop/{slug}").
     */
    public Cinema findBySlug(String slug) {
        for (Cinema cinema : allCinemasSubject.getValue()) {
            // The slug is matched against the cinema code ignoring case; it is null when no loaded
            // cinema has that code.
            if (cinema.getCode() != null && cinema.getCode().equalsIgnoreCase(slug)) {
                return cinema;
            }
        }
        return null;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Whether the user's favorites are kept; off clears them.
     */
    public void setFavorites(boolean enabled) {
        setFavoritesEnabled(enabled);
    }

    public void setFavoritesEnabled(boolean enabled) {
        favoritesEnabled = enabled;
        // Turning favorites off empties the list at once. Turning them back on loads nothing;
        // loadFavoriteCinemas has to be called.
        if (!enabled) {
            favoriteCinemasSubject.onNext(Collections.<Cinema>emptyList());
        }
    }

    public void setNearbyEnabled(boolean enabled) {
        nearbyEnabled = enabled;
        // Applies the switch at once: off empties the nearby list, and on filters the current full
        // list again.
        updateNearby();
    }

    /**
     * The cinemas within NEARBY_DISTANCE of the last location, nearest first.
     */
    private void updateNearby() {
        Location location = locationService.getLastLocation();
        // With nearby turned off or no known location, subscribers get an empty list rather than a
        // stale one.
        if (!nearbyEnabled || location == null) {
            nearbyCinemasSubject.onNext(Collections.<Cinema>emptyList());
            return;
        }
        List<Cinema> nearby = new ArrayList<>();
        // distanceBetween writes the distance in metres into element 0 of this array, which is
        // reused for each cinema.
        final float[] distance = new float[1];
        for (Cinema cinema : allCinemasSubject.getValue()) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), cinema.getLat(), cinema.getLon(), distance);
            // The limit is inclusive. For example, a cinema 25,000 m away is kept and one 25,001 m
            // away is dropped.
            if (distance[0] <= NEARBY_DISTANCE) {
                nearby.add(cinema);
            }
        }
        // The comparator computes each distance again on every comparison instead of reusing the
        // values from the filter loop.
        Collections.sort(nearby, Comparator.comparingDouble(cinema -> {
            float[] result = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), cinema.getLat(), cinema.getLon(), result);
            return result[0];
        }));
        nearbyCinemasSubject.onNext(nearby);
    }

    /**
     * Forgets the user's cinemas.
     */
    public void clear() {
        // Only the user's favorites and selections are cleared; the full list and the nearby list
        // stay.
        favoriteCinemasSubject.onNext(Collections.<Cinema>emptyList());
        selectCinemas(Collections.<Cinema>emptyList());
    }

    public void clearCinemas() {
        clear();
        // After this the full list is empty, so the next loadCinemas(false) fetches from the
        // server again.
        allCinemasSubject.onNext(Collections.<Cinema>emptyList());
        nearbyCinemasSubject.onNext(Collections.<Cinema>emptyList());
    }
}

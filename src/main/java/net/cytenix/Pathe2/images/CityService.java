/*
 * Fetches the cities, each holding its cinemas, and keeps the latest list in a BehaviorSubject.
 * filterCinemas uses that list to drop cinemas that no fetched city contains.
 */
package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.City;

/**
 * The cities with their cinemas. citiesSubject gives the last list fetched (empty before the
 * first fetch).
 */
@Singleton
public class CityService {
    private final PatheApi api;
    /**
     * Starts with an empty list, so getValue() returns a list before any fetch.
     */
    private final BehaviorSubject<List<City>> citiesSubject =
            BehaviorSubject.createDefault(Collections.<City>emptyList());

    @Inject
    public CityService(PatheApi api) {
        this.api = api;
    }

    public BehaviorSubject<List<City>> getCitiesSubject() {
        return citiesSubject;
    }

    /**
     * The list is stored only on success and only once the returned Completable is subscribed.
     * Callers learn just completion or the error, and on error the subject keeps its previous
     * list.
     */
    public Completable fetchCities() {
        return api.cities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(citiesSubject::onNext)
                .ignoreElement();
    }

    /**
     * The given cinemas that a city of the last fetch still holds, in the given order.
     */
    public List<Cinema> filterCinemas(List<Cinema> cinemas) {
        // Collects the id of every cinema in every city. Before the first fetch this set is empty,
        // so every given cinema is dropped.
        Set<Integer> known = new HashSet<>();
        for (City city : citiesSubject.getValue()) {
            for (Cinema cinema : city.getCinemas()) {
                known.add(cinema.getId());
            }
        }
        List<Cinema> result = new ArrayList<>();
        // For example, given cinemas with ids 1 and 2, where only id 2 appears in a city, the
        // result holds just the cinema with id 2.
        for (Cinema cinema : cinemas) {
            if (known.contains(cinema.getId())) {
                result.add(cinema);
            }
        }
        return result;
    }
}

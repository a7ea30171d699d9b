package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.Banner;
import net.cytenix.Pathe2.data.entity.MoviesPage;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.MovieFilters;
import net.cytenix.Pathe2.data.entity.MovieLists;
import net.cytenix.Pathe2.data.entity.ScheduleOverview;
import net.cytenix.Pathe2.data.entity.SearchResponse;
import net.cytenix.Pathe2.data.entity.Trailer;
import net.cytenix.Pathe2.events.MovieDetailsEvent;
import net.cytenix.Pathe2.events.WatchlistChangeEvent;
import net.cytenix.Pathe2.events.FavoritesChangeEvent;
import net.cytenix.Pathe2.events.errors.AddToFavoritesErrorEvent;
import net.cytenix.Pathe2.events.error.MovieDetailsErrorEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The movies: their details, lists and schedules from the backend, and the user's favorites,
 * watchlist and ratings, kept here once fetched. Results of the load... calls arrive on the event
 * bus as sticky events.
 */
@Singleton
public class MovieService {
    private final PatheApi api;
    private final EventBus eventBus;
    private final NetworkService networkService;
    private final Map<Integer, Movie> details = new HashMap<>();
    private List<Movie> nowPlaying = Collections.emptyList();
    private List<Movie> favorites = new ArrayList<>();
    private List<Movie> watchlist = new ArrayList<>();
    private final Map<Integer, Integer> ratings = new HashMap<>();
    private final Map<String, MovieLists> movieLists = new HashMap<>();

    @Inject
    public MovieService(PatheApi api, EventBus eventBus, NetworkService networkService) {
        this.api = api;
        this.eventBus = eventBus;
        this.networkService = networkService;
    }

    private <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public String getBaseUrl() {
        return networkService.baseUrl();
    }

    /**
     * The details of a movie; those fetched before are kept.
     */
    public Single<Movie> getMovieDetails(int movieId) {
        Movie known = details.get(movieId);
        if (known != null) {
            return Single.just(known);
        }
        return onMain(api.movie(movieId)).doOnSuccess(movie -> details.put(movieId, movie));
    }

    /**
     * Posts the details of the movie (MovieDetailsEvent) or why they are missing
     * (MovieDetailsErrorEvent); force fetches them again.
     */
    public void loadMovieDetails(int movieId, boolean force) {
        if (force) {
            details.remove(movieId);
        }
        getMovieDetails(movieId).subscribe(
                movie -> eventBus.postSticky(new MovieDetailsEvent(movie)),
                error -> eventBus.postSticky(new MovieDetailsErrorEvent(error)));
    }

    public Observable<ScheduleOverview> getMovieSchedules(String movieId) {
        return onMain(api.movieSchedules(movieId)).toObservable();
    }

    public Single<List<Trailer>> getRelatedTrailersForMovie(int movieId) {
        return onMain(api.relatedTrailers(movieId));
    }

    /**
     * The movie lists of a cinema, or of all cinemas for null. Lists that loadSchedule has fetched
     * come first, then the backend's current ones.
     */
    public Observable<MovieLists> getMovieLists(String cinemaId) {
        Observable<MovieLists> fetched = onMain(api.movieLists(cinemaId)).toObservable();
        MovieLists loaded = movieLists.get(cinemaId);
        return loaded == null ? fetched : fetched.startWithItem(loaded);
    }

    /**
     * Fetches the movie lists of a cinema, or of all cinemas for null, ahead of the screens that
     * show them.
     */
    public void loadSchedule(String cinemaId) {
        onMain(api.movieLists(cinemaId)).subscribe(lists -> movieLists.put(cinemaId, lists),
                error -> Timber.w(error, "Movie lists could not be loaded"));
    }

    /**
     * The sections of the movies page, each a titled row of movies.
     */
    public Single<MoviesPage> getMoviesPage() {
        return onMain(api.moviesPage());
    }

    public Single<List<Banner>> getBanners(String placement) {
        return onMain(api.banners(placement));
    }

    public Single<List<Movie>> getCollection(String name) {
        return onMain(api.collection(name));
    }

    public Single<List<Movie>> getSpecialsAndEvents() {
        return onMain(api.specialsAndEvents());
    }

    /**
     * A page of movies of the content types, narrowed by the filters chosen and the filter map,
     * from offset on.
     */
    public Single<SearchResponse> search(List<Content.Type> contentTypes, MovieFilters movieFilters,
                                         Map<String, String> filters, int offset) {
        List<String> types = new ArrayList<>();
        for (Content.Type type : contentTypes) {
            types.add(type.name());
        }
        return onMain(api.search(types,
                movieFilters == null ? null : movieFilters.getGenres(),
                movieFilters == null ? null : movieFilters.getVersions(),
                movieFilters == null ? null : movieFilters.getRating(),
                filters == null ? Collections.<String, String>emptyMap() : filters,
                offset));
    }

    public void loadNowPlaying() {
        onMain(api.nowPlaying()).subscribe(movies -> nowPlaying = movies,
                error -> Timber.w(error, "Now playing movies could not be fetched"));
    }

    public List<Movie> getMovies() {
        return nowPlaying;
    }

    public boolean hasMovie(int movieId) {
        for (Movie movie : nowPlaying) {
            if (movie.getId() == movieId) {
                return true;
            }
        }
        return false;
    }

    public void loadFavorites() {
        onMain(api.favoriteMovies()).subscribe(movies -> favorites = new ArrayList<>(movies),
                error -> Timber.w(error, "Favorite movies could not be fetched"));
        onMain(api.watchlist()).subscribe(movies -> watchlist = new ArrayList<>(movies),
                error -> Timber.w(error, "Watchlist could not be fetched"));
    }

    public List<Movie> getFavorites() {
        return favorites;
    }

    public boolean isFavorite(int movieId) {
        return contains(favorites, movieId);
    }

    /**
     * Adds the movie to the favorites at the backend; FavoritesChangeEvent tells when it is done.
     */
    public void addFavorite(Movie movie) {
        onMain(api.addFavoriteMovie(movie.getId()).toSingleDefault(true)).subscribe(done -> {
            favorites.add(movie);
            eventBus.postSticky(new FavoritesChangeEvent(true));
        }, error -> {
            Timber.w(error, "Favorite could not be added");
            eventBus.postSticky(new AddToFavoritesErrorEvent(error));
        });
    }

    public void removeFavorite(Movie movie) {
        onMain(api.removeFavoriteMovie(movie.getId()).toSingleDefault(true)).subscribe(done -> {
            remove(favorites, movie.getId());
            eventBus.postSticky(new FavoritesChangeEvent(false));
        }, error -> {
            Timber.w(error, "Favorite could not be removed");
            eventBus.postSticky(new AddToFavoritesErrorEvent(error));
        });
    }

    public void clearFavorites() {
        favorites = new ArrayList<>();
        watchlist = new ArrayList<>();
    }

    public List<Movie> getWatchlist() {
        return watchlist;
    }

    public boolean isInWatchlist(int movieId) {
        return contains(watchlist, movieId);
    }

    public void addToWatchlist(Movie movie) {
        onMain(api.addToWatchlist(movie.getId()).toSingleDefault(true)).subscribe(done -> {
            watchlist.add(movie);
            eventBus.postSticky(new WatchlistChangeEvent(movie, true));
        }, error -> Timber.w(error, "Movie could not be added to the watchlist"));
    }

    public void removeFromWatchlist(Movie movie) {
        onMain(api.removeFromWatchlist(movie.getId()).toSingleDefault(true)).subscribe(done -> {
            remove(watchlist, movie.getId());
            eventBus.postSticky(new WatchlistChangeEvent(movie, false));
        }, error -> Timber.w(error, "Movie could not be removed from the watchlist"));
    }

    /**
     * Keeps the rating and sends it; 0 when the movie was not rated here.
     */
    public void rateMovie(int movieId, int rating) {
        ratings.put(movieId, rating);
        onMain(api.rateMovie(movieId, rating).toSingleDefault(true))
                .subscribe(done -> { }, error -> Timber.w(error, "Rating could not be sent"));
    }

    public float getRating(int movieId) {
        Integer rating = ratings.get(movieId);
        return rating == null ? 0 : rating;
    }

    /**
     * Why a voucher number cannot be one (null when it can): vouchers are 8 to 16 letters and
     * digits.
     */
    public String validate(String voucherNumber) {
        if (voucherNumber == null || !voucherNumber.matches("[A-Za-z0-9]{8,16}")) {
            return "8-16";
        }
        return null;
    }

    /**
     * Fetches the movies again.
     */
    public void refresh() {
        details.clear();
        loadNowPlaying();
        loadFavorites();
    }

    public void clearCache() {
        details.clear();
    }

    /**
     * Forgets what belongs to the user.
     */
    public void clear() {
        clearFavorites();
        ratings.clear();
    }

    public void clearAll() {
        clear();
        clearCache();
        nowPlaying = Collections.emptyList();
    }

    private static boolean contains(List<Movie> movies, int movieId) {
        for (Movie movie : movies) {
            if (movie.getId() == movieId) {
                return true;
            }
        }
        return false;
    }

    private static void remove(List<Movie> movies, int movieId) {
        for (int i = movies.size() - 1; i >= 0; i--) {
            if (movies.get(i).getId() == movieId) {
                movies.remove(i);
            }
        }
    }
}

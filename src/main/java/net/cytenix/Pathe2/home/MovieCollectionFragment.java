/*
 * Shows a two-column movie grid for a list of content types, with an optional string filter map,
 * both passed through the arguments built by newInstance. onAttach reads those arguments and
 * starts the first load. An unfiltered kids or specials-and-events list loads a fixed collection;
 * anything else loads a paged search. onViewCreated builds the grid, the endless-scroll listener
 * and the drawer's genre, projection and rating lists. Search responses go to
 * handleSearchResponse, which appends a page or replaces the list depending on the loading flag
 * and refreshes the genre and projection lists. Subscriptions are collected in the inherited
 * disposables.
 */
package net.cytenix.Pathe2.home;

import org.parceler.Parcels;

import javax.inject.Inject;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import androidx.core.view.ViewCompat;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseFragment;
import net.cytenix.Pathe2.data.entity.Content.Type;
import net.cytenix.Pathe2.data.entity.Genre;
import net.cytenix.Pathe2.data.entity.KijkwijzerRating;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.MovieFilters;
import net.cytenix.Pathe2.data.entity.ProjectionType;
import net.cytenix.Pathe2.data.entity.SearchResponse;
import net.cytenix.Pathe2.home.adapter.GenreAdapter;
import net.cytenix.Pathe2.home.adapter.MovieCollectionAdapter;
import net.cytenix.Pathe2.home.adapter.ProjectionAdapter;
import net.cytenix.Pathe2.home.adapter.RatingAdapter;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.util.EndlessScrollListener;
import net.cytenix.Pathe2.util.SpacingItemDecoration;

import timber.log.Timber;
public class MovieCollectionFragment extends BaseFragment {

    @Inject protected MovieService movieRepository;
    @Inject protected AnalyticsTracker analyticsTracker;

    @BindView(R.id.recyclerView) protected ObservableRecyclerView _rvSectionView;
    @BindView(R.id.drawerLayout) protected DrawerLayout _drawerLayout;
    @BindView(R.id.genresRecyclerView) protected RecyclerView _genresRecyclerView;
    @BindView(R.id.projectionRecyclerView) protected RecyclerView _projectionRecyclerView;
    @BindView(R.id.ratingRecyclerView) protected RecyclerView _ratingRecyclerView;
    @BindView(R.id.projectionVersionsLabel) protected TextView _projectionVersionsLabel;
    @BindView(R.id.ratingLabel) protected TextView _ratingLabel;
    @BindView(R.id.genresLabel) protected TextView _genresLabel;
    @BindView(R.id.leftDrawer) protected View _leftDrawer;

    private EndlessScrollListener endlessScrollListener;
    private MovieCollectionAdapter movieAdapter;
    private GenreAdapter genreAdapter;
    private RatingAdapter ratingAdapter;
    private ProjectionAdapter projectionAdapter;
    /**
     * Read from the arguments in onAttach and sent with every search request.
     */
    private List<Type> contentTypes;
    private Unbinder unbinder;
    /**
     * Stays null unless the "filter" argument is present; the initial load and paging send it,
     * while loadMovies sends null instead.
     */
    private HashMap<String, String> filters = null;
    /**
     * True while a paging request is in flight. handleSearchResponse also reads it to tell an
     * appended page from a fresh result.
     */
    private boolean loading = false;
    /**
     * Set to false for the fixed kids and specials collections, so the scroll listener never
     * requests further pages for them.
     */
    private boolean hasMorePages = true;
    private List<Movie> movies = new ArrayList<>();

    private void setupGenreList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _genresRecyclerView.setLayoutManager(layoutManager);
        _genresRecyclerView.setHasFixedSize(true);
        _genresRecyclerView.setNestedScrollingEnabled(false);
        genreAdapter = new GenreAdapter(this);
        _genresRecyclerView.setAdapter(genreAdapter);
    }

    private void setupProjectionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _projectionRecyclerView.setLayoutManager(layoutManager);
        _projectionRecyclerView.setHasFixedSize(true);
        _projectionRecyclerView.setNestedScrollingEnabled(false);
        projectionAdapter = new ProjectionAdapter(this);
        _projectionRecyclerView.setAdapter(projectionAdapter);
    }

    private void setupRatingList() {
        // A five-column grid; it is typed as LinearLayoutManager because GridLayoutManager extends
        // it.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _ratingRecyclerView.setLayoutManager(layoutManager);
        _ratingRecyclerView.setHasFixedSize(true);
        _ratingRecyclerView.setNestedScrollingEnabled(false);
        ratingAdapter = new RatingAdapter(this);
        _ratingRecyclerView.setAdapter(ratingAdapter);
    }

    /**
     * Skips the call while a page is loading. Otherwise it builds MovieFilters from the current
     * drawer selections and requests results starting at offset. On error the flag is reset so a
     * later scroll can retry; on success handleSearchResponse resets it.
     */
    private void loadMoreMovies(int offset) {
        if (loading) {
            return;
        }

        loading = true;
        List<ProjectionType> projectionTypes = projectionAdapter.getSelectedTypes();
        List<Genre> genres = genreAdapter.getSelectedGenres();
        KijkwijzerRating rating = ratingAdapter.getSelectedRating();
        MovieFilters movieFilters = new MovieFilters(genres, projectionTypes, rating);
        disposables.add(movieRepository
                .search(contentTypes, movieFilters, filters, offset)
                .subscribe(this::handleSearchResponse,
                           e -> {
                               loading = false;
                               Timber.e(e, "Unable to load more search results.");
                           }));
    }

    /**
     * With loading set, the page is appended: 20 shown movies plus 20 new ones gives 40. Otherwise
     * the list is replaced. The genre and projection lists get the counts from the response, while
     * the rating list is left as is.
     */
    private void handleSearchResponse(SearchResponse response) {
        List<Movie> movies = response.getGrouped().getMovieId().getDocList().getMovies();
        List<Genre> genres = response.getCounts().getFields().getGenres();
        List<ProjectionType> projectionTypes = response.getCounts().getFields().getProjectionTypes();
        if (loading) {
            this.movies.addAll(movies);
            loading = false;
        } else {
            this.movies = movies;
            // A replaced list starts paging over, so the listener's page state is reset with it.
            endlessScrollListener.reset();
        }
        movieAdapter.setMovies(this.movies);
        genreAdapter.setGenres(genres);
        projectionAdapter.setProjectionTypes(projectionTypes);
    }

    /**
     * Re-runs the search from offset 0 with the current drawer selections but without the filter
     * map, so the result replaces the grid's list.
     */
    public void loadMovies() {
        List<ProjectionType> projectionTypes = projectionAdapter.getSelectedTypes();
        List<Genre> genres = genreAdapter.getSelectedGenres();
        KijkwijzerRating rating = ratingAdapter.getSelectedRating();
        MovieFilters movieFilters = new MovieFilters(genres, projectionTypes, rating);
        disposables.add(movieRepository
                .search(contentTypes, movieFilters, null, 0)
                .subscribe(this::handleSearchResponse,
                           e -> Timber.e(e, "Unable to load search results.")));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
        // Needs the arguments written by newInstance; the casts are unchecked, and contentTypes
        // must be present because it is read just below.
        contentTypes = (List<Type>) Parcels.unwrap(getArguments().getParcelable("contentTypes"));
        if (getArguments().getSerializable("filter") != null) filters = (HashMap<String, String>) getArguments().getSerializable("filter");
        trackContentTypes(contentTypes);
        // The fixed-collection path applies only with no filter map and exactly one content type
        // that is KIDS or SPECIALS_AND_EVENTS.
        if (filters == null && contentTypes.size() == 1 && (contentTypes.get(0) == Type.KIDS || contentTypes.get(0) == Type.SPECIALS_AND_EVENTS)) {
            // fetch the kids or the specials & events movies
            hasMorePages = false;
            Single<List<Movie>> kidsAndSpecials = contentTypes.get(0) == Type.KIDS
                                             ? movieRepository.getCollection("kids")
                                             : movieRepository.getSpecialsAndEvents();
            disposables.add(kidsAndSpecials
                    .subscribe(movies -> {
                                   this.movies = movies;
                                   endlessScrollListener.reset();
                                   movieAdapter.setMovies(this.movies);
                               },
                               e -> Timber.e(e, "Unable to fetch special or kids movies!")));
        } else {
            // fetch search results
            hasMorePages = true;
            disposables.add(movieRepository
                    .search(contentTypes, null, filters, 0)
                    .subscribe(this::handleSearchResponse,
                               e -> Timber.e(e, "Unable to load search results.")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_collection, container, false);
    }

    @OnClick @SuppressWarnings("unused")
    protected void onDeleteGenresClicked() {
        genreAdapter.clearSelection();
    }

    @OnClick @SuppressWarnings("unused")
    protected void onDeleteProjectionsClicked() {
        projectionAdapter.clearSelection();
    }

    @OnClick @SuppressWarnings("unused")
    protected void onDeleteRatingsClicked() {
        ratingAdapter.clearSelection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // apply insets to content
        ViewCompat.setOnApplyWindowInsetsListener(view, (v1, insets) -> {
            int bottomInset = insets.getSystemWindowInsetBottom();
            if (_rvSectionView != null) _rvSectionView.setPadding(_rvSectionView.getPaddingLeft(), _rvSectionView.getPaddingTop(), _rvSectionView.getPaddingRight(), bottomInset);
            if (_leftDrawer != null) _leftDrawer.setPadding(_leftDrawer.getPaddingLeft(), _leftDrawer.getPaddingTop(), _leftDrawer.getPaddingRight(), bottomInset);
            return insets;
        });
        // create a grid with two columns
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // the first item spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 spans both columns of the grid; every other position takes one
                // column.
                if (i == 0) return 2;
                return 1;
            }
        });
        // true only for unfiltered lists that are neither kids nor specials & events
        boolean plainList = !contentTypes.contains(Type.SPECIALS_AND_EVENTS)
                            && !contentTypes.contains(Type.KIDS)
                            && (filters == null || filters.isEmpty());
        _rvSectionView.setLayoutManager(layoutManager);
        _rvSectionView.setHasFixedSize(true);
        _rvSectionView.setNestedScrollingEnabled(false);
        final int spaceHeight = getResources().getDimensionPixelSize(R.dimen.movie_grid_vertical_spacing);
        _rvSectionView.addItemDecoration(new SpacingItemDecoration(spaceHeight, true));
        movieAdapter = new MovieCollectionAdapter(this, plainList);
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging starts only once more than 6 items are loaded and more pages are
                // expected. The offset is the current item count, so with 20 items the next
                // request starts at 20.
                if (totalItemsCount > 6 && hasMorePages) {
                    loadMoreMovies(totalItemsCount);
                }
            }
        };
        _rvSectionView.addOnScrollListener(endlessScrollListener);
        _rvSectionView.setAdapter(movieAdapter);
        // setup the drawer
        setupProjectionList();
        setupRatingList();
        setupGenreList();
        // Swipes cannot open the drawer; closeDrawer closes it from code.
        _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Asks for an inset dispatch after setup so the grid and the drawer get their bottom
        // padding.
        ViewCompat.requestApplyInsets(view);
    }

    public void closeDrawer() {
        _drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Only single-type lists are tracked. Types other than the four below, and lists of several
     * types, report no screen.
     */
    private void trackContentTypes(List<Type> types) {
        if (types.size() != 1) return;
        Type type = types.get(0);
        switch (type) {
            case COMING_SOON:
                analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MoviesComingSoon, null);
                break;
            case NOW_PLAYING:
                analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MoviesNowPlaying, null);
                break;
            case KIDS:
                analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MoviesKids, null);
                break;
            case SPECIALS_AND_EVENTS:
                analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MoviesEvents, null);
                break;
        }
    }

    /**
     * The filter map is stored only when it is non-null, so onAttach sees null and takes the
     * unfiltered path when none is given.
     */
    public static MovieCollectionFragment newInstance(List<Type> contentTypes, HashMap<String, String> filters) {
        MovieCollectionFragment movieCollectionFragment = new MovieCollectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("contentTypes", Parcels.wrap(contentTypes));
        if (filters != null) args.putSerializable("filter", filters);
        movieCollectionFragment.setArguments(args);
        return movieCollectionFragment;
    }
}

package net.cytenix.Pathe2.images;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.entity.ITransaction;

import timber.log.Timber;

/**
 * What the user looks at and does, for the line's analytics. No analytics backend is reached here:
 * each hit goes to the log, and the last screen tracked is kept.
 */
@Singleton
public class AnalyticsTracker {

    /**
     * The screens that are tracked.
     */
    public enum AnalyticsScreen {
        Search, Cinemas, CinemaDetails, MovieDetails, MoviesNowPlaying, MoviesComingSoon, MoviesKids, MoviesEvents,
        MijnPathe, MijnPatheFavorites, MijnPatheVouchers, MijnPatheTickets, MijnPatheTicketsDetail
    }

    /**
     * The sections a page belongs to.
     */
    public enum Section {
        Tickets
    }

    private String lastScreen;

    @Inject
    public AnalyticsTracker() {
    }

    /**
     * A screen was shown; name is the movie or cinema it shows, or null.
     */
    public void trackScreen(AnalyticsScreen screen, String name) {
        lastScreen = name == null ? screen.name() : screen.name() + "/" + name;
        Timber.i("Screen %s", lastScreen);
    }

    public void trackPage(String name, Section section) {
        lastScreen = section.name() + "/" + name;
        Timber.i("Page %s", lastScreen);
    }

    public void trackTrailer(String movieName) {
        Timber.i("Trailer of %s on %s", movieName, lastScreen);
    }

    public void trackMovieRating(String movieTitle, int rating) {
        Timber.i("Rated %s with %d", movieTitle, rating);
    }

    public void trackTransaction(ITransaction transaction) {
        Timber.i("Transaction %s of %s", transaction.getTransactionId(), transaction.getTotalAmount());
    }
}

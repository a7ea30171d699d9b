/*
 * Shows movies as rows with a title, a release date that appears only for unreleased movies, and a
 * poster, and turns poster taps into event bus posts. setMovies stores the list and refreshes
 * every row, and onBindViewHolder passes each movie to its holder's bind, which fills the views.
 * Services are injected in the constructor, so the adapter is ready to bind once it is built.
 * Poster paths go through the image service to get a full URL before the image loader fetches
 * them.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.events.MovieSelectedEvent;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.greenrobot.eventbus.EventBus;
/**
 * Layout adapter for movies in MovieCollection
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    @javax.inject.Inject
    protected EventBus eventBus;

    @javax.inject.Inject
    protected MovieService contentRepository;

    @javax.inject.Inject
    protected ImageService imageUrlBuilder;

    /**
     * Null until setMovies, and held by reference.
     */
    private List<Movie> movies;
    private final LayoutInflater inflater;
    private Context context;

    public MovieAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Injection runs here, so eventBus and imageUrlBuilder are set before any row is bound,
        // and bind relies on both.
        BiosApplication.Companion.fromContext(context)
                .getBiosComponent()
                .inject(this);
    }

    @Override
    public int getItemCount() {
        // Reports 0 before setMovies, so no row is bound against a null list.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        holder.bind(movies.get(position));
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_movie, parent, false);
        return new MovieViewHolder(rootView);
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
        // Full refresh, so every visible row rebinds from the new list.
        notifyDataSetChanged();
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        protected TextView _title;

        @BindView(R.id.releaseDate)
        protected TextView _releaseDate;

        @BindView(R.id.moviePoster)
        protected ImageView _moviePoster;

        public MovieViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated views, which bind reads, so this must run before any bind.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Movie movie) {

            _title.setText(movie.getName());

            // A movie counts as released when it has no date or its date is not after now. Only
            // unreleased movies show their date. Example: a date tomorrow shows it, and a date
            // yesterday hides it.
            boolean movieIsReleased =
                    movie.getReleaseDate() == null || !movie.getReleaseDate().after(new Date());

            // INVISIBLE keeps the date's layout space, so rows line up whether or not it shows.
            _releaseDate.setVisibility(movieIsReleased ? View.INVISIBLE : View.VISIBLE);
            // The text is set even when hidden, so a recycled row never keeps the previous movie's
            // date.
            _releaseDate.setText(movie.getReleaseDateShort());

            // The sticker URL takes priority over the thumb.
            String imageUri = (movie.getStickerUrl() == null) ?
                    movie.getThumb() : movie.getStickerUrl();

            if (imageUri != null) {
                // The stored path becomes a full URL in the large poster format. Example: a movie
                // with both a sticker and a thumb loads the sticker here.
                String imageUrl = imageUrlBuilder.getImageUrl(imageUri,
                        ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT);

                ImageLoader.with(context)
                        .load(imageUrl)
                        .priority(Priority.LOW)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(_moviePoster);
            } else {
                // Clearing stops any load this recycled view still has pending, so an older poster
                // cannot replace the placeholder set next.
                ImageLoader.with(context)
                        .clear(_moviePoster);

                _moviePoster.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.poster_placeholder));

                Timber.w("Movie poster URL missing, image will not be " +
                        "loaded.");
            }

            // Each bind replaces the listener, so a tap always acts on the movie bound to this row
            // now.
            _moviePoster.setOnClickListener(v -> {
                // An id of 0 falls back to the movie's URL. With neither, the tap does nothing.
                if (movie.getId() != 0) {
                    eventBus.post(new MovieSelectedEvent(movie));
                } else if (movie.getUrl() != null) {
                    eventBus.post(new OpenUrlEvent(movie.getUrl()));
                }
            });
        }
    }
}

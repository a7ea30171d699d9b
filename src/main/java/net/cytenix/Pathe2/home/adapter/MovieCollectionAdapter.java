/*
 * Feeds a RecyclerView with a header row followed by one poster tile per movie. Position 0 is
 * always a header: the filter header or a small empty one, depending on the constructor flag.
 * Positions from 1 onward map to movies at position minus one. setMovies swaps the list and
 * redraws every row. Poster taps are posted on the injected EventBus, while a tap on the filter
 * header calls back into the owning fragment.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.events.MovieSelectedEvent;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.home.MovieCollectionFragment;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.util.RoundedAspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MovieCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ids are returned by getItemViewType and switched on in onCreateViewHolder, so the two
     * must stay in step or view creation throws.
     */
    private static final int VIEW_FILTER_HEADER = 0;
    private static final int VIEW_EMPTY_HEADER = 1;
    private static final int VIEW_ITEM = 2;

    @Inject protected EventBus eventBus;

    @Inject protected ImageService imageUrls;
    @Inject protected MovieService configuration;

    /**
     * This list stays null until setMovies runs, and getItemCount then reports only the header
     * row.
     */
    private List<Movie> movies;
    private final LayoutInflater inflater;
    private Context context;
    private boolean showFilterHeader;
    /**
     * Together with the date check in bind, this flag decides whether the release date label is
     * visible.
     */
    private boolean showReleaseDate = true;

    private MovieCollectionFragment fragment;

    public MovieCollectionAdapter(MovieCollectionFragment fragment, boolean showFilterHeader) {
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.showFilterHeader = showFilterHeader;
        inflater = LayoutInflater.from(context);
        // The context comes from fragment.getActivity(), so the adapter must be built while the
        // fragment is attached to an activity. Injection runs here, so eventBus and imageUrls are
        // set before any holder binds.
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // +1 for the header row
        return movies != null ? movies.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three movies getItemCount is 4. Position 0 gives a header type and
        // positions 1 to 3 give VIEW_ITEM.
        if (position == 0) {
            return showFilterHeader ? VIEW_FILTER_HEADER : VIEW_EMPTY_HEADER;
        }
        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders carry no data, so only movie rows are bound. Subtracting one skips the
        // header, so position 1 shows movies.get(0).
        if (holder instanceof MovieViewHolder) {
            ((MovieViewHolder) holder).bind(movies.get(position - 1));
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_FILTER_HEADER:
                return new FilterHeaderViewHolder(inflater.inflate(R.layout.header_filter, parent, false));
            case VIEW_EMPTY_HEADER:
                return new EmptyHeaderViewHolder(inflater.inflate(R.layout.header_empty_small, parent, false));
            case VIEW_ITEM:
                View view = inflater.inflate(R.layout.item_movie_fit_width, parent, false);
                return new MovieViewHolder(view);
            default:
                throw new RuntimeException("Unexpected view type!");
        }
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
        // notifyDataSetChanged rebinds every row, the header included, because no per-item change
        // is computed.
        notifyDataSetChanged();
    }

    class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
        public FilterHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap anywhere on the filter header asks the fragment to close its drawer.
            view.setOnClickListener(view1 -> fragment.closeDrawer());
        }
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.moviePoster) protected RoundedAspectRatioImageView _moviePoster;
        @BindView(R.id.title) protected TextView _title;
        @BindView(R.id.releaseDate) protected TextView _releaseDate;

        public MovieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Movie movie) {
            _title.setText(movie.getName());
            // This is true only when a release date exists and lies after the current time, so a
            // past or missing date hides the label.
            boolean isReleased = movie.getReleaseDate() != null && movie.getReleaseDate().after(new Date());
            // INVISIBLE rather than GONE keeps the label's space, so tiles keep the same height
            // whether or not the date shows.
            _releaseDate.setVisibility(showReleaseDate && isReleased ? View.VISIBLE : View.INVISIBLE);
            // The text is set even when the label is hidden, so a recycled row never keeps another
            // movie's date.
            _releaseDate.setText(movie.getReleaseDateShort());
            // The ratio is the large poster format's width divided by its height. The tile
            // therefore keeps the poster shape whether the image loads or the placeholder shows.
            float ratio = (float) ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT.getWidth()/(float)ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT.getHeight();
            _moviePoster.setAspectRatio(ratio);

            // The sticker URL wins when present, and the thumb is used only when it is null.
            String thumbPath = movie.getStickerUrl() == null ? movie.getThumb() : movie.getStickerUrl();
            if (thumbPath != null) {
                String path = imageUrls.getImageUrl(thumbPath, ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT);
                ImageLoader.with(context).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.poster_placeholder)
                    .into(_moviePoster);
            }
            else {
                // Cancelling any pending load before setting the placeholder stops an earlier
                // request for a recycled row from later drawing over it.
                ImageLoader.with(context).clear(_moviePoster);
                _moviePoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
                Timber.e("Movie poster URL missing, image will not be loaded.");
            }

            _moviePoster.setOnClickListener(view -> {
                // An id of 0 means there is no movie to select, so the tap falls back to opening
                // the movie's URL. With neither an id nor a URL, the tap does nothing.
                if (movie.getId() != 0)
                    eventBus.post(new MovieSelectedEvent(movie));
            else if (movie.getUrl() != null)
                eventBus.post(new OpenUrlEvent(movie.getUrl()));
            });
        }
    }

    private static class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {
        public EmptyHeaderViewHolder(View view) {
            super(view);
        }
    }
}

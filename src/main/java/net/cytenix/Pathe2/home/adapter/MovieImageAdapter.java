/*
 * Shows movie images as tappable tiles and opens a full image dialog at the tapped one.
 * contentType is fixed at construction and picks both the image format requested from ImageService
 * and whether tiles get the poster width. setImages replaces the list and redraws it. The dialog
 * receives whatever movie was last passed to setMovie. The images list serves both rendering and
 * the tap handler, which uses it to find the dialog's start index.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.MovieImage;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.movie.MovieImagesDialog;
import net.cytenix.Pathe2.images.ImageService;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MovieImageAdapter extends RecyclerView.Adapter<MovieImageAdapter.MovieImageViewHolder> {

    @Inject protected EventBus eventBus;
    @Inject protected ImageService imageUrls;

    private List<MovieImage> images;
    private final LayoutInflater inflater;
    private Context context;

    private Movie movie;

    /**
     * POSTERS selects the large poster format and the poster width. Every other type selects the
     * normal banner format.
     */
    private Content.Type contentType;

    public MovieImageAdapter(Context context, Content.Type contentType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contentType = contentType;
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid rather than an exception.
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(MovieImageViewHolder holder, int position) {
        holder.bind(images.get(position));
    }

    @Override
    public MovieImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieImageViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    public void setImages(List<MovieImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    class MovieImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.moviePoster) protected ImageView _movieImagePoster;

        public MovieImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MovieImage movieImage) {
            String path = movieImage.getFilename();
            if (path != null) {
                // The format decides which size variant of the file ImageService turns into a URL.
                ImageService.ImageFormat imageFormat = ((contentType == Content.Type.POSTERS) ? ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT : ImageService.ImageFormat.NORMAL_BANNER_FORMAT);
                path = imageUrls.getImageUrl(path, imageFormat);
                if (contentType == Content.Type.POSTERS)
                    _movieImagePoster.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.movieposter_width);

                ImageLoader.with(context).load(path).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(_movieImagePoster);
            }
            else {
                // Clearing any pending request first keeps a recycled tile's earlier load from
                // replacing the placeholder later.
                ImageLoader.with(context).clear(_movieImagePoster);
                _movieImagePoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
                Timber.e("MovieImage poster URL missing, image will not be loaded.");
            }

            _movieImagePoster.setOnClickListener(view -> {
                // The cast requires the adapter's context to be an AppCompatActivity; any other
                // Context throws ClassCastException on tap.
                FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
                // indexOf uses equals and runs at tap time. If the same image appears twice, the
                // dialog opens at its first occurrence.
                MovieImagesDialog dialog = MovieImagesDialog.Companion.createForMovie(movie, contentType, images.indexOf(movieImage));
                dialog.show(fm, null);
            });
        }
    }
}

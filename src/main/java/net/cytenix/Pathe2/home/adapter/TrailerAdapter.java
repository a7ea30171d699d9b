/*
 * Shows a list of trailers, each as a still image with a caption, and starts the player screen
 * when the image is tapped. setTrailers replaces the list and refreshes every row. Each holder
 * gets a still URL from the injected ImageService in the large-poster format and loads it through
 * ImageLoader with full disk caching and a placeholder. The adapter's Context is used to load
 * images, resolve drawables and start activities, so it must stay valid while the list is on
 * screen.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Trailer;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.movie.PlayerActivity;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TrailerAdapter extends
        RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {

    private Context context;
    @Inject protected ImageService imageUrlBuilder;
    @Inject protected EventBus eventBus;
    private List<Trailer> trailers;
    private final LayoutInflater inflater;

    public TrailerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list, before setTrailers is first called, counts as zero rows, so
        // onBindViewHolder is never reached with no list.
        return trailers == null ? 0 : trailers.size();
    }

    @Override
    public void onBindViewHolder(TrailerAdapter.TrailerViewHolder viewHolder, int i) {
        viewHolder.bind(trailers.get(i));
    }

    @Override
    public TrailerAdapter.TrailerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrailerViewHolder(
                inflater.inflate(R.layout.item_trailer, viewGroup, false)
        );
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setTrailers(List<Trailer> trailers) {
        this.trailers = trailers;
        notifyDataSetChanged();
    }

    class TrailerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trailerStill)
        protected ImageView _trailerStill;
        @BindView(R.id.title)
        protected TextView _title;

        public TrailerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Trailer trailer) {
            _title.setText(trailer.getCaption());
            // The still value is only a path or key; ImageService turns it into a full URL for the
            // large-poster format.
            String imageUrl = trailer.getStill();
            if (imageUrl != null) {
                imageUrl = imageUrlBuilder.getImageUrl(imageUrl, ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT);
                ImageLoader.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.trailer_placeholder)
                        .into(_trailerStill);
            } else {
                // Clears any pending or finished load on this recycled view first, so an image
                // from an earlier trailer cannot arrive later and replace the placeholder.
                Glide.with(context).clear(_trailerStill);
                _trailerStill.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.trailer_placeholder));
                Timber.e("Trailer poster URL missing, image will not be loaded.");
            }

            // The listener is set again on every bind, so a recycled view opens the trailer it
            // currently shows, passing the trailer's file name as the "url" extra.
            _trailerStill.setOnClickListener(view -> {
                Intent trailerIntent = new Intent(context, PlayerActivity.class);
                trailerIntent.putExtra("url", trailer.getFilename());
                context.startActivity(trailerIntent);
            });

        }
    }

}

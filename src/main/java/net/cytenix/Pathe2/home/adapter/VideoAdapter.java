/*
 * Shows a list of videos as rows with a still image and a caption. setVideos swaps in the list and
 * refreshes it. Each bound row loads its still through the image loader, or falls back to a
 * placeholder. A tap fetches the video's details, records a trailer event when a movie is
 * attached, and opens the player with the trailer file and caption.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.Video;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.VideoDetailsRepository;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.movie.PlayerActivity;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Null until setVideos is called, and getItemCount treats that as an empty list.
     */
    private List<Video> videos;
    @Inject protected EventBus eventBus;
    @Inject protected ImageService imageUrlBuilder;
    @Inject protected VideoDetailsRepository videoDetailsRepository;
    @Inject protected AnalyticsTracker movieTracker;


    public VideoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context)
            .getBiosComponent()
            .inject(this);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(this.inflater.inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int position) {
        viewHolder.bind(videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public void setVideos(List<Video> videos) {
        // The given list is kept as is and the whole list is redrawn.
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so bind can use the adapter's imageUrlBuilder, videoDetailsRepository and
     * movieTracker.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_image) protected ImageView _videoStill;
        @BindView(R.id.video_title) protected TextView _title;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Video video) {
            // Unescaped once and reused as both the row title and the title handed to the player.
            final String caption = StringEscapeUtils.unescapeHtml4(video.getCaption());
            _title.setText(caption);

            String still = video.getStill();
            if(still != null) {
                String url = imageUrlBuilder.getImageUrl(still, ImageService.ImageFormat.SMALL_STILL_FORMAT);

                // The still is requested in small-still format, and the placeholder shows until
                // the image arrives.
                ImageLoader.with(_videoStill)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.trailer_placeholder)
                    .into(_videoStill);
            } else {
                // The pending request is cleared first, so a recycled row cannot later receive the
                // image of a video it no longer shows.
                Glide.with(_videoStill).clear(_videoStill);
                _videoStill.setImageDrawable(ContextCompat.getDrawable(_videoStill.getContext(), R.drawable.trailer_placeholder));
                Timber.w("Video poster URL missing, image will not be loaded.");
            }

            // Details are fetched on every tap, and nothing happens in the UI until they arrive.
            itemView.setOnClickListener(view -> videoDetailsRepository.getVideoDetails(video.getVideoId())
                    .subscribe(videoDetails -> {
                        final Movie movie = videoDetails.getMovie();
                        // The trailer is tracked only when the details include a movie, but the
                        // player opens either way.
                        if (movie != null) {
                            movieTracker.trackTrailer(movie.getName());
                        }
                        PlayerActivity.startForUrl(
                                view.getContext(),
                                videoDetails.getTrailer().getFilename(),
                                caption);
                    }, throwable -> {
                        // A failed lookup is only logged; the player does not open and the user
                        // sees no message.
                        Timber.e(throwable, "Unable to get video details for ID");
                    }));
        }
    }
}

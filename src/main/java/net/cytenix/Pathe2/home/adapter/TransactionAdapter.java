/*
 * Shows a user's ticket transactions as rows whose content depends on timing. Each row shows the
 * ticket count and movie title, optional label chips and a poster. Before the show or after it,
 * the row shows time, cinema and seat. From the show's end until one day after its start, the row
 * instead shows the movie's stored rating. The caller picks the item layout, and it may leave out
 * the labels area. Tapping a row opens the transaction detail screen until the show ends and the
 * rating screen after that, unless clickable is false. Services are injected from the app
 * component in the constructor. setOverviews replaces the data and redraws every row.
 */
package net.cytenix.Pathe2.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TransactionAdapter extends
        RecyclerView.Adapter<TransactionAdapter.TransactionOverviewViewHolder> {

    private List<TransactionOverview> overviews;

    @Inject protected ImageService imageUrlBuilder;
    @Inject protected MovieService settingsStore;
    @Inject protected UserService ratingRepository;
    @Inject protected EventBus eventBus;

    /**
     * Read during bind, so a change reaches rows only when they are bound again, for example after
     * setOverviews.
     */
    private boolean clickable = true;

    /**
     * The layout resource inflated for every row, chosen by the caller.
     */
    private int itemLayoutId;
    private Context context;

    private final LayoutInflater inflater;

    public TransactionAdapter(Context context, boolean showMoreVisible, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public int getItemCount() {
        // No rows until setOverviews supplies a list, which keeps onBindViewHolder from reading a
        // null list.
        if (null == overviews) {
            return 0;
        }
        return overviews.size();
    }

    @Override
    public void onBindViewHolder(
            TransactionAdapter.TransactionOverviewViewHolder viewHolder, int i) {
        viewHolder.bind(overviews.get(i));
    }

    @Override
    public TransactionAdapter.TransactionOverviewViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int i) {
        return new TransactionOverviewViewHolder(
                inflater.inflate(itemLayoutId, viewGroup, false)
        );
    }

    public void setOverviews(List<TransactionOverview> overviews) {
        this.overviews = overviews;
        notifyDataSetChanged();
    }

    class TransactionOverviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.moviePoster)
        protected ImageView _moviePoster;
        @BindView(R.id.title)
        protected TextView _title;
        @Nullable
        @BindView(R.id.labelsLayout)
        protected FlowLayout _labelsLayout;
        @BindView(R.id.cinema)
        protected TextView _cinema;
        @BindView(R.id.seat_info)
        protected TextView _seat;
        @BindView(R.id.time_info)
        protected TextView _timeInfo;
        @BindView(R.id.ratingLabel)
        protected TextView _ratingLabel;
        @BindView(R.id.ratingBar)
        protected RatingBar _ratingBar;

        @BindView(R.id.chair)
        protected View _chair;
        @BindView(R.id.anker)
        protected View _anker;
        @BindView(R.id.clock)
        protected View _clock;

        @BindView(R.id.parentView)
        protected View _parentView;

        public TransactionOverviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final TransactionOverview overview) {
            // Three tickets give the prefix "3X ", so the title reads "3X " followed by the movie
            // name; a null or empty ticket list adds no prefix.
            String numberOfTickets = overview.getTickets() != null && !overview.getTickets().isEmpty() ?
                    Integer.toString(overview.getTickets().size()) + "X " :
                    "";

            _title.setText(numberOfTickets + overview.getMovieName());

            if (_labelsLayout != null) {
                // Recycled rows still hold chips from the previous transaction, so the container
                // is emptied before it is filled again.
                _labelsLayout.removeAllViews();
                if (overview.getLabels() != null && overview.getLabels().size() > 0) {
                    for (String label : overview.getLabels()) {
                        TextView textView = new TextView(context);
                        textView.setText(label);
                        int padding;

                        int backgroundResource = R.drawable.default_label_button_rounded;
                        textView.setTextColor(Color.WHITE);

                        // Matching ignores case. "unlimited" and "Unlimited Gold" get their own
                        // backgrounds with black text, "IMAX" keeps white text, and any other
                        // label uses the default background.
                        if (label.equalsIgnoreCase("UNLIMITED")) {
                            backgroundResource = R.drawable.unlimited_button_rounded;
                            textView.setTextColor(Color.BLACK);
                        } else if (label.equalsIgnoreCase("UNLIMITED GOLD")) {
                            backgroundResource = R.drawable.unlimited_gold_button_rounded;
                            textView.setTextColor(Color.BLACK);
                        } else if (label.equalsIgnoreCase("IMAX")) {
                            backgroundResource = R.drawable.imax_button_rounded;
                        }

                        // One dimension sets both the chip padding and its margins: with 16px, the
                        // chip gets 16px padding at the sides and 8px at top and bottom, plus 16px
                        // margins at the left and bottom.
                        padding = _labelsLayout.getResources().getDimensionPixelSize(R.dimen.labels_margin);

                        textView.setBackgroundResource(backgroundResource);
                        textView.setPadding(padding, padding / 2, padding, padding / 2);

                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = padding;
                        layoutParams.bottomMargin = padding;

                        _labelsLayout.addView(textView, layoutParams);
                    }

                }
            }

            // A missing end time is taken as two hours after the start.
            ZonedDateTime showEndDate = overview.getShowEndDate() != null ?
                    overview.getShowEndDate() :
                    overview.getShowTimeDate().plusHours(2L);
            // Measured from the start time, not the end: a show at 20:00 ends at 22:00 when no end
            // time is given, and stays in the seen window until 20:00 the next day.
            ZonedDateTime nextDay = overview.getShowTimeDate().plusDays(1L);
            ChronoZonedDateTime now = ZonedDateTime.now();
            // With that 20:00 show, "now" at 23:00 gives true and the next day at 21:00 gives
            // false; a "Cancelled" state always gives false.
            boolean movieSeen = !"Cancelled".equals(overview.getState()) && now.isAfter(showEndDate) && now.isBefore(nextDay);

            // Only the visible branch gets new text or a rating; views hidden below keep stale
            // values from earlier bindings.
            if (!movieSeen) {

                _timeInfo.setText(overview.getShowtimeDateFormatted(context));
                _cinema.setText(overview.getCinemaName());
                _seat.setText(overview.getSeatInfo());
            } else {

                // The rating comes from the injected MovieService by movie id and is shown
                // read-only.
                _ratingBar.setRating(settingsStore.getRating(overview.getMovieId()));
                _ratingBar.setIsIndicator(true);
            }

            // Seen rows show only the rating bar and label; other rows show time, cinema, seat and
            // their three icons.
            _ratingBar.setVisibility(movieSeen ? View.VISIBLE : View.GONE);
            _ratingLabel.setVisibility(movieSeen ? View.VISIBLE : View.GONE);
            _timeInfo.setVisibility(movieSeen ? View.GONE : View.VISIBLE);
            _cinema.setVisibility(movieSeen ? View.GONE : View.VISIBLE);
            _seat.setVisibility(movieSeen ? View.GONE : View.VISIBLE);
            _chair.setVisibility(movieSeen ? View.GONE : View.VISIBLE);
            _clock.setVisibility(movieSeen ? View.GONE : View.VISIBLE);
            _anker.setVisibility(movieSeen ? View.GONE : View.VISIBLE);

            String imageUrl = overview.getThumb();
            if (imageUrl != null) {
                imageUrl = imageUrlBuilder.getImageUrl(imageUrl, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT);

                ImageLoader.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(_moviePoster);
            } else {
                // Clears any load still pending for this recycled view, then empties the poster so
                // an earlier movie's image does not stay.
                ImageLoader.with(context).clear(_moviePoster);
                _moviePoster.setImageDrawable(null);
                Timber.e("TransactionOverview poster URL missing, image will not be loaded.");
            }

            if (clickable) {
                // The click target compares with the end time alone: before the end the row opens
                // the transaction, and after it the row opens rating, even once the seen window
                // has closed.
                if (now.isBefore(showEndDate)) {
                    // The view's own context is cast to Activity, so the list must be inside an
                    // Activity.
                    _parentView.setOnClickListener(view -> DetailActivity.startTransaction((Activity) view.getContext(), overview));
                } else {
                    _parentView.setOnClickListener(view -> DetailActivity.startTransactionRating((Activity) view.getContext(), overview));
                }
            } else {
                // Removes the listener from a recycled row that may have been clickable before.
                _parentView.setOnClickListener(null);
            }
        }

    }


}

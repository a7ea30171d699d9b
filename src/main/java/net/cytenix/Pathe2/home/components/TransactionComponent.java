/*
 * Fills one ticket row of a list from a TransactionOverview, and because a recycling list reuses
 * the row, each bind resets every view it touches. bind() draws the title and label chips, then
 * compares the current time with the show time to choose what to show. From ten hours before the
 * show until one day after it, an inline rating bar replaces the cinema and session text. Before
 * that window the text is shown and tapping the row opens the rating detail; after it, or with no
 * show time, the text is shown with no tap action. It then loads the poster and, in edit mode,
 * shows a delete icon, using the injected rating, movie and transaction services.
 */
package net.cytenix.Pathe2.home.components;

import com.afollestad.materialdialogs.MaterialDialog;

import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.apmem.tools.layouts.FlowLayout;

public class TransactionComponent extends BaseComponent<TransactionOverview> {
    /**
     * Formats the session start as abbreviated weekday, day of month, abbreviated month and
     * 24-hour time; one static immutable formatter is shared by every row.
     */
    private static final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("EE d MMM HH:mm");
    /**
     * Only hours and minutes for the end, since it follows a start that already carries the date.
     */
    private static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

    @BindView(R.id.moviePoster) protected ImageView _moviePoster;
    @BindView(R.id.title) protected TextView _title;
    @BindView(R.id.labelsLayout) protected FlowLayout _labelsLayout;
    @BindView(R.id.cinema) protected TextView _cinema;
    @BindView(R.id.sessionDate) protected TextView _sessionDate;
    @BindView(R.id.ratingLabel) protected TextView _ratingLabel;
    @BindView(R.id.ratingBar) protected RatingBar _ratingBar;
    @BindView(R.id.parentView) protected View _parentView;
    @BindView(R.id.delete_icon) protected View _deleteIcon;

    /**
     * Filled by the inject call in the constructor and null until then.
     */
    @Inject protected ImageService imageUrlProvider;
    @Inject protected UserService ratingRepository;
    @Inject protected MovieService ratingSubmitter;
    @Inject protected AnalyticsTracker analyticsTracker;
    @Inject protected TransactionService transactionRepository;

    /**
     * The payload of the latest bind; the click and rating listeners read this field when they
     * fire, not when they were set, so they act on the item the row currently shows.
     */
    private TransactionOverview overview;
    private Context context;

    public TransactionComponent(View itemView) {
        super(itemView);
        // Injection must come before the tracker call below, which would otherwise use a null
        // field; ButterKnife then fills the view fields.
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);

        // Reports the screen each time a row holder is created, not on each bind.
        analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MijnPatheTickets, null);
        context = itemView.getContext();
    }

    @Override
    public void bind(Content<TransactionOverview> content) {
        overview = content.getPayload();

        _title.setText(overview.getMovieName());

        // A recycled row still holds the previous item's chips, so they are cleared first; a null
        // or empty label list leaves the layout empty.
        _labelsLayout.removeAllViews();
        if (overview.getLabels() != null && 0 < overview.getLabels().size()) {
            for (String label : overview.getLabels()) {
                TextView labelView = new TextView(_title.getContext());
                labelView.setText(label);

                // Defaults give white text on a generic background; only the three exact,
                // case-sensitive strings below change that, e.g. "IMAX" keeps white text on its
                // own background while both unlimited kinds switch to black text.
                int buttonBackground = R.drawable.default_label_button_rounded;
                labelView.setTextColor(Color.WHITE);
                switch (label) {
                    case "UNLIMITED": {
                        buttonBackground = R.drawable.unlimited_button_rounded;
                        labelView.setTextColor(Color.BLACK);
                        break;
                    }

                    case "UNLIMITED GOLD": {
                        buttonBackground = R.drawable.unlimited_gold_button_rounded;
                        labelView.setTextColor(Color.BLACK);
                        break;
                    }
                    case "IMAX": {
                        buttonBackground = R.drawable.imax_button_rounded;
                        break;
                    }
                }

                int margin = _labelsLayout.getResources().getDimensionPixelSize(R.dimen.labels_margin);
                labelView.setBackgroundResource(buttonBackground);
                // Horizontal padding is the full margin and vertical padding half of it, rounded
                // down: a 9-pixel margin gives 9 left and right and 4 top and bottom.
                labelView.setPadding(margin, margin / 2, margin, margin / 2);

                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only left and bottom margins are set, spacing each chip from the one before it
                // and from the line below.
                layoutParams.leftMargin = margin;
                layoutParams.bottomMargin = margin;

                _labelsLayout.addView(labelView, layoutParams);
            }
        }

        ZonedDateTime showTime = overview.getShowTimeDate();
        ZonedDateTime startOfPreviousDay = null;
        ZonedDateTime endOfNextDay = null;

        boolean starredBefore = false;
        if (showTime != null) {
            // A show at 20:00 gives a window from 10:00 that day to 20:00 the next day; with no
            // show time both bounds stay null, which the null checks below rely on.
            startOfPreviousDay = showTime.minusHours(10L);
            endOfNextDay = showTime.plusDays(1L);
        }

        // Read once so the window test and the click test below judge the same instant.
        ChronoZonedDateTime now = ZonedDateTime.now();

        // Inside this period the rating bar is shown instead of the cinema and session info
        if (null != showTime && now.isAfter(startOfPreviousDay) && now.isBefore(endOfNextDay)) {
            starredBefore = true;
        }

        if (starredBefore) {
            // The stored rating is set before the new listener is attached, and the fromUser check
            // keeps a programmatic change from being sent as a vote.
            _ratingBar.setRating(ratingRepository.getRating(overview.getMovieId()));
            _ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                if (fromUser) {
                    // The float rating is truncated, so 3.5 is sent as 3.
                    ratingSubmitter.rateMovie(overview.getMovieId(), (int) rating);
                }
            });
        } else {
            // Reached both outside the window and when there is no show time; cinema name and seat
            // info go on separate lines.
            _cinema.setText(overview.getCinemaName() + "\n" + overview.getSeatInfo());
            if (showTime != null) {
                String showTimeDate = dateTimeFormat.format(overview.getShowTimeDate());
                String endTime = timeFormat.format(overview.getShowEndDate());
                // Start and end are joined through a string resource with two placeholders.
                _sessionDate.setText(context.getResources().getString(R.string.from_s_to_s, showTimeDate, endTime));
            } else {
                // Cleared so a recycled row does not keep the previous item's session text.
                _sessionDate.setText("");
            }
        }
        // The rating views and the info views are toggled as exact opposites, so only one group is
        // visible.
        _ratingBar.setVisibility(starredBefore ? View.VISIBLE : View.GONE);
        _ratingLabel.setVisibility(starredBefore ? View.VISIBLE : View.GONE);

        _cinema.setVisibility(starredBefore ? View.GONE : View.VISIBLE);
        _sessionDate.setVisibility(starredBefore ? View.GONE : View.VISIBLE);


        String movieThumb = overview.getThumb();
        if (movieThumb != null) {
            // The image service turns the thumb value into a full poster URL.
            String imageUrl = imageUrlProvider.getImageUrl(movieThumb, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT);

            // Shows the placeholder until the image arrives and caches both the source and the
            // resized image on disk.
            ImageLoader.with(_moviePoster)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.poster_placeholder)
                    .into(_moviePoster);
        } else {
            // Cancels any load still running for the previous item so it cannot land on this row
            // after the placeholder is set.
            ImageLoader.with(_moviePoster).clear(_moviePoster);
            _moviePoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));

            Timber.w("TransactionOverview poster URL missing, image will not be loaded.");
        }

        // Only while now is earlier than the start of the window does a tap open the rating
        // detail; otherwise the listener is removed so a recycled row drops its old one.
        if (null != showTime && now.isBefore(startOfPreviousDay)) {
            _parentView.setOnClickListener(v -> {
                // The cast requires the row's context to be an Activity.
                DetailActivity.startTransactionRating((Activity) v.getContext(), overview);
            });
        } else {
            _parentView.setOnClickListener(null);
        }



        // The edit-mode flag arrives as an extra on the content and is off when absent.
        if(content.getExtra("KEY_EDIT_MODE_ENABLED",false)) {
            _deleteIcon.setVisibility(View.VISIBLE);
            boolean deletedAllowed = overview.isDeleteAllowed();
            // A row that cannot be deleted stays visible but at 35% opacity, and tapping it shows
            // an explanation instead of deleting.
            _deleteIcon.setAlpha(deletedAllowed ? 1f: 0.35f);

            _deleteIcon.setOnClickListener(v -> {
                if(!deletedAllowed) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);

                    dialog.title(R.string.seen_delete_not_allowed);
                    dialog.content(R.string.seen_delete_not_allowed_description);
                    dialog.positiveText(R.string.ok);
                    dialog.cancelable(true);

                    dialog.show();
                } else {
                    // Deletion goes by transaction id; this method itself changes neither the list
                    // nor the row.
                    transactionRepository.deleteTransaction(overview.getTransactionId());
                }
            });
        } else {
            _deleteIcon.setVisibility(View.GONE);
            _deleteIcon.setOnClickListener(null);// needed because we use a recycler view, we don't want views to hold onto a previous OnClickListener.
        }
    }
}

/*
 * Fills a ticket preview header from a map payload. bind reads a Movie, a Schedule and a
 * ScheduleTickets under fixed keys. Cinema, screen and time appear only when ticket data is
 * present. When a movie is present, bind sets its title, age rating icon, one icon per flagged
 * content warning, the first poster and a languages line. The constructor must inject the image
 * service and bind the views before bind runs, and bind may run again on the same instance, so
 * each pass with a movie clears and rebuilds the warning icons.
 */
package net.cytenix.Pathe2.home.components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.Schedule;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.util.NetworkUtils;

/**
 * Header of a ticket preview: poster, movie title, cinema and screen, show time,
 * languages and age rating with its Kijkwijzer classification icons.
 */
public class TicketHeaderInPreviewComponent extends BaseComponent<HashMap<String, Object>> {

    /**
     * One shared formatter per pattern serves every component. The start shows weekday, day, month
     * and 24-hour time; the end shows only HH:mm.
     */
    private static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("EE d MMM HH:mm");
    private static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

    @BindView(R.id.stillImage)
    protected ImageView _stillImageView;

    @BindView(R.id.titleTextView)
    protected TextView _titleTextView;

    @BindView(R.id.screenTextView)
    protected TextView _screenTextView;

    @BindView(R.id.timeTextView)
    protected TextView _timeTextView;

    @BindView(R.id.languagesTextView)
    protected TextView _languagesTextView;

    @BindView(R.id.mprsRating)
    protected ImageView _mprsRatingView;

    @BindView(R.id.mprsClassifications)
    protected LinearLayout _mprsClassificationsView;

    @Inject
    protected ImageService imageUrlProvider;

    /**
     * Kept so addClassificationIcon can create views and read dimensions without a view argument.
     */
    private Context context;
    private Movie movie;
    private ScheduleTickets scheduleTickets;

    public TicketHeaderInPreviewComponent(View itemView) {
        super(itemView);

        // Injection and view binding both finish here, before bind uses imageUrlProvider and the
        // bound views.
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);

        this.context = itemView.getContext();
    }

    /**
     * Appends one square icon, kijkwijzer_icon_size on each side with a left margin, to the
     * classifications row. Only a flag of exactly 1 adds it; 0 or any other value leaves the row
     * unchanged.
     */
    private void addClassificationIcon(int klassificationIcon, int shouldAdd) {
        if (shouldAdd == 1) {
            ImageView classificationImage = new ImageView(context);
            classificationImage.setImageResource(klassificationIcon);

            int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_icon_size);
            LinearLayout.LayoutParams classificationParams = new LinearLayout.LayoutParams(imageHeight, imageHeight);
            classificationParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_horizontal_margin);
            _mprsClassificationsView.addView(classificationImage, classificationParams);
        }
    }

    @Override
    public void bind(Content<HashMap<String, Object>> data) {
        // A missing key yields null, and a value of another type throws ClassCastException.
        HashMap<String, Object> payload = data.getPayload();
        movie = (Movie) payload.get("movie");
        Schedule schedule = (Schedule) payload.get("schedule");
        scheduleTickets = (ScheduleTickets) payload.get("scheduletickets");

        if (scheduleTickets != null) {
            _screenTextView.setText(scheduleTickets.getCinemaName() + " - " + scheduleTickets.getScreenName());
            _screenTextView.setVisibility(View.VISIBLE);
            // schedule is read only in this branch, so a time range shows only when ticket data
            // and a start are both present.
            if (schedule.getStart() != null) {
                String start = dateFormat.format(schedule.getStart());
                String end = timeFormat.format(schedule.getEnd());
                _timeTextView.setText(_timeTextView.getResources().getString(R.string.from_s_to_s, start, end));
                _timeTextView.setVisibility(View.VISIBLE);
            } else {
                _timeTextView.setVisibility(View.GONE);
            }
        } else {
            _timeTextView.setVisibility(View.GONE);
            _screenTextView.setVisibility(View.GONE);
        }

        if (movie != null) {
            _titleTextView.setText(movie.getName());

            int mprsResourceId = NetworkUtils.getAgeRatingIcon(movie.getAge());
            // Zero means no icon for this age, and the rating view then keeps its previous image.
            if (mprsResourceId != 0) {
                _mprsRatingView.setImageResource(mprsResourceId);
            }

            // Cleared first so a rebound view does not stack a second set of icons. A movie with
            // only fear and violence set to 1 gets two icons, fear first.
            _mprsClassificationsView.removeAllViews();
            addClassificationIcon(R.drawable.kijkwijzer_advies_eng, movie.getFear());
            addClassificationIcon(R.drawable.kijkwijzer_advies_discriminatie, movie.getDisc());
            addClassificationIcon(R.drawable.kijkwijzer_advies_drugs, movie.getDrugs());
            addClassificationIcon(R.drawable.kijkwijzer_advies_geweld, movie.getViolence());
            addClassificationIcon(R.drawable.kijkwijzer_advies_groftaalgebruik, movie.getLang());
            addClassificationIcon(R.drawable.kijkwijzer_advies_seks, movie.getSex());

            // Only the first poster is loaded; with no posters the image view is left as it was.
            if (movie.getPosters().size() > 0) {
                String poster = movie.getPosters().get(0).getFilename();
                String posterUrl = imageUrlProvider.getImageUrl(poster, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT);
                ImageLoader.with(_stillImageView)
                        .load(posterUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .placeholder(R.drawable.poster_placeholder)
                        .into(_stillImageView);
            }

            // Starts empty so a movie with neither language still overwrites the old text. A
            // spoken "English" and subtitle "Dutch" give "English", then the spoken suffix, then
            // the subtitled string formatted with "Dutch".
            String languages = "";

            Context context = _titleTextView.getContext();
            if (movie.getSpokenLanguage() != null) {
                languages += movie.getSpokenLanguage() + context.getString(R.string.spoken);
            }

            if (movie.getSubtitleLanguage() != null) {
                languages += context.getString(R.string.subtitled, movie.getSubtitleLanguage());
            }

            _languagesTextView.setText(languages);
        }
    }
}

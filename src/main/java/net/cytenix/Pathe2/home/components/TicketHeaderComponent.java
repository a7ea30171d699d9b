/*
 * Ticket header row. bind reads a movie, optional schedule tickets and an optional show end from a
 * keyed map, then fills in the title, cinema and screen, show time range, age rating, content
 * advice icons and poster. Each call overwrites the stored fields with the latest payload. The
 * classification strip is rebuilt on every bind, while views behind a condition keep their
 * previous content when the condition fails.
 */
package net.cytenix.Pathe2.home.components;

import org.threeten.bp.ZonedDateTime;
import javax.inject.Inject;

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

import org.threeten.bp.format.DateTimeFormatter;

import net.cytenix.Pathe2.AppLocales;
import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.util.NetworkUtils;

public class TicketHeaderComponent extends BaseComponent<HashMap<String, Object>> {

  @BindView(R.id.stillImage)
  protected ImageView _stillImageView;
  @BindView(R.id.titleTextView)
  protected TextView _titleTextView;
  @BindView(R.id.screenTextView)
  protected TextView _screenTextView;
  @BindView(R.id.timeTextView)
  protected TextView _timeTextView;
  @BindView(R.id.mprsRating)
  protected ImageView _mprsRatingView;
  @BindView(R.id.mprsClassifications)
  protected LinearLayout _mprsClassificationsView;
  @Inject protected ImageService imageUrlBuilder;

  /**
   * Hold the values from the last bind; context comes from the row and is used to build the advice
   * icons.
   */
  private ScheduleTickets scheduleTickets;
  private Movie movie;
  private Context context;
  private ZonedDateTime showEnd;

  public TicketHeaderComponent(View row) {
    super(row);

    BiosApplication.Companion.fromContext(row.getContext())
        .getBiosComponent()
        .inject(this);

    ButterKnife.bind(this, row);
    context = row.getContext();
  }

  /**
   * An icon is added only when the flag equals 1; any other value skips it. Each icon is a square
   * of kijkwijzer_icon_size with a left margin, appended to the strip in call order.
   */
  private void addClassificationIcon(int drawableId, int description) {
    if (description == 1) {
      ImageView imageView = new ImageView(context);
      imageView.setImageResource(drawableId);
      int classificationSize = context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_icon_size);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(classificationSize, classificationSize);
      params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_horizontal_margin);
      _mprsClassificationsView.addView(imageView, params);
    }
  }

  @Override
  public void bind(Content<HashMap<String, Object>> content) {
    HashMap<String, Object> payload = content.getPayload();

    // The map is read by the exact keys scheduletickets, movie and showEnd; a value of another
    // type fails the cast.
    scheduleTickets = (ScheduleTickets) payload.get("scheduletickets");
    movie = (Movie) payload.get("movie");
    showEnd = (ZonedDateTime) payload.get("showEnd");

    _titleTextView.setText(movie.getName());

    // Without schedule tickets, the screen and time texts keep whatever they showed before.
    if (scheduleTickets != null) {
      _screenTextView.setText(scheduleTickets.getCinemaName() + " - " + scheduleTickets.getScreenName());

      // start time - end time
      DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("EE d MMM HH:mm", AppLocales.LOCALE);
      DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", AppLocales.LOCALE);

      if (scheduleTickets.getShowTime() != null) {
        // The start shows weekday, day, month and time, and the end shows only hours and minutes.
        // A missing showEnd leaves the end part empty.
        String start = dateFormatter.format(scheduleTickets.getShowTime());
        String end = showEnd == null ? "" : timeFormatter.format(showEnd);

        _timeTextView.setText(_timeTextView.getResources()
            .getString(R.string.from_s_to_s, start, end));
      }
    }

    final int ratingIconId = NetworkUtils.getAgeRatingIcon(movie.getAge());
    // Zero means there is no icon for this age, and the view then keeps its current image.
    if (ratingIconId != 0) {
      _mprsRatingView.setImageResource(ratingIconId);
    }

    // Clearing first stops icons from piling up when the row is bound again.
    _mprsClassificationsView.removeAllViews();
    addClassificationIcon(R.drawable.kijkwijzer_advies_eng, movie.getFear());
    addClassificationIcon(R.drawable.kijkwijzer_advies_discriminatie, movie.getDisc());
    addClassificationIcon(R.drawable.kijkwijzer_advies_drugs, movie.getDrugs());
    addClassificationIcon(R.drawable.kijkwijzer_advies_geweld, movie.getViolence());
    addClassificationIcon(R.drawable.kijkwijzer_advies_groftaalgebruik, movie.getLang());
    addClassificationIcon(R.drawable.kijkwijzer_advies_seks, movie.getSex());

    // Only the first poster is loaded; with no posters, the image view is left as it was.
    if (movie.getPosters().size() > 0) {
      String posterFilename = movie.getPosters().get(0).getFilename();
      String url = imageUrlBuilder.getImageUrl(posterFilename, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT);

      // The poster loads at high priority with full disk caching and no animation, showing a
      // placeholder until the image arrives.
      ImageLoader.with(_stillImageView)
          .load(url)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .priority(Priority.HIGH)
          .dontAnimate()
          .placeholder(R.drawable.poster_placeholder)
          .into(_stillImageView);
    }
  }
}

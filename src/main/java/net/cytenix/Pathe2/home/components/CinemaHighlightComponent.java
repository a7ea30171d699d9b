/*
 * Binds one highlighted movie into a list item. The constructor injects the event bus and image
 * service and binds the views. bind then fills the poster, title, teaser, age-rating icon and
 * classification icons from the movie payload. The movie is kept in a field, which stops repeated
 * binding and also supplies the event posted when the poster or ticket button is clicked.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.events.MovieSelectedEvent;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Cinema Highlight Component. Shows a highlighted movie with its poster, ratings and a ticket
 * button.
 */
public class CinemaHighlightComponent extends BaseComponent<Movie> {

  @Inject protected EventBus eventBus;
  
  @Inject protected ImageService imageUrlResolver;
  
  protected Context context;
  
  @BindView(R.id.title)
  protected TextView _title;
  
  @BindView(R.id.posterImage)
  protected ImageView _posterImage;
  
  @BindView(R.id.mprsRating)
  protected ImageView _mprsRatingView;
  
  @BindView(R.id.mprsClassifications)
  protected LinearLayout _mprsClassificationsView;
  
  @BindView(R.id.description)
  protected TextView _descriptionTextView;
  
  /**
   * Set by the first bind call. While it is non-null, later bind calls return early. It is also
   * the payload sent in the selection event.
   */
  private Movie movie;
  
  /**
   * Instantiates a new Cinema Highlight component.
   *
   * @param itemView the item view
   */
  public CinemaHighlightComponent(View itemView) {
    super(itemView);
    context = itemView.getContext();
    // Injection has to happen before any bind or click, since bind uses the image service and
    // clicks post on the event bus.
    BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, itemView);
  }
  
  /**
   * Adds an icon to the classifications row only when the given value is exactly 1; a value of 0,
   * 2 or anything else leaves the row unchanged. Each icon is a square sized by the icon-size
   * dimension, with the horizontal margin on its left.
   */
  private void addClassificationIcon(int resId, int index) {
    if (index == 1) {
      ImageView imageView = new ImageView(context);
      imageView.setImageResource(resId);
      int size = context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_icon_size);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      params.leftMargin = context.getResources().getDimensionPixelSize(
        R.dimen.kijkwijzer_horizontal_margin);
      _mprsClassificationsView.addView(imageView, params);
    }
  }
  
  @Override
  public void bind(Content<Movie> content) {
    // If the data is already bound return
    if (movie != null) {
      return;
    }
    
    movie = content.getPayload();
    
    // Get the poster image
    if (!TextUtils.isEmpty(movie.getThumb())) {
      // The sticker URL wins whenever it is non-null. A movie with both a thumb and a sticker URL
      // shows the sticker, while one with only a thumb shows the thumb. The image service then
      // turns the chosen path into a full poster URL.
      String imageUrl = movie.getStickerUrl() == null ? movie.getThumb() : movie.getStickerUrl();
      imageUrl = imageUrlResolver.getImageUrl(
        imageUrl,
        ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT
      );
      // Loads into the poster view with low priority and no animation, showing the placeholder
      // until the image is available.
      ImageLoader.with(context)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.poster_placeholder)
        .priority(Priority.LOW)
        .dontAnimate()
        .into(_posterImage);
    } else {
      // An empty or null thumb skips loading entirely, even when a sticker URL exists.
      _posterImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
    }
    
    // Set the movie variables
    _title.setText(movie.getName());
    _descriptionTextView.setText(movie.getTeaser());
    
    // Get the correct mprs rating resourceId
    int mprsRatingResId = NetworkUtils.getAgeRatingIcon(movie.getAge());
    // A result of 0 means no icon, and the rating view then keeps whatever image it already had.
    if (mprsRatingResId != 0) {
      _mprsRatingView.setImageResource(mprsRatingResId);
    }
    
    // Get the correct kijkwijzer resourceId's
    _mprsClassificationsView.removeAllViews();
    // Each of the six values goes through the exactly-1 check. A movie whose only value of 1 is
    // violence shows just the violence icon.
    addClassificationIcon(R.drawable.kijkwijzer_advies_eng, movie.getFear());
    addClassificationIcon(R.drawable.kijkwijzer_advies_discriminatie, movie.getDisc());
    addClassificationIcon(R.drawable.kijkwijzer_advies_drugs, movie.getDrugs());
    addClassificationIcon(R.drawable.kijkwijzer_advies_geweld, movie.getViolence());
    addClassificationIcon(R.drawable.kijkwijzer_advies_groftaalgebruik, movie.getLang());
    addClassificationIcon(R.drawable.kijkwijzer_advies_seks, movie.getSex());
  }
  
  /**
   * On ticket button clicked.
   */
  @OnClick
  protected void onTicketButtonClicked() {
    // Both the poster and the ticket button call this. Before the first bind the movie field is
    // still null, so the event then carries null.
    eventBus.post(new MovieSelectedEvent(movie));
  }
}

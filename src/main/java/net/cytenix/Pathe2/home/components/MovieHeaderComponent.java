/*
 * Fills the header at the top of a movie page with the still and poster images, title, running
 * time, teaser, languages, release date, rating, an age icon and a row of content-warning icons.
 * bind() stores the movie, which onPlayButton reads later to start the player with the first
 * trailer. Images are loaded through the shared ImageLoader with URLs built by the image service.
 * The format of the still depends on whether the device is a tablet.
 */
package net.cytenix.Pathe2.home.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.Trailer;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.ImageService.ImageFormat;
import net.cytenix.Pathe2.inject.ImageLoader;
import net.cytenix.Pathe2.movie.PlayerActivity;
import net.cytenix.Pathe2.util.AspectRatioImageView;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class MovieHeaderComponent extends BaseComponent<Movie> {

    @Inject protected EventBus eventBus;
    @Inject protected ImageService imageUrlProvider;
    @Inject protected Context context;
    @BindView(R.id.title) protected TextView _title;
    @BindView(R.id.duration) protected TextView _duration;
    @BindView(R.id.languages) protected TextView _languagesView;
    @BindView(R.id.teaser) protected TextView _teaser;
    @BindView(R.id.releaseDate) protected TextView _releaseDateView;
    @BindView(R.id.ratingBar) protected RatingBar _ratingBar;
    @BindView(R.id.stillImage) protected AspectRatioImageView _stillImageView;
    @BindView(R.id.posterImage) protected ImageView _posterImage;
    @BindView(R.id.mprsRating) protected ImageView _mprsRatingView;
    @BindView(R.id.mprsClassifications) protected LinearLayout _mprsClassificationsView;
    @BindView(R.id.playButton) protected ImageView _playButton;

    /**
     * Set on each bind and read by onPlayButton, so a tap always refers to the movie that was
     * bound last.
     */
    private Movie movie;

    public MovieHeaderComponent(View itemView) {
        super(itemView);
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final Content<Movie> content) {
        Movie movie = content.getPayload();
        this.movie = movie;

        // bind only ever makes the play button visible. onPlayButton checks for an empty list
        // itself, so a tap without trailers does nothing.
        if(movie.getTrailers().size() > 0) {
            _playButton.setVisibility(View.VISIBLE);
        }

        String stillUrl = movie.getStillImage();

        // Without a dedicated still image, the first entry of the stills list is used. If both are
        // missing, stillUrl stays null and no image is loaded.
        if (stillUrl == null && movie.getStills().size() > 0) {
            stillUrl = movie.getStills().get(0).getFilename();
        }

        ImageFormat stillImageFormat;

        // The isTablet resource picks the larger still format on tablets and the smaller one
        // elsewhere.
        if (context.getResources().getBoolean(R.bool.isTablet)) {
            stillImageFormat = ImageFormat.STILL_FORMAT;
        } else {
            stillImageFormat = ImageFormat.SMALL_STILL_FORMAT;
        }

        // The aspect ratio is set before any image loads, so the view keeps its height even when
        // there is no still. A 1280 by 720 format, for example, gives 1280 / 720 ≈ 1.78.
        float ratio = (float) stillImageFormat.getWidth() / (float) stillImageFormat.getHeight();
        _stillImageView.setAspectRatio(ratio);

        if (stillUrl != null) {

            String stillImageUrl =
                    imageUrlProvider.getImageUrl(stillUrl, stillImageFormat);

            // The image cross-fades in, is cropped to fill the view, is cached on disk at every
            // stage, and loads at high priority.
            ImageLoader.with(context)
                    .load(stillImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(_stillImageView);
        }

        // Only the first poster is shown. With no posters, the placeholder drawable is set
        // directly instead of being loaded.
        if (movie.getPosters().size() > 0) {

            String imagePath = movie.getPosters().get(0).getFilename();
            String url = imageUrlProvider.getImageUrl(
                    imagePath, ImageFormat.NORMAL_MOVIE_POSTER_FORMAT);

            ImageLoader.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.poster_placeholder)
                    .into(_posterImage);
        } else {
            _posterImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
        }

        _title.setText(movie.getName());

        // A running time of zero or less leaves the duration text unchanged.
        if (movie.getRunTime() > 0) {
            _duration.setText(
                    context.getString(R.string.d_minutes, movie.getRunTime()));
        }

        _teaser.setText(movie.getTeaser());

        // Each part is added only when present. A spoken language is followed by the spoken suffix
        // string, and the subtitled string is formatted with the subtitle language. If neither is
        // present, the result is empty.
        String languages = "";

        if (movie.getSpokenLanguage() != null) {
            languages += movie.getSpokenLanguage() + context.getString(R.string.spoken);
        }

        if (movie.getSubtitleLanguage() != null) {
            languages += context.getString(R.string.subtitled, movie.getSubtitleLanguage());
        }

        _languagesView.setText(languages);
        _releaseDateView.setText(movie.getReleaseDateFormatted());

        _ratingBar.setRating(movie.getRating());

        // A result of 0 means there is no icon for this age, and the previous image stays.
        int mprsResourceId = NetworkUtils.getAgeRatingIcon(movie.getAge());

        if (mprsResourceId != 0) {
            _mprsRatingView.setImageResource(mprsResourceId);
        }

        // Old icons are removed first so that rebinding a recycled header does not stack a second
        // set.
        _mprsClassificationsView.removeAllViews();

        // The six flags are checked in a fixed order, so the icons always appear in this order
        // from left to right.
        addClassificationIcon(R.drawable.kijkwijzer_advies_eng, movie.getFear());
        addClassificationIcon(R.drawable.kijkwijzer_advies_discriminatie, movie.getDisc());
        addClassificationIcon(R.drawable.kijkwijzer_advies_drugs, movie.getDrugs());
        addClassificationIcon(R.drawable.kijkwijzer_advies_geweld, movie.getViolence());
        addClassificationIcon(R.drawable.kijkwijzer_advies_groftaalgebruik, movie.getLang());
        addClassificationIcon(R.drawable.kijkwijzer_advies_seks, movie.getSex());
    }

    /**
     * Only a flag value of exactly 1 adds an icon. Each icon is a square of the configured size
     * with a left margin, appended to the end of the row.
     */
    private void addClassificationIcon(int resId, int showIt) {
        if (showIt == 1) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(resId);

            int size =
                    context.getResources().getDimensionPixelSize(R.dimen.kijkwijzer_icon_size);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(size, size);

            params.leftMargin = context.getResources()
                    .getDimensionPixelSize(R.dimen.kijkwijzer_horizontal_margin);

            _mprsClassificationsView.addView(imageView, params);
        }
    }

    @OnClick
    protected void onPlayButton(){
        Context context = _playButton.getContext();

        List<Trailer> trailers = movie.getTrailers();

        if(trailers.size() == 0){
            return;
        }

        // Only the first trailer is played, and its filename is passed to the player under the
        // "url" extra.
        String url = trailers.get(0).getFilename();

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}

/*
 * Fills a cinema header from a Cinema payload. The name and city go straight into text views. The
 * image is either loaded through the image loader from a URL built by the injected image service,
 * or replaced by a local placeholder drawable. The constructor injects and binds the views, so
 * both are done before bind runs.
 */
package net.cytenix.Pathe2.home.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.inject.ImageLoader;

/**
 * Header showing the cinema's image, name and city.
 */
public class CinemaHeaderComponent extends BaseComponent<Cinema> {
    @Inject
    protected ImageService imageUrlBuilder;

    @BindView(R.id.theaterImageView)
    protected ImageView _theaterImageView;
    @BindView(R.id.theaterName)
    protected TextView _theaterName;
    @BindView(R.id.cityName)
    protected TextView _cityName;

    /**
     * The item view's context is kept for image loading and the placeholder lookup.
     */
    private Context context;

    public CinemaHeaderComponent(View view) {
        super(view);
        // Injection must come first, because bind reads imageUrlBuilder and would throw if it were
        // still null.
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    @Override
    public void bind(Content<Cinema> content) {
        // The payload must not be null, since its getters are called directly.
        Cinema cinema = content.getPayload();
        _theaterName.setText(cinema.getName());
        // getCity must not return null, or this line throws.
        _cityName.setText(cinema.getCity().getName());

        // With an image, only load errors show trailer_placeholder. Without an image,
        // poster_placeholder is set directly.
        if (cinema.getImage() != null) {
            // The URL is built only when an image value exists, in the header-specific format.
            String imageUrl = imageUrlBuilder.getImageUrl(cinema.getImage(), ImageService.ImageFormat.CINEMA_HEADER_FORMAT);
            // ALL caches both the original and the resized image on disk, and HIGH priority asks
            // Glide to serve this header before lower-priority loads.
            ImageLoader.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.trailer_placeholder)
                    .into(_theaterImageView);
        }
        else {
            Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.poster_placeholder);
            // Setting the drawable directly overwrites any image left over from an earlier bind of
            // this view.
            _theaterImageView.setImageDrawable(placeholder);
        }
    }
}

/*
 * Attaches every view of a MovieHeaderComponent and wires the play button's click to onPlayButton.
 * All lookups are required, so a missing id or a wrong view type throws while the binding is
 * created. Unbind sets each field to null and removes the play button's listener through the view
 * reference kept here.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.util.AspectRatioImageView;

public class MovieHeaderComponent_ViewBinding implements Unbinder {

    private MovieHeaderComponent target;
    private View playButton;

    public MovieHeaderComponent_ViewBinding(final MovieHeaderComponent target,
            View source) {
        this.target = target;

        target._stillImageView = Utils.findRequiredViewAsType(
                source, R.id.stillImage, "field '_stillImageView'", AspectRatioImageView.class);

        target._posterImage = Utils.findRequiredViewAsType(
                source, R.id.posterImage, "field '_posterImage'", ImageView.class);

        View view;
        // The play button is looked up once and used both as the typed field and as the click
        // target. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.playButton, "field '_playButton' and method 'onPlayButton'");
        // castView checks that the view already found is an ImageView before storing it in the
        // field.
        target._playButton = Utils.castView(view, R.id.playButton, "field '_playButton'", ImageView.class);
        playButton = view;
        // Debounced, so quick repeated taps start the player only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayButton();
            }
        });

        target._releaseDateView = Utils.findRequiredViewAsType(
                source, R.id.releaseDate, "field '_releaseDateView'", TextView.class);

        target._ratingBar = Utils.findRequiredViewAsType(
                source, R.id.ratingBar, "field '_ratingBar'", RatingBar.class);

        target._title = Utils.findRequiredViewAsType(
                source, R.id.title, "field '_title'", TextView.class);

        target._duration = Utils.findRequiredViewAsType(
                source, R.id.duration, "field '_duration'", TextView.class);

        target._languagesView = Utils.findRequiredViewAsType(
                source, R.id.languages, "field '_languagesView'", TextView.class);

        target._teaser = Utils.findRequiredViewAsType(
                source, R.id.teaser, "field '_teaser'", TextView.class);

        target._mprsRatingView = Utils.findRequiredViewAsType(
                source, R.id.mprsRating, "field '_mprsRatingView'", ImageView.class);

        // The icon row must be a LinearLayout, because the component adds icons to it with
        // LinearLayout parameters.
        target._mprsClassificationsView = Utils.findRequiredViewAsType(
                source,
                R.id.mprsClassifications,
                "field '_mprsClassificationsView'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        MovieHeaderComponent target = this.target;
        // A second unbind throws, because target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._stillImageView = null;
        target._posterImage = null;
        target._playButton = null;
        target._releaseDateView = null;
        target._ratingBar = null;
        target._title = null;
        target._duration = null;
        target._languagesView = null;
        target._teaser = null;
        target._mprsRatingView = null;
        target._mprsClassificationsView = null;

        // playButton is always non-null here, because the required lookup in the constructor
        // throws rather than leave it unset.
        playButton.setOnClickListener(null);
        playButton = null;
    }
}

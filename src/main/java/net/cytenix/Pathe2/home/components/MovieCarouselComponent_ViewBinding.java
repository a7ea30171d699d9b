/*
 * Attaches the carousel's pager and page indicator to a MovieCarouselComponent and clears them on
 * unbind. Both views are required, so a layout missing either id fails when the binding is
 * created.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.util.AutoScrollViewPager;

public final class MovieCarouselComponent_ViewBinding implements Unbinder {

    private MovieCarouselComponent target;

    public MovieCarouselComponent_ViewBinding(final MovieCarouselComponent target,
            View source) {
        this.target = target;

        // Throws if the carouselItems view is absent or is not an AutoScrollViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.carouselItems,
                "field 'viewPager'", AutoScrollViewPager.class);

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator,
                "field 'indicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        MovieCarouselComponent target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}

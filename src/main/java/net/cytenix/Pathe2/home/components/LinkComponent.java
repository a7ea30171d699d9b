/*
 * Fills one row of a link list with a title and subtitle, and decides what a tap does. Rows
 * alternate between a light colour and white by adapter position. A tap on a /film/ link with a
 * numeric id opens the movie detail screen directly. Any other link, or one that cannot be parsed,
 * is posted on the event bus as an OpenUrlEvent.
 */
package net.cytenix.Pathe2.home.components;

import net.cytenix.Pathe2.R;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.PageItem;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LinkComponent extends BaseComponent<PageItem> {

    @Inject protected EventBus eventBus;
    @Inject protected MovieService urlResolver;
    @BindView(R.id.title) protected TextView _title;
    @BindView(R.id.subTitle) protected TextView _subTitle;
    @BindView(R.id.parentView) protected View _parentView;
    @BindColor(R.color.movie_row_light_background) int _lightColor;

    public LinkComponent(View itemView) {
        super(itemView);
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final Content<PageItem> content) {

        final PageItem pageItem = content.getPayload();

        // Even positions get the light colour and odd positions white, so positions 0, 1, 2 show
        // light, white, light.
        _parentView.setBackgroundColor((getPosition() % 2 == 0) ? _lightColor : Color.WHITE);

        // An empty title or subtitle leaves the view's existing text as it is.
        if (!TextUtils.isEmpty(pageItem.getTitle())) {
            _title.setText(pageItem.getTitle());
        }

        if (!TextUtils.isEmpty(pageItem.getSubTitle())) {
            _subTitle.setText(pageItem.getSubTitle());
        }

        _parentView.setOnClickListener(view -> {
            // The item's relative URL is appended to the service's base URL before the check below
            // inspects the relative part.
            String url = urlResolver.getBaseUrl() + pageItem.getUrl();

            if (pageItem.getUrl().startsWith("/film/")) {
                try {
                    Uri uri = Uri.parse(url);
                    List<String> pathSegments = uri.getPathSegments();

                    if (pathSegments != null && pathSegments.size() >= 2) {
                        // Segment index 1 is used as the id. With a base URL that adds no path of
                        // its own, /film/123 gives the segments film, 123 and therefore the id
                        // 123. A non-numeric segment throws, is logged, and falls through to the
                        // URL event.
                        int movieId = Integer.valueOf(pathSegments.get(1));
                        DetailActivity.startMovieById(view.getContext(), movieId);
                        return;
                    }

                } catch (Exception ex) {
                    Timber.e(ex, "Unable to construct URL from link!");
                }
            }

            // The fallback for all links not handled above.
            eventBus.post(new OpenUrlEvent(url));
        });
    }
}

/*
 * Shows a movie's intro, genres and versions, and lets a button toggle all three in and out of
 * view. bind() fills the texts and hides the genre and version sections when their lists are
 * empty. It also stores the movie so the click handler can repeat those checks. The toggle takes
 * its new state from the intro's current visibility and applies it to the sections that have
 * content.
 */
package net.cytenix.Pathe2.home.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.MovieGenre;
import net.cytenix.Pathe2.data.entity.MovieVersion;

import org.greenrobot.eventbus.EventBus;

public class MovieInformationComponent extends BaseComponent<Movie> {

    @Inject protected EventBus eventBus;
    @Inject protected Context context;
    @BindView(R.id.intro) protected TextView _intro;
    @BindView(R.id.moreInfoButton) protected TextView _moreInfoButton;
    @BindView(R.id.genreLabel) protected TextView _genreLabel;
    @BindView(R.id.genres) protected TextView _genresView;
    @BindView(R.id.versionsLabel) protected TextView _versionsLabel;
    @BindView(R.id.versions) protected TextView _versions;

    private Movie movie;

    public MovieInformationComponent(View itemView) {
        super(itemView);
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final Content<Movie> content) {
        Movie movie = content.getPayload();
        this.movie = movie;

        // Genre names are joined in list order with ", ". With no genres, both the label and the
        // values are hidden.
        if (movie.getGenres().size() > 0) {

            List<String> genreNames = new ArrayList<>();

            for (MovieGenre genre : movie.getGenres()) {
                genreNames.add(genre.getName());
            }

            _genresView.setText(TextUtils.join(", ", genreNames));
        } else {
            _genreLabel.setVisibility(View.GONE);
            _genresView.setVisibility(View.GONE);
        }

        if (movie.getVersions().size() > 0) {
            List<String> versions = new ArrayList<>();

            for (MovieVersion version : movie.getVersions()) {
                // Empty short names are skipped, and so is "laser" in any letter case, since the
                // name is lower-cased before the comparison.
                if (TextUtils.isEmpty(version.getShortName())) {
                    continue;
                }
                if (version.getShortName().toLowerCase().equals("laser")) {
                    continue;
                }

                versions.add(version.getShortName());
            }

            // Long lists are cut to the first 20 names and end with "...". For 25 usable names, 21
            // entries are shown: 20 names and then the ellipsis. Adding to the sub-list extends
            // the backing list as well.
            if (versions.size() > 20) {
                versions = versions.subList(0, 20);
                versions.add("...");
            }

            _versions.setText(TextUtils.join(", ", versions));
        } else {
            // This hides the section only when the movie has no versions at all. If every version
            // is skipped above, the label stays and the text is empty.
            _versions.setVisibility(View.GONE);
            _versionsLabel.setVisibility(View.GONE);
        }

        // The intro text is set on every bind, while its visibility is left to the toggle.
        _intro.setText(movie.getIntro());
    }

    @OnClick
    protected void onMoreInfoButtonClicked() {
        // If the intro is hidden, the click expands everything; otherwise it collapses everything.
        boolean makeVisible = _intro.getVisibility() == View.GONE;
        _intro.setVisibility(makeVisible ? View.VISIBLE : View.GONE);

        // Sections with empty lists stay hidden whichever way the toggle goes.
        if (movie.getGenres().size() > 0) {
            _genresView.setVisibility(makeVisible ? View.VISIBLE : View.GONE);
            _genreLabel.setVisibility(makeVisible ? View.VISIBLE : View.GONE);
        } else {
            _genreLabel.setVisibility(View.GONE);
            _genresView.setVisibility(View.GONE);
        }

        if (movie.getVersions().size() == 0) {
            _versions.setVisibility(View.GONE);
            _versionsLabel.setVisibility(View.GONE);
        } else {
            _versions.setVisibility(makeVisible ? View.VISIBLE : View.GONE);
            _versionsLabel.setVisibility(makeVisible ? View.VISIBLE : View.GONE);
        }

        // When expanded, the button offers to show less; when collapsed, it offers to show more.
        int resource = makeVisible ? R.string.show_less_information
                : R.string.show_more_information;

        _moreInfoButton.setText(context.getResources().getString(resource));
    }
}

/*
 * Shows a titled horizontal row of now-playing movies for a cinema experience. The payload is a
 * map read by key: "title" supplies text appended to the experience_more string, and "movielists"
 * supplies the MovieLists whose now-playing movies feed the adapter. The adapter and layout
 * manager are set up once in the constructor. The last bound MovieLists is kept so that a repeat
 * bind with the same object does nothing.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.MovieLists;
import net.cytenix.Pathe2.home.adapter.MovieAdapter;

import org.greenrobot.eventbus.EventBus;

public class CinemaExperienceMoreComponent extends BaseComponent<HashMap<String, Object>> {
    @Inject
    protected EventBus eventBus;
    protected MovieAdapter movieAdapter;

    @BindView(R.id.title)
    protected TextView _title;
    @BindView(R.id.recyclerView)
    protected RecyclerView _recyclerView;

    /**
     * The MovieLists last handed to the adapter, compared by reference at the start of bind.
     */
    private MovieLists movieLists;

    public CinemaExperienceMoreComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);

        movieAdapter = new MovieAdapter(view.getContext());
        _recyclerView.setAdapter(movieAdapter);
        _recyclerView.setHasFixedSize(true);
        // With nested scrolling disabled, this horizontal row does not pass nested scroll events
        // to an enclosing scrolling parent.
        _recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(view.getContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        _recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(Content<HashMap<String, Object>> content) {
        // Skips refilling only when bound again to the same movie lists. Different content is
        // always filled in.
        if (movieLists != null && movieLists == content.getPayload().get("movielists")) {
            return;
        }

        HashMap<String, Object> cinemaExperience = content.getPayload();

        // A missing title yields the text null after the space; otherwise a string X and title Y
        // give "X Y".
        String title = itemView.getContext().getString(R.string.experience_more) + " " + cinemaExperience.get("title");
        _title.setText(title);

        // The cast requires a MovieLists under this key. If the key is absent, movieLists becomes
        // null and the next call throws NullPointerException.
        movieLists = (MovieLists)cinemaExperience.get("movielists");
        movieAdapter.setMovies(movieLists.getNowPlayingMovies());
    }
}

/*
 * Renders one horizontal strip on the movie detail page for cast and crew, trailers, posters or
 * photos, chosen by the content type. The constructor sets up a horizontal, fixed-size list once.
 * Each bind derives the title from the type, builds a new adapter from the matching list in the
 * movie, and attaches it. When that list is empty, the whole strip is hidden and the method
 * returns before setting any adapter.
 */
package net.cytenix.Pathe2.home.components;

import net.cytenix.Pathe2.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.home.adapter.CrewAdapter;
import net.cytenix.Pathe2.home.adapter.MovieImageAdapter;
import net.cytenix.Pathe2.home.adapter.TrailerAdapter;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class MovieDetailRowComponent extends BaseComponent<Movie> {

    @Inject protected EventBus eventBus;
    @BindView(R.id.title) protected TextView _title;
    @BindView(R.id.recyclerView) protected RecyclerView _recyclerView;

    /**
     * Replaced on each bind for the four listed types and then set on the list. Any other type
     * reuses whatever adapter the previous bind left here, which is null on the first bind.
     */
    protected RecyclerView.Adapter adapter;

    public MovieDetailRowComponent(View itemView) {
        super(itemView);
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);

        // Disabling nested scrolling keeps this horizontal list from taking part in the enclosing
        // vertical scroll.
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        _recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(Content<Movie> content) {

        // An empty title leaves the text from the view's previous use in place.
        String title = NetworkUtils.getTitle(content.getType(), _title.getContext());

        if (!TextUtils.isEmpty(title)) {
            _title.setText(title);
        }

        Movie movie = content.getPayload();

        // Every case has the same shape. An empty list hides the title and the list and returns,
        // so the old adapter stays attached but unseen. Otherwise a new adapter is filled and both
        // views are made visible again, which undoes a hide from an earlier bind of the same
        // recycled row.
        switch (content.getType()) {
            case CAST_AND_CREW:
                if (movie.getCast().size() == 0) {
                    _recyclerView.setVisibility(View.GONE);
                    _title.setVisibility(View.GONE);
                    return;
                }
                adapter = new CrewAdapter(itemView.getContext());
                ((CrewAdapter) adapter).setCastMembers(movie.getCast());
                _recyclerView.setVisibility(View.VISIBLE);
                _title.setVisibility(View.VISIBLE);
                break;
            case TRAILERS:
                if (movie.getTrailers().size() == 0) {
                    _recyclerView.setVisibility(View.GONE);
                    _title.setVisibility(View.GONE);
                    return;
                }
                adapter = new TrailerAdapter(itemView.getContext());
                ((TrailerAdapter) adapter).setTrailers(movie.getTrailers());
                _recyclerView.setVisibility(View.VISIBLE);
                _title.setVisibility(View.VISIBLE);
                break;
            case POSTERS:
                if (movie.getPosters().size() == 0) {
                    _recyclerView.setVisibility(View.GONE);
                    _title.setVisibility(View.GONE);
                    return;
                }
                // The adapter is told whether it shows posters or stills, and it also receives the
                // movie itself.
                adapter = new MovieImageAdapter(itemView.getContext(), Content.Type.POSTERS);
                ((MovieImageAdapter) adapter).setImages(movie.getPosters());
                ((MovieImageAdapter) adapter).setMovie(movie);
                _recyclerView.setVisibility(View.VISIBLE);
                _title.setVisibility(View.VISIBLE);
                break;
            case PHOTOS:
                if (movie.getStills().size() == 0) {
                    _recyclerView.setVisibility(View.GONE);
                    _title.setVisibility(View.GONE);
                    return;
                }
                adapter = new MovieImageAdapter(itemView.getContext(), Content.Type.PHOTOS);
                ((MovieImageAdapter) adapter).setImages(movie.getStills());
                ((MovieImageAdapter) adapter).setMovie(movie);
                _recyclerView.setVisibility(View.VISIBLE);
                _title.setVisibility(View.VISIBLE);
                break;

        }

        // Only reached after a case that filled an adapter, or for a type that matches no case.
        _recyclerView.setAdapter(adapter);
    }
}

/*
 * Renders one section of search results as a titled vertical list. The constructor injects
 * dependencies, binds the title and list, and sets up a vertical LinearLayoutManager without any
 * adapter. bind sets the title from the content type through NetworkUtils.getTitle and uses the
 * same type to choose a search adapter, creating a new one on each bind and giving it the payload
 * as a raw List. A type not handled by the switch changes only the title and keeps any earlier
 * adapter. A payload that fails the List cast becomes a RuntimeException naming the expected item
 * type.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.home.adapter.SearchArticleAdapter;
import net.cytenix.Pathe2.home.adapter.SearchCastAdapter;
import net.cytenix.Pathe2.home.adapter.SearchCinemaAdapter;
import net.cytenix.Pathe2.home.adapter.SearchFaqAdapter;
import net.cytenix.Pathe2.home.adapter.SearchMovieAdapter;
import net.cytenix.Pathe2.home.adapter.SearchSpecialAdapter;
import net.cytenix.Pathe2.home.adapter.SearchVodAdapter;
import net.cytenix.Pathe2.images.AnalyticsTracker;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchListComponent extends BaseComponent<Object> {


    @Inject protected AnalyticsTracker analytics;

    @Inject protected EventBus eventBus;


    @BindView(R.id.title)
    protected TextView _title;


    @BindView(R.id.recyclerView)
    protected RecyclerView _recyclerView;


    public SearchListComponent(View itemView) {
        super(itemView);
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
        // No adapter is set here; each case in bind attaches one, so a row that has never been
        // bound has none.
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void bind(Content<Object> content) {
        Content.Type type = content.getType();

        _title.setText(NetworkUtils.getTitle(type, _title.getContext()));

        // Each case builds a fresh adapter instead of reusing one, so a recycled row that switches
        // type never keeps the old adapter's data.
        switch (type) {

            case SEARCH_NOW_PLAYING:
            case SEARCH_COMING_SOON:
                try {

                    // The raw cast checks only that the payload is a List. Element types are
                    // erased and unchecked, so a list of other items passes this point.
                    List movies = (List) content.getPayload();

                    // The movie adapter is the only one given true here; every other case passes
                    // false.
                    SearchMovieAdapter adapter = new SearchMovieAdapter(itemView.getContext(),true);
                    _recyclerView.setAdapter(adapter);
                    adapter.setMovies(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchMovie>  as a content");

                }

                break;

            // Same cast, install and fill steps as the movie case, using the cast adapter, which
            // takes no boolean flag.
            case SEARCH_CAST:
                try {
                    List movies = (List) content.getPayload();
                    SearchCastAdapter adapter = new SearchCastAdapter(itemView.getContext());
                    _recyclerView.setAdapter(adapter);
                    adapter.setCasts(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchCast>  as a content");

                }

                break;

            // Cinemas follow the same pattern, and the message names QuickSearchCinema.
            case SEARCH_CINEMAS:
                try {
                    List movies = (List) content.getPayload();
                    SearchCinemaAdapter adapter = new SearchCinemaAdapter(itemView.getContext(), false);
                    _recyclerView.setAdapter(adapter);
                    adapter.setCinemas(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchCinema>  as a content");

                }

                break;

            // Specials follow the same pattern with the special adapter and its setSpecials.
            case SEARCH_SPECIALS:
                try {
                    List movies = (List) content.getPayload();
                    SearchSpecialAdapter adapter = new SearchSpecialAdapter(itemView.getContext(), false);
                    _recyclerView.setAdapter(adapter);
                    adapter.setSpecials(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchSpecial>  as a content");

                }
                break;

            // Video-on-demand results follow the same pattern through setVods.
            case SEARCH_VOD:
                try {
                    List movies = (List) content.getPayload();
                    SearchVodAdapter adapter = new SearchVodAdapter(itemView.getContext(), false);
                    _recyclerView.setAdapter(adapter);
                    adapter.setVods(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchVod>  as a content");

                }
                break;
            // FAQ results follow the same pattern through setFaqs.
            case SEARCH_FAQ:
                try {
                    List movies = (List) content.getPayload();
                    SearchFaqAdapter adapter = new SearchFaqAdapter(itemView.getContext(), false);
                    _recyclerView.setAdapter(adapter);
                    adapter.setFaqs(movies);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchFaq>  as a content");

                }
                break;

            // Articles follow the same pattern through setArticles; the local variable is named
            // items instead of movies.
            case SEARCH_ARTICLES:
                try {
                    List items = (List) content.getPayload();
                    SearchArticleAdapter adapter = new SearchArticleAdapter(itemView.getContext(), false);
                    _recyclerView.setAdapter(adapter);
                    adapter.setArticles(items);
                } catch (Exception e) {
                    throw new RuntimeException("This component accepts only List<QuickSearchArticle>  as a content");

                }
                break;


        }

    }

}

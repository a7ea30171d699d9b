/*
 * Shows one horizontal row of movies from a PageItem payload. The constructor injects
 * dependencies, binds views and installs a MovieAdapter with a horizontal LinearLayoutManager.
 * bind pushes the title and movie list into the row; for watchlist and favorites rows it also
 * hides show-all, switches between the empty label and the list, and tracks a screen. Clicking
 * show-all posts an OpenMenuItemEvent built from the stored page item's id, so bind must first
 * have received a non-null payload.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.MenuItem;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.PageItem;
import net.cytenix.Pathe2.events.OpenMenuItemEvent;
import net.cytenix.Pathe2.home.adapter.MovieAdapter;
import net.cytenix.Pathe2.images.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class MovieRowComponent extends BaseComponent<PageItem> {

  @BindView(R.id.recyclerView)
  protected RecyclerView _recyclerView;

  @BindView(R.id.title)
  protected TextView _title;

  @BindView(R.id.showAll)
  protected View _showAll;

  @BindView(R.id.emptyListLabel)
  protected TextView _emptyListLabel;

  @Inject protected AnalyticsTracker analytics;

  @Inject protected EventBus eventBus;

  protected MovieAdapter adapter;

  private PageItem pageItem;

  public MovieRowComponent(View view) {
    super(view);
    // Injection happens first, so analytics and eventBus are set before ButterKnife binds views
    // and before anything else uses them.
    BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, view);
    adapter = new MovieAdapter(view.getContext());
    _recyclerView.setAdapter(adapter);
    _recyclerView.setHasFixedSize(true);
    // Turns off nested scrolling so that this inner horizontal list does not take part in its
    // scrolling parent's nested scrolling.
    _recyclerView.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    _recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public void bind(Content<PageItem> content) {
    PageItem payload = content.getPayload();
    // A null payload leaves everything unchanged, including the previously stored pageItem, so a
    // later show-all click still uses the earlier item.
    if (payload == null) {
      return;
    }
    pageItem = payload;

    List<Movie> movies = pageItem.getMovies();

    // TextUtils.isEmpty covers both null and "", and in either case the view keeps the text it
    // already had instead of being cleared.
    if (!TextUtils.isEmpty(pageItem.getTitle())) {
      _title.setText(pageItem.getTitle());
    }
    adapter.setMovies(movies);

    if (content.getType() == Content.Type.WATCHLIST_ROW || content.getType() == Content.Type.FAVORITES_ROW) {
      // _showAll and _emptyListLabel are optional bindings and are null when the layout lacks
      // those views.
      if (_showAll != null) {
        _showAll.setVisibility(View.GONE);
      }

      if (_emptyListLabel != null) {
        // For example, a favorites row with 0 movies shows the label with the no-favorites text
        // and hides the list; with 3 movies the label is gone and the list is visible.
        _emptyListLabel.setVisibility(movies.size() == 0 ? View.VISIBLE : View.GONE);
        _emptyListLabel.setText(content.getType() == Content.Type.FAVORITES_ROW ? R.string.no_favorites_label : R.string.no_watchlist_label);
      }
      _recyclerView.setVisibility(movies.size() == 0 ? View.GONE : View.VISIBLE);
      // Tracked on every bind of either a watchlist or a favorites row, with the same screen value
      // for both.
      analytics.trackScreen(AnalyticsTracker.AnalyticsScreen.MijnPatheFavorites, null);
    }
  }

  @OnClick(R.id.showAll)
  @Optional
  protected void onShowAllClicked() {
    eventBus.post(new OpenMenuItemEvent(createShowAllMenuItem()));
  }

  /**
   * Maps the page item id to a menu action: 1 gives now playing, 2 coming soon, 3 kids and 4
   * events. Any other id yields a default MenuItem. It reads pageItem, which is null until bind
   * has stored a payload.
   */
  private MenuItem createShowAllMenuItem() {
    switch (pageItem.getId()) {
      case 1:
        return new MenuItem(MenuItem.MenuAction.SHOW_ACTUAL, "nowPlaying");
      case 2:
        return new MenuItem(MenuItem.MenuAction.SHOW_COMING_SOON, "comingSoon");
      case 3:
        return new MenuItem(MenuItem.MenuAction.SHOW_KIDS, "kids");
      case 4:
        return new MenuItem(MenuItem.MenuAction.SHOW_EVENTS, "specials");
      default:
        return new MenuItem();
    }
  }
}

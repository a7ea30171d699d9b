package net.cytenix.Pathe2.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.MovieLists;
import net.cytenix.Pathe2.home.adapter.MovieAdapter;
import net.cytenix.Pathe2.util.NetworkUtils;

/**
 * Movie List component This component holds a filterable list of movies.
 *
 * <p>Currently we use this to display:
 * <ul>
 * <li>Now Playing</li>
 * <li>Coming Soon</li>
 * <li>Specials</li>
 * <li>Kids</li>
 * </ul>
 */
public class FilterableMovieRowComponent extends BaseComponent<MovieLists> {
  
  protected MovieAdapter adapter;
  
  @BindView(R.id.tabLayout)
  protected TabLayout _tabLayout;
  
  @BindView(R.id.recyclerView)
  protected RecyclerView _recyclerView;
  
  /**
   * Also serves as the bound flag: once set, later bind calls return early and the tabs are not
   * added twice.
   */
  private MovieLists movieLists;
  
  /**
   * Instantiates the Filterable Movie List component.
   *
   * @param itemView The view to apply the butterknife bindings to
   */
  public FilterableMovieRowComponent(View itemView) {
    // No injection happens here; the adapter and layout are built in the constructor instead of in
    // bind, so they exist before any bind.
    super(itemView);
    ButterKnife.bind(this, itemView);
    
    adapter = new MovieAdapter(itemView.getContext());
    _recyclerView.setAdapter(adapter);
    // Fixed size is on, so changes to the list contents do not resize the row itself.
    _recyclerView.setHasFixedSize(true);
    // Nested scrolling is off so this horizontal row does not take part in a parent's nested
    // scrolling.
    _recyclerView.setNestedScrollingEnabled(false);
    
    LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    _recyclerView.setLayoutManager(layoutManager);
  }
  
  private View createTabView(Content.Type type) {
    // Inflating against the tab layout without attaching gives the layout root proper layout
    // params. The inflated root is what gets returned.
    View tabView = LayoutInflater
      .from(_tabLayout.getContext())
      .inflate(R.layout.movie_filter_tab, _tabLayout, false);
    
    TextView nameTextView = (TextView) tabView.findViewById(R.id.name);
    String name = NetworkUtils.getTitle(type, _tabLayout.getContext());
    nameTextView.setText(name);
    
    return tabView;
  }
  
  @Override
  public void bind(Content<MovieLists> content) {
    // If the data is already bound return
    if (movieLists != null) {
      return;
    }
    
    movieLists = content.getPayload();
    
    // Initially populate the view with movable objects.
    adapter.setMovies(movieLists.getNowPlayingMovies());
    
    // Display the tabs
    _tabLayout.addTab(createTab(Content.Type.NOW_PLAYING));
    _tabLayout.addTab(createTab(Content.Type.COMING_SOON));
    _tabLayout.addTab(createTab(Content.Type.SPECIALS));
    _tabLayout.addTab(createTab(Content.Type.KIDS));
    
    // Set the correct tab texts
    for (int i = 0; i < _tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = _tabLayout.getTabAt(i);
      tab.setCustomView(createTabView((Content.Type) tab.getTag()));
    }
    
    _tabLayout.clearOnTabSelectedListeners();
    
    // Handle tab changes
    _tabLayout.addOnTabSelectedListener(
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          Content.Type type = (Content.Type) tab.getTag();
          
          // Each case swaps the adapter's list, and any other type leaves the current list as it
          // is.
          switch (type) {
            case NOW_PLAYING:
              adapter.setMovies(movieLists.getNowPlayingMovies());
              _recyclerView.scrollToPosition(0);
              break;
            case COMING_SOON:
              adapter.setMovies(movieLists.getComingSoonMovies());
              _recyclerView.scrollToPosition(0);
              break;
            case SPECIALS:
              adapter.setMovies(movieLists.getSpecialsMovies());
              _recyclerView.scrollToPosition(0);
              break;
            case KIDS:
              adapter.setMovies(movieLists.getKidsMovies());
              _recyclerView.scrollToPosition(0);
              break;
          }
        }
        
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        
        }
        
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        
        }
      }
    );
  }
  
  /**
   * Each tab carries its content type as its tag.
   */
  private TabLayout.Tab createTab(Content.Type type) {
    TabLayout.Tab tab = _tabLayout.newTab();
    tab.setTag(type);
    return tab;
  }
}

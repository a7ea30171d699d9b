package net.cytenix.Pathe2.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.cinema.adapter.CinemaInfoAdapter;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.util.NetworkUtils;

/**
 * Shows the information of a cinema, grouped in tabs.
 */
public class CinemaInfoComponent extends BaseComponent<Cinema> {
  
  @BindView(R.id.tabLayout)
  protected TabLayout _tabLayout;
  
  @BindView(R.id.recyclerView)
  protected RecyclerView _recyclerView;
  
  /**
   * Also serves as the bound flag: once set, later bind calls return early. Without it the tabs
   * would be added a second time.
   */
  private Cinema cinema;
  
  private CinemaInfoAdapter adapter;
  
  /**
   * Instantiates the Cinema info component.
   *
   * @param itemView The view to apply the butterknife bindings to
   */
  public CinemaInfoComponent(View itemView) {
    super(itemView);
    BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, itemView);
  }
  
  /**
   * Each tab carries its content type as its tag.
   */
  private TabLayout.Tab createTab(Content.Type type) {
    TabLayout.Tab tab = _tabLayout.newTab();
    tab.setTag(type);
    return tab;
  }
  
  /**
   * The inflated layout has no parent, and the returned view is its root, which holds the name
   * text.
   */
  private View createTabView(Content.Type type) {
    View tabView = LayoutInflater
      .from(_tabLayout.getContext())
      .inflate(R.layout.cinema_detail_tab, null);
    
    TextView nameTextView = (TextView) tabView.findViewById(R.id.name);
    String name = NetworkUtils.getTitle(type, _tabLayout.getContext());
    nameTextView.setText(name);
    
    return tabView;
  }
  
  @Override
  public void bind(Content<Cinema> content) {
    // If the data is already bound return
    if (cinema != null) {
      return;
    }
    
    // Set the data
    cinema = content.getPayload();
    
    // Add the tabs of interest
    _tabLayout.addTab(createTab(Content.Type.GENERAL));
    // Tabs are added in the order general, facts, car, OV; the loop below relies on the same tab
    // count.
    _tabLayout.addTab(createTab(Content.Type.FACTS));
    _tabLayout.addTab(createTab(Content.Type.CAR));
    _tabLayout.addTab(createTab(Content.Type.OV));
    
    
    // The grid has 2 spans, and each item's type is used as its span size. For example, two items
    // of type 1 share a row, while an item of type 2 fills the row.
    GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
    layoutManager.setInitialPrefetchItemCount(2);
    layoutManager.setSpanSizeLookup(
      new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          try {
            final CinemaInfoAdapter.InfoItem infoItem = adapter.getCurrentItems().get(position);
            return infoItem.getType();
          } catch (Exception e) {
            // Any failure falls back to the full width of 2, for example when the adapter is not
            // yet created or the position is out of range.
            return 2;
          }
        }
      }
    );
    _recyclerView.setLayoutManager(layoutManager);
    _recyclerView.setHasFixedSize(false);
    
    // The adapter is created after the layout manager is attached, and the span lookup's catch
    // covers the window in between.
    adapter = new CinemaInfoAdapter(itemView.getContext());
    _recyclerView.setAdapter(adapter);
    adapter.setCinema(cinema);
    
    
    // Set the correct tab texts
    for (int i = 0; i < _tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = _tabLayout.getTabAt(i);
      tab.setCustomView(createTabView((Content.Type) tab.getTag()));
    }
    
    // Only the selected callback reacts, mapping each tab type to the matching category. Any other
    // type leaves the display mode unchanged.
    _tabLayout.addOnTabSelectedListener(
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          Content.Type type = (Content.Type) tab.getTag();
          
          switch (type) {
            case GENERAL:
              adapter.setDisplayMode(CinemaInfoAdapter.InfoCategory.GENERAL);
              break;
            case FACTS:
              adapter.setDisplayMode(CinemaInfoAdapter.InfoCategory.FACTS);
              break;
            case CAR:
              adapter.setDisplayMode(CinemaInfoAdapter.InfoCategory.CAR);
              break;
            case OV:
              adapter.setDisplayMode(CinemaInfoAdapter.InfoCategory.OV);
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
}

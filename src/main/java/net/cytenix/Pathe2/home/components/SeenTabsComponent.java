/*
 * Header row for the list of seen tickets: it shows a count in the title, a tab for each year, and
 * either a no-tickets message or an edit toggle. Each bind rebuilds the tabs from scratch and
 * selects the tab matching the payload's year. Only after that does it attach a listener that
 * passes the chosen year to filterStore. The edit button flips the shared editMode flag and posts
 * it on the event bus, and any tab change turns that flag off again.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;
import net.cytenix.Pathe2.events.EditModeToggledEvent;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;

import org.greenrobot.eventbus.EventBus;

public class SeenTabsComponent extends BaseComponent<TransactionOverviewResult> {
  @BindView(R.id.tabLayout)
  protected TabLayout _tabLayout;

  @BindView(R.id.title)
  protected TextView _title;

  @BindView(R.id.noTicketsLabel)
  protected TextView _noTicketsLabel;

  @BindView(R.id.edit)
  protected TextView _edit;

  @Inject protected UserService transactions;

  @Inject protected TransactionService filterStore;

  @Inject protected EventBus eventBus;

  /**
   * Toggled by the edit button and reset to false when a tab is selected or reselected; bind does
   * not reset it.
   */
  protected boolean editMode = false;

  public SeenTabsComponent(View row) {
    super(row);

    BiosApplication.Companion.fromContext(row.getContext())
        .getBiosComponent()
        .inject(this);

    ButterKnife.bind(this, row);
  }

  /**
   * The tag holds the year as a boxed Integer. The listener casts it back to Integer, and bind
   * compares it with the payload's year.
   */
  private TabLayout.Tab createTab(int year) {
    TabLayout.Tab tab = _tabLayout.newTab();
    tab.setTag((Object) year);
    return tab;
  }

  private View createTabView(int year) {
    View tabView = LayoutInflater.from(_tabLayout.getContext())
        .inflate(R.layout.year_filter_tab, null);
    TextView tabName = tabView.findViewById(R.id.name);
    tabName.setText(String.valueOf(year));
    return tabName;
  }

  /**
   * Keeps editMode and the button text in step, so the button shows the edit label again.
   */
  private void resetEditState() {
    editMode = false;
    _edit.setText(R.string.edit);
  }

  @Override
  public void bind(Content<TransactionOverviewResult> content) {
    TransactionOverviewResult result = content.getPayload();
    String title = _title.getResources().getString(R.string.seen);

    // With no payload, the title shows only the seen label, without a count.
    if (null != result) {
      title += " (" + result.getTransactions().size() + ")";
    }

    _title.setText(title);
    // Old tabs and listeners are dropped first, so repeated binds don't pile up duplicate tabs or
    // callbacks.
    _tabLayout.removeAllTabs();
    _tabLayout.clearOnTabSelectedListeners();

    Calendar cal = Calendar.getInstance();
    int currentYear = cal.get(Calendar.YEAR);
    // Tabs are added newest first, counting down from the current year and stopping before 2012,
    // so index 0 is always the current year.
    for (int year = currentYear; year > 2012; year--) {
      _tabLayout.addTab(createTab(year));
    }

    // A second pass over the tabs attaches each custom view, built from the year stored in that
    // tab's tag.
    for (int index = 0; index < _tabLayout.getTabCount(); index++) {
      TabLayout.Tab tab = _tabLayout.getTabAt(index);
      tab.setCustomView(createTabView((int) tab.getTag()));
    }

    if (null != result) {
      for (int index = 0; index < _tabLayout.getTabCount(); index++) {

        // No listener is attached yet at this point, so selecting the matching tab does not call
        // setYearFilter.
        if (_tabLayout.getTabAt(index).getTag().equals(result.getYear())) {
          _tabLayout.getTabAt(index).select();
        }
      }

      // The edit button appears only when there are tickets; otherwise the no-tickets message
      // takes its place.
      boolean ticketsFound = result.getTransactions().size() > 0;
      _noTicketsLabel.setText(R.string.no_tickets_found);
      _noTicketsLabel.setVisibility(ticketsFound ? View.GONE : View.VISIBLE);
      _edit.setVisibility(ticketsFound ? View.VISIBLE : View.GONE);

    } else {
      _noTicketsLabel.setText(R.string.select_a_year);
      _noTicketsLabel.setVisibility(View.VISIBLE);
      // TabLayout selects the first tab it is given, so the current-year tab's custom view is
      // marked unselected to show that no year is chosen.
      _tabLayout.getTabAt(0).getCustomView().setSelected(false);
      _edit.setVisibility(View.GONE);
    }

    // Both the selected and the reselected callbacks reset edit mode and pass the tab's year to filterStore.
    _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        resetEditState();
        filterStore.setYearFilter((Integer) tab.getTag());
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        resetEditState();
        filterStore.setYearFilter((Integer) tab.getTag());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });

    _edit.setOnClickListener(v -> {
      // Each tap flips the mode, switches the label between done and edit, and broadcasts the new
      // state in an EditModeToggledEvent.
      editMode = !editMode;
      _edit.setText(editMode ? R.string.done : R.string.edit);
      eventBus.post(new EditModeToggledEvent(editMode));
    });
  }

}

/*
 * Binds a cinema's showtime schedule into a list item, with a horizontal row of days above a
 * vertical schedule list. Unlike components that bind once, bind runs in full on every call. The
 * two adapters and their layout managers are created on the first call and reused after that. Each
 * call pushes the selected day, the available days and the schedule list into them.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.ScheduleDay;
import net.cytenix.Pathe2.data.entity.ScheduleList;
import net.cytenix.Pathe2.images.ScheduleRepository;
import net.cytenix.Pathe2.showtime.adapter.DaysAdapter;
import net.cytenix.Pathe2.showtime.adapter.ScheduleAdapter;

/**
 * Shows the days and the showtime schedule of a cinema.
 */
public class CinemaShowtimeComponent extends BaseComponent<ScheduleList> {
  
  /**
   * Source of the days shown in the days row; those days come from here, not from the bound
   * schedule list.
   */
  @Inject protected ScheduleRepository dayProvider;
  
  @BindView(R.id.daysRecyclerView)
  protected RecyclerView _daysRecyclerView;
  
  @BindView(R.id.scheduleRecyclerView)
  protected RecyclerView _scheduleRecyclerView;
  
  /**
   * Both adapters stay null until the first bind, which creates them.
   */
  private ScheduleAdapter scheduleAdapter;
  
  private DaysAdapter daysAdapter;
  
  /**
   * Holds the selected day from the most recent bind, which may be null.
   */
  private ScheduleDay selectedDay;
  
  /**
   * Instantiates a new Cinema showtime component.
   *
   * @param itemView The view to apply the butterknife bindings to
   */
  public CinemaShowtimeComponent(View itemView) {
    super(itemView);
    BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, itemView);
  }
  
  @Override
  public void bind(Content<ScheduleList> content) {
    // Get the schedule list
    ScheduleList scheduleList = content.getPayload();
    
    // Store the context on the stack
    Context context = _daysRecyclerView.getContext();
    
    // Initialize the schedule list
    if (scheduleAdapter == null) {
      // Created only once per component, so later binds replace the data without rebuilding the
      // adapter or layout manager.
      scheduleAdapter = new ScheduleAdapter(context);
      _scheduleRecyclerView.setAdapter(scheduleAdapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      _scheduleRecyclerView.setLayoutManager(layoutManager);
      _scheduleRecyclerView.setHasFixedSize(false);
    }
    
    // Initialize the days adapter
    if (daysAdapter == null) {
      daysAdapter = new DaysAdapter();
      _daysRecyclerView.setAdapter(daysAdapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      _daysRecyclerView.setLayoutManager(layoutManager);
    }
    
    selectedDay = scheduleList.getSelectedDay();
    // When the schedule list has no selected day, the days adapter keeps whichever day it was
    // given last.
    if (selectedDay != null) {
      daysAdapter.setSelectedDay(scheduleList.getSelectedDay());
    }
    
    // Publish the changes on the adapter
    daysAdapter.setDays(dayProvider.getAvailableDays());
    // The schedule list is handed over on every bind, including repeated binds with new content.
    scheduleAdapter.setScheduleList(scheduleList, false, false);
  }
}

/*
 * Shows a movie's showtimes for the cinemas the user last picked, or a prompt to choose cinemas
 * when none of them appear in the schedule. bind reads the current selection from the cinema
 * service and matches it by id against the schedule's cinemas to build the title. It then hands a
 * new ScheduleByDayAdapter the schedule and the selection. Tapping the title posts a sticky event
 * carrying the schedule's cities and cinemas.
 */
package net.cytenix.Pathe2.home.components

import javax.inject.Inject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.ScheduleOverview
import net.cytenix.Pathe2.events.ChooseCinemaButtonClickedEvent
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.showtime.adapter.ScheduleByDayAdapter
import org.greenrobot.eventbus.EventBus

class MovieDetailShowtimeComponent(
        itemView: View
) : BaseComponent<ScheduleOverview>(itemView) {

    @Inject lateinit var cinemaService: CinemaService
    @Inject lateinit var bus: EventBus

    @BindView(R.id.recyclerView)
    protected lateinit var recyclerView: RecyclerView

    @BindView(R.id.title)
    protected lateinit var title: TextView

    private var scheduleOverview: ScheduleOverview? = null

    /**
     * Shared with each adapter that this holder creates, so header and button views stay pooled
     * even though the adapter is replaced on every bind; onUnbind empties it.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    init {
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)

        recycledViewPool.setMaxRecycledViews(R.layout.item_schedule_header, 10)
        // Caps apply per view type: 10 headers and 12 × 10 = 120 buttons.
        recycledViewPool.setMaxRecycledViews(R.layout.item_schedule_button, 12 * 10)

        recyclerView.setHasFixedSize(false)
        recyclerView.itemAnimator = null
        recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
    }

    public override fun bind(content: Content<ScheduleOverview>) {
        val scheduleSubject = cinemaService.selectedMovieSpecificCinemasSubject
        // bind requires the subject to already hold a selection; the !! throws otherwise.
        val selectedCinemas = scheduleSubject.value!!
        val cinemaIds = cinemaService.toIds(selectedCinemas)
        scheduleOverview = content.payload
        val schedule = scheduleOverview!!
        // Only cinemas that are both selected and present in this schedule count, so selecting
        // three cinemas of which only one is in the schedule gives a one-name title.
        val lastChosenCinemas = schedule.getCinemasWithIds(cinemaIds)

        if (lastChosenCinemas.size > 0) {
            var title = ""
            // Joins the names with commas and none after the last, giving "A, B, C".
            for (i in lastChosenCinemas.indices) {
                title += lastChosenCinemas[i].name
                if (i != lastChosenCinemas.size - 1) {
                    title += ", "
                }
            }
            this.title.text = itemView.context.getString(R.string.ticket_for_cinema, title)
            recyclerView.visibility = View.VISIBLE
        } else {
            this.title.text = itemView.context.getString(R.string.choose_cinema)
            recyclerView.visibility = View.GONE
        }

        val showtimesAdapter = ScheduleByDayAdapter(itemView.context)
        showtimesAdapter.recycledViewPool = recycledViewPool
        // The adapter receives the full selection, not only the matched cinemas.
        showtimesAdapter.updateSchedules(schedule, selectedCinemas)
        recyclerView.adapter = showtimesAdapter
    }

    public override fun onUnbind() {
        super.onUnbind()
        recycledViewPool.clear()
    }

    @OnClick
    fun _onTitleClicked() {
        // Does nothing until bind has stored a schedule.
        scheduleOverview?.let {
            bus.postSticky(ChooseCinemaButtonClickedEvent(it.citiesWithCinemas))
        }
    }
}

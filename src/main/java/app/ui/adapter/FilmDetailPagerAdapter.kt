/*
 * Pages through days, one page per entry in dates, and each page shows the cinemas playing a film
 * on that day. Binding a page puts up the skeleton, attaches a new ShowtimeAdapter kept in
 * adaptersByPosition under that position, and subscribes to the view model's seance query for the
 * day. SeancesCallback and ErrorCallback then receive the result or the failure. The message block
 * shares the page with the cinema list, and applyMessageConstraints moves it between the top of
 * the page and the space below the list.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.realm.ErrorCallback
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.ui.fragment.CinemaDetailCallback
import com.galvitia.cgp.ui.fragment.FragmentCallback
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmViewModel
import io.reactivex.rxkotlin.addTo
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import net.cytenix.Pathe2.R
import java.util.ArrayList
import java.util.Date

class FilmDetailPagerAdapter(
    val context: Context,
    val filmViewModel: FilmViewModel,
    private val cinemasViewModel: CinemasViewModel,
    private val seanceViewClickListener: SeanceClickListener,
    var filterSeanceObject: FilterSeanceObject,
    private val dates: List<Long>,
    val show: Show?,
    var maxSeances: Int,
    val cinemaDetailCallback: CinemaDetailCallback,
    @JvmField val firstFragmentCallback: FragmentCallback,
    @JvmField val secondFragmentCallback: FragmentCallback

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one entry per bound page; binding the same position again replaces its adapter, so
     * later updates reach the adapter that is currently attached.
     */
    val adaptersByPosition = mutableMapOf<Int, ShowtimeAdapter>()

    /**
     * Keyed by page position; each value has the same name-and-showtimes shape that
     * filterShowtimes takes and returns.
     */
    val cachedItems = mutableMapOf<Int, ArrayList<Pair<String, List<ShowTime>>>>()

    /**
     * Anchors the message below the cinema list before showing it, then fills in its title, text
     * and button; the button hands this adapter, the holder, the position and the day to
     * SeancesClickListener.
     */
    fun showMoreCinemasMessage(
        viewHolder: CinemasInFilmViewHolder,
        position: Int,
        showTimeDate: Long
    ) {
        applyMessageConstraints(viewHolder, true)
        viewHolder.messageAlertLayout.visibility = View.VISIBLE
        viewHolder.messageTitleView.text = context.getString(R.string.more_cine_title)
        viewHolder.messageTextView.text = context.getString(R.string.more_cine_message)
        viewHolder.messageActionButton.text = context.getString(R.string.more_cine_button)
        viewHolder.messageActionButton.setOnClickListener(
            SeancesClickListener(
                this,
                viewHolder,
                position,
                showTimeDate
            )
        )
    }

    companion object {
        /**
         * Starts from the layout's current constraints and changes only the top edge of the
         * message: it goes below the cinema list when a message accompanies the list, and to the
         * top of the parent otherwise.
         */
        fun applyMessageConstraints(viewHolder: CinemasInFilmViewHolder, showMessage: Boolean) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewHolder.cinemasListLayout)

            if (showMessage) {
                // Clearing first drops whatever top anchor the cloned set held before the new one
                // is connected.
                constraintSet.clear(R.id.message_alert_view, ConstraintSet.TOP)
                constraintSet.connect(
                    R.id.message_alert_view,
                    ConstraintSet.TOP,
                    R.id.recyclerViewCinemasInFilmDetails,
                    ConstraintSet.BOTTOM
                )
            } else {
                constraintSet.clear(R.id.message_alert_view, ConstraintSet.TOP)
                constraintSet.connect(
                    R.id.message_alert_view,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }

            // Nothing moves on screen until the set is applied back to the layout.
            constraintSet.applyTo(viewHolder.cinemasListLayout)
        }
    }

    /**
     * Builds a new list of the same size and order. Each name is kept, and its showtimes are
     * replaced by what getShowtimeWithDateVersionTag returns for the filter, so a name stays in
     * the list even when that result is empty.
     */
    fun filterShowtimes(
        cinema: ArrayList<Pair<String, List<ShowTime>>>,
        selectedFilter: FilterSeanceObject
    ): ArrayList<Pair<String, List<ShowTime>>> {
        return cinema.mapTo(ArrayList()) { (cinemaName, showTimes) ->
            val filteredShowTimes =
                filmViewModel.getShowtimeWithDateVersionTag(showTimes, selectedFilter)
            cinemaName to filteredShowTimes
        }
    }

    /**
     * Each page stands for one day, given in epoch milliseconds.
     */
    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cinemaHolder = holder as CinemasInFilmViewHolder
        val currentDate = Date(dates[position])
        // Takes filterSeanceObject and maxSeances as they are at bind time, so later assignments
        // affect only pages bound afterwards.
        val showtimeAdapter = ShowtimeAdapter(
            context,
            filmViewModel,
            cinemasViewModel,
            seanceViewClickListener,
            currentDate,
            filterSeanceObject
        )

        // Store the adapter for later updates
        adaptersByPosition[position] = showtimeAdapter

        // Initial UI setup
        cinemaHolder.skeletonLayout.visibility = View.VISIBLE
        // Until a callback runs, only the skeleton is visible; the list and the message start
        // hidden.
        cinemaHolder.cinemasRecyclerView.visibility = View.GONE
        cinemaHolder.messageAlertLayout.visibility = View.GONE
        cinemaHolder.cinemasRecyclerView.layoutManager = LinearLayoutManager(context)
        cinemaHolder.cinemasRecyclerView.adapter = showtimeAdapter

        // Fetch initial data
        val cinemaInFilmDetail = filmViewModel.getCinemaCompareStatus()
        // The same compare status goes both to the query and to SeancesCallback, along with the
        // position and the day, so the result lands on this page. The subscription joins the view
        // model's CompositeDisposable, so disposing that container cancels pending queries for all
        // pages.
        filmViewModel.getSeancesByCinemasAndDate(
                Date(dates[position]),
                false,
                show,
                maxSeances,
                cinemaInFilmDetail
            ).performOnBackOutOnMain(
            filmViewModel.schedulerProvider
        )
            .subscribe(
                SeancesCallback(
                    cinemaHolder,
                    this@FilmDetailPagerAdapter,
                    cinemaInFilmDetail,
                    position,
                    dates[position]
                ), ErrorCallback(cinemaHolder)
            )
            .addTo(filmViewModel.compositeDisposable)
    }


    /**
     * Every page inflates the same layout; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.fragment_film_detail_pager_item,
            parent,
            false
        )

        return CinemasInFilmViewHolder(view)
    }

}

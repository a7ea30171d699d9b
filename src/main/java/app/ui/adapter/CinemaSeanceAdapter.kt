/*
 * Lists cinemas with their showtimes in one of two layouts, chosen once by compareMode: compare
 * rows come from cinemaWithShowTimes, and list rows come from items. The item count and the holder
 * class both follow that flag rather than viewType, so one instance never mixes the two kinds of
 * row. Each bind builds a fresh nested adapter for its row: vertical showtimes grouped by version
 * in compare mode, or a horizontal list of shows otherwise. Clicks go to the shared
 * SeanceClickListener. Favourite state, single-cinema mode and location status are read from the
 * view model on every bind.
 */
package app.ui.adapter

import com.galvitia.cgp.ui.adapter.ShowTimeMixedAdapter
import com.galvitia.cgp.ui.adapter.ShowTimeItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SeanceClickListener
import app.util2.AppUtils
import com.galvitia.cgp.data.model.db.getCityZipText
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasCompareSeancesBinding
import com.galvitia.cgp.databinding.AdapterCinemasListBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.google.android.gms.maps.model.LatLng
import net.cytenix.Pathe2.R
import java.util.Date

class CinemaSeanceAdapter(
    private val seanceViewClickListener: SeanceClickListener,
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val mFilterSeanceObject: FilterSeanceObject,
    private val viewModel: CinemasViewModel,
    private val date: Date,
    private val compareMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by the nested list of every list-mode row, so show views that scroll out of one
     * cinema can be reused by another instead of each row keeping its own pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Read only when compareMode is false.
     */
    var items: List<CinemaWithShows> = emptyList()

    /**
     * Read only in compare mode, and it must be assigned before the adapter is asked for its count
     * there, because reading an unassigned lateinit throws.
     */
    lateinit var cinemaWithShowTimes: List<CinemaWithShowTimes>

    override fun getItemCount() =
        if (compareMode) this.cinemaWithShowTimes.size else this.items.size


    /**
     * viewType is ignored; the holder class follows compareMode alone, which matches the casts
     * made in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            compareMode -> {
                val binding = AdapterCinemasCompareSeancesBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                CinemaCompareSeancesViewHolder(
                    binding,
                    this.mContext,
                    this.fragmentManager
                )
            }
            else -> {
                val binding =
                    AdapterCinemasListBinding.inflate(LayoutInflater.from(mContext), parent, false)
                CinemaListViewHolder(binding, this.mContext, this.fragmentManager)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (compareMode) {
            val cinema = cinemaWithShowTimes[position].cinema
            val showTimes = cinemaWithShowTimes[position].showTimes

            val cinemaCompareSeancesViewHolder = holder as CinemaCompareSeancesViewHolder
            val context = cinemaCompareSeancesViewHolder.mContext
            val binding = cinemaCompareSeancesViewHolder.binding
            binding.textCinemaName.text = cinema.name

            binding.textCinemaName.setOnClickListener(
                CinemaClickListener(
                    seanceViewClickListener,
                    cinema,
                    6
                )
            )

            // With no showtimes the name and nested list are hidden and binding stops here, so
            // the nested list is not set up for this row.
            binding.textCinemaName.visibility = View.VISIBLE
            if (showTimes.isEmpty()) {
                binding.textCinemaName.visibility = View.GONE
                binding.recyclerviewSeancesCinemaCompare.visibility = View.GONE
                return
            }

            binding.recyclerviewSeancesCinemaCompare.apply {

                // Brings back the nested list that a recycled row may have hidden when it last
                // showed a cinema without showtimes.
                visibility = View.VISIBLE

                // The inner list does not take part in nested scrolling, so scrolling is left to
                // the outer list.
                isNestedScrollingEnabled = false

                val showTimesByVersion = viewModel.groupShowTimesByVersion(showTimes)

                val franceCenter: LatLng = MapConstants.franceCenter


                // Each version key and its showtimes become one grouped item, so the nested
                // adapter shows one block per version, in the order the grouping returns.
                val versionShow = showTimesByVersion.map { (version, seances) ->
                    ShowTimeItem.Grouped(
                        version = version,
                        showTimes = seances
                    )
                }

                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // A new adapter is made on every bind, so the nested list reflects this row's
                // cinema and not the one the recycled holder showed before.
                adapter = ShowTimeMixedAdapter(
                    context,
                    versionShow,
                    viewModel,
                    seanceViewClickListener
                )

            }


        } else {
            val viewHolder = holder as CinemaListViewHolder
            val showWithTimes = items[position]
            val favoriteButton = viewHolder.favoriteButton
            val showsWithTimes = showWithTimes.showsWithTimes
            val cinema = showWithTimes.cinema
            val binding = viewHolder.binding
            binding.textviewNameCinemaList.text = cinema.name

            // The city line is shown only when the text is present and non-empty; both null and an
            // empty string hide it, and hiding on every path keeps a recycled row from showing
            // another cinema's city.
            cinema.getCityZipText()?.let {
                if (it.isNotEmpty()) {
                    binding.cityTextview.text = cinema.getCityZipText()
                    binding.cityTextview.visibility = View.VISIBLE
                } else {
                    binding.cityTextview.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.cityTextview.visibility = View.GONE
            }


            // Set click listeners
            binding.textviewNameCinemaList.setOnClickListener(
                CinemaClickListener(
                    seanceViewClickListener,
                    cinema,
                    3
                )
            )


            if (viewModel.isSingleCinemaMode) {
                // if it is single cinema mode we don't show the favorite button.
                favoriteButton.visibility = View.GONE
            } else {
                favoriteButton.visibility = View.VISIBLE
            }

            // A cinema counts as favourite when the stored id for its refFavorite is non-empty;
            // this picks the filled icon or the add icon.
            val isFav =
                viewModel.preferencesHelper.getIDFavoriteCinema(cinema.refFavorite).isNotEmpty()
            favoriteButton.setImageResource(
                if (isFav) R.drawable.ic_favorite_white else R.drawable.ic_fav_add
            )

            // The listener receives the cinema together with the row position as it was at this
            // bind.
            favoriteButton.setOnClickListener(
                ClickAction(seanceViewClickListener, cinema, position, 1)
            )

            val isAcceptGeolocalisation = viewModel.preferencesHelper.getAcceptLocation()
            val cinemaCompareStatus = viewModel.getCinemaCompareStatus()

            // && binds tighter than ||, so binding stops here in two cases: location is not
            // accepted and the status is status_around_me, or the status is NO_PERMISSION whatever
            // the location setting. In either case the nested list and the empty state are not set
            // up.
            if (!isAcceptGeolocalisation &&
                cinemaCompareStatus == "status_around_me" ||
                cinemaCompareStatus == "NO_PERMISSION"
            ) {
                return
            }

            val context = viewHolder.mContext
            AppLogger.logger?.debug("onBindVisdfsdfsdfewHolder : " + "shows = " + showsWithTimes.size)
            AppLogger.logger?.debug("fetchCinemaSeances : " + "date = " + date)

            val currentDate = Date()
            // Keeps shows whose display date has already passed or is missing, since a null date
            // counts as shown. For example, a show displayed from tomorrow is dropped until that
            // moment passes.
            val filteredShows = showsWithTimes.filter {
                it.show.showtimesDisplayDate?.before(currentDate) ?: true
            }

            // Stored on the holder so the row keeps a handle on the adapter its nested list is
            // using.
            viewHolder.mAdapter = CinemaShowsAdapter(
                shows = ArrayList(filteredShows),
                context = viewHolder.mContext,
                cinemaId = cinema.id,
                date = date,
                filterSeance = mFilterSeanceObject,
                viewModel = viewModel,
                fragmentManager = viewHolder.fragmentManager
            )

            binding.recyclerviewSeancesCinemaList.visibility = View.VISIBLE

            binding.recyclerviewSeancesCinemaList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerviewSeancesCinemaList.adapter = viewHolder.mAdapter
            binding.recyclerviewSeancesCinemaList.isNestedScrollingEnabled = false
            binding.recyclerviewSeancesCinemaList.setRecycledViewPool(viewPool)

            // Any filter count above zero changes which empty message is shown.
            val hasFilter: Boolean = mFilterSeanceObject.nbFilter > 0

            // No shows plus active filters gives the filter message and turns the date line into a
            // tappable call to action; for example, nbFilter 2 with no shows left takes this
            // branch.
            if (filteredShows.isEmpty() && hasFilter) {
                binding.linearLayoutNoSeanceCinema.visibility = View.VISIBLE
                binding.textViewEmptyStateMessage.text =
                    context.getString(R.string.no_seance_filter_text)
                binding.textViewEmptyStateDate.text =
                    context.getString(R.string.no_seance_filter_cta)
                binding.textViewEmptyStateDate.setOnClickListener(
                    DateClickListener(
                        seanceViewClickListener,
                        date,
                        3
                    )
                )
            } else if (filteredShows.isEmpty()) {
                // No shows without filters names the day instead, formatted with the full weekday,
                // the day, the month name and the year.
                binding.linearLayoutNoSeanceCinema.visibility = View.VISIBLE
                binding.textViewEmptyStateDate.text = context.getString(
                    R.string.date_empty_state_format,
                    AppUtils.formatDate(
                        "EEEE dd MMMM yyyy",
                        date
                    )
                )
            } else {
                // Hidden whenever shows remain, so a recycled row does not keep an earlier empty
                // state.
                binding.linearLayoutNoSeanceCinema.visibility = View.GONE
            }

        }
    }

}

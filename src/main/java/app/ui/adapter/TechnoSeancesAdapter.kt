/*
 * Shows a techno's showtimes as one page per entry of dates. Each bind gives the page a fresh
 * nested CinemaSeancesAdapter and starts an asynchronous load, choosing the source from the cinema
 * compare status. holdersByPosition and seanceAdaptersByPosition tie each position to its current
 * holder and nested adapter. A result, empty or not, therefore reaches a page only while it is
 * still bound there. Every result goes through showEmptyState, which switches between skeleton,
 * list and alert and then hands the cinema map to the nested adapter.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.ui.fragment.TechnoDetailsListener
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import app.ui.listener.SeanceClickListener
import java.util.Date
import net.cytenix.Pathe2.R

/**
 * Each entry of dates is a time in milliseconds passed to Date, and its index is the page
 * position.
 */
class TechnoSeancesAdapter(
    val mContext: Context,
    val techno: Techno,
    val technoId: String,
    val technoDetailViewModel : TechnoDetailViewModel,
    val cinemasViewModel : CinemasViewModel,
    val seanceViewClickListener : SeanceClickListener,
    val filterSeanceObject: FilterSeanceObject,
    val fragmentManager: FragmentManager,
    val dates : List<Long>,
    val openFilmListener : TechnoDetailsListener,
    val openShowListener: TechnoDetailsListener,
    ): RecyclerView.Adapter<TechnoFilmsHolder>(){

    /**
     * Keyed by adapter position. Entries are put in onBindViewHolder and removed in
     * onViewRecycled, so a position has an entry only while a holder is bound to it.
     */
    private val seanceAdaptersByPosition = mutableMapOf<Int, CinemaSeancesAdapter>()
    /**
     * Lets showEmptyState check, by identity, that a holder is still bound to the position a
     * result was requested for.
     */
    private val holdersByPosition = mutableMapOf<Int, TechnoFilmsHolder>()

    // Gère retrait de l'adapter
    override fun onViewRecycled(holder: TechnoFilmsHolder) {
        // RecyclerView gives only the holder, so the position is found by scanning the values. If
        // no entry holds this holder, both maps stay as they are.
        holdersByPosition.entries.find { it.value == holder }?.key?.let { position ->
            holdersByPosition.remove(position)
            // Once the holder entry is gone, any result still pending for this position fails the
            // identity check in showEmptyState and is dropped.
            seanceAdaptersByPosition.remove(position)
        }
        super.onViewRecycled(holder)
    }

    private fun loadSeances(holder: TechnoFilmsHolder, position: Int, selectedDateTime: Long) {

        // The status is read again when the result is shown. The empty-state texts therefore
        // follow the status at that later time, not the status used to choose the source here.
        when (cinemasViewModel.getCinemaCompareStatus()) {
            // Map vide instantané, pas de réseau
            "" -> {
                AppLogger.logger?.debug("getTechnoSeances : default (empty list)")
                showEmptyState(holder, position, hashMapOf())
            }
            "status_around_me" -> {
                AppLogger.logger?.debug("getTechnoSeances : ${cinemasViewModel.getCinemaCompareStatus()}")
                loadSeancesNearCinemas(
                    holder = holder,
                    position = position,
                    selectedDateTime = selectedDateTime,
                    usePortableCinemas = false
                )
            }

            "status_favorite" -> {
                AppLogger.logger?.debug("getTechnoSeances : status_favorite")
                // Favorites use the same near-cinemas query; only usePortableCinemas is set to
                // true.
                loadSeancesNearCinemas(
                    holder = holder,
                    position = position,
                    selectedDateTime = selectedDateTime,
                    usePortableCinemas = true
                )
            }

            "status_compares" -> {
                AppLogger.logger?.debug("getTechnoSeances : status_compares")
                // Ids for which getCinemaById returns null are dropped, so three ids with one
                // unknown give a compare over two cinemas.
                val selectedCinemas = cinemasViewModel.getListIdCompareSelected().split(",")
                    .mapNotNull { cinemasViewModel.getCinemaById(it) }

                // The subscription belongs to the view model's composite, not to this page. On
                // error it is logged and the page switches to its empty state.
                technoDetailViewModel.compositeDisposable.add(
                    technoDetailViewModel.getCompareCinemasShowsListByTechno(
                        selectedCinemas,
                        technoId,
                        Date(selectedDateTime)
                    )
                        .performOnBackOutOnMain(technoDetailViewModel.schedulerProvider)
                        .subscribe(
                            { list ->
                                showShowtimes(holder, position, list)
                            },
                            { throwable ->
                                AppLogger.logger?.error(throwable.toString())
                                // An error is passed on as an empty map, so the page shows the
                                // same alert as a date with no showtimes.
                                showEmptyState(holder, position, hashMapOf())
                            }
                        )
                )
            }


            "NO_PERMISSION" -> {
                AppLogger.logger?.debug("getTechnoSeances : NO_PERMISSION")
                showEmptyState(holder, position, hashMapOf())
            }

            // Comportement par défaut
            else -> {
                // Any status not listed above loads like status_around_me: the near-cinemas query
                // without portable cinemas.
                AppLogger.logger?.debug("getTechnoSeances : ${cinemasViewModel.getCinemaCompareStatus()}")
                loadSeancesNearCinemas(
                    holder = holder,
                    position = position,
                    selectedDateTime = selectedDateTime,
                    usePortableCinemas = false
                )
            }
        }
    }

    private fun loadSeancesNearCinemas(
        holder: TechnoFilmsHolder,
        position: Int,
        selectedDateTime: Long,
        usePortableCinemas: Boolean,
    ) {
        // Like the compare query, this subscription is held by the view model's composite, and an
        // error leads to the empty state.
        technoDetailViewModel.compositeDisposable.add(
            technoDetailViewModel.getShowsListWithCinemasListByTechnoAndNearCinemas(
                technoId,
                Date(selectedDateTime),
                usePortableCinemas
            )
                .performOnBackOutOnMain(technoDetailViewModel.schedulerProvider)
                .subscribe(
                    { list ->
                        showShowtimes(holder, position, list)
                    },
                    { throwable ->
                        AppLogger.logger?.error(throwable.toString())
                        showEmptyState(holder, position, hashMapOf())
                    }
                )
        )
    }

    private fun showShowtimes(
        holder: TechnoFilmsHolder,
        position: Int,
        seances: Map<String, List<Cinema>>,
    ) {
        // Showtimes and empty results take one path, because showEmptyState decides for itself
        // whether the map is empty.
        showEmptyState(holder, position, seances)
    }

    /**
     * Affiche l’état vide si nécessaire ou les séances.
     */
    private fun showEmptyState(
        holder: TechnoFilmsHolder,
        position: Int,
        seances: Map<String, List<Cinema>>,
    ) {
        // A result for a holder no longer bound to this position is ignored.
        if (holdersByPosition[position] !== holder) return
        val skeleton = holder.skeletonView
        val alert = holder.messageTextView
        val emptyText = holder.titleView
        val actionButton = holder.actionButton

        // An empty map shows the alert. It can come from an error, from a query with no cinemas,
        // or at once from the "" and NO_PERMISSION statuses.
        if (seances.isEmpty()) {
            // État vide : cache skeleton + recycler, affiche l'alerte
            skeleton.isVisible = false
            holder.recyclerView.isVisible = false
            holder.alertView.isVisible = true
            when (cinemasViewModel.getCinemaCompareStatus()) {
                "status_favorite" -> {
                    emptyText.text = mContext.getString(R.string.no_fav_title_cinemas_fragement)
                    alert.text = mContext.getString(R.string.label_no_add_fav)
                    actionButton.setText(mContext.getString(R.string.label_search_cinemas_text))
                    actionButton.isVisible = true
                    // Each empty result attaches a new EmptyStateClickListener with this adapter:
                    // code 0 for favorites and code 1 for the geolocation prompts.
                    actionButton.setOnClickListener(EmptyStateClickListener(this,0))
                }
                "status_around_me" -> {
                    // The geolocation prompt shows only outside single-cinema mode and while the
                    // user is not geolocated. Otherwise the generic no-movie texts show and the
                    // button is hidden.
                    if (!cinemasViewModel.isSingleCinemaMode && cinemasViewModel.isNotGeolocated()) {
                        emptyText.text = mContext.getString(R.string.no_geoloc_title_cinemas_fragement)
                        alert.text = mContext.getString(R.string.no_geoloc_text_cinemas_fragement)
                        actionButton.setText(mContext.getString(R.string.no_geoloc_button_cinemas_fragement))
                        actionButton.isVisible = true
                        actionButton.setOnClickListener(EmptyStateClickListener(this,1))
                    } else {
                        emptyText.text = mContext.getString(R.string.movie_empty_state_title)
                        alert.text = mContext.getString(R.string.movie_empty_state_message)
                        actionButton.isVisible = false
                    }
                }
                "NO_PERMISSION" -> {
                    // Same texts, button and listener code as the status_around_me branch.
                    if (!cinemasViewModel.isSingleCinemaMode && cinemasViewModel.isNotGeolocated()) {
                        emptyText.text = mContext.getString(R.string.no_geoloc_title_cinemas_fragement)
                        alert.text = mContext.getString(R.string.no_geoloc_text_cinemas_fragement)
                        actionButton.setText(mContext.getString(R.string.no_geoloc_button_cinemas_fragement))
                        actionButton.isVisible = true
                        actionButton.setOnClickListener(EmptyStateClickListener(this,1))
                    } else {
                        emptyText.text = mContext.getString(R.string.movie_empty_state_title)
                        alert.text = mContext.getString(R.string.movie_empty_state_message)
                        actionButton.isVisible = false
                    }
                }
                // Compare
                else -> {
                    // Compare, the "" status and any unlisted status all get the compare texts,
                    // including the unlisted statuses that loaded through the near-cinemas query.
                    emptyText.text = mContext.getString(R.string.cinemas_empty_state_title)
                    alert.text = mContext.getString(R.string.movie_empty_state_compare_message)
                    actionButton.isVisible = false
                }
            }

        } else {
            // Séances présentes : cache skeleton + alerte, affiche le recycler
            skeleton.isVisible = false
            holder.recyclerView.isVisible = true
            holder.alertView.isVisible = false
        }
        // The nested adapter is updated on both branches, so an empty result also clears any
        // showtimes it showed before.
        seanceAdaptersByPosition[position]?.let { seanceAdapter ->
            seanceAdapter.seances = seances
            seanceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * One page per date.
     */
    override fun getItemCount(): Int  = dates.size

    override fun onBindViewHolder(holder: TechnoFilmsHolder, position: Int) {
        // Recorded first, so the identity check in showEmptyState accepts results for this bind.
        holdersByPosition[position] = holder
        val selectedDateTime = dates[position]
        val selectedDate = Date(selectedDateTime)
        val skeleton = holder.skeletonView
        // Each bind resets the page to loading: skeleton and list visible, alert hidden, until a
        // result arrives.
        skeleton.isVisible = true
        val seanceView = holder.recyclerView
        seanceView.isVisible = true
        val alert = holder.alertView
        alert.isVisible = false

        // A new nested adapter is built on every bind, with this page's date. An older request
        // still pending for the same position and the same holder passes the holder check and
        // fills this new adapter.
        val seancesAdapter = CinemaSeancesAdapter(
            context = mContext,
            techno = techno,
            technoDetailViewModel = technoDetailViewModel,
            cinemasViewModel = cinemasViewModel,
            seanceViewClickListener = seanceViewClickListener,
            selectedDate = selectedDate,
            filterSeanceObject = filterSeanceObject,
            fragmentManager = fragmentManager
        )
        seanceAdaptersByPosition[position] = seancesAdapter
        // The layout manager and the item animator are also recreated on each bind.
        seanceView.setLayoutManager(LinearLayoutManager(mContext))
        seanceView.setItemAnimator(DefaultItemAnimator())
        seanceView.adapter = seancesAdapter

        // Loading starts last, after both maps hold this position. The "" and NO_PERMISSION
        // statuses call showEmptyState at once, and that call needs both entries in place.
        loadSeances(holder = holder, position = position, selectedDateTime = selectedDateTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnoFilmsHolder {
        // Inflated with mContext rather than with the parent's context.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fragment_films_list_in_techno_details_fragment, parent, false)
        return TechnoFilmsHolder(view)
    }
}

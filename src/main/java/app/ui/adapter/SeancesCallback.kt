/*
 * Handles showtime results for one film page, grouped by cinema, as a Kotlin function and as an Rx
 * Consumer. The secondary constructor used picks the mode: date loading, which replaces the cached
 * list and shows a status-based message when nothing comes back, or loading more cinemas, which
 * appends to it. The result is a Pair of a list of (String, ShowTime list) entries and a Boolean
 * telling whether more pages exist. Both modes cache the unfiltered list under requestId in
 * adapter.cachedItems, apply the active filters, and hand the outcome to the nested adapter
 * registered under the same requestId.
 */
package app.ui.adapter

import android.view.View
import io.reactivex.functions.Consumer
import com.galvitia.cgp.data.model.db.ShowTime
import app.ui.adapter.FilmEmptyStateClickListener
import com.galvitia.cgp.utils.AppLogger
import net.cytenix.Pathe2.R

/**
 * Appelé lors de la récupération des séances d'un film / d'une date,
 * ou lors du chargement de cinémas supplémentaires
 */
class SeancesCallback private constructor(
    // 0 : séances d'une date, 1 : cinémas supplémentaires
    private val mode: Int,
    private val holder: CinemasInFilmViewHolder,
    private val adapter: FilmDetailPagerAdapter,
    private val status: String,
    private val requestId: Int,
    private val date: Long
) : (Pair<*, *>) -> Unit, Consumer<Pair<*, *>>
{
    /** The same as invoke, as the observers of Rx receive it. */
    override fun accept(result: Pair<*, *>) = invoke(result)

    /**
     * Holder-first argument order selects mode 0. Both constructors take the same types, so only
     * the order tells them apart at call sites.
     */
    constructor(
        holder: CinemasInFilmViewHolder,
        adapter: FilmDetailPagerAdapter,
        status: String,
        requestId: Int,
        date: Long
    ) : this(0, holder, adapter, status, requestId, date)

    /**
     * Adapter-first argument order selects mode 1.
     */
    constructor(
        adapter: FilmDetailPagerAdapter,
        requestId: Int,
        status: String,
        holder: CinemasInFilmViewHolder,
        date: Long
    ) : this(1, holder, adapter, status, requestId, date)

    override fun invoke(result: Pair<*, *>) {
        when (mode) {
            0 -> {
                // This only checks that first is a List; the pair and ShowTime element types are
                // not verified here.
                val shows = result.first as List<Pair<String, List<ShowTime>>>
                val hasMorePages = result.second as Boolean
                val message = "getSeancesByCinemasAndDate " + shows.size
                AppLogger.logger?.debug("FilmPagerAdapter : $message")
                val filmViewModel = adapter.filmViewModel
                val context = adapter.context
                holder.skeletonLayout.visibility = View.GONE

                // When there are no shows, the list is hidden and the message's title, text and
                // action are chosen from status.
                if (shows.isEmpty()) {
                    FilmDetailPagerAdapter.applyMessageConstraints(holder, showMessage = false)
                    val textV = holder.messageTextView
                    val textT = holder.messageTitleView
                    val action = holder.messageActionButton
                    holder.cinemasRecyclerView.visibility = View.GONE
                    holder.messageAlertLayout.visibility = View.VISIBLE
                    when (status) {
                        "status_favorite" -> {
                            textT.text = context.getString(R.string.no_fav_title_cinemas_fragement)
                            textV.text = context.getString(R.string.label_no_add_fav)
                            action.text = context.getString(R.string.label_search_cinemas_text)
                            action.visibility = View.VISIBLE
                            action.setOnClickListener(FilmEmptyStateClickListener(adapter, 0))
                        }
                        "status_around_me", "NO_PERMISSION" -> {
                            // The geolocation prompt appears only outside single-cinema mode and
                            // when no location is known; otherwise the generic empty-state text is
                            // shown.
                            if (!filmViewModel.isSingleCinemaMode && filmViewModel.isNotGeolocated()) {
                                textT.text = context.getString(R.string.no_geoloc_title_cinemas_fragement)
                                textV.text = context.getString(R.string.no_geoloc_text_cinemas_fragement)
                                action.text = context.getString(R.string.no_geoloc_button_cinemas_fragement)
                                action.visibility = View.VISIBLE
                                action.setOnClickListener(FilmEmptyStateClickListener(adapter, 1))
                            } else {
                                textT.text = context.getString(R.string.movie_empty_state_title)
                                textV.text = context.getString(R.string.movie_empty_state_message)
                                action.visibility = View.GONE
                            }
                        }
                        else -> {
                            textT.text = context.getString(R.string.cinemas_empty_state_title)
                            textV.text = context.getString(R.string.movie_empty_state_compare_message)
                            action.visibility = View.GONE
                        }
                    }
                } else {
                    // Once there are no more pages, the adapter shows its more-cinemas message,
                    // except for NO_PERMISSION, where the alert is hidden.
                    if(!hasMorePages && status != "NO_PERMISSION") {
                        adapter.showMoreCinemasMessage(holder, requestId, date)
                    } else {
                        holder.messageAlertLayout.visibility = View.GONE
                    }
                    holder.cinemasRecyclerView.visibility = View.VISIBLE
                    val cache = adapter.cachedItems
                    var cacheList = ArrayList(shows)
                    val caches = adapter.adaptersByPosition
                    // The unfiltered list is cached while only a filtered copy is displayed, so
                    // later filter changes can start from the full data.
                    cache[requestId] = cacheList
                    if (adapter.filterSeanceObject.nbFilter > 0) {
                        cacheList = adapter.filterShowtimes(cacheList, adapter.filterSeanceObject)
                    }
                    // With no nested adapter registered for requestId, the data is only cached.
                    caches[requestId]?.updateShows(adapter.show, cacheList)
                    caches[requestId]?.applyFilter(adapter.filterSeanceObject)
                }
            }
            else -> {
                val cache = adapter.cachedItems
                val shows = result.first as List<Pair<String, List<ShowTime>>>
                val hasMorePages = result.second as Boolean
                val message = "loadAdditionalCinemas +" + shows.size
                AppLogger.logger?.debug("FilmPagerAdapter : $message")
                val caches = adapter.adaptersByPosition
                // A missing cache entry counts as empty, so the combined list is just the new
                // shows and previousSize is 0.
                val cachedShows = cache[requestId] ?: ArrayList()
                val previousSize = cachedShows.size
                // New shows come after cached ones. With 5 cached and 3 new, the list holds 8 and
                // the new ones sit at 5 to 7.
                var cacheList = ArrayList(cachedShows + shows)
                cache[requestId] = cacheList
                if (!hasMorePages && status != "NO_PERMISSION") {
                    adapter.showMoreCinemasMessage(holder, requestId, date)
                } else {
                    holder.messageAlertLayout.visibility = View.GONE
                }
                if (adapter.filterSeanceObject.nbFilter > 0) {
                    cacheList = adapter.filterShowtimes(cacheList, adapter.filterSeanceObject)
                }
                caches[requestId]?.updateShows(adapter.show, cacheList)
                caches[requestId]?.applyFilter(adapter.filterSeanceObject)
                // The scroll targets index previousSize, the first new entry, and is posted so it
                // runs after the list has taken the update.
                if (shows.isNotEmpty()) {
                    holder.cinemasRecyclerView.post {
                        holder.cinemasRecyclerView.scrollToPosition(previousSize)
                    }
                }
            }
        }
    }
}

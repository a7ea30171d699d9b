/*
 * Builds a vertical home list of film rows: a no-geolocation row, one slider per category that has
 * shows, a current-films slider, one highlighted row per highlighted entry and, in some regions, a
 * trailing PATHE_HOME row. getItemCount rebuilds two parallel lists, itemViewType and
 * itemViewPosition, on every call, and getItemViewType and the bind helpers then read them by
 * adapter position. setCategories clears the category state and starts one Rx request per
 * category, and each result goes through shows(), which fills mapShowsByCategorie and refreshes
 * the whole list. Every subscription is added to the view model's composite disposable, so it is
 * disposed along with it.
 */
package com.galvitia.cgp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.CurrentFilm
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.ConstantCommon
import listener.HomeButtonListener
import listener.OpenFilmListener
import io.reactivex.rxkotlin.addTo
import com.galvitia.cgp.utils.rx.observeOnUiThread
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmsViewModel

class FilmFragmentAdapter(
    val mContext: Context,
    var listHighLightedShows: ArrayList<Highlighted> = ArrayList(),
    var currentFilms: ArrayList<CurrentFilm> = ArrayList(),
    val mOpenFilmListener: OpenFilmListener,
    val mHandleHomeButtonListener: HomeButtonListener,
    val filmsViewModel: FilmsViewModel,
    val cinemasViewModel: CinemasViewModel,
    val fragmentManager: FragmentManager,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * NO_GEOLOC through PATHE_HOME are the view type ids, 0 to 4, that getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    private var NO_GEOLOC: Int = 0
    private var permissionGranted = false
    var categories: ArrayList<Categorie> = ArrayList()
    private var CATEGORIE_ITEM = 1
    private var CURRENT_FILM_ITEM = 2
    private var ALAUNE_ITEM = 3
    private var PATHE_HOME = 4
    /**
     * Passed to the slider holders so that their inner lists can share recycled item views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    private var positionCurrentSlider = 2
    /**
     * One view type per row, in display order; rebuilt on each getItemCount call.
     */
    private val itemViewType = ArrayList<Int>()
    /**
     * Parallel to itemViewType: for category rows this is the index into the sorted category keys,
     * for highlighted rows the index into listHighLightedShows, and 0 for single rows.
     */
    private val itemViewPosition = ArrayList<Int>()
    //first int is for type, second is for category position

    //liste pair categorie / liste de son film
    private val mapShowsByCategorie = mutableMapOf<Categorie, ArrayList<Show>?>()

    //categories ayant des films
    private var categories2: ArrayList<Categorie> = ArrayList()


        /**
         * Any unknown type falls back to a category slider holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO_GEOLOC ->
                FilmsNoGeolocHolder.getInstance(parent, mContext, fragmentManager)

            CATEGORIE_ITEM ->
                FilmSliderViewHoder.getInstance(parent, mContext)

            CURRENT_FILM_ITEM ->
                FilmCurrentSliderViewHoder.getInstance(parent, mContext, filmsViewModel)

            ALAUNE_ITEM ->
                FilmsALaUneHolder.getInstance(parent, mContext, filmsViewModel)

            PATHE_HOME ->
                PatheHomeViewHolder.getInstance(parent, mContext, filmsViewModel)

            else ->
                FilmSliderViewHoder.getInstance(parent, mContext)

        }
    }

    /**
     * The rows are recomputed here rather than in the setters, so every notify call rebuilds the
     * layout from the current fields before any bind reads it.
     */
    override fun getItemCount(): Int {
        itemViewType.clear()
        itemViewPosition.clear()
        val cinemaCompareStatus = cinemasViewModel.getCinemaCompareStatus()
        val statusCompare = listOf("status_around_me", "NO_PERMISSION").contains(cinemaCompareStatus)
        BrcLog.d("FilmFragmentAdapter", "statusCompare $statusCompare")
        // When this branch is taken, only the no-geolocation row and possibly the current-films
        // row come before the highlighted rows, and no category rows are added.
        if (permissionGranted.not() && filmsViewModel.isSingleCinemaMode.not() && statusCompare) {
            //Order is important here
            itemViewType.add(0, NO_GEOLOC)
            itemViewPosition.add(0, 0)

            if (currentFilms.isNotEmpty()) {
                itemViewType.add(1, CURRENT_FILM_ITEM)
                itemViewPosition.add(1, 0)
            }
        } else {
            // Adds one row per map entry, including entries whose show list is null.
            for (index in 0 until mapShowsByCategorie.size) {
                itemViewType.add(CATEGORIE_ITEM)
                itemViewPosition.add(index)
            }
            if (currentFilms.isNotEmpty()) {
                // The current-films slider goes before the last category. For example, with 3
                // categories loaded, rawIndex is 2 and the rows are cat0, cat1, current, cat2,
                // while itemViewPosition keeps 2 for cat2. With an empty map, 0 or 1 is clamped by
                // coerceIn to the list size, which is 0.
                val rawIndex = if (mapShowsByCategorie.isNotEmpty()) {
                    mapShowsByCategorie.size - 1
                } else if (permissionGranted.not()) {
                    0
                } else {
                    1
                }
                val insertIndex = rawIndex.coerceIn(0, itemViewType.size)
                itemViewType.add(insertIndex, CURRENT_FILM_ITEM)
                itemViewPosition.add(insertIndex, 0)
            }
        }
        // Highlighted rows always follow the category and current-film rows.
        listHighLightedShows.forEachIndexed { index, _ ->
            itemViewType.add(ALAUNE_ITEM)
            itemViewPosition.add(index)
        }

        if (ConstantCommon.isFROrNL()) {
            itemViewType.add(PATHE_HOME)
            itemViewPosition.add(0)
        }

        return itemViewType.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListHighlightedFeelings(position: Int) {
        // Rebinds only that row; for a highlighted row, this starts a new fetchShowById.
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListHighlighted(list: List<Highlighted>) {
        listHighLightedShows.clear()
        listHighLightedShows.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentFilms(list: List<CurrentFilm>) {
        currentFilms.clear()
        currentFilms.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * categories keeps the full list and sets the display order, while categories2 loses the
     * categories that come back with no shows. The first notifyDataSetChanged clears the old
     * category rows before any new result arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<Categorie>) {
        this.categories.clear()
        this.categories2.clear()
        this.categories.addAll(categories)
        this.categories2.addAll(categories)
        this.mapShowsByCategorie.clear()
        notifyDataSetChanged()

        // Because getAllMovies is compared with true, a null value takes the slider path.
        categories.forEach { categorie ->
            if (categorie.getAllMovies() == true) {
                // This branch only moves the result to the UI thread, while the other branch also
                // picks the work thread through the view model's scheduler provider.
                filmsViewModel.getAllShowsOfCategory(categorie.getId())
                    .observeOnUiThread()
                    .subscribe({ list ->
                        shows(
                            filmsViewModel.getShowOfCategoryWithOrder2(
                                listOf(categorie.getId()),
                                list
                            ), categorie
                        )
                    }, { e ->
                        BrcLog.e("FilmsFragment", "error while retrieving setDataOfSliderForGridList")
                        e.printStackTrace()
                    }).addTo(filmsViewModel.getCompositeDisposable())
            } else {
                // showsForSlider[categorie] can be absent, in which case shows() receives null and
                // the category still gets a row.
                filmsViewModel.getShowsForSliderObservable(categorie)
                    .performOnBackOutOnMain(
                        filmsViewModel.getSchedulerProvider()
                    )
                    .subscribe({ showsForSlider ->
                        shows(
                            filmsViewModel.getShowOfCategoryWithOrder2(
                                listOf(categorie.getId()),
                                showsForSlider[categorie]
                            ), categorie
                        )
                    }, { e ->
                        BrcLog.e("FilmsFragment", "error while retrieving getShowsForSliderObservable")
                        e.printStackTrace()
                    }).addTo(filmsViewModel.getCompositeDisposable())
            }

        }
    }

    /**
     * An empty list removes the category from categories2 and adds no row. A null list or one with
     * shows is stored under the category. Results arrive in any order, so the map's insertion
     * order is not the display order.
     */
    private fun shows(shows: List<Show>?, categorie: Categorie) {
        val list = shows?.let { ArrayList(shows) }
        if (list != null && list.isEmpty()) {
            this.categories2.find { it.getId() == categorie.getId() }?.let {
                this.categories2.remove(it)
            }
        } else {
            mapShowsByCategorie[categorie] = list
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the flag that getItemCount and the current-films insert index read, then rebuilds
     * every row.
     */
    fun setGeolocationDisabled(isDisabled: Boolean) {
        permissionGranted = isDisabled
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilmsNoGeolocHolder -> {
                // The last argument reports whether no categories have been set yet.
                holder.bind(
                    false,
                    mHandleHomeButtonListener, categories.isEmpty()
                )
            }

            is FilmSliderViewHoder -> {
                bindFilmSlider(position, holder)
            }

            is FilmCurrentSliderViewHoder -> {
                bindFilmCurrentSlider(holder)
            }

            is FilmsALaUneHolder -> {
                bindHighLightFilm(position, holder)
            }

            is PatheHomeViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * Map keys are sorted by their index in categories so that rows keep the given order whatever
     * order the responses came in. For example, if keys arrived as B, A and categories is [A, B],
     * then categoryPos 0 binds A.
     */
    private fun bindFilmSlider(position: Int, holder: FilmSliderViewHoder) {
        itemViewPosition.getOrNull(position)?.let { categoryPos ->
            val categorie = mapShowsByCategorie.keys.sortedBy { categories.indexOf(it) }.getOrNull(categoryPos)
            categorie?.let {
                holder.bind(
                    categorie,
                    mapShowsByCategorie[categorie],
                    mOpenFilmListener,
                    filmsViewModel,
                    viewPool,
                )
            }
        }
    }

   /**
    * Every current-films row binds the same full currentFilms list.
    */
   private fun bindFilmCurrentSlider(holder: FilmCurrentSliderViewHoder) {
        holder.bind(currentFilms, mOpenFilmListener, viewPool)
    }

    /**
     * Both checks guard against itemViewPosition or the list changing size between layout and
     * bind.
     */
    private fun bindHighLightFilm(position: Int, holder: FilmsALaUneHolder) {
        if (position < itemViewPosition.size) {
            val highLightPosition = itemViewPosition[position]
            if (highLightPosition < listHighLightedShows.size) {
                val alaUne = listHighLightedShows[highLightPosition]
                // The show is loaded asynchronously, and both callbacks drop the result if the
                // holder now sits at another position, because it may have been recycled for a
                // different row. Only the first highlighted entry gets true as the first argument.
                filmsViewModel.fetchShowById(alaUne.getId())
                    .performOnBackOutOnMain(
                        filmsViewModel.getSchedulerProvider()
                    )
                    .subscribe({ show ->
                        if (holder.adapterPosition != position) return@subscribe
                        holder.bind(
                            highLightPosition == 0,
                            show,
                            filmsViewModel,
                            mHandleHomeButtonListener, mOpenFilmListener, position
                        )
                    }, { e ->
                        BrcLog.e("FilmFragmentAdapter", "bindHighLightFilm error : ${e.message}")
                        e.printStackTrace()
                        // After an error the row is still bound, with an empty Show(), so it does
                        // not stay showing stale content.
                        if (holder.adapterPosition != position) return@subscribe
                        holder.bind(
                            highLightPosition == 0,
                            Show(),
                            filmsViewModel,
                            mHandleHomeButtonListener,
                            mOpenFilmListener,
                            position
                        )
                    }).addTo(filmsViewModel.getCompositeDisposable())
            } else {
                // The row is then left as it was, with nothing bound.
                BrcLog.e("FilmFragmentAdapter", "Invalid highLightPosition: $highLightPosition for list size: ${listHighLightedShows.size}")
            }
        }
    }
}

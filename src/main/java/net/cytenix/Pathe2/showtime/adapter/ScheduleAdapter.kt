/*
 * Shows a cinema schedule as a RecyclerView list in one of two modes: POPULAR gives one row per
 * movie, and TIME gives one row per schedule entry in start-time order. setScheduleList stores the
 * schedules, movies and cinemas, then updateItems picks the list for the current sort type and
 * submits it, sometimes with a NoData row in front that carries a message. At bind time the
 * adapter attaches the matching schedules to the movie by writing to its schedules field.
 * ScheduleViewHolder then groups those schedules by cinema and shows them in a nested two-column
 * grid.
 */
package net.cytenix.Pathe2.showtime.adapter

import timber.log.Timber

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.data.entity.ScheduleList
import net.cytenix.Pathe2.data.entity.ScheduleMovie
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.showtime.helper.ScheduleSpanHelper
import net.cytenix.Pathe2.util.NetworkUtils
import net.cytenix.Pathe2.util.mapper.ScheduleGroupMapper
import org.greenrobot.eventbus.EventBus

/**
 * Items of different types are never treated as the same item or as having the same contents, so a
 * row whose item changes type is replaced rather than updated.
 */
class ScheduleAdapter(context: Context) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            // NoData is a data class, so this compares isLoading and overrideText.
            oldItem is NoData && newItem is NoData -> oldItem == newItem
            oldItem is ScheduleMovie && newItem is ScheduleMovie -> oldItem == newItem
            oldItem is Schedule && newItem is Schedule -> oldItem == newItem
            else -> false
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            // Any two NoData rows count as the same item, so a change in loading state or text
            // updates the single header row in place.
            oldItem is NoData && newItem is NoData -> true
            oldItem is ScheduleMovie && newItem is ScheduleMovie -> oldItem.id == newItem.id
            oldItem is Schedule && newItem is Schedule -> oldItem.id == newItem.id
            else -> false
        }
}) {

    private val inflater: LayoutInflater
    // Holds the text from the last schedule list only when that list asked for it, so setSortType
    // can rebuild the list with the same header.
    private var noScheduleText: String? = null

    @Inject lateinit var bus: EventBus
    @Inject lateinit var imageService: ImageService

    // Passed on to every ScheduleViewHolder so the nested grids in different rows can share views.
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    private var sortType: SortType = SortType.POPULAR
    // These three lists are replaced as a whole by setScheduleList; schedules is kept sorted by
    // start time.
    private var movies: List<ScheduleMovie> =
        emptyList()
    private var cinemas: List<Cinema> =
        emptyList()
    private var schedules: List<Schedule> =
        emptyList()

    init {
        inflater = LayoutInflater.from(context)

        // Injection runs in the constructor, so bus and imageService are set before
        // onCreateViewHolder passes them to a holder.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recycledViewPool = pool
    }

    // View type 0 is a schedule row, 1 is the no-data row
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is NoData -> 1

            getItem(position) is Schedule || getItem(position) is ScheduleMovie ->
                0

            else -> throw RuntimeException("Unexpected item type: ${getItem(position)::class.java}!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // POPULAR row: a linear scan over all schedules per bind. Because schedules is sorted, the
        // collected list stays in start-time order.
        if (item is ScheduleMovie) {
            val movieSchedules = ArrayList<Schedule>()

            for (schedule in schedules) {
                if (schedule.movieId == item.id) {
                    movieSchedules.add(schedule)
                }
            }

            // This writes to the movie object held in the submitted list; bindMovie reads the
            // schedules back from it.
            item.schedules = movieSchedules

            val scheduleViewHolder = holder as ScheduleViewHolder

            scheduleViewHolder.bindMovie(item to cinemas, recycledViewPool)
        } else if (item is Schedule) {
            val movieSchedules = ArrayList<Schedule>()
            movieSchedules.add(item)

            for (movie in movies) {
                if (movie.id == item.movieId) {
                    movie.schedules = movieSchedules

                    val scheduleViewHolder = holder as ScheduleViewHolder

                    scheduleViewHolder.bindMovie(movie to cinemas, recycledViewPool)
                    break
                }
            }
        } else if (item is NoData) {
            val noDataViewHolder = holder as NoDataViewHolder

            noDataViewHolder.bindNoData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types here must match the values returned by getItemViewType.
        return when (viewType) {
            0 -> {
                val itemView = inflater.inflate(R.layout.item_schedule, parent, false)
                ScheduleViewHolder(itemView, imageService, bus)
            }

            1 -> {
                val itemView = inflater.inflate(R.layout.item_schedule_no_data, parent, false)
                NoDataViewHolder(itemView)
            }

            else -> throw RuntimeException("Unexpected view type $viewType!")
        }
    }

    // Rebuilds only when the type actually changes. It always passes isLoading false and reuses
    // the stored noScheduleText.
    fun setSortType(type: SortType) {
        val sortChanged = sortType != type
        sortType = type

        if (sortChanged) {
            updateItems(false, noScheduleText)
        }
    }

    // Example: POPULAR with movies [m1, m2] and overrideText "x" submits [NoData(false, "x"), m1,
    // m2]; with null text it submits just [m1, m2]. An empty source list always gives a single
    // NoData row, with or without text.
    private fun updateItems(isLoading: Boolean, overrideText: String?) {
        val noData = listOf(NoData(isLoading, overrideText))

        if (sortType === SortType.POPULAR) {
            if (movies.isEmpty()) {
                submitList(noData)
            } else {
                when (overrideText) {
                    null -> submitList(movies)
                    else -> submitList(noData + movies)
                }
            }
        } else {
            if (schedules.isEmpty()) {
                submitList(listOf(NoData(isLoading, overrideText)))
            } else {
                when (overrideText) {
                    null -> submitList(schedules)
                    else -> submitList(noData + schedules)
                }
            }
        }
    }

    // clear still replaces the stored lists but submits an empty list, so not even a NoData row is
    // shown until the next update or sort change.
    fun setScheduleList(scheduleList: ScheduleList?, isLoading: Boolean, clear: Boolean) {
        // Set empty lists when scheduleList is null
        if (scheduleList != null) {
            val schedulesList = ArrayList<Schedule>()
            // Sorts a new list, so the order of scheduleList.schedules itself is left as it was.
            schedulesList.addAll(scheduleList.schedules)
            schedulesList.sortWith(StartTimeComparator)

            schedules = schedulesList
            movies = scheduleList.movies
            cinemas = scheduleList.cinemas
        } else {
            schedules = emptyList()
            movies = emptyList()
            cinemas = emptyList()
        }

        noScheduleText = if (scheduleList != null) scheduleList.noScheduleText else null
        // The text is kept only when showNoScheduleDate is exactly true; a null list, or false,
        // clears it.
        if (scheduleList?.showNoScheduleDate != true) {
            noScheduleText = null
        }

        if (clear) {
            submitList(emptyList())
        } else {
            updateItems(isLoading, noScheduleText)
        }
    }

    internal class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.no_data_text) protected lateinit var noDataText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * While loading, the centered loading string is shown and overrideText is ignored.
         * Otherwise a non-empty overrideText wins over the default string, and the text is
         * left-aligned.
         */
        fun bindNoData(noData: NoData) {
            if (noData.isLoading) {
                noDataText.setText(R.string.schedule_loading)
                noDataText.gravity = Gravity.CENTER
            } else {
                if (!noData.overrideText.isNullOrEmpty()) {
                    noDataText.text = noData.overrideText
                } else {
                    noDataText.setText(R.string.schedule_no_data)
                }

                noDataText.gravity = Gravity.LEFT
            }
        }
    }

    internal class ScheduleViewHolder(
        itemView: View,
        private val imageService: ImageService,
        bus: EventBus
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * All views are nullable and every use goes through a null check, so a view missing from
         * the layout is skipped rather than causing a crash.
         */
        @BindView(R.id.thumb)                 @JvmField var moviePoster: ImageView? = null
        @BindView(R.id.title)                 @JvmField var title: TextView? = null
        @BindView(R.id.mprs_rating)           @JvmField var mprsRatingView: ImageView? = null
        @BindView(R.id.mprs_classifications)  @JvmField var mprsClassificationsView: LinearLayout? = null
        @BindView(R.id.schedule_items)        @JvmField var scheduleItems: RecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindMovie(
            movieAndCinemas: Pair<ScheduleMovie, List<Cinema>>,
            recycledViewPool: RecyclerView.RecycledViewPool?
        ) {
            val (first, second) = movieAndCinemas
            val cinemas = second
            val movie = first
            // Set by the adapter just before this call; in TIME mode it holds a single entry.
            val schedules = movie.schedules

            title?.text = movie.name

            val thumb = movie.thumb
            // With no thumb, the placeholder is set directly and no image request is made.
            if (thumb != null) {
                val url = imageService.getImageUrl(thumb, ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT)

                moviePoster?.let {
                    ImageLoader.with(it)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(it)
                }
            } else {
                Timber.w("Movie poster URL missing, image will not be loaded.")

                moviePoster?.let {
                    it.setImageDrawable(
                        ContextCompat.getDrawable(it.context, R.drawable.poster_placeholder)
                    )
                }
            }

            // A new listener is set on every bind, so a recycled row opens the movie it currently
            // shows.
            moviePoster?.setOnClickListener(MovieClickListener(movie))

            // LinkedHashMap keeps cinemas in the order of their first schedule. With time-sorted
            // schedules, the cinema with the earliest show comes first.
            val cinemaSchedules = LinkedHashMap<Cinema, ArrayList<Schedule>>()
            for (schedule in schedules) {
                var scheduleCinema: Cinema? = null

                for (cinema in cinemas) {
                    if (cinema.id == schedule.cinemaId) {
                        scheduleCinema = cinema
                        break
                    }
                }

                // Schedules whose cinemaId matches none of the given cinemas are dropped.
                if (scheduleCinema != null) {
                    if (!cinemaSchedules.containsKey(scheduleCinema)) {
                        cinemaSchedules[scheduleCinema] = ArrayList<Schedule>()
                    }

                    cinemaSchedules[scheduleCinema]?.add(schedule)
                }
            }

            val iconRes = NetworkUtils.getAgeRatingIcon(movie.age)
            // 0 means no icon. Clearing the image stops a recycled row from keeping the previous
            // movie's rating.
            if (iconRes != 0) {
                mprsRatingView?.setImageResource(iconRes)
            } else {
                mprsRatingView?.setImageDrawable(null)
            }

            mprsClassificationsView?.let {
                with(it) {
                    // The holder is reused, so icons from the previous bind are removed before new
                    // ones are added.
                    removeAllViews()

                    val context = context

                    if (context != null) {
                        // Icons are added in this fixed order, each only when its level is 1.
                        addRatingIcon(context, R.drawable.kijkwijzer_advies_eng, movie.fear)
                        addRatingIcon(
                            context, R.drawable.kijkwijzer_advies_discriminatie, movie.disc
                        )
                        addRatingIcon(context, R.drawable.kijkwijzer_advies_drugs, movie.drugs)
                        addRatingIcon(context, R.drawable.kijkwijzer_advies_geweld, movie.violence)
                        addRatingIcon(
                            context,
                            R.drawable.kijkwijzer_advies_groftaalgebruik,
                            movie.lang
                        )
                        addRatingIcon(context, R.drawable.kijkwijzer_advies_seks, movie.sex)
                    }
                }
            }

            scheduleItems?.let {
                // A new layout manager and adapter are built on every bind. The span size of each
                // position comes from ScheduleSpanHelper, which is given the cinema map.
                val layoutManager = GridLayoutManager(it.context, 2)

                layoutManager.setInitialPrefetchItemCount(2)
                layoutManager.setSpanSizeLookup(CinemaSpanSizeLookup(cinemaSchedules, recycledViewPool))

                it.setHasFixedSize(false)
                it.itemAnimator = null

                if (recycledViewPool != null) {
                    it.setRecycledViewPool(recycledViewPool)

                    // Children are returned to the shared pool when the grid is detached, so other
                    // rows can reuse them.
                    layoutManager.setRecycleChildrenOnDetach(true)
                }

                val adapter = PopularScheduleAdapter()
                // The items are built from the same cinemaSchedules map that the span lookup
                // reads.
                adapter.submitList(ScheduleGroupMapper.toListItems(cinemaSchedules))

                it.adapter = adapter
                it.layoutManager = layoutManager
            }
        }

        /**
         * Example: fear 1 and drugs 0 add one icon, the fear one. Any value other than 1 adds
         * nothing.
         */
        private fun addRatingIcon(context: Context, icon: Int, level: Int) {
            if (level == 1) {
                val imageView = ImageView(context)
                imageView.setImageResource(icon)

                val iconSize = context.resources.getDimensionPixelSize(R.dimen.kijkwijzer_icon_size)
                val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.kijkwijzer_horizontal_margin)

                mprsClassificationsView?.addView(imageView, layoutParams)
            }
        }

        private class CinemaSpanSizeLookup internal constructor(
            private val map: Map<Cinema, ArrayList<Schedule>>,
            recycledViewPool: RecyclerView.RecycledViewPool?
        ) : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int) = ScheduleSpanHelper.getSpanSize(position, map)
        }

        private class MovieClickListener internal constructor(private val movie: ScheduleMovie) :
            View.OnClickListener {

            override fun onClick(v: View) {
                DetailActivity.startMovieById(v.context, movie.id)
            }
        }
    }

    // Header row: shows a loading message, a custom message or the default no-data string.
    data class NoData(val isLoading: Boolean, val overrideText: String?)

    enum class SortType {
        POPULAR,
        TIME
    }

    companion object {

        /**
         * Orders null start times first, then the rest by compareTo. Example: [null, 20:00, 18:00]
         * sorts to [null, 18:00, 20:00].
         */
        object StartTimeComparator : Comparator<Schedule> {
            override fun compare(o1: Schedule, o2: Schedule): Int {
                val time1 = o1.start
                val time2 = o2.start

                if (time1 === null) {
                    return if (time2 === null) 0 else -1
                } else if (time2 === null) {
                    return 1
                }

                return time1.compareTo(time2)
            }
        }
    }
}

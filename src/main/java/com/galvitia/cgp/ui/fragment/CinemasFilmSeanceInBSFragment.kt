/*
 * Shows one film's details and its showtimes at one cinema on one date, inside a bottom sheet.
 * onViewCreated reads the cinema id, film id, optional filter and date from the arguments, then
 * loads the show through CinemaDetailViewModel. Only when a show is found does it bind the header
 * and then subscribe to OnGetShowAndShowTimesEvent before asking for the cinema's showtimes. Each
 * such event rebuilds the list: it fetches showtimes for this cinema, film and date, filters them
 * with mFilterSeanceObject, groups them by version and hands them to ShowTimeMixedAdapter. Tapping
 * a showtime opens BottomSheetSeanceFragment, and resetting the filter publishes a SetFilterEvent
 * on RxBus.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.ui.adapter.ShowTimeMixedAdapter
import com.galvitia.cgp.ui.adapter.ShowTimeItem
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.db.getGenresDurationString
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.events.OnGetShowAndShowTimesEvent
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterFilmShowtimeInCinemaInBsBinding
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.utils.CPGUtils
import app.ui.adapter.PicassoSingleton
import app.ui.listener.SeanceClickListener
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * CinemasFilmSeanceInBSFragment - Bottom Sheet des séances d'un film dans un cinéma.
 *
 * Affiche en bottom sheet :
 * - Le poster, titre, genres, content ratings du film
 * - Le flag du film
 * - Les séances groupées par version
 * - Le filtre actif et sa possible réinitialisation
 *
 * L'utilisateur peut aussi ouvrir le détail du film ou du cinéma
 * depuis ce fragment.
 *
 * Paramètres :
 * - "param-id-cinema": ID du cinéma
 * - "param-id_film":   ID du film
 * - "param-filter":    FilterSeanceObject sérialisable
 * - "param-date":      Timestamp de la date sélectionnée
 *
 * Communication via SetFilterEvent.
 */
class CinemasFilmSeanceInBSFragment : BaseFragment<AdapterFilmShowtimeInCinemaInBsBinding>(
    AdapterFilmShowtimeInCinemaInBsBinding::inflate
){

    /**
     * Created lazily on first access and scoped to this fragment. It provides the show, the
     * showtimes, the content-rating helpers and the CompositeDisposable that holds the RxBus
     * subscription.
     */
    private val mViewModel: CinemaDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }

    /**
     * Used only to hand to ShowTimeMixedAdapter when the list is built.
     */
    private val cinemasViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }


    /**
     * These defaults stay in effect when arguments are missing: empty ids, and the current time
     * for date when no positive "param-date" is given.
     */
    var idCinema: String = ""
    var idShow: String = ""
    var date: Date = Date()

    /**
     * Replaced by the "param-filter" argument when one is present. Both reset paths replace it
     * with a fresh FilterSeanceObject.
     */
    var mFilterSeanceObject = FilterSeanceObject()

    /**
     * Binds film information from the given show object to the views in the bottom sheet.
     *
     * @param show The [Show] object containing the information to bind.
     */
    private fun bindInfoOfBottomSheet(show: Show) {
        ////////////////////////Binding value show in bottom sheet////////
        val flag = show.flag
        val isNew = show.isNew

        // Set up the FlagView with appropriate visibility and resources
        setupFlagView(
            flag,
            isNew,
            binding.flagView,
            binding.flagView.textviewFlag,
            binding.flagView.iconHeartFlag, binding.flagView.icon3dFlag
        )

        binding.textviewNameFilm.text = show.name

        // Appends the view model's content-rating string to the name. setTextWithContentRating
        // then overwrites the plain text set just above, and its click callback does nothing.
        val pairedRating = "${show.name} ${mViewModel.getImgContentRating(show)}"

        binding.textviewNameFilm.setTextWithContentRating(pairedRating, currentContext) { _, _ ->
        }

        binding.textViewGenresDurationFilm.text = show.getGenresDurationString(currentContext)
        // Converts 16dp to pixels for the top margin; at a density of 2.0 this gives 32px.
        binding.constraintLayoutFilmCinemadetails.layoutParams =
            (binding.constraintLayoutFilmCinemadetails.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        currentContext.resources.displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            }
        // Opens the detail dialog with the idShow field taken from the arguments, not with a value
        // read from show.
        binding.constraintLayoutFilmCinemadetails.setOnClickListener { openFilmDetailDialog(idShow) }
        //Content Rating
        if (show.contentRating.isNotEmpty()) {

            // Only the first content rating is used. Its icon is shown only when the resource id
            // is above 0 and hidden otherwise. With no ratings at all, the icon keeps its layout
            // visibility.
            val contentRating = show.contentRating.firstOrNull() ?: ""
            val titleContentRating = mViewModel.getContentRatingTitle(contentRating)
            val iconRes =CPGUtils.getIdGreyDrawableFromContentRatingTitle(titleContentRating, false)

            if (iconRes > 0) {
                binding.imageViewContentratingFilm.apply {
                    setImageResource(iconRes)
                    visibility = View.VISIBLE
                }
            } else {
                binding.imageViewContentratingFilm.visibility = View.GONE
            }
        }

       //Warning
        binding.imageViewWarningFilm.visibility =
            if (show.warning.isNullOrBlank()) View.GONE else View.VISIBLE

        //Show all movie button
        binding.textViewSeeallmovies.visibility = View.VISIBLE
        // The divider is hidden here, yet its height is still set to 2dp below.
        binding.include.dividerAdapterShowtime.visibility = View.GONE

        binding.textViewSeeallmovies.setOnClickListener { openCinemaDetailDialog(idCinema) }

        binding.include.dividerAdapterShowtime.layoutParams =
            (binding.include.dividerAdapterShowtime.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    currentContext.resources.displayMetrics
                ).toInt()
            }
        // The singleton must already hold an instance at this point; if it is null, binding stops
        // with an IllegalStateException.
        PicassoSingleton.pendingInit = false
        val picasso = PicassoSingleton.instance
            ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
        // Shows the skeleton placeholder while the poster loads and a black background if loading
        // fails.
        picasso.load(show.poster?.getAuto())
            .placeholder(R.drawable.background_skeleton_poster)
            .error(R.drawable.background_black)
            .into(binding.imageviewPosterFilm)
        // Replaces the filter with an empty one and publishes it with the current date. The list
        // itself is rebuilt only when the next OnGetShowAndShowTimesEvent arrives.
        binding.include.buttonResetFilter.setOnClickListener {
            mFilterSeanceObject = FilterSeanceObject()
            RxBus.publisher.onNext(SetFilterEvent(mFilterSeanceObject, date, 3))
        }

    }

       /**
        * Subscribes to show-time loading events and requests the show times of the cinema
        * for the selected date.
        */
    private fun bindShowTimesOfShow() {
        val recyclerviewSeanceAdaptercinemaseance = binding.include.recyclerviewSeanceAdaptercinemaseance
        // The subscription is made before the request below so that an event published as a result
        // of that request reaches this listener. It is stored in the view model's
        // CompositeDisposable, whose clearing is tied to registerViewModelForAutoClear.
        mViewModel.compositeDisposable.add(
            RxBus.listen(OnGetShowAndShowTimesEvent::class.java)
                .subscribe { event ->
                    if (event != null) {
                        // The event's contents are ignored; each event makes the list re-query the
                        // view model and be rebuilt from scratch.
                        displayShowShowTimes(recyclerviewSeanceAdaptercinemaseance)
                    }
                }
        )
        // Requests every showtime of the cinema for the selected date, passed as epoch
        // milliseconds; the film is narrowed later in displayShowShowTimes.
        mViewModel.getShowTimesOfCinema(
            this.idCinema,
            this.date.time
        )
    }
        /**
         * Displays show times for a movie in the given [RecyclerView] based on cinema id, movie id, and date.
         *
         * @param recycle the [RecyclerView] to be used for displaying the show times
         */
    private fun displayShowShowTimes(recycle: RecyclerView) {

        // Selects showtimes matching all three keys from what the view model currently holds.
        val showTimes = mViewModel.getShowTimesByCinemaIdAndShowIdAndDate(
            idCinema = this.idCinema,
            idShow = this.idShow,
            date = this.date
        )

        // 👉 Appliquer le filtre ici
        val filteredShowTimes = mViewModel.getShowtimeWithDateVersionTag(showTimes, this.mFilterSeanceObject)

        // When filtering leaves nothing, the "no showtime" layout replaces the list.
        if (filteredShowTimes.isEmpty()) {
            binding.include.linearLayoutNoseanceFilm.visibility = View.VISIBLE
            recycle.visibility = View.GONE
        } else {
            binding.include.linearLayoutNoseanceFilm.visibility = View.GONE
            recycle.visibility = View.VISIBLE

            recycle.isNestedScrollingEnabled = false


            // One ShowTimeItem.Grouped per version key, in the iteration order of the returned map.
            val versionedShowTimes = mViewModel.groupShowTimesByVersion(filteredShowTimes)

            // For example, a map with keys A to [s1, s2] and B to [s3] becomes two Grouped items,
            // holding two showtimes and one showtime.
            val groupedShowTimes = mutableListOf<ShowTimeItem.Grouped>()
            versionedShowTimes.forEach {
                groupedShowTimes.add(ShowTimeItem.Grouped(it.key, it.value))
            }

            // A new layout manager and adapter are set on every event, which replaces any previous
            // list content.
            recycle.layoutManager = LinearLayoutManager(
                currentContext,
                LinearLayoutManager.VERTICAL,
                false
            )
            val adapter = ShowTimeMixedAdapter(
                currentContext,
                groupedShowTimes,
                cinemasViewModel,
                seanceViewClickListener
            )
            recycle.adapter = adapter
        }
        // The loading skeleton is hidden in both branches, whether or not showtimes were found.
        binding.include.layoutSkeleton.root.visibility = View.GONE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the view model for automatic clearing, which also disposes the showtime
        // subscription held in its compositeDisposable.
        registerViewModelForAutoClear(mViewModel)
        // With no arguments, nothing is loaded and the skeleton stays visible.
        arguments?.let {

            idCinema =  it.getString("param-id-cinema", "")

            idShow = it.getString("param-id_film", "")

             (it.getSerializable("param-filter") as FilterSeanceObject?)?.let { filter ->
                 mFilterSeanceObject = filter
             }
             // A missing key reads as 0, so only a positive timestamp replaces the default of now.
             if (it.getLong("param-date", 0) > 0) {
                 date = Date(it.getLong("param-date"))
             }

            // If loadShow returns null, neither the header nor the showtimes are bound.
            mViewModel.loadShow(idShow)
                 ?.let { show ->
                     bindInfoOfBottomSheet(show)
                     bindShowTimesOfShow()
                 }

        }

    }


    /**
     * Only onClickShowTime and onReinitFilter act; every other callback is left empty.
     */
    private val seanceViewClickListener = object : SeanceClickListener {
        override fun onClickCinema(id: String) {
        }

        override fun onClickShowTime(showtime: ShowTime) {
            // Opens the seance sheet for the showtime's refCmd in the parent fragment manager,
            // under the tag "modal".
            BottomSheetSeanceFragment.newInstance(showtime.refCmd).show(parentFragmentManager, "modal")

        }

        override fun onClickProchaineDate(date: Date) {
        }

        override fun onClickFavoriteCinema(refFavorite: String, position: Int) {
        }

        override fun onClickFilm(id: String) {
        }

        // Publishes the date supplied by the adapter rather than the date field, along with a
        // fresh filter.
        override fun onReinitFilter(date:Date) {
            mFilterSeanceObject = FilterSeanceObject()
            RxBus.publisher.onNext(SetFilterEvent(mFilterSeanceObject,date, 3))
        }
    }
}

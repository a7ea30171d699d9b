/*
 * Shows a full-screen dialog with the details of one show, whose id comes from the fragment
 * arguments. onViewCreated reads that id and subscribes to the view model's getShow through the
 * scheduler provider. The emitted show goes to handleData, which first fires two analytics calls
 * and then fills every view: the trailer list, the similar-films slider, the synopsis, duration,
 * genres, credits, poster, content rating, warning and release dates. Trailer taps go to the video
 * player helper. Similar-film taps open a bottom sheet only when the feature gate allows it.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FilmSliderAdapter
import app.ui.adapter.TrailerAdapter
import androidx.room.AppHelpers
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Trailer
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.db.getTheLargest
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentFilmPlusDinfosBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.galvitia.cgp.utils.VideoPlayerUtils
import app.ui.adapter.PicassoSingleton
import listener.OpenFilmListener
import app.ui.listener.TrailerPlayListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.DateUtils
import ui.slides.FeatureGate

class FilmMoreInfosFragment :
    BaseDialogFragment<FragmentFilmPlusDinfosBinding>(FragmentFilmPlusDinfosBinding::inflate) {

    /**
     * Assigned only inside handleData when the show has a trailer list; if trailers is null these
     * stay uninitialised and reading them would throw.
     */
    private lateinit var mAdapter: TrailerAdapter
    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mRecyclerViewSimilar: RecyclerView
    /**
     * Built in handleData with an empty list; nothing shown here refills it.
     */
    private var mAdapterSimilar: FilmSliderAdapter? = null
    /**
     * Stays empty when the fragment has no arguments, and getShow is then called with that empty
     * id.
     */
    private var id: String = ""

    /**
     * Created on first access and scoped to this fragment, so the subscription, schedulers and
     * analytics logic all come from one instance.
     */
    private val mViewModel: FilmViewModel by lazy {
        ViewModelProvider(this, factory)[FilmViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, and stretches it to match the
        // parent in both directions so the dialog fills the screen.
        dialog?.also {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            id = requireArguments().getString("param-id_film", "")
        }

        // The scheduler provider comes from the view model. Errors are only logged; the dialog
        // stays open with its unfilled layout.
        val disposable = mViewModel.getShow(id).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe(
            { show ->
                handleData(show!!)
            },
            { e ->
                val tag = FilmDetailFragment.TAG
                AppLogger.logger?.log(
                    LogLevel.ERROR,
                    "$tag : onCreateView getShow"
                )
                e.printStackTrace()
            }
        )
        // Adding the subscription to the view model's container ties its disposal to that
        // container, not to this view.
        mViewModel.compositeDisposable.add(disposable)
        binding.imageViewBackToolbar.setOnClickListener {
            if (dialog!=null){
                // hide() keeps the dialog and this fragment alive instead of dismissing them.
                dialog!!.hide()
            }
        }
    }

    private fun handleData(show: Show) {

        // Both analytics calls run before any view is bound, once per emitted show.
        sendMarquage()

        sendTrackingScreenViewToFirebase(show)


        val trailers: ArrayList<Trailer> = ArrayList()
        val noMainTrailers: ArrayList<Trailer> = ArrayList()


        /** Only show show's trailers */
        show.trailers?.let {
            // Main trailers are placed first and each group keeps its source order; for [A,
            // B(main), C] the list becomes [B, A, C].
            val showTrailers = ArrayList<Trailer>()
            showTrailers.addAll(it)

            showTrailers.forEach { trailer ->
                if (trailer.isMain) {
                    trailers.add(trailer)
                } else {
                    noMainTrailers.add(trailer)
                }
            }
            /** We favour to show main trailers first then the others */
            trailers.addAll(noMainTrailers)

            mAdapter = TrailerAdapter(
                currentContext,
                trailers,
                object : TrailerPlayListener {
                    override fun openVideoPlayer(
                        trailerLink: String,
                        videoTitle: String?,
                        videoType: String?
                    ) {
                        openVideoPlayerForTrailer(trailerLink, videoType)
                    }
                }
            )
            mRecyclerView = binding.recylerviewTrailerfragment
            mRecyclerView.layoutManager = LinearLayoutManager(currentContext, RecyclerView.HORIZONTAL, false)
            mRecyclerView.adapter = mAdapter

        }

        mRecyclerViewSimilar = binding.recylerviewSimilarFragment
        mRecyclerViewSimilar.layoutManager = LinearLayoutManager(currentContext, RecyclerView.HORIZONTAL, false)
        // openAllFilms is a no-op here; only openFilm reacts, via the gated bottom sheet.
        mAdapterSimilar =
            FilmSliderAdapter(currentContext, ArrayList(), object : OpenFilmListener {
                override fun openAllFilms(sectionType: Int?, categoryId: String?) {
                }

                override fun openFilm(film: String, position: Int) {
                    openFilmDetailDialog(film)
                }

            }, mViewModel)
        mRecyclerViewSimilar.adapter = mAdapterSimilar
        mRecyclerViewSimilar.isNestedScrollingEnabled = false
        binding.movieTitle.text = show.name

        show.synopsis?.let {
            binding.textviewSummaryFilm.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }

        binding.imageviewShareFilm.setOnClickListener {
            val intent = Intent.createChooser(
                mViewModel.shareText(show, currentContext),
                "Share with"
            )
            startActivity(intent)
        }

        // show.duration is read as minutes and the minutes part is zero-padded. For example 125
        // gives "2h05", 130 gives "2h10", and 0 gives an empty text.
        val duration = if (show.duration != 0) {
            val hours = show.duration / 60
            val minutes = show.duration % 60
            "$hours" + "h" + if (minutes >= 10) minutes else "0" + minutes
        } else ""

        binding.durationTextview.text = duration

        var showType = ""

        /**Only if we manage to get genres from a show, add them to the text*/
        show.genres?.let {
            // Joins the genres with ", " and adds no trailing separator: ["Drame", "Action"]
            // becomes "Drame, Action". An empty list leaves the text empty.
            for (j in 1..it.size) {
                showType += it[j - 1]

                if (j < it.size) {
                    showType += ", "
                }
            }
        }

        binding.typeTextview.text = showType

        /** Directors */
        val directors = show.directors
        // The director, actor and nationality labels become visible only when there is data;
        // otherwise they keep their layout visibility.
        if (!directors.isNullOrEmpty()) {
            binding.directorLabel.visibility = View.VISIBLE
            binding.directorTextview.text = AppHelpers.joinWithCommas(show.directors)
        }

        /** Actors */
        val actors = show.actors
        if (!actors.isNullOrEmpty()) {
            binding.actorsLabel.visibility = View.VISIBLE
            binding.actorsTextview.text = AppHelpers.joinWithCommas(show.actors)
        }

        /** Nationality */
        if (!show.nationality.isNullOrEmpty()){
            binding.nationalityLabel.visibility = View.VISIBLE
            binding.nationalityTextview.text = show.nationality
        }

        val image = show.poster?.getAuto()
        if (!image.isNullOrEmpty()) {
            // Reads the shared Picasso instance and throws IllegalStateException if it was never
            // set. The placeholder shows while loading and the default thumbnail shows on failure.
            PicassoSingleton.pendingInit = false
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            picasso
                .load(show.poster?.getAuto())
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.show_thumbnail_default)
                .into(binding.imageviewAvatar, null)
        }
        // Tapping the poster opens a larger version in its own dialog.
        binding.cardviewAvatar.setOnClickListener {
            openDialogPoster(show)
        }

        /** Show's content rate */
        var showRateDrawable: Drawable? = null
        // Only the first content-rating entry is used, both here and in the analytics parameters.
        val showContentRate: String? =
            if (show.contentRating.isNotEmpty()) show.contentRating[0] else null

        showContentRate?.let {
            val showRateId: Drawable? =
                mViewModel.getContentRatingDrawable(it, currentContext)

            // The drawable is kept in showRateDrawable so the warning block below can tell whether
            // a rating icon was shown.
            showRateId?.let {
                showRateDrawable = it
                binding.imageviewContentratingFilm.setImageDrawable(it)
                binding.imageviewContentratingFilm.visibility = View.VISIBLE
            }
        }

        /** Warnings */
        show.warning?.let {
            // A non-empty warning shows the warning icon and makes the rating area open a modal
            // with the warning text.
            if (it.length != 0) {
                binding.imageviewWarningFilm.visibility = View.VISIBLE
                binding.constraintLayoutTypecontentratingFilm.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("param-warning", show.warning)

                    val customDialogFragment = CustomDialogFragment()
                    customDialogFragment.arguments = bundle
                    customDialogFragment.show(parentFragmentManager, "modal")
                }
                // The text is shown only when the show has a warning, its first rating counts as
                // an age rating, and no drawable was found for that rating.
                if (showContentRate != null && mViewModel.isAgeRating(showContentRate.toString()) && showRateDrawable == null)
                    binding.textviewToutPublique.visibility = View.VISIBLE
            }
        }

        val dates = show.releasedAts
        dates?.let { releasedAts ->
            val dateVersionList = AppHelpers.parseReleaseDates(releasedAts)
            if (dateVersionList.isNotEmpty()) {
                // Without multiReleasedAt only the first parsed date is shown. Otherwise every
                // date is shown, separated by a blank line. Both use the "dd MMMM yyyy" pattern.
                if (!show.multiReleasedAt) {
                    val context = currentContext
                    val date = DateUtils.parseDate(dateVersionList[0].date)
                    val dateStr = DateUtils.formatDate(context, date, "", "dd MMMM yyyy")
                    binding.releasedateTextview.text = dateStr
                } else {
                    val context = currentContext
                    val dateStr = dateVersionList.joinToString("\n\n") {
                        val date = DateUtils.parseDate(it.date)
                        DateUtils.formatDate(context, date, "", "dd MMMM yyyy")
                    }
                    binding.releasedateTextview.text = dateStr
                }

            }
        }

    }

    private fun openDialogPoster(show: Show) {
        val bundle = Bundle()
        // Passes the largest poster variant, which may be null when the show has no poster.
        bundle.putString("param-poster-url", show.poster?.getTheLargest())

        val customFilmFragment = PosterDialogFragment()
        customFilmFragment.arguments = bundle
        customFilmFragment.show(parentFragmentManager, "modal")
    }

    private fun openVideoPlayerForTrailer(trailerLink: String, videoType: String?) {
        var characterizedVideoType: String

        // Picks "youtube" when the type says so or when the link contains "youtu", which covers
        // both youtube.com and youtu.be links. Every other link is treated as "local".
        characterizedVideoType = if (videoType == "youtube" || trailerLink.contains("youtu")) {
            "youtube"
        } else {
            "local"
        }
        VideoPlayerUtils.openVideoPlayer(requireContext(), trailerLink, characterizedVideoType)
    }

    private fun sendTrackingScreenViewToFirebase(show: Show) {
        // Genres are joined with "," and no space here, unlike the ", " used on screen.
        val genres = show.genres?.joinToString(",") ?: ""
        val contentRatingId = show.contentRating.getOrNull(0)
        // The rating title is looked up by id in the data source and falls back to an empty string
        // when the id is missing or unknown.
        val contentRatingTitle = if (contentRatingId != null) {
            mViewModel.realmDataSource.findContentRatingById(contentRatingId)?.title ?: ""
        } else {
            ""
        }
        // This flag counts any non-null warning, including an empty one, while the screen shows
        // the warning icon only for a non-empty one.
        val hasWarning = if (show.warning != null) "1" else "0"
        // Requires mMarquageEventLogic to be a MarquageEventLogicImpl; any other implementation
        // fails the cast with ClassCastException.
        val params = MarquageParams(
            "movie_infos_screen",
            "movies",
            film_name = show.name,
            film_id = show.id,
            film_category = genres,
            interdiction_level = contentRatingTitle,
            warning = hasWarning
        )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, params)
    }

    /**
     * Posts the screen event by name and has the same cast requirement as the tracking call above.
     */
    private fun sendMarquage() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("film_infos_screen")
    }

    /** This function opens an intermediate screen film detail (only when the feature check allows it). */
    fun openFilmDetailDialog(showId: String) {
        // When the gate is off, tapping a similar film does nothing.
        if (FeatureGate.isEnabled(2)) {
            val dialogFragment: FilmDetailBottomSheetDialogFragment =
                FilmDetailBottomSheetDialogFragment.newInstance(showId)

            // Using the child fragment manager makes this dialog the owner of the bottom sheet.
            val ft = childFragmentManager.beginTransaction()
            dialogFragment.show(ft, FilmDetailBottomSheetDialogFragment.TAG)
        }
    }
}

/*
 * Shows a cinema's featured slides in a bottom sheet dialog. newInstance puts the cinema id and a
 * favorite flag into the arguments. onViewCreated reads the id, looks up the cinema in the view
 * model to set the title and send tracking events, then fetches the cinema detail and builds the
 * slide list when it arrives. A tap on a slide goes through openSlideALaUne, which opens either an
 * in-app web view or an external browser. The fetch subscription is added to the view model's
 * composite disposable.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import app.adapter.CinemaContentAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentALaUneSlidesBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.TariffListViewModel
import io.reactivex.rxkotlin.addTo
import listener.SlideClickListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R

/**
 * Fragment: A LA UNE slides
 */
class ALaUneSlidesFragment :
    BaseBottomSheetDialogFragment<FragmentALaUneSlidesBinding>(FragmentALaUneSlidesBinding::inflate) {

    companion object {

        /**
         * Create new instance of [ALaUneSlidesFragment]
         */
        fun newInstance(cinemaId: String, isFavoriteCinema: Boolean): ALaUneSlidesFragment {
            val bundle = Bundle().apply { putString("param-id_cinema", cinemaId) }
            // Both values go into the same bundle: the second apply adds the favorite flag to it
            // before it is assigned as the arguments.
            return ALaUneSlidesFragment().apply { arguments = bundle.apply { putBoolean("param-id_cinema_is_favorite", isFavoriteCinema)} }
        }
    }

    /**
     * Set from the arguments in onViewCreated, before both the synchronous cinema lookup and the
     * detail fetch use it.
     */
    private var cinemaId = ""
    /**
     * Null when the view model has no cinema for the id. In that case the title and the screen
     * marquage are skipped, and the Firebase parameters carry a null name and id.
     */
    var cinema: Cinema? = null

    /* SlideClickListener --> Listener pour defenir toutes action s'il faut faire lors d'un clic sur un slide */
    private val openSlideALaUne = object : SlideClickListener {
        // A null url does nothing. A url containing "/m/actualit" opens in the in-app web view,
        // with the cinema name, or an empty string, as the title fallback.
        override fun openWebViewLink(title: String?, url: String?) {
            url?.let {
                when {
                    it.contains("/m/actualit") ->
                        openWebView(url, title ?: cinema?.name.orEmpty(), true, 0)
                    else -> {
                        val newUrl = if (!it.startsWith("http://") && !it.startsWith("https://")) "http://$it" else it
                        currentContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
                    }
                }
            }
        }
    }

    /**
     * Both view models are created lazily on first access and scoped to this fragment through the
     * shared factory.
     */
    private val mDetailViewModel by lazy { ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java] }
    private val tariffListViewModel by lazy { ViewModelProvider(this, factory)[TariffListViewModel::class.java] }

    /**
     * Assigned in onViewCreated before the fetch starts, so it is set by the time initRecyclerView
     * runs in the success callback.
     */
    private lateinit var mRecyclerView: RecyclerView

    /* initialisation et setup de la liste des slides recuperee
    * puis envoyee a l'adapteur de view */
    private fun initRecyclerView(slides: List<Slide>) {
        mRecyclerView.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.adapter =
            CinemaContentAdapter(
                currentContext,
                slides,
                cinema,
                mDetailViewModel,
                openSlideALaUne
            )
    }

    /**
     * The cast needs the view model's marquage logic to be a MarquageEventLogicImpl. Any other
     * implementation throws a ClassCastException.
     */
    private fun sendMarquage() {
        // POST MARQUAGE EVENT
        val marquageScreenName = "cinema_a_la_une_screen"
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread(marquageScreenName)
    }

    private fun sendTrackingScreenViewToFirebase() {
        val marquageParams = MarquageParams("cinema_events_screen",
            "cinemas", cinema_name = cinema?.name, cinema_id = cinema?.id)
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, marquageParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tariffListViewModel.setParentFragment(this)
        mRecyclerView = binding.recyclerviewALaUneSlides

        binding.imageviewCloseALaUneSlides.setOnClickListener {
            // dismissAllowingStateLoss lets the close button work even after the fragment state
            // has been saved.
            dismissAllowingStateLoss()
        }

        arguments?.let {
            cinemaId = it.getString("param-id_cinema", "")
        }

        cinema = mDetailViewModel.getCinemaById(cinemaId)

        cinema?.let {
            binding.textviewCinemaName.text = currentContext.getString(R.string.a_la_une_fragment_title, it.name)
            sendMarquage()
        }

        sendTrackingScreenViewToFirebase()

        // The success callback builds the list from the fetched slides. On failure the error is
        // only logged, no adapter is set, and the list stays blank.
        mDetailViewModel.fetchCinemaDetail(cinemaId).performOnBackOutOnMain(mDetailViewModel.schedulerProvider)
            .subscribe({

                /* Adapter de view et liste des slides recuperes */
                initRecyclerView(it.slides)

            }, { t: Throwable ->
                val message = "getCinemaDetailApi loading problem : $t"
                AppLogger.logger?.log(LogLevel.ERROR, "$tagClassName : $message")
                t.printStackTrace()
            })
            .addTo(mDetailViewModel.compositeDisposable)
    }

    /**
     * Shows a WebViewFragment as a dialog in the parent fragment manager, under
     * WebViewFragment.TAG.
     */
    fun openWebView(url: String, title: String, token: Boolean, tag: Int) {
        val fragment = WebViewFragment.newInstance(url, token, title)
        if (!fragment.isVisible) {
            fragment.show(parentFragmentManager, WebViewFragment.TAG)
        }
    }

}

/*
 * Shows a cinema's practical information in a dialog. It reads a cinema id from the arguments and
 * asks CinemaDetailViewModel for that cinema from the database. If the cinema is found, it fills
 * in the name and backdrop, posts the screen event, sets the tracking user properties, and builds
 * a vertical list with CinemaContentAdapter backed by TariffListViewModel. Both view models are
 * created lazily from the same factory and scoped to this fragment. If the lookup returns null,
 * only the close button and the inset padding are set up.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import app.adapter.CinemaContentAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentCinemaInfoBinding
import app.util2.setWindowInsetsMode
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.TariffListViewModel
import app.ui.adapter.PicassoSingleton
import net.cytenix.Pathe2.R

class CinemaInfoFragment :
    BaseDialogFragment<FragmentCinemaInfoBinding>(FragmentCinemaInfoBinding::inflate) {

    /**
     * Lazy, so the factory is first read when onViewCreated touches the view model.
     */
    private val mDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }

    private val tariffListViewModel by lazy {
        ViewModelProvider(this, factory)[TariffListViewModel::class.java]
    }

    /**
     * Stays "" when the arguments or the key are missing, and is passed to the lookup unchanged.
     */
    private var cinemaId: String = ""
    private lateinit var mRecyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleViewInsets(view)
        // Called before the adapter that receives this view model is built.
        tariffListViewModel.setParentFragment(this)
        mRecyclerView = binding.recylerviewCinemaInfo

        binding.imageviewCloseCinema.setOnClickListener {
            dismissAllowingStateLoss()
        }
        arguments?.let {
            cinemaId = it.getString("param-id_cinema", "")
        }

        // Every step below needs the cinema, so a null lookup leaves the name, image and list
        // empty.
        mDetailViewModel.getCinemaByIdFromDatabase(cinemaId)?.let { cinema ->
            fillDataToLayout(cinema)
            sendMarquage()
            sendTrackingScreenViewToFirebase(cinema)
            initRecyclerView(cinema)
        }
    }

    private fun fillDataToLayout(cinema: Cinema) {

        binding.textviewCinemaName.text = cinema.name

        // The image loads only when both backdrop and getAuto give a non-null value; otherwise the
        // image view keeps its layout default.
        cinema.backdrop?.getAuto()?.let { backgroundUrl ->
            PicassoSingleton.pendingInit = false
            // A null singleton instance stops the load with an IllegalStateException instead of
            // failing silently.
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            // The placeholder shows while loading, and the error drawable replaces it if the load
            // fails.
            picasso
                .load(backgroundUrl)
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.background_black)
                .into(binding.imageviewBackgroundCinema)
        }
    }

    private fun initRecyclerView(cinema: Cinema) {
        // A vertical, non-reversed list.
        mRecyclerView.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
        val animator = DefaultItemAnimator()
        mRecyclerView.itemAnimator = animator
        // The adapter receives the parent fragment manager, the context and the tariff view model
        // along with the cinema.
        val cinemaContentAdapter = CinemaContentAdapter(
            parentFragmentManager,
            currentContext,
            tariffListViewModel,
            cinema = cinema,
        )
        mRecyclerView.adapter = cinemaContentAdapter
    }

    /**
     * The listener pads the root view with the system-bar insets at the top and bottom. It returns
     * the insets unconsumed, so child views still receive them.
     */
    private fun handleViewInsets(parent: View) {
        mainActivity?.let { activity ->
            activity.window.setWindowInsetsMode(false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(parent) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = insets.top, bottom = insets.bottom)
            windowInsets
        }
    }

    /**
     * The arguments are positional: the screen name, the "cinemas" category, eight nulls, then the
     * cinema name and id. The cast throws ClassCastException if mMarquageEventLogic is any other
     * implementation.
     */
    private fun sendTrackingScreenViewToFirebase(cinema: Cinema) {
        val id = cinema.id
        val name = cinema.name
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(
            currentContext,
            MarquageParams(
                "cinema_infos_screen",
                "cinemas",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                name,
                id
            )
        )
    }

    /**
     * Uses the same screen name as the user-property call, so both refer to one screen.
     */
    private fun sendMarquage() {
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinema_infos_screen")
    }

    companion object {

        /**
         * The simple class name, available to callers as a fragment tag.
         */
        val TAG: String = CinemaInfoFragment::class.java.simpleName

        /**
         * Stores the id under the key that onViewCreated reads back.
         */
        fun newInstance(cinemaId: String) = CinemaInfoFragment().apply {
            arguments = bundleOf("param-id_cinema" to cinemaId)
        }
    }
}

package com.galvitia.cgp.ui.fragment

import android.view.View
import androidx.annotation.OptIn
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.ui.adapter.FilmDetailPagerAdapter
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnComparesCinemas
import com.galvitia.cgp.data.model.events.OnFavorisCinemas
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.CustomControlView3Binding
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CinemasViewModel
import net.cytenix.Pathe2.R
import listener.CardActionListener
import logging.LogLevel
import logging.log

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(),
    CardActionListener {

    /**
     * Created on first access and scoped to this fragment, so it lives as long as the fragment's
     * ViewModel store.
     */
    val mCinemasViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }

    private lateinit var show: Show
    private var filmPagerAdapter: FilmDetailPagerAdapter? = null

    @OptIn(UnstableApi::class)
    private var player: ExoPlayer? = null
    private var mPlayWhenReady = true
    private var mPlaybackPosition = 0L
    private var isFullscreen = false
    private var isMuted = true // Player initialisé en muet
    private var hasUserInteractedWithVolume = false // Flag pour suivre l'interaction utilisateur
    private var filterSeanceObject: FilterSeanceObject = FilterSeanceObject()
    private var isLoginFromFilmDetail = false
    private var isLoginFromFilmDetailMyList = false

    private var titleTrailer = ""
    private var showId = ""

    private var listComparesCinemas: ArrayList<String> = ArrayList()
    private lateinit var controlsBinding: CustomControlView3Binding

    @OptIn(UnstableApi::class)
    private fun initVideoPlayerFragment(show:Show) {
        // If the custom controller view is absent, no listeners are bound and controlsBinding
        // stays uninitialized, which is why later code checks isInitialized before using it.
        val controllerView = binding.playerView.findViewById<View>(R.id.exo_controller_custom)

        controllerView?.let { view ->
            val bindingControls = CustomControlView3Binding.bind(view)
            controlsBinding = bindingControls


            bindingControls.volumeBtn.setOnClickListener {
                // Recorded before toggling so any later volume handling can tell a user choice
                // from the initial muted state.
                hasUserInteractedWithVolume = true // Marque que l'utilisateur a interagi
                isMuted = !isMuted
                handlePlayerVolume(player,isMuted)


                val labelMarquage = MarquageParams( source = "catalog::movie_page_screen", title = "activate_sound", pageVisited = "activate_sound", typeObject = "movie", contentTitle = titleTrailer, idObject = show.id, refComponentInteraction = "autoplay_trailer"  )
                mViewModel.mMarquageEventLogic.sendMarquageEvent(labelMarquage, currentContext, "activate_sound")

            }

            bindingControls.orientationBtn.setOnClickListener {
                if (isFullscreen) {
                    exitFullscreen()
                } else {
                    enterFullscreen()
                }

                val labelMarquage = MarquageParams( source = "catalog::movie_page_screen", title = "fullscreen_cta", pageVisited = "fullscreen_cta", typeObject = "movie", contentTitle = titleTrailer, idObject = show.id, refComponentInteraction = "autoplay_trailer"  )
                mViewModel.mMarquageEventLogic.sendMarquageEvent(labelMarquage, currentContext, "fullscreen_cta")
            }


            bindingControls.playPauseBtn.setOnClickListener {
                if (player?.isPlaying == true) {
                    player?.pause()
                    // Audio focus is released on pause; it is requested again only when resuming
                    // with sound on.
                    abandonAudioFocus()
                    controlsBinding.playPauseBtn.setImageResource(R.drawable.play_icon)
                } else {
                    // When sound is on, playback only starts once audio focus is granted
                    if (isMuted || requestAudioFocus()) {
                        player?.play()
                        controlsBinding.playPauseBtn.setImageResource(R.drawable.pause_icon)
                    }
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun localPlayer(uri: String) {
        val trackSelector = DefaultTrackSelector(this@FilmDetailFragment.currentContext)
        // Caps track selection at standard definition.
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .setMaxVideoSizeSd())

        binding.playerView.visibility = View.VISIBLE
        // The field is cleared while the new player is built and only set once it is fully
        // configured, so controller clicks in between act on no player.
        player = null

        val localPlayer: ExoPlayer = ExoPlayer.Builder(this@FilmDetailFragment.currentContext)
            .setTrackSelector(trackSelector)
            .build()

        binding.playerView.player = localPlayer
        binding.playerView.setControllerAutoShow(false)

        localPlayer.setMediaItem(MediaItem.fromUri(uri))
        localPlayer.setPlaybackSpeed(1f)

        localPlayer.prepare()

        // A saved position of 0 means start from the beginning, so no seek is needed.
        if (mPlaybackPosition > 0) {
            localPlayer.seekTo(mPlaybackPosition)
        }

        // Restores the saved play/pause intent; with false the player is prepared but stays
        // paused.
        localPlayer.playWhenReady = mPlayWhenReady
        if (mPlayWhenReady) {
            localPlayer.play()
        }

        // Each new player starts with default volume, so the current mute state must be reapplied.
        handlePlayerVolume(localPlayer, isMuted)

        // Synchronize custom play/pause icon with playback state
        if (::controlsBinding.isInitialized) {
            controlsBinding.playPauseBtn.setImageResource(if (mPlayWhenReady) R.drawable.pause_icon else R.drawable.play_icon)
        }

        player = localPlayer
    }

    private fun initListenRxBus(){

        disposables += rxBus.listen(OnUserAccountFetched::class.java).subscribe({ event ->
            if(event.userAccount != null){
                // Pending login flows take priority: the rating flow first, then add-to-list; each
                // flag is reset so the next account event takes the default refresh path.
                if(isLoginFromFilmDetail){
                    isLoginFromFilmDetail = false
                    animationDisplayNoteLayout()
                }else{
                    if(isLoginFromFilmDetailMyList){
                        isLoginFromFilmDetailMyList = false
                        addFilmToMyList(showId, true)
                        sendEventLabelMarquage()
                    }else{
                        displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId = showId)
                        displayAddToMyListIconAndText(showId = showId)
                        // show is lateinit and may not be set yet when the account arrives.
                        if (::show.isInitialized) {
                            fetchHots(show)
                        }

                    }
                }
            }
        },{
            it.message?.let { message ->
                AppLogger.logger?.log(LogLevel.ERROR, TAG+" : "+message)
            }
        })


        disposables += rxBus.listen(SetFilterEvent::class.java).subscribe { event ->
            if (event.page == 1) {
                setFilterSeanceObject(event.filterSeanceObject)
                filterSeanceObject = event.filterSeanceObject
                filmPagerAdapter?.let { adapter ->
                    adapter.filterSeanceObject = event.filterSeanceObject
                    adapter.adaptersByPosition.forEach { (position, cinemaAdapter) ->
                        val list = adapter.cinemaAdapters[position]
                        // Positions with no cached showtimes, or an empty list, are left
                        // untouched.
                        if (list != null && list.isNotEmpty()) {
                            val filterList = adapter.filterShowtimes(list, event.filterSeanceObject)
                            cinemaAdapter.updateShowtimes(adapter.show, filterList)
                            cinemaAdapter.updateFilter(event.filterSeanceObject)
                        }
                    }
                }
                val tabPosition = binding.calendarCommonView.tablayoutCalendarDay.getSelectedTabPosition()
                val tabLayout = binding.calendarCommonView.tablayoutCalendarDay.getTabAt(tabPosition)

                tabLayout?.select() //re-déclenchement du onOnTabSelected de l'adapter, pour ne pas forcer l'User à avoir à ressélectionner l'onglet
            }
        }

        disposables += rxBus.listen(OnFavorisCinemas::class.java).subscribe({ onFavoris ->
            mViewModel.setCinemaCompareStatus("status_favorite")
            setupViewPager()
        }, { throwable ->
            val message = "SetFilterEvent error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

        disposables += rxBus.listen(OnComparesCinemas::class.java).subscribe({ onCompares ->
            listComparesCinemas.clear()
            listComparesCinemas.addAll(
                onCompares.listCinema
                .mapNotNull { it.cinemaId }
                .filterNot { it in listComparesCinemas }
            )
            // Companion flag, so it is shared by every instance of this fragment and persists
            // after it is destroyed.
            isCompares = true
            mViewModel.setCinemaCompareStatus("status_compares")
            setupViewPager()
        }, { throwable ->
            val message = "OnGetLocationEvent error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

        disposables += rxBus.listen(OnGetFavoriteCinemasEvent::class.java).subscribe({ event ->
            filmPagerAdapter?.adaptersByPosition?.values?.forEach { it.notifyItemChanged(event.position) }
            setupViewPager()
            // Only the "delete" event shows the removal text; any other value shows the add text.
            val appMessage = if(event.event=="delete")R.string.favorite_cinema_remove_favorite_success else R.string.favorite_cinema_add_favorite_success
            showAppMessage( currentContext.getString(R.string.favorite_cinema),currentContext.getString(appMessage,""),layoutInflater, currentContext,binding.root)

        }, { throwable ->
            val message = "OnGetFavoriteCinemasEvent error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

        disposables += rxBus.listen(OnFavoriteCinemasError::class.java).subscribe({ favoriteCinemasError ->

                filmPagerAdapter?.adaptersByPosition?.values?.forEach { it.notifyItemChanged(favoriteCinemasError.position) }
                setupViewPager()
                // A delete failure always uses the fixed removal text; otherwise the event's own
                // message wins unless it is empty, falling back to the generic add-failure text.
                val message = if (favoriteCinemasError.action == "delete") currentContext.getString(R.string.favorite_cinema_remove_favorite_fail) else if(favoriteCinemasError.message != "") favoriteCinemasError.message  else currentContext.getString(R.string.favorite_cinema_add_favorite_fail)
                showAppErrorMessage( currentContext.getString(R.string.favorite_cinema),message!!,layoutInflater, currentContext,binding.root)

        }, { throwable ->
            val message = "OnFavoriteCinemasError error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

    }

    companion object {
        private val TAG = FilmDetailFragment::class.java.simpleName
        /**
         * Shared across all instances of this fragment, not per screen.
         */
        var isCompares = false


    }

}

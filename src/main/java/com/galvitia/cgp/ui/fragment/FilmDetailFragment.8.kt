package com.galvitia.cgp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.databinding.CustomControlView3Binding
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.utils.ViewAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.CardActionListener
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.DateUtils

/**
 * Film detail screen that shows a trailer through ExoPlayer, follows system volume changes while
 * resumed, and reloads its day pager when the date or favourite cinemas change.
 */
class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(), CardActionListener {
    private var mPlaybackPosition: Long = 0
    private var mPlayWhenReady: Boolean = true
    private var showId: String = ""
    private var dateFilm: String? = null
    private var dateInMiliseconds: Long = System.currentTimeMillis()

    private var isLoginFromFilmDetail: Boolean = false
    private var isLoginFromFilmDetailMyList: Boolean = false
    private var isFromSearch: Boolean? = false

    private var ytListener: tc.a_2? = null

    private var player: ExoPlayer? = null
    private var audioManager: AudioManager? = null
    private var isMuted: Boolean = true
    private var isFullscreen: Boolean = false

    private var animationCPGUtils: ViewAnimator? = null
    var dates = ArrayList<Long>()
    private lateinit var controlsBinding: CustomControlView3Binding
    private val volumeReceiver = VolumeReceiver()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled login, date pick or cinema choice
        // leaves the screen unchanged.
        if (Activity.RESULT_OK == resultCode) {
            // Back from login before rating the movie
            if (2107 == requestCode) {
                isLoginFromFilmDetail = true
                animationDisplayNoteLayout()
            }
            // Back from login before adding the movie to my list
            if (2207 == requestCode) {
                isLoginFromFilmDetailMyList = true
                addFilmToMyList(showId, true)
                sendEventLabelMarquage()
            }

            // Both request codes return a picked date; a result without the "date_picker" extra
            // reads as 0.
            if ((requestCode == 2001 || requestCode == 20001) && data != null) {
                val selectedDate = data.getLongExtra("date_picker", 0)
                setDatePicker(selectedDate)
                setDateToCalendar(selectedDate)
                // Storing the date here lets a later instance opened without a date argument fall
                // back to it when it is set.
                sharedDatePicker = selectedDate
                setupViewPager()
            }

            if (requestCode == 2007) {
                getMCinemasViewModel().getFavoriteCinemas()
                getConnectionDialogFragment()?.dismiss()
                // The coroutine is tied to the view lifecycle, so if the view is destroyed during
                // the 2 second wait the pager is not rebuilt.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000) // wait for 2 seconds
                    setupViewPager()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Gestion de la rotation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a return to portrait leaves fullscreen; rotating into landscape keeps it.
        if (isFullscreen && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen()
        }
    }

    override fun onDestroyView() {
        ytListener?.let { binding.youtubePlayerView.b.`getWebViewYouTubePlayer$core_release`().c.b(it) }

        // Release the ExoPlayer instance if it exists
        player?.let { exoPlayer ->
            mPlaybackPosition = exoPlayer.currentPosition
            mPlayWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }


        ytListener = null
        player = null


        binding.youtubePlayerView.a()


        // Audio focus is also abandoned in onPause, so this call may repeat on the same path.
        abandonAudioFocus()

        super.onDestroyView()
    }

    override fun onPause() {
        // This method is called when the fragment is no longer visible.
        super.onPause()
        abandonAudioFocus()
        // Unregister the volume change receiver to avoid leaks.
        try {
            requireContext().unregisterReceiver(volumeReceiver)
        } catch (e: Exception) {
            // The receiver was not registered
        }

        // Exit fullscreen mode if it is currently active.
        if (isFullscreen) exitFullscreen()
        player?.let {
            // Saves the current playback state to resume later.
            mPlaybackPosition = it.currentPosition
            mPlayWhenReady = it.playWhenReady

            // Pause playback.
            it.pause()
        }

        // Reset the play/pause button to the play icon (in case it was paused).
        if (::controlsBinding.isInitialized) {
            controlsBinding.playPauseBtn.setImageResource(R.drawable.play_icon)
        }
    }

    fun onPlayerPaused() {
        // Reset the play/pause button to reflect the paused state.
        if (::controlsBinding.isInitialized) {
            controlsBinding.playPauseBtn.setImageResource(R.drawable.play_icon)
        }

        // Pause playback if the player is running.
        player?.let {
            mPlaybackPosition = it.currentPosition
            mPlayWhenReady = it.playWhenReady

            // Pause playback.
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        // An empty id means neither the argument nor the slug lookup found a show, so no data is
        // loaded, but the volume receiver is still registered.
        if(showId.isNotEmpty() == true) {
            // Use the film date passed in the arguments
            dateFilm?.also {
                // If the date cannot be parsed, dateInMiliseconds keeps its last value, which
                // starts as the current time.
                val fDate = DateUtils.parseDate(it)
                fDate?.also {
                    dateInMiliseconds = fDate.time
                }
            }

            // Data is fetched only while no player exists, so resuming with a trailer already set
            // up does not reload everything.
            if (player == null) {
                val type = getMViewModel().getInfoSuggestionType()
                val title = getMViewModel().getInfoSuggestionTitle()
                val subtitle = getMViewModel().getInfoSuggestionSubtitle()
                val placeId = getMViewModel().getInfoPlaceId()

                viewLifecycleOwner.lifecycleScope.launch {
                    // Read once; if the fragment is detached here, the manual location is skipped
                    // but favourites and data are still fetched.
                    val context = context
                    val location = getMainActivity()?.fetchCurrentLocation()
                    // Without a location, the previously stored coordinates stay in place.
                    location?.let {
                        getMViewModel().currentLatitude = it.latitude.toFloat()
                        getMViewModel().currentLongitude = it.longitude.toFloat()
                    }

                    context?.also {
                        getMCinemasViewModel().setLocationManually(
                            type,
                            title,
                            subtitle,
                            it,
                            placeId
                        )
                    }

                    getMViewModel().getFavoriteCinemas()
                    fetchData()
                }
            }
        }

        // Registered on every resume and removed in onPause, so there is never more than one
        // active registration.
        requireContext().registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

        // Re-applies the mute state after resuming; isMuted starts true, so the trailer starts
        // muted.
        handlePlayerVolume(player, isMuted)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ANCHOR ---------------------------------
        //  Setup view properties
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            // Leave fullscreen on back instead of closing the screen
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && isFullscreen) {
                exitFullscreen()
                true
            } else {
                false
            }
        }

        // Store Locator
        val textCinemaLocation = binding.textCinemaLocation
        setupStoreLocatorValue(textCinemaLocation, 2007, "param_from_film_detail_favorite")
        registerViewModelForAutoClear(getMViewModel())
        animationCPGUtils = ViewAnimator(viewLifecycleOwner)
        setFeelingShowListener(this)

        defaultCinemasNumber = getMViewModel().getDefaultCinemasNumber()

        // Handle paramaters
        var isEmotion = false
        arguments?.also {
            showId = it.getString(KEY_SHOW_ID, "")
            isFromSearch = it.getBoolean(KEY_IS_FROM_SEARCH, false)
            // Check if current Movie Detail is called from Emotion -> Show Note
            isEmotion = it.getBoolean(KEY_EMOTION_NOTE_SHOW, false)
            // Handle show id with slugs
            if (showId.isEmpty()) {
                // Slug fallback: when the slug matches no show, showId stays empty.
                val shortSlug = it.getString(KEY_SLUG, "")
                getMViewModel().getShowWithSlug(shortSlug)?.also { show ->
                    showId = show.id
                }
            }

            initListenRxBus()

            // The film date is kept only when a show was resolved.
            if (showId.isNotEmpty()) {
                dateFilm = it.getString(KEY_DATE_FILM)
            }


            // A date argument above 0 wins and becomes the shared date; otherwise the last shared
            // date is used if one exists.
            var date = it.getLong(KEY_DATE_PICKER, 0L)
            if (date > 0) {
                setDatePicker(date)
                sharedDatePicker = datePicker
            } else {
                if (sharedDatePicker > 0) setDatePicker(sharedDatePicker)
            }
        }

        if (isEmotion) {
            animationDisplayNoteLayout()
        }

        sendMarking()

        // ANCHOR Handle UI for single cinema mode
        binding.storeLocatorView.setVisibility(
            if (getMCinemasViewModel().isSingleCinemaMode()) View.GONE
            else View.VISIBLE
        )


        // ANCHOR ---------------------------------
        //  Setup listeners
        binding.textCinemaLocation.setOnClickListener { view ->
            swipeToChangeCinema?.let {
                // Switching cinema only applies when more than one default cinema exists.
                if (defaultCinemasNumber > 1) {
                    setupViews(view, it, MOVE_RIGHT)
                }
            }
        }

        binding.nestedScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Pause the trailer once it has been scrolled out of view
                if (scrollY > binding.youtubePlayerView.height && player?.isPlaying == true) {
                    onPlayerPaused()
                }
            }
        })

    }

    override fun refreshFeelingList(feelings: List<Feeling>) {
        //N/A on Film Detail Fragment
    }

    override fun refreshFeelingShow(feelingShow: FeelingShow) {
        // Same call as after the 2207 login result, but with false instead of true.
        addFilmToMyList(showId, false)
        sendEventLabelMarquage()
    }

    //--------------  MARKING --------------------------------
    /**
     * Sends the screen marking of the film detail screen.
     */
    fun sendMarking() {
        (getMViewModel().mMarquageEventLogic as MarquageEventLogicImpl).markScreen("film_fiche_screen")
    }

    //--------------  PAGING --------------------------------
    fun updateTabColor(view: View, isSelected: Boolean) {
        val dayCalendarBinding = TabitemDayCalendarBinding.bind(view)
        val backgroundResId = if (isSelected) R.drawable.background_rounded_white else R.drawable.background_rounded_dark
        val background = currentContext.getDrawable(backgroundResId)

        val textColor = if (isSelected) currentContext.getColor(R.color.white) else currentContext.getColor(R.color.bggg_main)

        dayCalendarBinding.tabLayoutDay.setBackground(background)
        dayCalendarBinding.textviewDateCalendar.setTextColor(textColor)
        // The selected tab is drawn in bold, the others in normal weight.
        dayCalendarBinding.textviewDateCalendar.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        val TAG: String = FilmDetailFragment::class.java.simpleName
        // KEYS
        private const val KEY_SHOW_ID = "param-id_film"
        private const val KEY_IS_FROM_SEARCH = "param-from-search"
        private const val KEY_EMOTION_NOTE_SHOW = "param-emo_film"
        private const val KEY_SLUG = "param-slug_film"
        private const val KEY_BA = "param-ba_film"
        private const val KEY_INTENTION = "param-inte_film"
        private const val KEY_DATE_FILM = "param-date_film"
        private const val KEY_DATE_PICKER = "param-date_picker"
        private const val KEY_FAV_SWITCH = "param-fav-switch"

        //Check if Selected Cinemas for then Compares
        var isCompares: Boolean = false
        /**
         * Companion state shared by every instance of this fragment, not per screen.
         */
        var defaultCinemasNumber = 0

        // METHODES
        fun newInstance(showId: String, isFromSearch: Boolean, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_IS_FROM_SEARCH, isFromSearch)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        /**
         * Omitting datePicker selects this overload; 0 or less is not stored and is read back as
         * 0, meaning no date.
         */
        fun newInstance(showId: String, favSwitchState: Boolean, datePicker: Long = 0): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
                if(datePicker > 0){
                    putLong(KEY_DATE_PICKER, datePicker)

                }
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        fun newInstanceMovieToNote(showId: String, isEmotion: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_EMOTION_NOTE_SHOW, isEmotion)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        fun newInstanceSlugBA(slug: String, isBA: Boolean, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SLUG, slug)
                putBoolean(KEY_BA, isBA)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        fun newInstanceSlugDate(slug: String, date: String, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SLUG, slug)
                putString(KEY_DATE_FILM, date)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        fun newInstanceSlugIntentionEmotion(slug: String, isIntention: Boolean, isEmotion: Boolean, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SLUG, slug)
                putBoolean(KEY_INTENTION, isIntention)
                putBoolean(KEY_EMOTION_NOTE_SHOW, isEmotion)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }
    }
}

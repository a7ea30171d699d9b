/*
 * Shows one film's detail page: header facts, a trailer in either an ExoPlayer or a YouTube player
 * view, rating and my-list buttons, and a 14-day calendar pager listing cinemas with their
 * showtimes. Arguments are read in onViewCreated, which also subscribes to the RxBus events. When
 * no ExoPlayer exists, onResume resolves the location and calls fetchData, which chains the show,
 * its hot details and its cinemas, and ends in setupViewPager. Date, filter, location and
 * favourite events all funnel into setupViewPager, which rebuilds the adapter and day tabs from
 * the shared datePicker, dateToCalendar and sharedDatePicker fields. Audio state (isMuted,
 * hasUserInteractedWithVolume and the focus request) is driven by the control buttons, the volume
 * broadcast and the pause and destroy callbacks.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.rx.observeOnUiThread
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.ui.activity.AppBaseActivity
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.ui.adapter.FilmDetailPagerAdapter
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.OnComparesCinemas
import com.galvitia.cgp.data.model.events.OnFavorisCinemas
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.CustomControlView3Binding
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import app.util2.loadOrCueVideo
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ItemTabViewUtils
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.utils.AnimationCPGUtils
import com.galvitia.cgp.utils.AppLogger.Companion.logger
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.squareup.picasso.Picasso
import filterviews.SelectedFiltersRow
import emotions.getIconResourceIdFromEmotionId
import extensions.dpToPx
import androidx.room.AppHelpers
import app.ui.adapter.PicassoSingleton
import java.net.URI
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.CardActionListener
import app.ui.listener.SeanceClickListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.DateUtils
import ui.slides.FeatureGate
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.utils.ToastUtils
import io.reactivex.rxkotlin.plusAssign

/**
 * Besides being the film page, the fragment acts as the CardActionListener, so
 * handleClickAddToMyList, handleClickFeelingUserConnected, refreshFeelingList and
 * refreshFeelingShow near the end are callbacks into it rather than methods it calls itself.
 */
class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(FragmentFilmDetailBinding::inflate), CardActionListener {


    companion object {
        val TAG: String = javaClass.simpleName
        const val TAG_FILM_DETAIL_FRAGMENT = "cinemaDetailFragment"
        const val VIDEO_TYPE_YOUTUBE = "youtube"
        /**
         * These three values match the literals checked in onActivityResult (2007, 2107, 2207) and
         * the literals passed to setupStoreLocatorValue and to the handlingConnexionState calls,
         * so changing one here without the literals breaks the login round-trip.
         */
        const val REQUEST_CODE_FAVORITE_CONNECTION_FILM_DETAIL : Int = 2007
        const val REQUEST_CODE_FEELING_CONNECTION_FILM_DETAIL : Int = 2107
        const val REQUEST_CODE_ADD_MY_LIST_CONNECTION_FILM_DETAIL : Int = 2207
        /** The direction of setupViews's slide to the next cinema. */
        const val MOVE_RIGHT: Int = 1
        /**
         * Lives in the companion, so it is shared by every instance of this fragment. It is
         * reloaded from the view model in onViewCreated and on each OnGetLocationEvent, grows by 2
         * through the pager's "more" callback, and the cinema-label tap only slides when it is
         * above 1.
         */
        var defaultCinemasNumber: Int = 0
        //Check if Selected Cinemas for then Compares
        var isCompares: Boolean = false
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

        // METHODES
        fun newInstance(showId: String, isFromSearch: Boolean, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_IS_FROM_SEARCH, isFromSearch)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        fun newInstance(showId: String, favSwitchState: Boolean, datePicker: Long = 0): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
                // The date is stored only when positive, so a missing key and a zero date behave
                // the same: onViewCreated then falls back to sharedDatePicker.
                if(datePicker > 0){
                    putLong(KEY_DATE_PICKER, datePicker)

                }
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        /**
         * The emotion flag makes onViewCreated open the rating layout straight away through
         * animationDisplayNoteLayout.
         */
        fun newInstanceMovieToNote(showId: String, isEmotion: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SHOW_ID, showId)
                putBoolean(KEY_EMOTION_NOTE_SHOW, isEmotion)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        /**
         * Slug-based factories leave the show id unset; onViewCreated then resolves it with
         * getShowWithSlug, and if no show matches, showId stays empty and onResume loads nothing.
         */
        fun newInstanceSlugBA(slug: String, isBA: Boolean, favSwitchState: Boolean): FilmDetailFragment {
            val args = Bundle().apply {
                putString(KEY_SLUG, slug)
                putBoolean(KEY_BA, isBA)
                putBoolean(KEY_FAV_SWITCH, favSwitchState)
            }
            return FilmDetailFragment().apply { arguments = args }
        }

        /**
         * The date string is read into dateFilm only after the slug resolves to a show id, and
         * onResume parses it into dateInMiliseconds.
         */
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


    /**
     * Holds a player only for non-YouTube trailers, since only localPlayer assigns it. onResume
     * treats null as "data not loaded yet", so pages with a YouTube trailer or with no trailer
     * keep it null and reload on every resume.
     */
    private var player : ExoPlayer? = null
    private var show : Show? = null
    private var filmPagerAdapter: FilmDetailPagerAdapter? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var animationCPGUtils: AnimationCPGUtils? = null
    /**
     * Saved by onPause, onPlayerPaused and onDestroyView; localPlayer seeks to it only when it is
     * above 0, so a fresh page starts from the beginning.
     */
    private var mPlaybackPosition: Long = 0L
    /**
     * Bound only in initVideoPlayerFragment when the player view has the custom controller. Most
     * uses check isInitialized; enterFullscreen and exitFullscreen do not, but they run only once
     * isFullscreen is set, and that happens only from the orientation button bound there.
     */
    private lateinit var controlsBinding : CustomControlView3Binding
    /**
     * Indexes 1 to 3 follow processClickImage and getTextFeeling: 1 disappointed, 2 liked, 3
     * loved. Null means no choice has been made yet.
     */
    private var lastIndexIntention : Int? = null
    private var lastIndexEmotion : Int? = null
    /**
     * Both flags are set in onActivityResult after a successful login and are consumed, and
     * cleared, by the OnUserAccountFetched listener, so that the post-login action runs once.
     */
    private var isLoginFromFilmDetail : Boolean = false
    private var isLoginFromFilmDetailMyList : Boolean = false
    private var isEnableIntention : Boolean = false
    private var isEnableEmotion : Boolean = false
    /**
     * While true, the back key, a rotation to portrait and onPause all route to exitFullscreen.
     */
    private var isFullscreen = false
    /**
     * Captured by enterFullscreen before the player is resized to 350 dp, and restored by
     * exitFullscreen.
     */
    private var originalPlayerLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Kept so that the previous listener can be removed before processTrailerShow adds a new one,
     * and again in onDestroyView, which prevents listeners from stacking when fetchData runs more
     * than once.
     */
    private var ytListener: AbstractYouTubePlayerListener? = null
    /**
     * setupViewPager cancels the previous job before launching a new one, so only one collector of
     * filterSeanceParameters updates the badge at a time.
     */
    private var filterCollectJob: Job? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * All three view models are scoped to this fragment (ViewModelProvider(this)) and built lazily
     * with the same factory on first access.
     */
    private val mViewModel: FilmViewModel by lazy {
        ViewModelProvider(this, factory)[FilmViewModel::class.java]
    }
    private val mUniversalLinkViewModel: UniversalLinkViewModel by lazy {
        ViewModelProvider(this, factory)[UniversalLinkViewModel::class.java]
    }
    val mCinemasViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }
    /**
     * Empty means no show has been resolved. sendUpdateFeeling, onResume and the date argument
     * read all skip their work in that case.
     */
    private var showId: String = ""
    private var dateInMiliseconds: Long = System.currentTimeMillis()
    private var titleTrailer: String = ""
    private var dateFilm: String? = null
    private var isFromSearch : Boolean? = false
    /**
     * displayAddToMyListIconAndText sets it from the stored intention, while
     * applyAnimationAddToList stores the inverse of the state it has just animated to.
     */
    private var isAddToMyList : Boolean = true
    /**
     * Replaced on a page-1 SetFilterEvent and reset by onReinitFilter; the current instance is
     * handed to each new FilmDetailPagerAdapter.
     */
    private var filterSeanceObject : FilterSeanceObject = FilterSeanceObject()
    /**
     * Filled from the view model once fetchData has loaded the cinemas for the show, immediately
     * before the final setupViewPager.
     */
    var dayHasShowTime = ArrayList<String>()
    /**
     * Starts true and is then copied from the ExoPlayer whenever playback state is saved;
     * localPlayer and the YouTube onReady callback both read it.
     */
    private var mPlayWhenReady = true
    /**
     * Starts true, so a trailer begins silent until the volume button or the system volume changes
     * it.
     */
    private var isMuted = true
    /**
     * Once the volume button or a volume key has been used, syncMuteWithSystemVolume follows the
     * system media volume instead of simply reapplying isMuted.
     */
    private var hasUserInteractedWithVolume = false
    private var isPortrait: Boolean = true
    var listComparesCinemas: ArrayList<String> = ArrayList()

    /**
     * Assigned in onAttach and again on each requestAudioFocus call, so it is available before any
     * focus or volume method runs.
     */
    private lateinit var audioManager: AudioManager

    /**
     * The most recent request built by requestAudioFocus. It stays null until the first request,
     * and abandonAudioFocus does nothing while it is null.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Only a permanent or transient loss pauses the ExoPlayer; gains and ducking are ignored, and
     * the YouTube player is not touched here.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                player?.pause()
            }
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so system volume changes are followed
     * only while the page is resumed.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                syncMuteWithSystemVolume()
            }
        }
    }


    /**
     * Passed to every FilmDetailPagerAdapter. Each click that leaves the page pauses the trailer
     * first, and the date and filter actions go through RxBus so that the listeners in
     * initListenRxBus do the actual work.
     */
    private val sessionListener = object : SeanceClickListener {
        override fun onClickProchaineDate(date: Date) {
            val event = OnCalendarDateChange(date)
            // Consumed by the OnCalendarDateChange listener, which moves the whole 14-day window
            // to start on that date.
            RxBus.publisher.onNext(event)
        }

        override fun onClickCinema(id: String) {
            onPlayerPaused()
            openCinemaDetailDialog(id)
        }

        override fun onClickFavoriteCinema(refFavorite: String, position: Int) {
            if(isUserConnected()){
                processUpdateCinemaFavorite(position, refFavorite)
            } else{
                displayRequireConnection(REQUEST_CODE_FAVORITE_CONNECTION_FILM_DETAIL, "param_from_film_detail_favorite")
            }
        }

        override fun onClickFilm(id: String) {
            onPlayerPaused()
        }

        override fun onClickShowTime(showtime: ShowTime) {
            onPlayerPaused()
            openBottomSheet(showtime)
        }

        override fun onReinitFilter(date: Date) {
            filterSeanceObject = FilterSeanceObject()
            // The page value 1 is the one the SetFilterEvent listener accepts, so this clears the
            // filters on the pages that are already built.
            RxBus.publisher.onNext(SetFilterEvent(filterSeanceObject, date, 1))
        }
    }


    /**
     * The same list instance is handed to the adapter and the tab mediator; setupViewPager clears
     * and refills it in place with 14 midnight-independent timestamps, one day apart.
     */
    var dates = ArrayList<Long>()
        private set




    /**
     * With true, alsoAdd is -1 and translate is -marginLarge: the active layout fades in and moves
     * by +marginLarge, while the inactive one moves by -marginLarge and fades out. False mirrors
     * this. The field ends up as the inverse of the argument.
     */
    private fun applyAnimationAddToList(isAddToMyList: Boolean) {
        val alsoAdd = if(isAddToMyList) -1 else 1
        val translate = currentContext.resources.getDimension(R.dimen.marginLarge) * (alsoAdd)
        val animLayoutAdd = if(isAddToMyList) this.binding.layoutAddListActive else this.binding.layoutAddListInactive
        val animLayoutRemove = if(isAddToMyList) this.binding.layoutAddListInactive else this.binding.layoutAddListActive

        this.animationCPGUtils?.let {
            it.fadeDisplayAnimation(animLayoutAdd, 200)
        }

        this.animationCPGUtils?.let {
            it.transitionYAndDisplay(animLayoutAdd, -1 * (translate))
        }

        this.animationCPGUtils?.let {
            it.transitionYViewAnimation(animLayoutRemove, translate)
        }

        this.animationCPGUtils?.let {
            it.fadeHideAnimation(animLayoutRemove)
        }

        this.isAddToMyList = !isAddToMyList
    }

    /**
     * Relies on audioManager already being assigned, which onAttach guarantees for any call made
     * after attachment.
     */
    private fun abandonAudioFocus() {
        audioFocusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
        }
    }

    /**
     * The 200 ms delay runs in the view lifecycle scope, so the animation is dropped if the view
     * is destroyed before it fires.
     */
    private fun animationAddToPlaylistButton(animationActive: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            applyAnimationAddToList(animationActive)
        }
    }

    /**
     * Fades out the my-list/rating row and then slides the three rating buttons in.
     * animationHideNoteLayout below does the reverse.
     */
    private fun animationDisplayNoteLayout(){
        this.animationCPGUtils?.let {
            it.fadeHideAnimation(this.binding.layoutMyListNote)
        }
        fadeDisplayNoteLayout(true)
    }

    private fun animationHideNoteLayout(){
        this.animationCPGUtils?.let {
            it.fadeDisplayAnimation(this.binding.layoutMyListNote, 200)
        }
        fadeDisplayNoteLayout(false)
    }


    /**
     * Wires every header button and fills the text views from the show. It runs on each fetchData
     * result, so listeners are replaced rather than added.
     */
    private fun bindShowInfo(show: Show) {

        show.backdropDominantColor?.let {
            changeDominantColorBg(it)
        }
        binding.constraintLayoutTitle.visibility = View.VISIBLE

        binding.layoutAddEmotion.setOnClickListener {
            if (FeatureGate.isEnabled(1)) {
                animationCPGUtils?.scaleButtonAnimation2(it)
                // The code and marker string are handed to handlingConnexionStateShow; the code
                // equals REQUEST_CODE_FEELING_CONNECTION_FILM_DETAIL, which onActivityResult
                // checks after login.
                handlingConnexionStateShow(showId, 2107, "param_from_film_detail_feeling")
            }
        }

        binding.imageViewCloseNote.setOnClickListener {
            animationHideNoteLayout()
        }

        binding.layoutAddToMyList.setOnClickListener {
            if (FeatureGate.isEnabled(1)) {
                animationCPGUtils?.scaleButtonAnimation2(it)
                // Uses the my-list login code, 2207, which onActivityResult answers by adding the
                // film with isAlwaysAdd set to true.
                handlingConnexionStateShowForAddToMyList(showId, 2207, "param_from_film_detail_add_to_my_list")
            }
        }

        // Each rating choice is also tracked as a "click_ratings" event
        binding.layoutDislikeNote.setOnClickListener {
            animationCPGUtils?.scaleButtonAnimation2(it)
            // The index passed here (1, 2 or 3) becomes lastIndexEmotion and selects the label in
            // getTextFeeling.
            processClickImage(1)
            val label = getString(R.string.feeling_dialog_emotion_disappointed)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, currentContext, "click_ratings")
        }

        binding.layoutLikeNote.setOnClickListener {
            animationCPGUtils?.scaleButtonAnimation2(it)
            processClickImage(2)
            val label = getString(R.string.feeling_dialog_emotion_liked)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, currentContext, "click_ratings")
        }

        binding.layoutLoveNote.setOnClickListener {
            animationCPGUtils?.scaleButtonAnimation2(it)
            processClickImage(3)
            val label = getString(R.string.feeling_dialog_emotion_loved)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, currentContext, "click_ratings")
        }

        // Both refreshes read the stored feeling only when the user is connected; otherwise the
        // emotion falls back to the default icon and label.
        displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId)
        displayAddToMyListIconAndText(showId)

        binding.textviewPlusDinfos.setOnClickListener {
            onPlayerPaused()
            goToMoreInfos()

        }

        binding.imageviewShareFilm.setOnClickListener {
            startActivity(Intent.createChooser(mViewModel.shareText(show, currentContext), "Share with"))
        }

        // A null list or an empty parse result leaves the release text as it was. With multiple
        // releases, every date is formatted and joined by newlines; otherwise only the first date
        // is shown, as "dd MMMM yyyy" inside the release label.
        show.releasedAts?.let {
            val items = AppHelpers.parseReleaseDates(it)
            if (!items.isEmpty())
                if (show.multiReleasedAt) {

                    binding.textviewReleasedateFilm.text = AppHelpers.formatReleaseDates(currentContext,
                            items,
                            true,
                            "\n")
                } else {

                    val context = currentContext
                    val dateText = items[0].date
                    binding.textviewReleasedateFilm.text = if (!dateText.isNullOrEmpty()) {
                        val date = DateUtils.parseDate(dateText)
                        // Inside this branch multiReleasedAt is false, so the label chosen here is
                        // always label_film_release_at_date.
                        val release = if (show.multiReleasedAt) context.getString(R.string.label_film_release_from_date)
                        else context.getString(R.string.label_film_release_at_date)
                        DateUtils.formatDate(context, date, release, "dd MMMM yyyy")
                    } else ""
                }
        }
        binding.textviewTitleFilm.text = show.name
        // Duration is split into minutes: for example, 135 gives hours 2 and minutes 15 for
        // time_format. A zero or negative duration leaves the previous text.
        if (show.duration > 0) {
            val hours = show.duration / 60
            val minutes = show.duration % 60
            binding.textviewTypeDureeFilm.text = String.format(currentContext.getString(R.string.time_format), hours, minutes)
        }
        // The second arrow is shown only when there is at least one genre; genres are joined with
        // ", ".
        val genresTmp = show.genres ?: emptyList<String>()
        if (!genresTmp.isNullOrEmpty()) {
            binding.arrowAvis2.visibility = View.VISIBLE
            binding.textviewGenreFilm.text = genresTmp.joinToString(", ")
        } else {
            binding.arrowAvis2.visibility = View.GONE
            binding.textviewGenreFilm.text = ""
        }


        if (show.contentRating.isNotEmpty())
            displayContentRatingBEAndOthers(show = show)

        // Four cases: both lists give a styled "from … with …" line; actors only gives the
        // capitalised "with" label; directors only gives the "from" label as plain text; neither
        // hides the view.
        val actorsTmp=show.actors
        if (!(actorsTmp.isNullOrEmpty())){
            val directorsTmp=show.directors
            if (!(directorsTmp.isNullOrEmpty())){
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                val textviewDirectorandactorsFilm = binding.textviewDirectorandactorsFilm
                val textPart1 = currentContext.getString(R.string.label_film_from)
                val textPart2 = AppHelpers.joinWithCommas(show.directors)
                val textPart3 = currentContext.getString(R.string.label_film_with)
                val textPart4 = AppHelpers.joinWithCommas(show.actors)
                val context = currentContext
                val part1 = "$textPart1 "
                val part2 = "$textPart2 "
                val part3 = "$textPart3 "
                // Labels in normal grey text, directors and actors in bold
                val builder = SpannableStringBuilder(part1 + part2 + part3 + textPart4)
                builder.setSpan(StyleSpan(Typeface.NORMAL), 0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(context.getColor(R.color.lightgreybutton)), 0,
                        part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), part1.length, part1.length + part2.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.NORMAL), part1.length + part2.length,
                        part1.length + part2.length + part3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(context.getColor(R.color.lightgreybutton)),
                        part1.length + part2.length, part1.length + part2.length + part3.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), part1.length + part2.length + part3.length,
                        builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textviewDirectorandactorsFilm.text = builder
            }else{
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                binding.textviewDirectorandactorsFilm.text = AppHelpers.labelWithBoldValue(currentContext,
                        currentContext.getString(R.string.label_film_with_caps),
                        AppHelpers.joinWithCommas(show.actors))
            }
        }else{
            if (!(show.directors.isNullOrEmpty())){
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                binding.textviewDirectorandactorsFilm.text = AppHelpers.labelWithBoldValue(currentContext,
                        currentContext.getString(R.string.label_film_from),
                        AppHelpers.joinWithCommas(show.directors))
                        .toString()
            }else{
                binding.textviewDirectorandactorsFilm.visibility = View.GONE
            }
        }

        //FLAG
        setupFlagView(
                show.flag,
                show.isNew,
                binding.flagView,
                binding.flagView.textviewFlag,
                binding.flagView.iconHeartFlag,
                binding.flagView.icon3dFlag
        )


        // The like image and the review-count text both open the hot sheet, which pauses the
        // trailer first.
        binding.imageviewLikepictureFilm.setOnClickListener {
            opentHotDialogFragment(show)
        }
        
        binding.textviewLikeFilm.setOnClickListener {
            opentHotDialogFragment(show)
        }

        // let without ?. also passes null through; setInformationsText hides the info block for
        // null or blank text.
        show.extraInformation.let {
            setInformationsText(it)
        }

    }

    /**
     * The toolbar gets a flat colour and the view below it a vertical gradient from transparent to
     * that colour. An unparseable string falls back to black. processTrailerShow runs after this
     * and sets the toolbar to black when there is a trailer.
     */
    private fun changeDominantColorBg(color: String) {
        val transparentColor = currentContext.getColor(R.color.transparent)
        // Falls back to black when the backdrop colour cannot be parsed
        val dominantColor = runCatching { Color.parseColor(color) }.getOrElse { Color.parseColor("#000000") }
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(transparentColor, dominantColor))
        drawable.cornerRadius = 0.0f
        binding.toolbarlayoutFilmfragment.setBackgroundColor(dominantColor)
        binding.view.background = drawable
    }

    /**
     * Nothing changes when the user is not connected, so the layouts keep whatever visibility they
     * already had.
     */
    private fun displayAddToMyListIconAndText(showId: String) {
        if (isUserConnected()) {
            val feeling = mViewModel.realmDataSource.findFeelingById(showId)
            isAddToMyList = mViewModel.isAddedToMyList(feeling?.intention)
            if (isAddToMyList) {
                binding.layoutAddListActive.visibility = View.VISIBLE
                binding.layoutAddListInactive.visibility = View.INVISIBLE
                return
            }
            binding.layoutAddListActive.visibility = View.INVISIBLE
            binding.layoutAddListInactive.visibility = View.VISIBLE
        }
    }

    /**
     * The lambda runs when the rating text is tapped and opens CustomDialogFragment with the
     * warning title and description under the same keys displayWarningDialog uses.
     */
    private fun displayContentRatingBEAndOthers(show: Show) {
        "${mViewModel.getImgContentRating(show)}".let {
            if (it.length > 0)
                binding.arrowAvis3.visibility = View.VISIBLE
            binding.textviewContentRating.setTextWithContentRating(it, currentContext
            ) { title, description ->
                val bundle = Bundle()
                bundle.putString("param-warning-title", title)
                bundle.putString("param-warning", description)
                val dialogFragment = CustomDialogFragment()
                dialogFragment.arguments = bundle
                dialogFragment.show(parentFragmentManager, "modal")
            }
        }
    }

    /**
     * Shows the title of the first content rating as found in the local store; an unknown id shows
     * only the arrow and the info icon.
     */
    private fun displayContentRatingCH(show: Show) {
        show.contentRating.firstOrNull()?.let {
            binding.arrowAvis3.visibility = View.VISIBLE
            binding.imageviewContentratingInfoFilm.visibility = View.VISIBLE
            mViewModel.realmDataSource.findContentRatingById(it)?.let { contentRatingModel ->
                binding.textviewContentRatingCh.let { textview ->
                    textview.visibility = View.VISIBLE
                    textview.text = contentRatingModel.title
                }

            }
        }
    }

    
    /**
     * The rating drawable comes from the first rating. A non-empty warning adds a tappable warning
     * icon, and the "tout publique" text appears only when there is a warning but no rating
     * drawable.
     */
    private fun displayContentRatingFR(show : Show) {
        var contentRatingDrawable : Drawable? = null
        if (show.contentRating.isNotEmpty()) {
            show.contentRating[0]?.let { contentRating ->
                contentRatingDrawable = mViewModel.getContentRatingDrawable(contentRating, currentContext)
                contentRatingDrawable?.let { contentRatingDrawable ->
                    binding.arrowAvis3.isVisible = true
                    binding.imageviewContentratingFilm.setImageDrawable(contentRatingDrawable)
                    binding.imageviewContentratingFilm.isVisible = true
                }
            }
        }
        show.warning?.let { warning ->
            if (warning.isNotEmpty()) {
                binding.arrowAvis3.isVisible = true
                binding.imageviewWarningFilm.isVisible = true
                binding.imageviewWarningFilm.setOnClickListener { displayWarningDialog(show = show) }
                if (contentRatingDrawable == null){
                    binding.textviewToutPublique.isVisible = true
                }
            }
        }
    }

    private fun displayEmotionIconAndText(imageView: ImageView, textView: TextView, showId: String) {
        var feeling: Feeling? = null
        if (isUserConnected()) {
            feeling = mViewModel.realmDataSource.findFeelingById(showId)
        }
        updateEmotionIconAndTextView(imageView, textView, feeling?.emotion)
    }

    
    /**
     * Only the warning text is passed; the dialog gets no title here, unlike the content-rating
     * dialog.
     */
    private fun displayWarningDialog(show: Show) {
        val bundle = Bundle().apply {
            putString("param-warning", show.warning)
        }
        CustomDialogFragment().apply {
            arguments = bundle
        }.also {
            it.show(parentFragmentManager, "modal")
        }
    }

    /**
     * Saves the player's layout params, hides the system bars (swipe shows them briefly), hides
     * every section except the player, resizes the player to full width and 350 dp, and locks the
     * activity to sensor landscape.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun enterFullscreen() {
        isFullscreen = true
        isPortrait = false

        originalPlayerLayoutParams = binding.playerView.layoutParams

        activity?.window?.let { window ->
            val windowInsets = WindowInsetsControllerCompat(window, window.decorView)

            // Hide both status bar and navigation menu
            windowInsets.hide(WindowInsetsCompat.Type.systemBars())
            windowInsets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        with(binding) {
            imageviewTopFilm.isVisible = false
            youtubePlayerView.isVisible = false
            imageviewShareFilm.isVisible = false
            view.isVisible = false
            constraintLayoutTitle.isVisible = false
            calendarCommonView.root.isVisible = false
            
            textCinemaLocation.isVisible = false
            frameMyCinema.isVisible = false
            filterComposeView.isVisible = false
            viewpagerCalendar.isVisible = false
            playerView.layoutParams =
                ViewGroup.LayoutParams(MATCH_PARENT, 350.dpToPx(requireContext()))
        }

        mainActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        controlsBinding.orientationBtn.setImageResource(R.drawable.fullscreen_exit_icon)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun exitFullscreen() {
        isFullscreen = false
        isPortrait = true

        activity?.window?.let { window ->
            val windowInsets = WindowInsetsControllerCompat(window, window.decorView)

            // Restore both status bar and navigation menu
            windowInsets.show(WindowInsetsCompat.Type.systemBars())
        }

        with(binding) {
            if(youtubePlayerView.isVisible) {
                imageviewTopFilm.isVisible = false
            } else {
                imageviewTopFilm.isVisible = true
                youtubePlayerView.isInvisible = true
            }

            imageviewShareFilm.isVisible = true
            view.isVisible = true
            constraintLayoutTitle.isVisible = true
            calendarCommonView.root.isVisible = true

            textCinemaLocation.isVisible = true
            frameMyCinema.isVisible = true
            filterComposeView.isVisible = true
            viewpagerCalendar.isVisible = true
            originalPlayerLayoutParams?.let {
                playerView.layoutParams = it
            }
        }

        mainActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        controlsBinding.orientationBtn.setImageResource(R.drawable.fullscreen_icon)
    }


    /**
     * For display, leftDirection is -1: the rating buttons move by -marginLarge while the close
     * icon moves by +marginXMedium. The love, like and dislike buttons start at 0, 50 and 100 ms,
     * giving a staggered entrance; hiding runs the same steps mirrored.
     */
    private fun fadeDisplayNoteLayout(isDisplay : Boolean = true) {
        val leftDirection = if (isDisplay) -1 else 1
        val translateXLove = currentContext.resources.getDimension(R.dimen.marginLarge) * leftDirection
        val translateXDisp = currentContext.resources.getDimension(R.dimen.marginXMedium) * leftDirection * -1

        animationCPGUtils?.fadeDisplayAndTransitionXViewAnimation(binding.layoutLoveNote, translateXLove, isDisplay)
        animationCPGUtils?.let {util ->
            val imageViewClose = binding.imageViewCloseNote
            if (isDisplay) {
                util.fadeDisplayAnimation(imageViewClose, duration = 200)
            } else {
                util.fadeHideAnimation(imageViewClose)
            }
            imageViewClose.animate().translationX(translateXDisp).duration = 200

        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(50)
            animationCPGUtils?.fadeDisplayAndTransitionXViewAnimation(binding.layoutLikeNote, translateXLove, isDisplay)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            animationCPGUtils?.fadeDisplayAndTransitionXViewAnimation(binding.layoutDislikeNote, translateXLove, isDisplay)
        }
    }

    /**
     * The chain is show, then hot details, then cinemas. UI work in each map runs after
     * observeOnUiThread, and the flatMap calls follow performOnBackOutOnMain with the view model's
     * schedulers. show is stored before the first setupViewPager, so the adapter receives it, and
     * the last step rebuilds the pager once dayHasShowTime is known. Any error stops the chain and
     * is only logged.
     */
    private fun fetchData() {
        ((((mViewModel.getShow(showId).observeOnUiThread()
                            .map { result ->
                                processShowNotNull(result)
                                sendTrackingScreenViewToFirebase(result)
                                show = result
                                setupViewPager()
                                result
                            }).performOnBackOutOnMain(mViewModel.schedulerProvider).flatMap { show ->
                        mViewModel.fetchHotDetailsByShowId(show.id)
                    }).observeOnUiThread().map { hotDetails ->
                    refreshLike(hotDetails)
                    hotDetails
                }).performOnBackOutOnMain(mViewModel.schedulerProvider).flatMap { hotDetails ->
                mViewModel.getCinemasForShow(hotDetails.showId)
            }).observeOnUiThread()
            .subscribe(
                {
                    dayHasShowTime = ArrayList(
                        mViewModel.getDateHasShowTimeByShowId(
                            showId
                        )
                    )
                    setupViewPager()
                },
                { error ->
                        val message = "Error fetching data: ${error.message}"
                        logger?.log(LogLevel.ERROR, "FilmDetailFragment : $message")
                    error.printStackTrace()
                }
            )
            .also { mViewModel.compositeDisposable.add(it) }
    }


    /**
     * Updates the review count and re-posts the screen marking; errors are only printed. The
     * disposable joins the view model's composite so it is cleared with it.
     */
    private fun fetchHots(show: Show) {
        mViewModel.fetchHotDetailsByShowId(show.id).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe(
                {
                    refreshLike(it)
                    sendMarking()
                },
                { it.printStackTrace() }
            )
            .also { mViewModel.compositeDisposable.add(it) }
    }

    private fun onFetchHotsError(thr: Throwable) {
        AppLogger.logger?.log(LogLevel.ERROR, "$TAG : fetchHots error")
        thr.printStackTrace()
    }

    /**
     * Maps the emotion index to a label resource; null or any value other than 1 to 3 gives the
     * generic rating label.
     */
    private fun getTextFeeling(indexIcon: Int?): Int {
        return when (indexIcon) {
            1 -> R.string.filter_my_profile_emotion_disappointed
            2 -> R.string.filter_my_profile_emotion_liked
            3 -> R.string.feeling_dialog_emotion_loved
            else -> R.string.label_film_rating
        }
    }

    /**
     * When locationStatus is true, the compare status is set once and the pager is rebuilt first.
     * Then the same rule runs again: suggestion type -1 fetches the current location
     * asynchronously before setting it on the cinema view model; a non-empty title sets that place
     * directly; otherwise the status becomes NO_PERMISSION.
     */
    private fun getViewByLocation(it: OnGetLocationEvent) {
        val suggestionType = mViewModel.infoSuggestionType
        val suggestionTitle = mViewModel.infoSuggestionTitle
        val suggestionSubtitle = mViewModel.infoSuggestionSubtitle
        val suggestionPlaceId = mViewModel.infoPlaceId
        if (it.locationStatus) {
            if (suggestionType == -1) {
                mViewModel.setCinemaCompareStatus("status_around_me")
            } else if (suggestionTitle.isNotEmpty()) {
                mViewModel.setCinemaCompareStatus(suggestionTitle)
            } else {
                mViewModel.setCinemaCompareStatus("NO_PERMISSION")
            }
            setupViewPager()
        }
        if (suggestionType == -1) {
            mViewModel.setCinemaCompareStatus("status_around_me")
            viewLifecycleOwner.lifecycleScope.launch {
                // context is read before the suspending fetch and may be null if the fragment is
                // detached, in which case the manual location is skipped but the pager is still
                // rebuilt.
                val c = context
                // Fetch current location asynchronously
                val mainActivity = mainActivity
                val location: Location? = mainActivity?.fetchCurrentLocation()

                // Update location in ViewModel
                location?.let {
                    mViewModel.setCurrentLatitude(it.latitude.toFloat())
                    mViewModel.setCurrentLongitude(it.longitude.toFloat())
                }

                // Set the location manually in the cinema view model
                if (c != null) {
                    mCinemasViewModel.setLocationManually(
                        suggestionType,
                        suggestionTitle,
                        suggestionSubtitle,
                        c,
                        suggestionPlaceId
                    )
                }

                // Update the view pager with the new location
                setupViewPager()
            }
        } else if (suggestionTitle.isNotEmpty()) {
            mViewModel.setCinemaCompareStatus(suggestionTitle)
            mCinemasViewModel.setLocationManually(suggestionType, suggestionTitle, suggestionSubtitle, currentContext, suggestionPlaceId)
        } else {
            mViewModel.setCinemaCompareStatus("NO_PERMISSION")
        }
        setupViewPager()
    }


    private fun goToMoreInfos(){
        // The key is the same literal as KEY_SHOW_ID, and the tag equals TAG_FILM_DETAIL_FRAGMENT.
        val bundle = Bundle().apply { putString("param-id_film", showId) }
        val fragment = FilmMoreInfosFragment().apply { arguments = bundle }
        fragment.show(parentFragmentManager, "cinemaDetailFragment")
    }

    private fun handleClickFilter(dateSelected: Date) {
        if (FeatureGate.isEnabled(1)) {
            // The sheet receives the tapped day, the show and page 1; its result comes back as a
            // SetFilterEvent handled in initListenRxBus.
            openBottomSheetFilter(dateSelected, null, showId, 1, filterSeanceObject)
            onPlayerPaused()
        }
    }

    private fun handleLinkClicked(urlString: String) {
        val uri = Uri.parse(urlString)
        // Prefer the attached activity when it is a MainActivity, otherwise
        // fall back to mainActivity.
        val mainActivity: MainActivity? = (activity as? MainActivity) ?: mainActivity

        if (mainActivity != null) {
            val handled = mUniversalLinkViewModel.redirect(mainActivity, null, uri,  currentContext)
            if (!handled) {
                // Not a universal link we recognise — let the system open it (web fallback).
                val intent = Intent(Intent.ACTION_VIEW, uri)
                currentContext.startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            currentContext.startActivity(intent)
        }
    }

    /**
     * A null player changes nothing, not even the icon. Muting sets volume 0 and releases focus;
     * unmuting sets volume 0.5 only when focus is granted, otherwise 0.
     */
    private fun handlePlayerVolume(player: ExoPlayer?, isMute: Boolean) {
        if (player != null) {
            isMute.let { mute ->
                if (mute) {
                    player.volume = 0f
                    abandonAudioFocus()
                }
                else {
                    // requestAudioFocus() returns true when the focus was granted.
                    player.volume = if (requestAudioFocus()) 0.5f else 0.0f
                }
                if (::controlsBinding.isInitialized) {
                    controlsBinding.volumeBtn.setImageResource(
                        if (mute) R.drawable.ic_volume_muted else R.drawable.ic_volume_playing
                    )
                }
            }
        }
    }



    private fun hideLoadingAddToMyList() {
    }


    /**
     * Looks for the custom controller inside playerView; if it is not found, no buttons are bound
     * and controlsBinding stays uninitialised.
     */
    private fun initVideoPlayerFragment(show:Show) {
        val controllerView = binding.playerView.findViewById<View>(R.id.exo_controller_custom)

        controllerView?.let { view ->
            val bindingControls = CustomControlView3Binding.bind(view)
            controlsBinding = bindingControls


            bindingControls.volumeBtn.setOnClickListener {
                // Once set, syncMuteWithSystemVolume starts following the system volume. The
                // activate_sound event below is sent on both mute and unmute.
                hasUserInteractedWithVolume = true // Marque que l'utilisateur a interagi
                isMuted = !isMuted
                handlePlayerVolume(player,isMuted)


                val labelMarquage = MarquageParams( source = "catalog::movie_page_screen", eventLabel = "activate_sound", screen_name = "activate_sound", film_category = "movie", film_name = titleTrailer, film_id = show.id, content = "autoplay_trailer"  )
                (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(labelMarquage, currentContext, "activate_sound")

            }

            // The fullscreen_cta event is sent for both entering and leaving fullscreen.
            bindingControls.orientationBtn.setOnClickListener {
                if (isFullscreen) {
                    exitFullscreen()
                } else {
                    enterFullscreen()
                }

                val labelMarquage = MarquageParams( source = "catalog::movie_page_screen", eventLabel = "fullscreen_cta", screen_name = "fullscreen_cta", film_category = "movie", film_name = titleTrailer, film_id = show.id, content = "autoplay_trailer"  )
                (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(labelMarquage, currentContext, "fullscreen_cta")
            }


            bindingControls.playPauseBtn.setOnClickListener {
                if (player?.isPlaying == true) {
                    player?.pause()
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
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .setMaxVideoSizeSd())

        binding.playerView.visibility = View.VISIBLE
        // Releasing first ensures that a repeated fetchData never leaves two ExoPlayers running.
        player?.release()
        player = null

        val localPlayer: ExoPlayer = ExoPlayer.Builder(this@FilmDetailFragment.currentContext)
            .setTrackSelector(trackSelector)
            .build()

        binding.playerView.player = localPlayer
        binding.playerView.setControllerAutoShow(false)

        localPlayer.setMediaItem(MediaItem.fromUri(uri))
        localPlayer.setPlaybackSpeed(1f)

        localPlayer.prepare()

        if (mPlaybackPosition > 0) {
            localPlayer.seekTo(mPlaybackPosition)
        }

        localPlayer.playWhenReady = mPlayWhenReady
        if (mPlayWhenReady) {
            localPlayer.play()
        }

        handlePlayerVolume(localPlayer, isMuted)

        // Synchronize custom play/pause icon with playback state
        if (::controlsBinding.isInitialized) {
            controlsBinding.playPauseBtn.setImageResource(if (mPlayWhenReady) R.drawable.pause_icon else R.drawable.play_icon)
        }

        player = localPlayer
    }

    /**
     * Called from onViewCreated only when arguments exist. The first five subscriptions go into
     * the view model's composite disposable and the rest into disposables, so they are cleared
     * with their respective owners.
     */
    private fun  initListenRxBus() {
        val composite = mViewModel.compositeDisposable

        // A location result refreshes the default cinema count, applies the suggested location and
        // then reloads the whole page through fetchData.
        RxBus.listen(OnGetLocationEvent::class.java)
            .subscribe { event ->
                defaultCinemasNumber = mViewModel.getDefaultCinemasNumber()
                getViewByLocation(event)
                fetchData()
            }?.apply {
                composite.add(this)
            }

            // All three date fields receive the same value, so setupViewPager sees datePicker
            // equal to dateToCalendar: the window starts on that day and tab 0 is selected.
            RxBus.listen(OnCalendarDateChange::class.java)
                .subscribe {
                    val timeInMillis = it.date.time
                    AppLogger.logger?.log(LogLevel.INFO, "onClickProchaiddneDate : onClickProchaineDate $timeInMillis")
                    datePicker = timeInMillis
                    dateToCalendar = timeInMillis
                    sharedDatePicker = timeInMillis
                    setupViewPager()
                }?.apply {
                    composite.add(this)
                }

            // Feelings reload only the emotion icon and label, not the my-list state.
            RxBus.listen(OnGetFeelingsEvent::class.java)
                .subscribe { displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId) }?.apply {
                    composite.add(this)
                }

            // Events for other shows are ignored. The my-list button animates only when the event
            // came from a my-list action, and the review count is always refreshed afterwards.
            RxBus.listen(OnUpdateFeelingsEvent::class.java)
                .subscribe {
                    val f = it.feelingResponse
                    if (f != null) {
                        val sh = f.show
                        if (sh != null && sh.id == showId) {
                            updateEmotionIconAndTextView(binding.imageViewAddEmotion, binding.textviewAddEmotion, f.emotion)
                            hideLoadingAddToMyList()
                            if (it.isAddToMyList) {
                                isAddToMyList =  mViewModel.isAddedToMyList(f.intention)
                                animationAddToPlaylistButton(isAddToMyList)
                            }
                            fetchHots(sh)
                        }
                    }
                }?.apply {
                    composite.add(this)
                }

            // The account refresh redraws both buttons and the review count; the count is skipped
            // while show is still null.
            RxBus.listen(OnRefreshUserAccount::class.java)
                .subscribe {
                    displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId)
                    displayAddToMyListIconAndText(showId)
                    show?.let { fetchHots(it) }
                }?.apply {
                  composite.add(this)
                }



        // A null account does nothing. A pending rating login opens the rating row, a pending
        // my-list login adds the film with isAlwaysAdd true, and otherwise only the buttons and
        // count are refreshed. Each flag is cleared before its action so it fires once.
        disposables += rxBus.listen(OnUserAccountFetched::class.java).subscribe({ event ->
            if(event.userAccount != null){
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
                        // show may not be set yet when the account arrives.
                        show?.let { fetchHots(it) }

                    }
                }
            }
        },{
            it.message?.let { message ->
                AppLogger.logger?.log(LogLevel.ERROR, TAG+" : "+message)
            }
        })


        // Only page 1 events apply. Filters are reapplied to every page adapter already built,
        // using its cached showtimes, without rebuilding the pager; pages with nothing cached are
        // skipped.
        disposables += rxBus.listen(SetFilterEvent::class.java).subscribe { event ->
            if (event.page == 1) {
                setFilterSeanceObject(event.filterSeanceObject)
                filterSeanceObject = event.filterSeanceObject
                filmPagerAdapter?.let { adapter ->
                    adapter.filterSeanceObject = event.filterSeanceObject
                    adapter.adaptersByPosition.forEach { (position, cinemaAdapter) ->
                        val list = adapter.cachedItems[position]
                        if (list != null && list.isNotEmpty()) {
                            val filterList = adapter.filterShowtimes(list, event.filterSeanceObject)
                            cinemaAdapter.updateShows(adapter.show, filterList)
                            cinemaAdapter.applyFilter(event.filterSeanceObject)
                        }
                    }
                }
                val tabPosition = binding.calendarCommonView.tablayoutCalendarDay.getSelectedTabPosition()
                val tabLayout = binding.calendarCommonView.tablayoutCalendarDay.getTabAt(tabPosition)

                // Re-selecting the current tab fires the tab listener again, so the newly filtered
                // day refreshes without the user tapping it.
                tabLayout?.select() //re-déclenchement du onOnTabSelected de l'adapter, pour ne pas forcer l'User à avoir à ressélectionner l'onglet
            }
        }

        // Favourite cinemas switch the compare status to status_favorite and rebuild the pager.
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
                .mapNotNull { it.id }
                .filterNot { it in listComparesCinemas }
            )
            isCompares = true
            mViewModel.setCinemaCompareStatus("status_compares")
            setupViewPager()
        }, { throwable ->
            val message = "OnGetLocationEvent error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

        // Every page adapter refreshes the row at the event's position before the pager is
        // rebuilt; "delete" selects the removal message and any other value the addition message.
        disposables += rxBus.listen(OnGetFavoriteCinemasEvent::class.java).subscribe({ event ->
            filmPagerAdapter?.adaptersByPosition?.values?.forEach { it.notifyItemChanged(event.position) }
            setupViewPager()
            val appMessage = if(event.event=="delete")R.string.favorite_cinema_remove_favorite_success else R.string.favorite_cinema_add_favorite_success
            ToastUtils.showToastCustomizeLayoutSuccess( currentContext.getString(R.string.favorite_cinema),currentContext.getString(appMessage,""),layoutInflater, currentContext,binding.root)

        }, { throwable ->
            val message = "OnGetFavoriteCinemasEvent error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

        disposables += rxBus.listen(OnFavoriteCinemasError::class.java).subscribe({ favoriteCinemasError ->

                filmPagerAdapter?.adaptersByPosition?.values?.forEach { it.notifyItemChanged(favoriteCinemasError.position) }
                setupViewPager()
                // A delete failure always uses the fixed removal text; other failures prefer the
                // event's own message and use the fixed add text when that message is "".
                val message = if (favoriteCinemasError.action == "delete") currentContext.getString(R.string.favorite_cinema_remove_favorite_fail) else if(favoriteCinemasError.message != "") favoriteCinemasError.message  else currentContext.getString(R.string.favorite_cinema_add_favorite_fail)
                ToastUtils.showToastCustomizeLayoutFail( currentContext.getString(R.string.favorite_cinema),message!!,layoutInflater, currentContext,binding.root)

        }, { throwable ->
            val message = "OnFavoriteCinemasError error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "handleRxBusEvents : $message")
        })

    }


    // Marks that the user pressed a volume key.
    private fun onVolumeKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Returning false leaves the key event to the system, so the volume still changes and the
        // receiver then syncs the mute state.
        if (event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) {
            hasUserInteractedWithVolume = true
        }
        return false
    }

    /**
     * Posts the search screen marking, pauses the trailer and opens the search sheet in "movies"
     * mode.
     */
    private fun openCinemaSearch(view: View) {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_search_screen")
        onPlayerPaused()
        CinemaSearchFragment.newInstance("movies").show(parentFragmentManager, CinemaSearchFragment.TAG)
    }

    /**
     * getGlobalVisibleRect returns false when no part of the player is on screen, and only then is
     * the trailer paused. The signature matches a layout-change listener.
     */
    private fun pausePlayerIfHidden(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val playerView = binding.playerView
        val visibleRect = Rect()
        val isVisible = playerView.getGlobalVisibleRect(visibleRect)
        if (!isVisible) {
            onPlayerPaused()
        }
    }

    private fun opentHotDialogFragment(show: Show) {
        onPlayerPaused()
        BottomSheetHotFragment.newInstance(show.id).show(parentFragmentManager, "BottomSheetHotFragment")
    }

    /**
     * Emotion toggle: a new index enables it, and repeating the same index flips it. For example,
     * 2 then 2 then 2 gives true, false, true. The intention is copied from the stored feeling and
     * counts as enabled only when it is above 0.
     */
    private fun processClickImage(indexButton: Int) {
        // Condition for emotion.
        isEnableEmotion = when {
            lastIndexEmotion != indexButton -> true // click on different index emotion.
            indexButton == lastIndexEmotion && isEnableEmotion -> false
            else -> true
        }
        lastIndexEmotion = indexButton
        // Condition for intention.
        val feeling = mViewModel.getFeelingShowFromDatabase(showId)
        lastIndexIntention = feeling?.intention
        val indexIntention = lastIndexIntention
        isEnableIntention = indexIntention != null && indexIntention > 0
        sendUpdateFeeling()
    }

    /**
     * totalEmotion is formatted into label_film_reviews.
     */
    private fun refreshLike(feelingShowDetails: FeelingShowDetails) {
        val reviews = feelingShowDetails.totalEmotion.toString()
        binding.textviewLikeFilm.text = currentContext.getString(R.string.label_film_reviews, reviews)
    }

    /**
     * Sends the feeling only when a show id is known, then hides the rating row after 100 ms so
     * the button press animation can finish first.
     */
    private fun sendUpdateFeeling() {
        if (showId.isNotEmpty()) {
            processSendFeeling(showId, true, lastIndexIntention, lastIndexEmotion, isEnableIntention, isEnableEmotion, false)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                animationHideNoteLayout()
            }
        }

    }

    /**
     * bindShowInfo must run before processTrailerShow, because the trailer path overrides the
     * toolbar colour set from the backdrop. The search history is saved only when the page was
     * opened from search.
     */
    private fun processShowNotNull(show: Show) {
        bindShowInfo(show)
        processTrailerShow(show)
        if (isFromSearch == true) {
            mViewModel.saveShowHistory(show, currentContext.getString(R.string.label_rechercher_date_release_format_search_history))
        }
    }

    /**
     * Without trailers, both players are hidden and the backdrop is loaded with a black
     * placeholder and error image. Otherwise only the first trailer is used; a null first entry
     * returns with nothing changed.
     */
    private fun processTrailerShow(show: Show) {
        val trailers = show.trailers
        FeatureGate.log("processTrailerShow","processTrailerShow ${trailers?.size}")
        if (trailers.isNullOrEmpty()) {
            // Empty List Trailers
            binding.playerView.visibility = View.INVISIBLE
            binding.youtubePlayerView.visibility = View.INVISIBLE
            PicassoSingleton.pendingInit = false
            val picasso: Picasso = PicassoSingleton.instance!!
                ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
            val loadImage = picasso.load(show.backdrop?.auto)
            loadImage.placeholder(R.drawable.background_black)
            loadImage.error(R.drawable.background_black)
            loadImage.into(binding.imageviewTopFilm, null)
            return
        }

        val trailer = trailers.first() ?: return
        val uri = trailer.streamUrl
        titleTrailer = trailer.title ?: ""

        initVideoPlayerFragment(show)
        binding.view.visibility = View.GONE
        binding.imageviewTopFilm.visibility = View.GONE
        binding.toolbarlayoutFilmfragment.setBackgroundColor(Color.parseColor("#000000"))
        FeatureGate.log("processTrailerShow","processTrailerShow ${trailer.videoType}")
        // The video counts as YouTube when its type is "youtube" or its stream URL contains
        // "youtu"; anything else goes to localPlayer.
        if (trailer.videoType == "youtube" || uri.contains("youtu")) {
            FeatureGate.log("processTrailerShow","isYoutubeVideo")
            viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
            // The id is the v query parameter when present, otherwise the last path segment, so a
            // path ending in /abc gives abc. A parse failure gives an empty string.
            val videoId = runCatching { Uri.parse(uri).getQueryParameter("v") ?: URI(uri).path.split('/').lastOrNull().orEmpty() }.getOrDefault("")
            ytListener?.let { binding.youtubePlayerView.removeYouTubePlayerListener(it) }
            ytListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Runs only while mPlayWhenReady is set, which keeps its initial true value on
                    // this path.
                    if (mPlayWhenReady) {
                        // Load or cue video base on current lifecycle state
                        youTubePlayer.loadOrCueVideo(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED, videoId, 0f)
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // Focus is requested on PLAYING only while unmuted, and released on PAUSED or
                    // ENDED; every other state is ignored.
                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> {
                            if (!isMuted) {
                                requestAudioFocus()
                            }
                        }

                        PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> {
                            abandonAudioFocus()
                        }
                        else -> {}
                    }
                }
            }

            binding.youtubePlayerView.visibility = View.VISIBLE
            binding.youtubePlayerView.addYouTubePlayerListener(ytListener!!)
        } else {
            FeatureGate.log("processTrailerShow","not isYoutubeVideo")
            localPlayer(uri)
        }
    }

    /**
     * Builds a fresh media/movie gain request on every call and keeps it in audioFocusRequest so
     * that abandonAudioFocus releases the same one. Only an immediate grant returns true.
     */
    private fun requestAudioFocus(): Boolean {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .build()

        val result = audioManager.requestAudioFocus(audioFocusRequest!!)
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * The stored intention is read at call time: null sends add_to_wishlist and anything else
     * sends remove_from_wishlist. titleTrailer fills the film-name fields, so it is empty when the
     * show has no trailer.
     */
    private fun sendEventLabelMarquage() {
        val feeling = mViewModel.getFeelingShowFromDatabase(showId)
        if (feeling?.intention == null) {
            val params = MarquageParams(
                null, null, "catalog::movie_page_screen", "add_to_wishlist", titleTrailer, "add_to_wishlist",
                null, null, "movie_page_screen", "movie", null, null, titleTrailer, null, null, showId
            )
            val mMarquageEventLogic = mViewModel.mMarquageEventLogic
            val currentContext = currentContext
            (mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, currentContext, "add_to_wishlist")
        } else {
            val params = MarquageParams(
                null, null, "catalog::movie_page_screen", "remove_from_wishlist", titleTrailer, "remove_from_wishlist",
                null, null, "movie_page_screen", "movie", null, null, titleTrailer, null, null, showId
            )
            val mMarquageEventLogic = mViewModel.mMarquageEventLogic
            val currentContext = currentContext
            (mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, currentContext, "remove_from_wishlist")
        }
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("intentions_film_screen")
    }

    /**
     * Sets user properties from the show: genres joined by commas, the first rating's title, and
     * warning "1" for any non-null warning, including an empty one.
     */
    private fun sendTrackingScreenViewToFirebase(show: Show) {
        val titleGenre = show.genres?.joinToString(",") ?: ""
        val titleRating = show.contentRating.firstOrNull()?.let { mViewModel.realmDataSource.findContentRatingById(it) }?.title ?: ""
        val warning = show.warning
        val hasWarning = if (warning != null) "1" else "0" // 1 if--> warning app, 0 if--> no warning app
        val true_title_movie = show.name
        val id_movie = show.id
        val name_screen_movie = "movie_page_screen"
        val type_catalog_movie = "movies"
        var marquageParams =
            MarquageParams(
                screen_name = name_screen_movie,
                film_category = type_catalog_movie,
                film_name = true_title_movie,
                film_id = id_movie,
                term = titleGenre,
                interdiction_level = titleRating,
                warning = hasWarning
            )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, marquageParams)
    }

    /**
     * The parameter shadows the field of the same name. The badge hides at 0 filters. The four
     * labels are passed both to updateFilters and to each removal, so the order of the list must
     * match what the view model expects.
     */
    private fun setFilterSeanceObject(filterSeanceObject: FilterSeanceObject) {
        binding.calendarCommonView.apply {
            filterNumberTextView.visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
            filterNumberTextView.text = "${filterSeanceObject.nbFilter}"
        }
        val listFilters = listOf(getString(R.string.label_filter_filter_2h_hours),
            getString(R.string.label_filter_before_noon_filter),
            getString(R.string.label_filter_afternoon_filter),
            getString(R.string.label_filter_evening_filter),
        )
        mViewModel.updateFilters(filterSeanceObject, listFilters)

        // The compose row reads mViewModel.filters. Removing a chip updates the object and the
        // badge, then republishes a page-1 SetFilterEvent for the selected day, or for now when no
        // day is set, which reruns the listener and this method.
        view?.findViewById<ComposeView>(R.id.filter_compose_view)?.let {
            it.setContent {
                MaterialTheme {
                    val filters = mViewModel.filters
                    mViewModel.languageLogic as CPGLanguageLogic
                    if (AppBaseActivity.currentLanguage == "fr") {
                        MapUtils.defaultLatLng
                    }
                    SelectedFiltersRow(
                        filters = filters,
                        onRemove = { filter ->
                            if (mViewModel.removeFilter(filter)) {
                                filterSeanceObject.removeFilter(filter, listFilters)
                                binding.calendarCommonView.filterNumberTextView.apply {
                                    visibility =
                                        if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                                    text = "${filterSeanceObject.nbFilter}"
                                }

                                val date = if (datePicker > 0L) {
                                    datePicker
                                } else {
                                    System.currentTimeMillis()
                                }
                                RxBus.publisher.onNext(
                                    SetFilterEvent(
                                        filterSeanceObject,
                                        Date(date),
                                        1,
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Null or blank text hides the block. Otherwise the <p> tags are stripped, the HTML is parsed,
     * and each URL span is swapped for a ClickableSpan at the same range that routes through
     * handleLinkClicked instead of opening the link directly.
     */
    private fun setInformationsText(extraInfoText: String?) {
        if (extraInfoText == null || extraInfoText.isBlank()) {
            binding.infoBlock.visibility = View.GONE
        } else {
            binding.infoBlock.visibility = View.VISIBLE
            binding.infoText.setLinkTextColor(Color.WHITE)
            val errorMessage = "Unexpected error: $extraInfoText"
            AppLogger.logger?.log(LogLevel.ERROR, "extraInfoText : $errorMessage")
            val htmlText = Regex("<p>|</p>").replace(extraInfoText, "")
            val spannable = SpannableString(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))

            val urlSpans =
                spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                spannable.removeSpan(urlSpan)

                val clickable =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleLinkClicked(urlString = urlSpan.url)
                        }
                    }
                spannable.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.infoText.text = spannable
            binding.infoText.movementMethod = LinkMovementMethod.getInstance()
            // lineCount is known only after layout, so the arrow is decided in a post; more than 2
            // lines shows it.
            binding.infoText.post {
                if (binding.infoText.lineCount > 2) {
                    binding.toggleArrow.visibility = View.VISIBLE
                } else {
                    binding.toggleArrow.visibility = View.GONE
                }
            }
            // The flag is local to this call, so every rebind resets the toggle to collapsed,
            // while the arrow rotates 180 degrees when expanded and back to 0 when collapsed.
            var isExpanded = false
            binding.toggleArrow.setOnClickListener {
                if (isExpanded) {
                    binding.infoText.maxLines = 2
                    binding.toggleArrow.animate().rotation(0f).setDuration(200L).start()
                } else {
                    binding.infoText.maxLines = Int.MAX_VALUE
                    binding.toggleArrow.animate().rotation(180f).setDuration(200L).start()
                }
                isExpanded = !isExpanded
            }

        }
    }

    /**
     * Rebuilds the whole calendar pager. sharedDatePicker wins over datePicker, and the window
     * moves only when the date falls outside [dateToCalendar, dateToCalendar + 14 days). For
     * example, a window starting on D with a shared date of D+3 days keeps D and selects tab 3,
     * while D+20 days moves the window to D+20 and selects tab 0.
     */
    private fun setupViewPager() {
        if (sharedDatePicker > 0L) {
            datePicker = sharedDatePicker
            if (datePicker < dateToCalendar || datePicker >= dateToCalendar + 14 * 86400000L) {
                dateToCalendar = datePicker
            }
        }

        val startDate =
            (if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis())

        binding.textCinemaLocation.also {
            setupStoreLocatorValue(
                it,
                2007,
                "param_from_film_detail_favorite",
            )
        }

        // The 14 entries are startDate plus whole days of 86400000 ms, so all of them keep the
        // time of day of startDate.
        dates.apply {
            clear()
            for (i in 0 until 14) {
                add(startDate + (i * 86400000L))
            }
        }
        val currentTabIndex =
            if (datePicker > 0) {
                val diffMillis = (datePicker - startDate).toDouble()
                // Rounding absorbs non-whole differences such as 2.96 days, which becomes 3; the
                // result is clamped to 0..13.
                val daysDiff = Math.round(diffMillis / 86400000L).toInt()
                daysDiff.coerceIn(0, 13)
            } else {
                0
            }

        filmPagerAdapter =
            FilmDetailPagerAdapter(
                context = currentContext,
                filmViewModel = mViewModel,
                cinemasViewModel = mCinemasViewModel,
                sessionListener,
                filterSeanceObject = filterSeanceObject,
                dates = dates,
                show = show,
                maxSeances = defaultCinemasNumber,
                { defaultCinemasNumber += 2 },
                { mainActivity?.let { MainActivity.openCinemaList(it) } },
                {
                    mViewModel.forceAroundMe(currentContext)
                    RxBus.publisher.onNext(OnGetLocationEvent(true))
                },
            )

        binding.viewpagerCalendar.adapter = filmPagerAdapter
        // Swiping is disabled, so the page changes only through the day tabs.
        binding.viewpagerCalendar.isUserInputEnabled = false

        val tabLayout = binding.calendarCommonView.tablayoutCalendarDay
        // The old listener is removed before a new one is made, and the new one is added only
        // after the initial selectTab, so the initial selection does not fire it; its colour is
        // set by hand below.
        tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }

        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                datePicker = dates[tab.position]
                sharedDatePicker = datePicker
                tab.customView?.let { updateTabColor(it, true) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabColor(it, false) }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        val tabItemUtils = ItemTabViewUtils()
        // Detaching the previous mediator before attaching a new one keeps a single mediator bound
        // to the tab layout and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            tabLayout,
            binding.viewpagerCalendar,
        ) { tab, position ->
            tab.setCustomView(
                tabItemUtils.createTabView(
                    currentContext,
                    dates[position],
                    position,
                    TabitemDayCalendarBinding.inflate(
                        LayoutInflater.from(
                            currentContext,
                        ),
                        null,
                        false,
                    ),
                    datePicker,
                ),
            )
        }.apply { attach() }
        binding.viewpagerCalendar.setCurrentItem(currentTabIndex, false)
        tabLayout.selectTab(tabLayout.getTabAt(currentTabIndex), true)
        // The selected date snaps to the tab's timestamp, so later rebuilds compute an exact day
        // offset.
        datePicker = dates[currentTabIndex]
        sharedDatePicker = datePicker
        tabLayout.getTabAt(currentTabIndex)?.customView?.let { updateTabColor(it, true) }
        tabLayout.addOnTabSelectedListener(tabListener!!)
        filterCollectJob?.cancel()
        filterCollectJob = viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.filterSeanceParameters.collect { filterSeanceObject ->
                binding.calendarCommonView.filterNumberTextView.apply {
                    visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                    text = "${filterSeanceObject.nbFilter}"
                }
            }
        }

        binding.calendarCommonView.filterCalendarButton.setOnClickListener {
            handleClickFilter(Date(datePicker))
        }
        // After 2 s, enable the calendar button and mark the days that have showtimes
        viewLifecycleOwner.lifecycleScope.launch { setupCalendarAfterDelay(tabItemUtils) }
        // Centres the selected tab. For example, a tab at left 400 and width 100 in a 300-wide
        // scroll view gives 400 - (300 - 100) / 2 = 300. A negative result clamps to 0, and tab 0
        // simply scrolls to the start.
        val scrollView = binding.calendarCommonView.calendarScrollview
        if (currentTabIndex > 0) {
            tabLayout.post {
                // Centre the selected day tab inside the horizontal scroll view
                val tabStrip = tabLayout.getChildAt(0) as? ViewGroup
                tabStrip?.getChildAt(currentTabIndex)?.let { tabView ->
                    val scrollX = tabView.left - (scrollView.width - tabView.width) / 2
                    scrollView.smoothScrollTo(if (scrollX < 0) 0 else scrollX, 0)
                }
            }
        } else {
            scrollView.scrollTo(0, 0)
        }
    }

    private fun showLoadingAddToMyList() {
    }

    /**
     * Adds the warning arrow and icon for a non-empty warning and opens the warning dialog on tap.
     */
    private fun showWarningImage(show: Show) {
        val warning = show.warning

        if (!warning.isNullOrEmpty()) {
            binding.arrowAvis3.visibility = View.VISIBLE
            binding.imageviewWarningFilm.visibility = View.VISIBLE
            binding.imageviewWarningFilm.setOnClickListener {
                displayWarningDialog(show)

            }
        }
    }
    /**
     * Before any volume interaction, the current isMuted is reapplied. After one, the page mutes
     * exactly when the system media volume is 0; for example, lowering it to 0 mutes the trailer,
     * and raising it again unmutes it at 0.5 if focus is granted.
     */
    private fun syncMuteWithSystemVolume() {
        if (!hasUserInteractedWithVolume) {
            // Jamais interagi → le lecteur suit l'état isMuted
            handlePlayerVolume(player, isMuted)
            return
        }

        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val shouldBeMuted = volume == 0

        if (shouldBeMuted != isMuted) {
            isMuted = shouldBeMuted
            handlePlayerVolume(player, shouldBeMuted)
        }
    }
    /**
     * The icon is resolved even for a null emotion; the text uses getTextFeeling, so null shows
     * the generic rating label.
     */
    private fun updateEmotionIconAndTextView(
        imageViewEmotion: ImageView?,
        textViewEmotion: TextView?,
        emotion: Int?
    ) {
        // Mettre à jour l'icône de l'émotion
        getIconResourceIdFromEmotionId(isSame = true, emotion).let {
            imageViewEmotion?.setImageResource(it)
        }

        // Mettre à jour le texte correspondant (facultatif)
        if (textViewEmotion != null) {
            val text = getTextFeeling(emotion)
            textViewEmotion.setText(text)
        }
    }

    /**
     * isAlwaysAdd false lets the call decide between adding and removing; the event sent also
     * depends on the stored intention at that moment.
     */
    override fun handleClickAddToMyList(showId: String, userAccount: UserAccount) {
        showLoadingAddToMyList()
        addFilmToMyList(showId = showId, isAlwaysAdd = false)
        sendEventLabelMarquage()
    }

    override fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount) {
        animationDisplayNoteLayout()
    }


    /**
     * Only RESULT_OK is handled. 2107 opens the rating row and 2207 adds to my list. 2001 and
     * 20001 with data set all three date fields from "date_picker", where 0 means "today" in
     * setupViewPager. 2007 reloads favourites, dismisses the connection dialog and rebuilds after
     * 2 s.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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

            if ((requestCode == 2001 || requestCode == 20001) && data != null) {
                val selectedDate = data.getLongExtra("date_picker", 0)
                datePicker = selectedDate
                dateToCalendar = selectedDate
                sharedDatePicker = selectedDate
                setupViewPager()
            }

            if (requestCode == 2007) {
                mCinemasViewModel.getFavoriteCinemas()
                connectionDialogFragment?.dismiss()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000) // wait for 2 seconds
                    setupViewPager()
                }
            }
        }
    }

    /**
     * The audio manager is assigned here so that abandonAudioFocus and syncMuteWithSystemVolume
     * can use it before any focus request has been made.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Gestion de la rotation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a switch back to portrait while fullscreen restores the normal layout; a switch to
        // landscape is left to the sensor lock.
        if (isFullscreen && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen()
        }
    }

    /**
     * The playback state is saved before release so a recreated view resumes where it stopped, and
     * the YouTube listener is removed before the view is released. binding is used here, so this
     * must run before super.onDestroyView.
     */
    override fun onDestroyView() {
        ytListener?.let { binding.youtubePlayerView.removeYouTubePlayerListener(it) }

        // Release the ExoPlayer instance if it exists
        player?.let { exoPlayer ->
            mPlaybackPosition = exoPlayer.currentPosition
            mPlayWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }


        ytListener = null
        player = null


        binding.youtubePlayerView.release()


        abandonAudioFocus()

        super.onDestroyView()
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, which the catch absorbs.
     * Fullscreen is left before the state is saved, and the ExoPlayer is paused with its position
     * kept for localPlayer.
     */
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

    /**
     * Called before every dialog, sheet or navigation launched from the page. It saves the
     * position and pauses only the ExoPlayer; the YouTube player is not paused here.
     */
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

    /**
     * With a known show id, the film date argument is applied, and when no ExoPlayer exists the
     * location is fetched, the manual location set, favourites requested and fetchData run, all in
     * the view lifecycle scope.
     */
    override fun onResume() {
        super.onResume()

        if(showId.isNotEmpty() == true) {
            // Use the film date passed in the arguments
            dateFilm?.also {
                val fDate = DateUtils.parseDate(it)
                fDate?.also {
                    dateInMiliseconds = fDate.time
                }
            }

            if (player == null) {
                val type = mViewModel.infoSuggestionType
                val title = mViewModel.infoSuggestionTitle
                val subtitle = mViewModel.infoSuggestionSubtitle
                val placeId = mViewModel.infoPlaceId

                viewLifecycleOwner.lifecycleScope.launch {
                    val context = context
                    val location = mainActivity?.fetchCurrentLocation()
                    location?.let {
                        mViewModel.setCurrentLatitude(it.latitude.toFloat())
                        mViewModel.setCurrentLongitude(it.longitude.toFloat())
                    }

                    context?.also {
                        mCinemasViewModel.setLocationManually(
                            type,
                            title,
                            subtitle,
                            it,
                            placeId
                        )
                    }

                    mViewModel.getFavoriteCinemas()
                    fetchData()
                }
            }
        }

        // Paired with the unregister in onPause, so the receiver is registered once per resumed
        // period.
        requireContext().registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

        // Reapplies the mute state to an existing ExoPlayer, which also redraws the volume icon.
        handlePlayerVolume(player, isMuted)

    }

    /**
     * Setup order matters: the view model is registered for clearing and the animation helper is
     * bound to the view lifecycle before the arguments are read and the RxBus listeners are
     * subscribed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ANCHOR ---------------------------------
        //  Setup view properties
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The view takes focus so it receives the back key. Only a key-up while fullscreen is
        // consumed; everything else returns false and keeps the default handling.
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
        registerViewModelForAutoClear(mViewModel)
        animationCPGUtils = AnimationCPGUtils(viewLifecycleOwner)
        setFeelingShowListener(this)

        defaultCinemasNumber = mViewModel.getDefaultCinemasNumber()

        // Handle paramaters
        var isEmotion = false
        arguments?.also {
            showId = it.getString(KEY_SHOW_ID, "")
            isFromSearch = it.getBoolean(KEY_IS_FROM_SEARCH, false)
            // Check if current Movie Detail is called from Emotion -> Show Note
            isEmotion = it.getBoolean(KEY_EMOTION_NOTE_SHOW, false)
            // Handle show id with slugs
            if (showId.isEmpty()) {
                // Resolves the show id from the slug when no id was passed; an unknown slug leaves
                // showId empty.
                val shortSlug = it.getString(KEY_SLUG, "")
                mViewModel.getShowWithSlug(shortSlug)?.also { show ->
                    showId = show.id
                }
            }

            initListenRxBus()

            if (showId.isNotEmpty()) {
                dateFilm = it.getString(KEY_DATE_FILM)
            }


            // A positive date argument becomes both datePicker and sharedDatePicker; otherwise a
            // positive sharedDatePicker is reused, so the page opens on the day chosen elsewhere.
            var date = it.getLong(KEY_DATE_PICKER, 0L)
            if (date > 0) {
                datePicker = date
                sharedDatePicker = datePicker
            } else {
                if (sharedDatePicker > 0) datePicker = sharedDatePicker
            }
        }

        if (isEmotion) {
            animationDisplayNoteLayout()
        }

        sendMarking()

        // ANCHOR Handle UI for single cinema mode
        binding.storeLocatorView.setVisibility(
            if (mCinemasViewModel.isSingleCinemaMode) View.GONE
            else View.VISIBLE
        )


        // ANCHOR ---------------------------------
        //  Setup listeners
        binding.textCinemaLocation.setOnClickListener { view ->
            swipeToChangeCinema?.let {
                if (defaultCinemasNumber > 1) {
                    setupViews(view, it, MOVE_RIGHT)
                }
            }
        }

        // Compares the scroll offset with the YouTube view's height and pauses the ExoPlayer once
        // the page has scrolled past it.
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

    /**
     * Same path as handleClickAddToMyList: the film is added or removed with isAlwaysAdd false and
     * the matching wishlist event is sent.
     */
    override fun refreshFeelingShow(feelingShow: FeelingShow) {
        addFilmToMyList(showId, false)
        sendEventLabelMarquage()
    }

    //--------------  MARKING --------------------------------
    /**
     * Sends the screen marking of the film detail screen.
     */
    fun sendMarking() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("film_fiche_screen")
    }

    /**
     * The view that slides to the next of the default cinemas when the cinema label is tapped;
     * null while the page has none to offer.
     */
    private var swipeToChangeCinema: View? = null

    /** Slides [target] one width towards [direction] (MOVE_RIGHT: right) and back, after a tap on [clicked]. */
    private fun setupViews(clicked: View, target: View, direction: Int) {
        target.animate().translationX(direction * target.width.toFloat()).setDuration(200)
            .withEndAction { target.translationX = 0f }
    }

    //--------------  PAGING --------------------------------
    fun updateTabColor(view: View, isSelected: Boolean) {
        val dayCalendarBinding = TabitemDayCalendarBinding.bind(view)
        val backgroundResId = if (isSelected) R.drawable.background_rounded_white else R.drawable.background_rounded_dark
        val background = currentContext.getDrawable(backgroundResId)

        val textColor = if (isSelected) currentContext.getColor(R.color.white) else currentContext.getColor(R.color.bggg_main)

        dayCalendarBinding.tabLayoutDay.setBackground(background)
        dayCalendarBinding.textviewDateCalendar.setTextColor(textColor)
        dayCalendarBinding.textviewDateCalendar.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}

package com.galvitia.cgp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import logging.SlidesLogger
import imageloader.PicassoSingleton
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.ui.activity.CommonUtils
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.squareup.picasso.Picasso
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.cytenix.Pathe2.R
import java.net.URI
import listener.CardActionListener

class FilmDetailFragment :
    ConnectionBaseFragment<FragmentFilmDetailBinding>(),
    CardActionListener {

    private val mUniversalLinkViewModel: UniversalLinkViewModel by lazy {
        ViewModelProvider(this, factory)[UniversalLinkViewModel::class.java]
    }
    private val mViewModel: FilmViewModel by lazy {
        ViewModelProvider(this, factory)[FilmViewModel::class.java]
    }
    private var ytListener: AbstractYouTubePlayerListener? = null
    private var showId = ""
    private var titleTrailer = ""
    private var isFromSearch: Boolean? = false
    private lateinit var audioManager: AudioManager
    private var audioFocusRequest: AudioFocusRequest? = null

    // Marks that the user pressed a volume key.
    private fun onVolumeKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of a volume key sets the flag; key-up and other keys leave it
        // unchanged.
        if (event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) {
            hasUserInteractedWithVolume = true
        }
        // Returns false so the volume change is still handled by the system.
        return false
    }

    private fun openCinemaSearch(view: View) {
        mViewModel.mMarquageEventLogic.trackScreen("cinemas_search_screen")
        // Pausing first keeps the trailer from playing behind the dialog.
        onPlayerPaused()
        CinemaSearchFragment.newInstance("movies").show(parentFragmentManager, CinemaSearchFragment.TAG)
    }

    private fun pausePlayerIfHidden(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val playerView = binding.playerView
        val visibleRect = Rect()
        val isVisible = playerView.getGlobalVisibleRect(visibleRect)
        // getGlobalVisibleRect returns false only when no part of the player is on screen; partly
        // visible playback keeps going.
        if (!isVisible) {
            onPlayerPaused()
        }
    }

    private fun opentHotDialogFragment(show: Show) {
        onPlayerPaused()
        BottomSheetHotFragment.newInstance(show.id).show(parentFragmentManager, "BottomSheetHotFragment")
    }

    /**
     * A first click always enables, since lastIndexEmotion starts null. Clicking the same index
     * again toggles the emotion off, and a third click turns it back on.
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
        // A stored intention of null or 0 leaves the intention disabled; only values above 0
        // enable it.
        isEnableIntention = indexIntention != null && indexIntention > 0
        sendUpdateFeeling()
    }

    private fun refreshLike(feelingShowDetails: FeelingShowDetails) {
        val reviews = feelingShowDetails.totalEmotion.toString()
        binding.textviewLikeFilm.text = currentContext.getString(R.string.label_film_reviews, reviews)
    }

    private fun sendUpdateFeeling() {
        // With no showId nothing is sent and the note layout stays visible.
        if (showId.isNotEmpty()) {
            processSendFeeling(showId, true, lastIndexIntention, lastIndexEmotion, isEnableIntention, isEnableEmotion, false)
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so the hide is dropped if the view is
                // destroyed within the 100 ms.
                delay(100)
                animationHideNoteLayout()
            }
        }

    }

    private fun processShowNotNull(show: Show) {
        bindShowInfo(show)
        processTrailerShow(show)
        // isFromSearch is nullable; only an explicit true saves history.
        if (isFromSearch == true) {
            mViewModel.saveShowHistory(show, currentContext.getString(R.string.label_rechercher_date_release_format_search_history))
        }
    }

    private var mPlayWhenReady = true
    private var isEnableEmotion = false
    private var isEnableIntention = false
    private var lastIndexEmotion: Int? = null
    private var lastIndexIntention: Int? = null
    private var show: Show? = null
    private var hasUserInteractedWithVolume = false

    private fun processTrailerShow(show: Show) {
        val trailers = show.trailers
        SlidesLogger.log("processTrailerShow","processTrailerShow ${trailers?.size}")
        // A null or empty list hides both players and shows the backdrop. Black is used both while
        // loading and on error.
        if (trailers.isNullOrEmpty()) {
            // Empty List Trailers
            binding.playerView.visibility = View.INVISIBLE
            binding.youtubePlayerView.visibility = View.INVISIBLE
            PicassoSingleton.flag = false
            val picasso: Picasso = PicassoSingleton.picasso
                ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
            val loadImage = picasso.load(show.backdrop?.auto)
            loadImage.placeholder(R.drawable.background_black)
            loadImage.error(R.drawable.background_black)
            loadImage.into(binding.imageviewTopFilm, null)
            return
        }

        // A null first entry returns before any view changes, leaving the layout as it was.
        val trailer = trailers.first() ?: return
        val uri = trailer.streamUrl
        titleTrailer = trailer.title ?: ""

        initVideoPlayerFragment(show)
        binding.view.visibility = View.GONE
        binding.imageviewTopFilm.visibility = View.GONE
        binding.toolbarlayoutFilmfragment.setBackgroundColor(Color.parseColor("#000000"))
        SlidesLogger.log("processTrailerShow","processTrailerShow ${trailer.videoType}")
        // Matching "youtu" in the URL covers both youtube.com and youtu.be links even when
        // videoType is not "youtube".
        if (trailer.videoType == "youtube" || uri.contains("youtu")) {
            SlidesLogger.log("processTrailerShow","isYoutubeVideo")
            // The player view follows the view lifecycle so it pauses and releases with the
            // fragment's view.
            viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
            val videoId = runCatching { URI(uri).path.split('/').lastOrNull().orEmpty() }.getOrDefault("")
            ytListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Runs only once mPlayWhenReady has been cleared; with its initial true value,
                    // onReady starts nothing here.
                    if (mPlayWhenReady.not()) {
                        // Load or cue video base on current lifecycle state
                        CommonUtils.loadOrCueVideo(youTubePlayer, viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED, videoId, 0f)
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> {
                            // isMuted starts true, so muted playback never takes focus from other
                            // apps.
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
            SlidesLogger.log("processTrailerShow","not isYoutubeVideo")
            localPlayer(uri)
        }
    }

    private var isMuted = true

    /**
     * Builds a new request on every call and replaces the stored one, so a later abandon releases
     * only the latest request.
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
     * Only a permanent loss releases the request; transient losses are ignored. This listener is
     * only attached to requests built in requestAudioFocus, so audioManager and audioFocusRequest
     * are already set when it fires.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
            }
        }
    }

    private fun sendEventLabelMarquage() {
        val feeling = mViewModel.getFeelingShowFromDatabase(showId)
        // The stored intention decides the event: none counts as adding to the wishlist, any value
        // as removing.
        if (feeling?.intention == null) {
            val params = MarquageParams(
                null, null, "catalog::movie_page_screen", "add_to_wishlist", titleTrailer, "add_to_wishlist",
                null, null, "movie_page_screen", "movie", null, null, titleTrailer, null, null, showId
            )
            val mMarquageEventLogic = mViewModel.mMarquageEventLogic
            val currentContext = currentContext
            mMarquageEventLogic.logEvent(params, currentContext, "add_to_wishlist")
        } else {
            val params = MarquageParams(
                null, null, "catalog::movie_page_screen", "remove_from_wishlist", titleTrailer, "remove_from_wishlist",
                null, null, "movie_page_screen", "movie", null, null, titleTrailer, null, null, showId
            )
            val mMarquageEventLogic = mViewModel.mMarquageEventLogic
            val currentContext = currentContext
            mMarquageEventLogic.logEvent(params, currentContext, "remove_from_wishlist")
        }
        mViewModel.marquageEventLogic.trackScreen("intentions_film_screen")
    }

    private fun sendTrackingScreenViewToFirebase(show: Show) {
        val titleGenre = show.genres?.joinToString(",") ?: ""
        // Only the first content rating is looked up; an empty list or an unknown rating gives "".
        val titleRating = show.contentRating.firstOrNull()?.let { mViewModel.realmDataSource.findContentRatingById(it) }?.title ?: ""
        val warning = show.warning
        // Sent as the string "1" or "0", not a Boolean.
        val hasWarning = if (warning != null) "1" else "0" // 1 if--> warning app, 0 if--> no warning app
        val true_title_movie = show.name
        val id_movie = show.id
        val name_screen_movie = "movie_page_screen"
        val type_catalog_movie = "movies"
        var marquageParams =
            MarquageParams(
                name_screen = name_screen_movie,
                type_catalog = type_catalog_movie,
                true_title_movie = true_title_movie,
                id_movie = id_movie,
                sub_genre = titleGenre,
                rating = titleRating,
                warning = hasWarning
            )
        mViewModel.mMarquageEventLogic.logEventScreenView(currentContext, marquageParams)
    }
}

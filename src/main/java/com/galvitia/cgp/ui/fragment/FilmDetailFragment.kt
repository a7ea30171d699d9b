package com.galvitia.cgp.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.r0_2
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.CustomControlView3Binding
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.utils.ViewAnimator
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.FilmDetailPagerAdapter
import listener.CardActionListener
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.utils.rx.RxBus as EventBus

import net.cytenix.Pathe2.R

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(FragmentFilmDetailBinding::inflate), CardActionListener {


    companion object {
        /**
         * Inside the companion object javaClass is the companion's own class, so this resolves to
         * "Companion", not the fragment's name.
         */
        val TAG: String = javaClass.simpleName
        const val TAG_FILM_DETAIL_FRAGMENT = "cinemaDetailFragment"
        const val VIDEO_TYPE_YOUTUBE = "youtube"
        const val REQUEST_CODE_FAVORITE_CONNECTION_FILM_DETAIL : Int = 2007
        const val REQUEST_CODE_FEELING_CONNECTION_FILM_DETAIL : Int = 2107
        const val REQUEST_CODE_ADD_MY_LIST_CONNECTION_FILM_DETAIL : Int = 2207
        /**
         * Companion state is shared by every instance of this fragment, not reset per instance.
         */
        private var defaultCinemasNumber: Int = 0
        private var isCompares: Boolean = false
    }


    private var player : ExoPlayer? = null
    private var show : Show? = null
    private var filmPagerAdapter: FilmDetailPagerAdapter? = null
    private var tabListener: jb.c_2? = null
    private var animationCPGUtils: ViewAnimator? = null
    private var mPlaybackPosition: Long = 0L
    private var controlsBinding : CustomControlView3Binding? = null
    private var lastIndexIntention : Int? = null
    private var lastIndexEmotion : Int? = null
    private var isLoginFromFilmDetail : Boolean = false
    private var isLoginFromFilmDetailMyList : Boolean = false
    private var isEnableIntention : Boolean = false
    private var isEnableEmotion : Boolean = false
    private var isFullscreen = false
    private var originalPlayerLayoutParams: ViewGroup.LayoutParams? = null
    private var ytListener: tc.a_2? = null
    private val mViewModel by r0_2.q(CinepassListAdapter(this, 0))
    private val mUniversalLinkViewModel by r0_2.q(CinepassListAdapter(this, 1))
    private val mCinemasViewModel by r0_2.q(CinepassListAdapter(this, 2))
    private var showId: String? = ""
    private var dateInMiliseconds: Long = System.currentTimeMillis()
    private var titleTrailer: String? = ""
    private var dateFilm: String? = null
    private var isFromSearch : Boolean? = false
    private var isAddToMyList : Boolean = true
    private var filterSeanceObject : FilterSeanceObject = FilterSeanceObject()
    var dayHasShowTime = ArrayList<String>()
    private var mPlayWhenReady = true
    private var isMuted = true
    private var hasUserInteractedWithVolume = false
    private var isPortrait: Boolean = true
    var listComparesCinemas: ArrayList<String>? = ArrayList()

    private lateinit var audioManager: AudioManager

    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Only full and transient focus loss pause the trailer; duck-able loss is ignored, and nothing
     * resumes playback when focus returns.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                player?.pause()
            }
        }
    }

    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Other broadcast actions are ignored; only a system volume change re-syncs the mute
            // state.
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                syncMuteWithSystemVolume()
            }
        }
    }


    private val sessionListener = object : SeanceClickListener {
        override fun onClickProchaineDate(date: Date) {
            val event = OnCalendarDateChange(date)
            EventBus.publisher.onNext(event)
        }

        override fun onClickCinema(id: String) {
            // The trailer is paused before leaving for another screen or sheet.
            onPlayerPaused()
            openCinemaDetailDialog(id)
        }

        override fun onClickFavoriteCinema(refFavorite: String, position: Int) {
            // Logged-out users get the connection prompt with a request code, so the result can be
            // routed back to this favorite action.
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
            // A fresh filter replaces the old one before it is broadcast with the given date.
            filterSeanceObject = FilterSeanceObject()
            EventBus.publisher.onNext(SetFilterEvent(filterSeanceObject, date, 1))
        }
    }


    private var dates = ArrayList<Long>()




    private fun applyAnimationAddToList(isAddToMyList: Boolean) {
        // The sign sets the direction: adding moves by minus marginLarge, removing by plus
        // marginLarge (e.g. 24px gives -24 when adding).
        val alsoAdd = if(isAddToMyList) -1 else 1
        val translate = getCurrentContext().resources.getDimension(R.dimen.marginLarge) * (alsoAdd)
        val animLayoutAdd = if(isAddToMyList) this.binding.layoutAddListActive else this.binding.layoutAddListInactive
        val animLayoutRemove = if(isAddToMyList) this.binding.layoutAddListInactive else this.binding.layoutAddListActive

        this.animationCPGUtils?.let {
            it.fadeIn(animLayoutAdd, 200)
        }

        this.animationCPGUtils?.let {
            // The incoming layout jumps to the opposite offset at once, while the outgoing one
            // animates by translate.
            it.translateYInstant(animLayoutAdd, -1 * (translate))
        }

        this.animationCPGUtils?.let {
            it.translateY(animLayoutRemove, translate)
        }

        this.animationCPGUtils?.let {
            it.fadeOut(animLayoutRemove)
        }

        // The field is set from the argument, not toggled from its old value, so a repeated call
        // with the same argument leaves the same result.
        this.isAddToMyList = !isAddToMyList
    }

    /**
     * Does nothing if no focus request was ever made; audioManager is read only when a request
     * exists.
     */
    private fun abandonAudioFocus() {
        audioFocusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
        }
    }

    private fun animationAddToPlaylistButton(animationActive: Boolean) {
        // Tied to the view lifecycle, so the delayed animation is cancelled if the view is
        // destroyed during the 200 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            applyAnimationAddToList(animationActive)
        }
    }

    private fun animationDisplayNoteLayout(){
        this.animationCPGUtils?.let {
            it.fadeOut(this.binding.layoutMyListNote)
        }
        fadeDisplayNoteLayout(true)
    }

    private fun animationHideNoteLayout(){
        this.animationCPGUtils?.let {
            it.fadeIn(this.binding.layoutMyListNote, 200)
        }
        fadeDisplayNoteLayout(false)
    }

}

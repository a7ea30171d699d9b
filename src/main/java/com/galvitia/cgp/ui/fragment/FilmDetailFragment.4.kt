package com.galvitia.cgp.ui.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.galvitia.cgp.data.model.db.Show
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
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import ui.slides.FeatureGate
import java.util.Date
import kotlinx.coroutines.launch
import listener.CardActionListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.rx.RxBus as EventBus

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(),CardActionListener {

    companion object {
        var defaultCinemasNumber = 0

        private val TAG: String = FilmDetailFragment::class.java.simpleName
    }

    private lateinit var controlsBinding: CustomControlView3Binding

    private lateinit var show: Show

    private val mViewModel: FilmViewModel by lazy { ViewModelProvider(requireActivity())[FilmViewModel::class.java] }
    private val mUniversalLinkViewModel : UniversalLinkViewModel by lazy { ViewModelProvider(requireActivity())[UniversalLinkViewModel::class.java] }
    private val mCinemasViewModel : CinemasViewModel by lazy { ViewModelProvider(requireActivity())[CinemasViewModel::class.java] }

    private var showId = ""
    private var isAddToMyList = true

    private var filterSeanceObject: FilterSeanceObject =  FilterSeanceObject()



    /**
     * Logs a fixed message and prints the stack trace; the throwable's message is not passed to
     * AppLogger.
     */
    private fun onFetchHotsError(thr: Throwable) {
        AppLogger.logger?.log(LogLevel.ERROR, "$TAG : fetchHots error")
        thr.printStackTrace()
    }

    /**
     * Maps 1, 2 and 3 to their emotion labels; null or any other index falls back to the generic
     * rating label.
     */
    private fun getTextFeeling(indexIcon: Int?): Int {
        return when (indexIcon) {
            1 -> R.string.filter_my_profile_emotion_disappointed
            2 -> R.string.filter_my_profile_emotion_liked
            3 -> R.string.feeling_dialog_emotion_loved
            else -> R.string.label_film_rating
        }
    }

    private fun getViewByLocation(it: OnGetLocationEvent) {
        val suggestionType = mViewModel.infoSuggestionType
        val suggestionTitle = mViewModel.infoSuggestionTitle
        val suggestionSubtitle = mViewModel.infoSuggestionSubtitle
        val suggestionPlaceId = mViewModel.infoPlaceId
        // When the location status is set, the pager is rebuilt here, again at the end of this
        // method, and a third time after the async fetch when the type is -1.
        if (it.locationStatus) {
            // A suggestion type of -1 means "around me"; otherwise a non-empty title names a
            // chosen place, and with neither the status becomes "NO_PERMISSION".
            if (suggestionType == -1) {
                mViewModel.cinemaCompareStatus = "status_around_me"
            } else if (suggestionTitle.isNotEmpty()) {
                mViewModel.cinemaCompareStatus = suggestionTitle
            } else {
                mViewModel.cinemaCompareStatus = "NO_PERMISSION"
            }
            setupViewPager()
        }
        // This re-applies the same status as the branch above, so the value holds whether or not
        // locationStatus was set.
        if (suggestionType == -1) {
            mViewModel.cinemaCompareStatus = "status_around_me"
            viewLifecycleOwner.lifecycleScope.launch {
                // Context is captured before the suspending fetch; if the fragment has no context
                // by then, setLocationManually is skipped but the pager is still rebuilt.
                val c = context
                // Fetch current location asynchronously
                val mainActivity = getMainActivity()
                val location: Location? = mainActivity?.fetchCurrentLocation()

                // Update location in ViewModel
                location?.let {
                    // Stored as Float, which keeps about 7 significant digits, so a latitude such
                    // as 48.8566 keeps roughly 4 to 5 decimals.
                    mViewModel.currentLatitude = it.latitude.toFloat()
                    mViewModel.currentLongitude = it.longitude.toFloat()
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
            mViewModel.cinemaCompareStatus = suggestionTitle
            // Unlike the "around me" path, this calls setLocationManually directly, with no
            // location fetch first.
            mCinemasViewModel.setLocationManually(suggestionType, suggestionTitle, suggestionSubtitle, getCurrentContext(), suggestionPlaceId)
        } else {
            mViewModel.cinemaCompareStatus = "NO_PERMISSION"
        }
        setupViewPager()
    }


    private fun goToMoreInfos(){
        // The film id goes under "param-id_film"; FilmMoreInfosFragment must read the same key.
        val bundle = Bundle().apply { putString("param-id_film", showId) }
        val fragment = FilmMoreInfosFragment().apply { arguments = bundle }
        fragment.show(parentFragmentManager, "cinemaDetailFragment")
    }

    private fun handleClickFilter(dateSelected: Date) {
        // The filter sheet opens only when gate 1 is on, and the player is paused so playback does
        // not continue behind the sheet.
        if (FeatureGate.isEnabled(1)) {
            openBottomSheetFilter(dateSelected, null, showId, 1, filterSeanceObject)
            onPlayerPaused()
        }
    }

    private fun handleLinkClicked(urlString: String) {
        val uri = Uri.parse(urlString)
        // Prefer the attached activity when it is a MainActivity, otherwise
        // fall back to getMainActivity().
        val mainActivity: MainActivity? = (activity as? MainActivity) ?: getMainActivity()

        if (mainActivity != null) {
            // If redirect returns false, the URI is handed to ACTION_VIEW, as it is when no
            // MainActivity is available.
            val handled = mUniversalLinkViewModel.redirect(mainActivity, null, uri,  getCurrentContext())
            if (!handled) {
                // Not a universal link we recognise — let the system open it (web fallback).
                val intent = Intent(Intent.ACTION_VIEW, uri)
                getCurrentContext().startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            getCurrentContext().startActivity(intent)
        }
    }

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
                // The volume icon is updated only after the controls binding has been set; the
                // volume itself changes either way.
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

    private fun  initListenRxBus() {
        // Every subscription goes into the view model's composite, which belongs to the
        // activity-scoped FilmViewModel rather than to this fragment's view.
        val composite = mViewModel.compositeDisposable

        EventBus.listen(OnGetLocationEvent::class.java)
            .subscribe { event ->
                defaultCinemasNumber = mViewModel.defaultCinemasNumber
                getViewByLocation(event)
                fetchData()
            }?.apply {
                // Because of the safe call, only non-null disposables are added.
                composite.add(this)
            }

            EventBus.listen(OnCalendarDateChange::class.java)
                .subscribe {
                    // The same millisecond value goes to the date picker, the calendar and the
                    // shared picker before the pager is rebuilt, so all three agree.
                    val timeInMillis = it.date.time
                    AppLogger.logger?.log(LogLevel.INFO, "onClickProchaiddneDate : onClickProchaineDate $timeInMillis")
                    setDatePicker(timeInMillis)
                    setDateToCalendar(timeInMillis)
                    setSharedDatePicker(timeInMillis)
                    setupViewPager()
                }?.apply {
                    composite.add(this)
                }

            EventBus.listen(OnGetFeelingsEvent::class.java)
                .subscribe { displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId) }?.apply {
                    composite.add(this)
                }

            EventBus.listen(OnUpdateFeelingsEvent::class.java)
                .subscribe {
                    val f = it.feelingResponse
                    if (f != null) {
                        val sh = f.show
                        // Feeling updates for other shows, or ones with no response or show, are
                        // ignored.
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

            EventBus.listen(OnUserAccountFetched::class.java)
                .subscribe( {
                    displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId)
                    displayAddToMyListIconAndText(showId)
                    // show is lateinit, so hots are fetched only once it has been assigned.
                    if (::show.isInitialized) {
                        fetchHots(show)
                    }
                },{e -> onListenRxBusError(e) })?.apply {
                  composite.add(this)
                }

            EventBus.listen(SetFilterEvent::class.java)
                .subscribe {
                    setFilterSeanceObjectContent(it)
                }?.apply {
                  composite.add(this)
                }

            EventBus.listen(OnFavorisCinemas::class.java)
                .subscribe( { handleSetFilterEvent(it) },{e -> onListenRxBusError(e) })?.apply {
                  composite.add(this)
                }

            EventBus.listen(OnComparesCinemas::class.java)
                .subscribe( { handleSetFilterEvent(it) },{e -> onListenRxBusError(e) })?.apply {
                  composite.add(this)
                }

            EventBus.listen(OnGetFavoriteCinemasEvent::class.java)
                .subscribe( { handleSetFilterEvent(it) },{e -> onListenRxBusError(e) })?.apply {
                  composite.add(this)
                }

            EventBus.listen(OnFavoriteCinemasError::class.java)
                .subscribe( { handleSetFilterEvent(it) },{e -> onListenRxBusError(e) })?.apply {
                  composite.add(this)
                }

            EventBus.listen(OnRefreshUserAccount::class.java)
                .subscribe {
                    displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId)
                    displayAddToMyListIconAndText(showId)
                    if (::show.isInitialized) {
                        fetchHots(show)
                    }
                }?.apply {
                  composite.add(this)
                }

    }

}

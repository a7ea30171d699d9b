/*
 * A generic base for fragments that put user actions behind sign-in. Each handlingConnexionState
 * method asks the view model whether a user is connected. If not, it opens a connection dialog; if
 * so, it passes the cached account to a registered listener, and a listener that was never set
 * makes that branch do nothing. The class also builds "feeling" updates (intention, emotion, seen)
 * for a show and sends them through the view model. After initRxBusListenForFeelingsShow is
 * called, it relays feeling results from the RxBus to the listener or shows a failure toast.
 * Dialogs and bottom sheets are shown on parentFragmentManager, and fragment-result listeners
 * route their results back into overridable hooks.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnCalendarDateChange
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon
import listener.BuyEcardAndCinepassListener
import listener.CardActionListener
import com.galvitia.cgp.utils.rx.RxBus
import logging.LogLevel
import logging.log
import java.util.Date
import net.cytenix.Pathe2.R

/**
 * Generic over the subclass's ViewBinding type; the inflater lambda is passed straight to
 * BaseFragment.
 */
open class ConnectionBaseFragment<VB : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment<VB>(bindingInflater) {

    /**
     * Holds the dialog most recently created by displayRequireConnection; each new prompt replaces
     * it.
     */
    var connectionDialogFragment: ConnectionDialogFragment? = null
    private var feelingShowListener: CardActionListener? = null
    private var buyEcardAndCinepassListener: BuyEcardAndCinepassListener? = null
    /**
     * Written only when isUserConnected returns true, so the handlers below read it right after
     * that call.
     */
    var mUserAccount: UserAccount? = null
    /**
     * Per-instance copy of the chosen date; sharedDatePicker in the companion holds the same value
     * for every instance.
     */
    var datePicker : Long = 0L
    var dateToCalendar : Long = System.currentTimeMillis()
    var containerGroup: ViewGroup? = null
    /**
     * Both view models are scoped to this fragment and created on first access, so they survive
     * configuration changes along with it.
     */
    private val mViewModel: ConnectionBaseViewModelCommon by lazy {
        ViewModelProvider(this, factory)[ConnectionBaseViewModelCommon::class.java]
    }
    private val mCinemasViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }


    /**
     * Hook run with the "connection_source" string from the connection dialog's result; the base
     * version does nothing.
     */
    open fun onConnectionResult (source : String?){
    }

    fun setFeelingShowListener(feelingShowListener: CardActionListener) {
        this.feelingShowListener = feelingShowListener
    }

    fun setBuyEcardAndCinepassListener(buyEcardAndCinepassListener: BuyEcardAndCinepassListener) {
        this.buyEcardAndCinepassListener = buyEcardAndCinepassListener
    }

    /**
     * Records the date locally and in the shared field, then broadcasts OnCalendarDateChange so
     * every RxBus listener reloads for that day.
     */
    open fun loadDataWithDatePicker(datePickerInput : Long, screenType : Int) {
        datePicker = datePickerInput
        sharedDatePicker = datePickerInput
        val onCalendarDateChange = OnCalendarDateChange(Date(datePickerInput))
        RxBus.publisher.onNext(onCalendarDateChange)
    }

    /**
     * Besides answering, this caches the connected account in mUserAccount as a side effect, which
     * the handlers below depend on.
     */
    fun isUserConnected() : Boolean{
        val result : Boolean =  mViewModel.isUserConnected
        if(result){
            mUserAccount = mViewModel.userConnected
        }
        return  result
    }

    fun displayRequireConnection(requestCodeReturn: Int, params : String) {
        try {
            // ignore calls made less than a second after the previous one
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // lastClickTime lives in CommonUtils, not in this fragment, so a recent write from
            // any other code also suppresses this dialog. elapsedRealtime is used because it is
            // unaffected by wall-clock changes.
            if (elapsedRealtime - CommonUtils.lastClickTime > 1000L) {
                CommonUtils.lastClickTime = elapsedRealtime
                // The dialog is created only after the timestamp check, so two rapid taps never
                // stack two connection dialogs.
                connectionDialogFragment = ConnectionDialogFragment.newInstanceType(params)
                // Registering again under the same key replaces the earlier listener. Tying it to
                // viewLifecycleOwner removes it when the view is destroyed, and calling this
                // before the view exists throws, which the catch below logs.
                parentFragmentManager.setFragmentResultListener("connection_completed", viewLifecycleOwner) { _, result ->
                    val source = result.getString("connection_source")
                    onConnectionResult(source)
                }
                connectionDialogFragment?.show(parentFragmentManager, "dialogConnectionFragment")
            }
        } catch (e: Exception) {
            val message = "Error: ${e.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "displayRequireConnection : $message")
        }
    }

    /**
     * Setup ecard and cinepass connection state
     * @param ecard
     */
    fun handlingConnexionStateBottomSheetEcard(ecard: Ecard, requestCode: Int, params : String) {
        // showLoading runs before delegating to the purchase listener. The !! relies on
        // isUserConnected having just assigned mUserAccount.
        if (!isUserConnected()) {
            displayRequireConnection(requestCode, params)
        } else {
            showLoading()
            buyEcardAndCinepassListener?.handleClickEcardUserConnected(ecard, mUserAccount!!)
        }
    }

    /**
     *  Setup feelings connection state
     *  @param showId
     */
    fun handlingConnexionStateShow(showId: String, requestCode: Int, params : String) {
        if (!isUserConnected()) {
            displayRequireConnection(requestCode, params)
        } else {
            // Unlike the ecard and cinepass paths, no loading indicator is shown before
            // delegating.
            feelingShowListener?.handleClickFeelingUserConnected(showId, mUserAccount!!)
        }
    }

    fun handlingConnexionStateShowForAddToMyList(showId: String, requestCode: Int, params : String) {
        if (!isUserConnected()) {
            displayRequireConnection(requestCode, params)
        } else {
            feelingShowListener?.handleClickAddToMyList(showId = showId, userAccount = mUserAccount!!)
        }
    }

    fun handlingConnexionStateBottomSheetCinepass(requestCode: Int, params : String) {
        if (!isUserConnected()) {
            displayRequireConnection(requestCode, params)
        } else {
            showLoading()
            buyEcardAndCinepassListener?.handleClickCinepassUserConnected(mUserAccount!!)
        }
    }

    /**
     * Only prompts for sign-in; when a user is already connected this method has no effect.
     */
    fun handlingConnexionStateFavoriteSwitch(requestCode: Int, params : String) {
        if (!isUserConnected()) {
            displayRequireConnection(requestCode, params)
        }
    }

    private fun getFeelingByShowApi(showId: String) {
        mViewModel.getFeelingByShowApi(listOf(showId))
    }

    private fun refreshFeelingList(feelings: List<Feeling>) {
        feelingShowListener?.refreshFeelingList(feelings)
    }

    /**
     * Only the first feeling show is forwarded, and an empty list is ignored.
     */
    fun refreshFeelingShowList(feelingShows: List<FeelingShow>) {
        if (feelingShows.isNotEmpty()) {
            feelingShowListener?.refreshFeelingShow(feelingShows[0])
        }
    }

    private fun refreshUpdateFeeling(feelingParamResponse: FeelingParamResponse?) {
        // A toast appears only when the response is non-null, its code is not exactly
        // "FEELINGS_UPDATE" (case-sensitive, so "feelings_update" counts as a failure) and it
        // carries a message. The explicit null check is needed because a null code makes the
        // negated equals true.
        if (!(feelingParamResponse?.code).equals(UPDATE_FEELING_SUCCESS_TEXT, ignoreCase = false) && feelingParamResponse != null) {
            feelingParamResponse.message?.let {
                displayToastUpdateFeelingFail(
                        message = it
                )
            }
        }
    }

    /**
     * The subscriptions go into the view model's CompositeDisposable and are disposed with it.
     * Each call subscribes again, so calling it twice makes every event reach the listener twice.
     */
    fun initRxBusListenForFeelingsShow() {
        val compositeDisposable = mViewModel.compositeDisposable
        /**
         * Get Feeling By Show Event Listener
         */
        val feelingsDisposable = RxBus.listen(OnGetFeelingsEvent::class.java).subscribe { event: OnGetFeelingsEvent ->
            val feelings: List<Feeling>? = event.feelings
            feelings?.let { refreshFeelingList(it) }
        }

        val feelingShowsDisposable = RxBus.listen(OnGetFeelingShowsEvent::class.java).subscribe { event: OnGetFeelingShowsEvent ->
            val feelingShows: List<FeelingShow> = event.feelingShows
            refreshFeelingShowList(feelingShows)
        }

        val updateFeelingsDisposable = RxBus.listen(OnUpdateFeelingsEvent::class.java).subscribe { event: OnUpdateFeelingsEvent ->
            refreshUpdateFeeling(event.feelingParamResponse)
        }

        compositeDisposable.addAll(feelingsDisposable, feelingShowsDisposable, updateFeelingsDisposable)
    }

    /**
     * Displays Feeling Toast for update failure.
     *
     * @param message Message shown in the toast.
     */
    private fun displayToastUpdateFeelingFail(message: String) {
        // Casting binding.root throws ClassCastException if a subclass's root view is not a
        // ViewGroup.
        val root = binding.root as ViewGroup
        ToastUtils.showToastCustomizeLayoutFail(currentContext.getString(R.string.label_feeling_toast_title_update_feeling), message, layoutInflater, currentContext, root)
    }

    fun setupStoreLocatorValue(
        textCinemaLocation: TextView,
        connexionRequestCodeReturn: Int,
        connexionReturnedParam: String
    ) {
        // Maps the view model's stored status string to the location label. The known statuses use
        // fixed labels; anything else is shown as is.
        when (val cinemaCompareStatus = mCinemasViewModel.getCinemaCompareStatus()) {
            "status_around_me" -> textCinemaLocation.text =
                getString(R.string.label_around_me)

            "status_favorite" -> {
                textCinemaLocation.text = getString(R.string.cinema_favoris_locator)
                // Prompts only while the fragment is visible, so setting the label on a hidden
                // fragment does not pop a dialog.
                if (!isUserConnected() && this@ConnectionBaseFragment.isVisible) {
                    displayRequireConnection(
                        connexionRequestCodeReturn,
                        connexionReturnedParam
                    )
                }
            }

            "status_compares" -> {
                // find cinema selected
                val listSelectedValue = mCinemasViewModel.getListIdCompareSelected()
                // The selection is stored as comma-separated cinema IDs. IDs that getCinemaById
                // cannot resolve are skipped, so "a,b,x" with x unknown shows a count of 2.
                val listSelectedId = listSelectedValue.split(
                    ","
                )
                val listIdCinemaSelected = mutableListOf<Cinema>()
                for (cinemaId in listSelectedId) {
                    mViewModel.getCinemaById(cinemaId)
                        ?.let { cinema -> listIdCinemaSelected.add(cinema) }
                }

                textCinemaLocation.text =
                    getString(R.string.label_cinemas_compare) + " (" + listIdCinemaSelected.size + ")"
            }

            "NO_PERMISSION" -> textCinemaLocation.text =
                getString(R.string.label_around_me)

            else -> textCinemaLocation.text =
                if (cinemaCompareStatus == "") getString(R.string.label_around_me) else cinemaCompareStatus
        }
    }
    /**
     * Builds a FeelingParam from screen state. An intention is kept only when it is positive and
     * enabled, otherwise it is null. On the emotion screen the show is marked seen, the emotion
     * falls back to 0 unless it is positive and enabled, and a disabled intention sets
     * isDeleteIntention. Otherwise a disabled emotion sets isDeleteEmotion. Example: not the
     * emotion screen, intention 2 enabled, emotion enabled gives intention 2 and isDeleteEmotion
     * false.
     */
    fun processSendFeeling(showId: String, isEmotionScreen: Boolean, indexIntention: Int?, indexEmotion: Int?, isEnableIntention: Boolean?, isEnableEmotion: Boolean?, isAddToList: Boolean) {
        val params = FeelingParam(null, null, false, false, false)
        if (indexIntention != null && indexIntention > 0 && isEnableIntention == true) {
            params.intention = indexIntention
        } else {
            params.intention = null
        }
        if (isEmotionScreen) {
            params.seen = true
            if (indexEmotion != null && indexEmotion > 0 && isEnableEmotion == true) {
                params.emotion = indexEmotion
            } else {
                params.emotion = 0
            }
            params.isDeleteIntention = isEnableIntention != true
        } else {
            params.isDeleteEmotion = isEnableEmotion != true
        }
        mViewModel.setFeelingShowApi(showId, params, isAddToList)
    }

    /**
     * Toggles a favorite. An empty stored ID means the cinema is not yet a favorite, so it is
     * added; otherwise it is deleted. Position is passed along so the caller's list row can be
     * updated.
     */
    fun processUpdateCinemaFavorite(position: Int, refFavorite: String) {
        val favoriteCinema = mViewModel.preferencesHelper.getIDFavoriteCinema(refFavorite)
        val size = mViewModel.getAllFavoriteCinemas().size
        if (favoriteCinema.isEmpty()) {
            // no more than 5 favorite cinemas can be added
            if (size == 5) {
                val message = currentContext.getString(R.string.favorite_cinema_add_favorite_fail_more_than_5_cinemas)
                RxBus.publisher.onNext(OnFavoriteCinemasError(position, "add", message))
            } else {
                mViewModel.patchFavoriteCinema(refFavorite, position)
            }
        } else {
            mViewModel.deleteFavoriteCinemas(refFavorite, position)
        }
    }

    /**
     * Add a movie to user's my list
     * @param showId
     * @param isAlwaysAdd
     */
    fun addFilmToMyList(showId: String, isAlwaysAdd: Boolean) {
        // get feeling show
        val feelingShow = mViewModel.getFeelingShowFromDatabase(showId)

        // get feeling by show id
        if (feelingShow == null) {
            // The API is queried only when this show is missing and no feelings are cached at all.
            // This call doesn't wait for the result and goes on with feelingShow null.
            val allFeelingsFromDatabase = mViewModel.getAllFeelingsFromDatabase()
            if (allFeelingsFromDatabase.isEmpty()) getFeelingByShowApi(showId)
        }

        // get exist feeling
        val hasExistFeeling = feelingShow?.isSeen ?: false
        val existIntention = feelingShow?.intention ?: 0
        // Acts as a toggle. Example: a stored intention of 2 with isAlwaysAdd false gives 0, which
        // processSendFeeling turns into a null intention (removal). No stored feeling gives 2, the
        // same value as INDEX_INTENTION_WANT.
        val intention = if (existIntention > 0 && !isAlwaysAdd) {
            // remove movie from my list
            0
        } else {
            // add movie to my list
            2
        }
        // The seen flag is passed as isEmotionScreen, so a seen show keeps seen=true and its
        // positive emotion, while an unseen one goes through the intention-only branch.
        processSendFeeling(showId, hasExistFeeling, intention, feelingShow?.emotion, true, true, true)
    }

    fun showCalendarPickupFragment(currentDatePicker: Long, dayList: ArrayList<String>, screenType : Int) {
        val bsCalendarFragment = BSCalendarPickerFragment.newInstance(currentDatePicker, dayList)
        // A missing or zero "date_picker" value means nothing was chosen, and no reload happens.
        parentFragmentManager.setFragmentResultListener("bs_calendar_date_selected", viewLifecycleOwner) { _, result ->
            result.getLong("date_picker", 0L).run {
                if(this > 0L){
                    loadDataWithDatePicker(this, screenType)
                }
            }
        }
        bsCalendarFragment.show(parentFragmentManager, "calendarFragment")
    }

    fun openBottomSheetFilter(date: Date, cinemaId: String?, showId: String?, page : Int, filterSeanceObject: FilterSeanceObject) {
        val bsFilterFragment = BottomSheetFilterSeanceFragment()
        val args = Bundle()
        cinemaId?.let { args.putString("param-id-cinema", it) }
        // Null cinema or show IDs are left out of the bundle instead of being stored as null; the
        // date travels as epoch milliseconds.
        showId?.let { args.putString(PARAM_ID_FILM, it) }
        args.putInt("param-page", page)
        args.putLong("param-date", date.time)
        args.putSerializable("param-filter", filterSeanceObject)
        bsFilterFragment.arguments = args
        bsFilterFragment.show(parentFragmentManager, "modal")
    }

    companion object{
        const val UPDATE_FEELING_SUCCESS_TEXT = "FEELINGS_UPDATE"
        @JvmStatic
        var sharedDatePicker : Long = 0L
        const val LOOP_LOGIN_FACEBOOK: Int = 2

        const val INDEX_INTENTION_WANT : Int = 2


        const val CINEMA_DETAIL_FRAGMENT: Int = 0x00000003
        const val TECHNO_DETAIL_FRAGMENT: Int = 0x00000004

        const val REQUEST_CODE_DATE_PICKER_CINEMAS_FRAGMENT: Int = 0x00004E21
        const val REQUEST_CODE_DATE_PICKER_CINEMA_DETAIL_FRAGMENT: Int = 0x00004E23
        const val REQUEST_CODE_DATE_PICKER_TECHNO_DETAIL_FRAGMENT: Int = 0x00004E24

        const val REQUEST_CODE_PROCHAINE_SEANCE = 2001
        const val INDEX_INTENTION: Int = 0x00000000
        const val INDEX_EMOTION_DISAPPOINTED: Int = 0x00000001
        const val INDEX_EMOTION_LIKED: Int = 0x00000002
        const val INDEX_EMOTION_LOVED: Int = 0x00000003
        const val TAB_NUMBER = 14
        const val PARAM_EMO_FILM = "param-emo_film"
        const val PARAM_INTE_FILM = "param-inte_film"
        const val PARAM_BA_FILM = "param-ba_film"
        const val PARAM_SLUG_FILM = "param-slug_film"
        const val PARAM_ID_FILM = "param-id_film"
        const val PARAM_ID_TECHNO = "param-id_techno"
        const val PARAM_SLUG_CINEMA = "param-slug_cinema"
        const val PARAM_ID_CINEMA = "param-id_cinema"
        const val PARAM_DATE = "param-id_date"
        const val PARAM_DATE_PICKER = "param-date_picker"
        const val PARAM_DATE_CINEMA = "param-date_cinema"
        const val PARAM_DATE_FILM = "param-date_film"
        const val PARAM_POSTER_URL = "param-poster-url"
        const val PARAM_ID_SHOWTIME = "param-id-showtime"

        const val PARAM_INFOS_PRATIQUES_CINEMA = "param-infos_pratiques"
        const val PARAM_CINEMA_IS_FAVORITE = "param-id_cinema_is_favorite"
        const val PARAM_LIST_DAY_HAS_SHOWTIME = "param-day-has-showtime"
        const val PARAM_MAPPY_MODAL_THEATER_NAME = "PARAM_MAPPY_MODAL_THEATER_NAME"
        const val PARAM_MAPPY_MODAL_THEATER_ADDRESS = "PARAM_MAPPY_MODAL_THEATER_ADDRESS"
        const val PARAM_MAPPY_MODAL_THEATER_ID = "PARAM_MAPPY_MODAL_THEATER_ID"
        const val PARAM_WARNING = "param-warning"
        const val PARAM_WARNING_TITLE = "param-warning-title"
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000; the L suffix keeps the product a Long.
         */
        const val DAY_IN_MILISECONDS  = 24 * 60 * 60 * 1000L

        const val DIFFERENT_ACCOUNT_FACEBOOK_ERROR_CODE = 116492965
        const val DIFFERENT_ACCOUNT_FACEBOOK_ERROR_MESSAGE = "User logged in as different Facebook user."
    }

    fun openWebView(url: String, title: String, token: Boolean, tag : Int) {
        val webViewFragment = WebViewFragment.newInstance(url, token, title)
        // Shown under WebViewFragment.TAG on the parent manager, so it sits above this fragment
        // rather than inside it.
        webViewFragment.show(parentFragmentManager, WebViewFragment.TAG)
    }

    fun openDialogAllFilms(sectionType: Int?, categoryId: String?) {
         // Shown on the parent manager under the dialog's own TAG; either argument may be null and
         // is passed through unchanged.
         GridListDialogFragment.newInstance(sectionType, categoryId).show(
            parentFragmentManager, GridListDialogFragment.TAG)
    }

}

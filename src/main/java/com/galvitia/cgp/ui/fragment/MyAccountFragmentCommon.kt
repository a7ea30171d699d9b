/*
 * Runs the account screen, which shows either a signed-in view or a sign-in prompt. The signed-in
 * view fills three lists: profile sections (feelings and friend requests), cards (cards, prepaid
 * cards and advantages), and contextual blocks (film rating, promotion e-mail, birthday offer,
 * help request). onViewCreated binds the views, subscribes to RxBus events and then picks a state
 * from the view model's stored user. refreshData fires view-model requests whose results come back
 * as RxBus events handled below, and loading flags set through getFinishAllRequests decide when
 * the skeleton and pull-to-refresh spinner go away. Listener objects given to the adapters route
 * clicks back here, and Rx subscriptions made in this class are added to the view model's
 * compositeDisposable.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import reporting.ErrorReporter
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.model.db.tunnel.signUpAction
import com.galvitia.cgp.data.logic.LogoutMode
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.FriendRequest
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.RequestCommandBlock
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.NotificationOption
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnAttachePrepayEvent
import com.galvitia.cgp.data.model.events.OnGetCardListEvent
import com.galvitia.cgp.data.model.events.OnGetFriendList
import com.galvitia.cgp.data.model.events.OnGetMoviesToNoteEvent
import com.galvitia.cgp.data.model.events.OnGetPrepaidListEvent
import com.galvitia.cgp.data.model.events.OnGetStatusFriend
import com.galvitia.cgp.data.model.events.OnGetUserAdvantagesEvent
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.databinding.FragmentMyProfileBinding
import com.galvitia.cgp.databinding.ViewNoConnectionBinding
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import app.ui.adapter.ContextProfileAdapter
import com.galvitia.cgp.ui.adapter.MyAccountFragmentAdapter
import app.ui.adapter.MyCardsAdapter
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import com.galvitia.cgp.viewmodel.TicketViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listener.AccountNavigationListener
import callbacks.BirthdayOfferListener
import listener.CinepassLinkOpener
import listener.CardActionListener
import app.ui.listener.HelpRequestListener
import app.ui.listener.MovieIgnoreListener
import listener.MyAccountListener
import listener.OpenFilmListener
import listener.OpenProfileShowListener
import callbacks.PromotionEmailListener

import com.galvitia.cgp.utils.rx.RxBus

import java.util.Calendar

import net.cytenix.Pathe2.R

/**
 * The fragment itself is passed three times to MyCardsAdapter, so card actions come back through
 * the overrides near the end of the class. Feeling results come back through refreshFeelingList
 * once setFeelingShowListener(this) has run.
 */
@SuppressLint("LogNotTimber")
class MyAccountFragmentCommon : ConnectionBaseFragment<FragmentMyProfileBinding>(FragmentMyProfileBinding::inflate),
    CardActionListener, CinepassLinkOpener, AccountNavigationListener,
    PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * Holds only friend entries whose status is "received". Each OnGetFriendList replaces it, and
     * a successful accept or decline removes its first element.
     */
    private var receivedFriends = ArrayList<FriendRequest>()
    /**
     * Null means no signed-in user. It is set from the view model's userConnected at start and
     * replaced by every OnUserAccountFetched. It feeds the card adapter, the name field and the
     * key of the stored rating-block state.
     */
    private var userAccount: UserAccount? = null
    private lateinit var mAdapter: MyAccountFragmentAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var noConnectionBinding: ViewNoConnectionBinding

    /**
     * Reset by displayLoadingRefreshData(true) and set by the prepaid handlers. isFinishedLoading
     * does not read it, so prepaid results alone do not end the loading state.
     */
    private var loadPrepayFinished: Boolean = false
    /**
     * Guard read by openNavigatorSubscribe. It becomes true when that method opens a page;
     * addCard, openBonCinepassURL and openCinepassURL set it back to false before opening their
     * own page.
     */
    private var isOpenedSaleForceWebView: Boolean = false
    private var loadFeelingFinished: Boolean = false
    /**
     * Nullable so that isFinishedLoading can treat null like true. This class only ever assigns
     * true or false to it.
     */
    private var loadCardFinished: Boolean? = false
    private var loadMovieNoteFinished = false
    /**
     * The movie last rated or ignored through the rating block. The click handlers read it,
     * OnUpdateFeelingsEvent compares against its idSpectacle, and logout clears it.
     */
    private var mMovieToNote: MovieToNote? = null
    /**
     * Stays false until the first OnGetMoviesToNoteEvent arrives, and handleMoviesToNote does
     * nothing while it is false. Logout resets it.
     */
    private var movieToNoteIsReady: Boolean = false
    /**
     * Ordered copy of moviesToNoteSet, rebuilt on every handleMoviesToNote call and handed to the
     * context adapter.
     */
    private val moviesToNote = arrayListOf<MovieToNote>()
    /**
     * Collects movies from every OnGetMoviesToNoteEvent, dropping duplicates by MovieToNote
     * equality. Only logout empties it.
     */
    private val moviesToNoteSet = hashSetOf<MovieToNote>()
    /**
     * All three view models are scoped to this fragment and built with the factory. Being lazy,
     * they are first created when onViewCreated registers them for auto clear.
     */
    private val mViewModel: MyAccountViewModel by lazy {
        ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }
    private val ticketViewModel: TicketViewModel by lazy {
        ViewModelProvider(this, factory)[TicketViewModel::class.java]
    }
    private val tunnelViewModel: TunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }
    private lateinit var cardAdapter: MyCardsAdapter
    private lateinit var cardRecyclerView: RecyclerView
    /**
     * Together with the two flags below, recomputed by setDisplayBlockInContext and copied into
     * the context adapter. The close handlers also set them to false directly.
     */
    private var isDisplayNotation: Boolean = true
    /**
     * Count of movies left to rate, passed to getDisplayNotation to decide whether the rating
     * block shows.
     */
    private var filmNumber: Int = 0
    private var isDisplayPromotionEmail: Boolean = true
    private var isDisplayBirthdayOffer: Boolean = true
    private val airshipUtils: AirshipUtils = AirshipUtils()
    /**
     * Incremented when a rating event matches mMovieToNote and reset to 0 on logout.
     */
    private var indexMovieToNote: Int = 0
    private lateinit var contextProfileAdapter: ContextProfileAdapter
    private lateinit var contextRecyclerView: RecyclerView
    /**
     * Both filter indexes are copied from the view model each time processUserConnected runs.
     */
    private var indexFilterEmotion: Int = 0
    private var indexFilterIntention: Int = 0
    /**
     * Counts Facebook login errors for this fragment instance. The different-user case retries
     * login only while the count is below 2.
     */
    private var loopErrorFacebook = 0

    /**
     * Given to MyAccountFragmentAdapter. Nothing happens when the fragment has no MainActivity.
     */
    private val openProfileShowListener = object : OpenProfileShowListener {
        override fun gotoHomePage() {
            mainActivity?.openHome()
        }
    }
    /**
     * The position argument is ignored; only the film id reaches the detail dialog.
     */
    private val openFilmListener = object : OpenFilmListener {
        override fun openAllFilms(sectionType: Int?, categoryId: String?) {
            openDialogAllFilms(sectionType, categoryId)
        }

        override fun openFilm(film: String, position: Int) {
            openFilmDetailDialog(film)
        }
    }
    /**
     * Opens settings with the extra "fromPrefButton" set to true; gotoSettingsActivity opens the
     * same screen without that extra.
     */
    private val myAccountListener = object : MyAccountListener {
        override fun openPreference() {
            val intent = Intent(currentContext, SettingsActivity::class.java)
            intent.putExtra("fromPrefButton", true)
            settingsActivityLauncher.launch(intent)
        }
    }
    /**
     * The settings result is ignored. Both launchers are field initializers because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val settingsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * Only RESULT_OK reloads the account; a cancelled or failed connection screen leaves the view
     * as it is.
     */
    private val connectionActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getUserAccount()
        }
    }

    /**
     * Handles the rating block in ContextProfileAdapter: close it, ignore a movie, or rate a
     * movie.
     */
    private val notationShowListener = object : MovieIgnoreListener {
        override fun closeNoteBlock() {
            isDisplayNotation = false
            // On sauvegarde que l'utilisateur a ferme le Blocks
            // On stocke avec cette structure <ID_USER=0,1>,<account_id=(true/false),dayOfYear> sous forme d'une chaine de caractere
            val currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // The stored string keeps the closed state for several accounts. The entry for the
            // current account is replaced or created below.
            val displayNotationWithAccountId = mViewModel.getDisplayNotationWithAccountId()
            val accountId = userAccount?.id ?: ""
            val value = isDisplayNotation.toString()
            val map = androidx.room.AppHelpers.parseKeyValueMap(displayNotationWithAccountId)

            // On met a jour le block displayNotation si la map existe ou on le cree
            val newDisplayNotation =
                if (displayNotationWithAccountId.isNullOrEmpty() || map.isNullOrEmpty()) {
                    // Used when nothing is stored or the stored string parses to an empty map.
                    // Example: account "42", value "false" and day 120 give "42=false,120", which
                    // drops any other accounts.
                    val stringFormat = "%s=%s,%s"
                    String.format(
                        /* format = */ stringFormat,
                        /* ...args = */ accountId,
                        /* ...args = */ value,
                        /* ...args = */ currentDayOfYear
                    )
                } else {
                    // Only this account's entry changes. With a map of a→"true,10" and b→"false,5"
                    // and current account a on day 120, joinToString writes "a=false,120,
                    // b=false,5" in the map's iteration order.
                    map[accountId] = value + "," + currentDayOfYear
                    val list = mutableListOf<String>()
                    map.forEach { (key, value) ->
                        list.add("$key=$value")
                    }
                    list.joinToString()
                }
            mViewModel.saveDisplayNotationWithAccountId(newDisplayNotation)
            // The index argument is not used; every refresh redraws all four context positions.
            refreshContextRecyclerView(0)
        }

        // A null movie is ignored. Otherwise it becomes mMovieToNote before the handler reads it.
        override fun ignoreMovie(movie: MovieToNote?) {
            movie?.let {
                mMovieToNote = it
                handleClickIgnoreMovie()
            }
        }

        override fun noteMovie(movie: MovieToNote?, noteValue: Int) {
            movie?.let {
                mMovieToNote = it
                handleClickNoteMovie(noteValue)
            }
        }
    }
    /**
     * Both enabling and disabling the promotion e-mail go through patchNotification, which hides
     * the block once the server call succeeds.
     */
    private val promotionEmailListener = object : PromotionEmailListener {
        override fun activePromotionEmail() {
            patchNotification(true)
        }

        override fun closePromotionEmail() {
            // Same steps as hidePromotionEmail: store the closing date, store the display flag as
            // false, then redraw.
            mViewModel.saveDateOfBlockClosingByUser("BLOCKPROMOTIONEMAIL")
            isDisplayPromotionEmail = false
            mViewModel.saveDisplayPromotionEmail(false)
            refreshContextRecyclerView(1)
        }

        override fun disablePromotionEmail() {
            patchNotification(false)
        }
    }
    /**
     * Listener for the birthday-offer block. Closing it follows the same steps as
     * hideBlockBirthday, and sendBirthday hides the block only after patchContextual succeeds.
     */
    private val birthdayOfferViewHolder = object : BirthdayOfferListener {
        override fun closeBirthdayOffer() {
            mViewModel.saveDateOfBlockClosingByUser("BLOCKBIRTHDAYOFFER")
            isDisplayBirthdayOffer = false
            mViewModel.saveDisplayBirthdayOffer(false)
            refreshContextRecyclerView(2)
        }

        override fun sendBirthday(cmd: RequestCommandBlock) {
            patchContextual(cmd)
        }
    }

    private val requestHelpListener = object : HelpRequestListener {
        override fun closeRequestHelp() {
            // setDisplayBlockInContext always sets displayHelpRequest to false, so only the stored
            // value here differs between states.
            mViewModel.saveDisplayHelpRequest(false)
            refreshContextRecyclerView(3)
        }
    }

    /**
     * Request codes attached to opened web pages. They choose the page title in the
     * OnOpenWebViewEvent handler and what openWebViewNormal reloads when the page is dismissed.
     */
    companion object {

        @JvmField
        val REQUEST_CODE_REFRESH_CINEPASS: Int = 6001

        @JvmField
        val REQUEST_CODE_REFRESH_BON_CINEPASS: Int = 6003

        @JvmField
        val REQUEST_CODE_REFRESH_STATISTICS: Int = 6007

        @JvmField
        val REQUEST_CODE_REFRESH_PREPAIDS: Int = 5001

    }

    /**
     * Opens the URL returned by the tunnel call in a TunnelBuyTicketFragment under the tag
     * "TunnelBuyEcards".
     */
    private fun afterTunnel(cgpTunnel: CpgTunnelResponse) {
        openTunnelWebView(cgpTunnel.u, "TunnelBuyEcards")
    }

    /**
     * true shows the skeleton, hides the cards and resets all four loading flags, so each result
     * must report again. false reverses the visibility. The spinner always follows the argument.
     */
    private fun displayLoadingRefreshData(isProgressBarVisible: Boolean = false) {
        if (isProgressBarVisible) {
            binding.connectedView.skeletonProfil.root.visibility = View.VISIBLE
            cardRecyclerView.visibility = View.GONE
            loadFeelingFinished = false
            loadCardFinished = false
            loadPrepayFinished = false
            loadMovieNoteFinished = false
        } else {
            cardRecyclerView.visibility = View.VISIBLE
            binding.connectedView.skeletonProfil.root.visibility = View.GONE
        }
        binding.connectedView.swipeRefreshLayoutRoot.isRefreshing = isProgressBarVisible
    }

    /**
     * Each result handler passes only its own flag; null arguments leave the other flags as they
     * were. Loading ends once isFinishedLoading holds after an update.
     */
    private fun getFinishAllRequests(
        loadCardFinished: Boolean? = null,
        loadPrepayFinished: Boolean? = null,
        loadFeelingFinished: Boolean? = null,
        loadMovieNoteFinished: Boolean? = null
    ) {
        // Like the other flags, loadCardFinished is only overwritten when a value is passed.
        if (loadCardFinished != null) {
            this.loadCardFinished = loadCardFinished
        }
        if (loadPrepayFinished != null) {
            this.loadPrepayFinished = loadPrepayFinished
        }
        if (loadFeelingFinished != null) {
            this.loadFeelingFinished = loadFeelingFinished
        }
        if (loadMovieNoteFinished != null) {
            this.loadMovieNoteFinished = loadMovieNoteFinished
        }

        // permet de fermer la pop up de chargement quand toutes les requetes sont terminee
        if (isFinishedLoading()) displayLoadingRefreshData(false)
    }

    /**
     * On success the fetched account is published (OnUserAccountFetched: this screen shows it, the
     * main screen fetches its tickets), then OnRefreshUserAccount for other subscribers; any failure
     * shows the connection-failed dialog.
     */
    fun getUserAccount() {
        val disposable = mViewModel.accountLogic.loadCGPUser().performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
            /* onNext = */ { account ->
                AppLogger.logger?.debug("$tagClassName : User Account Fetched with success!!")
                RxBus.publisher.onNext(OnUserAccountFetched(account))
                RxBus.publisher.onNext(OnRefreshUserAccount())
            },
            /* onError = */ { throwable -> handleUserAccountError(throwable) }
        )
        // Keeping the disposable in the view model ties the request's lifetime to the view model's
        // clearing.
        mViewModel.compositeDisposable.add(disposable)
    }

    /**
     * Opens settings without the "fromPrefButton" extra.
     */
    private fun gotoSettingsActivity() {
        val intent = Intent(currentContext, SettingsActivity::class.java)
        settingsActivityLauncher.launch(intent)
    }

    /**
     * Tells the view model to ignore the movie. Then, with Realm insertOrUpdate, it replaces the
     * stored row with a copy built from the same fields and true as the fifth constructor
     * argument.
     */
    private fun handleClickIgnoreMovie() {
        if (mMovieToNote == null) return
        val movieToIgnore = mMovieToNote
        mViewModel.ignoreMovieToNote(movieToIgnore!!.idSpectacle)
        val defaultShow = MovieToNote(
            movieToIgnore.idSpectacle,
            movieToIgnore.name,
            movieToIgnore.id,
            movieToIgnore.backDropFilm,
            true
        )
        val movies = listOf(defaultShow)
        mViewModel.realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(movies) }
    }

    /**
     * Uses the locally stored show when one exists. Otherwise it fetches the show by idSpectacle
     * in the current language; a null show or an error sends nothing and is only logged.
     */
    private fun handleClickNoteMovie(emotionValue: Int) {
        if (mMovieToNote == null) return
        val movieToNote = mMovieToNote
        val showFromDb = mViewModel.realmDataSource.findShowById(movieToNote!!.idSpectacle)
        if (showFromDb != null) {
            sendEmotionMovie(showFromDb, emotionValue)
        } else {
            val disposable = mViewModel.dataRepository.getShowByExternalId(
                    movieToNote.idSpectacle,
                    mViewModel.languageLogic.language
                ).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
                /* onNext = */ { show ->
                    show?.let {
                        sendEmotionMovie(it, emotionValue)
                    }
                },
                /* onError = */ { throwable ->
                    AppLogger.logger?.error("$tagClassName : getShowByExternalId error")
                    throwable.printStackTrace()
                }
            )
            mViewModel.compositeDisposable.add(disposable)
        }
    }

    /**
     * Does nothing until the first movie event has arrived. A null list redraws without adding.
     * Example: events [A, B] then [B, C] leave three distinct movies, so filmNumber becomes 3.
     * setDisplayBlockInContext runs after filmNumber changes because getDisplayNotation reads it.
     */
    private fun handleMoviesToNote(moviesToNote: List<MovieToNote>?) {
        if (movieToNoteIsReady) {
            moviesToNote?.let { moviesToNoteSet.addAll(it) }
            this.moviesToNote.clear()
            this.moviesToNote.addAll(moviesToNoteSet)
            filmNumber = this.moviesToNote.size
            setDisplayBlockInContext()
            contextProfileAdapter.filmNotes = this.moviesToNote
            refreshContextRecyclerView(0)
        }
    }

    /**
     * Subscribes to the card, prepaid, advantage, web-view and friend events; result events from
     * refreshData and the ticket view model arrive here.
     */
    private fun handleRxBusCards() {
        val compositeDisposable = mViewModel.compositeDisposable
        val onGetCardListEvent = RxBus.listen(OnGetCardListEvent::class.java)
            .subscribe { event ->
                getFinishAllRequests(loadCardFinished = true)
                AppLogger.logger?.debug("$tagClassName : 4- OnGetCardListEvent ${event.cardList.size}")

                userAccount?.let { cardAdapter.setUserAccount(it) }
                val cards = event.cardList
                cardAdapter.setCards(cards)
                if (cards.isNotEmpty()) {
                    // Position 0 is redrawn only for a non-empty list. Advantages redraw position
                    // 0 as well, and prepaid cards redraw position 1.
                    cardAdapter.notifyItemChanged(0)
                }

                // setContactAttribute is called once per card, always with the same attribute key.
                for (card in event.cardList) {
                    airshipUtils.setContactAttribute(
                        "carte_IPN_IPL", card.type
                    )
                }
            }

        val onGetPrepaidListEvent = RxBus.listen(OnGetPrepaidListEvent::class.java)
            .subscribe { event: OnGetPrepaidListEvent ->
                if (event.prepaidList != null) {
                    refreshPrepayCards(event.prepaidList)
                    airshipUtils.updateAirshipAttributes(event.prepaidList)
                } else {
                    getFinishAllRequests(loadPrepayFinished = true)
                }
            }

        val onAttachePrepayEvent = RxBus.listen(OnAttachePrepayEvent::class.java)
        val disposable = onAttachePrepayEvent.subscribe {
            // Only a successful attach reloads the prepaid list.
            if (it?.isSuccess == true) {
                ticketViewModel.getPrepaidsOfConnectedUser()
            }
        }

        val onOpenWebViewEvent = RxBus.listen(OnOpenWebViewEvent::class.java)
            .subscribe(
                /* onNext = */ {
                    // Any code other than prepaids and statistics, including both cinepass codes,
                    // gets the subscriptions title.
                    val title = when (it.requestCode) {
                        REQUEST_CODE_REFRESH_PREPAIDS -> currentContext.getString(R.string.label_wv_title_order)
                        REQUEST_CODE_REFRESH_STATISTICS -> currentContext.getString(R.string.toutes_les_statistiques)
                        else -> currentContext.getString(R.string.label_my_profile_my_subs)
                    }
                    openNavigatorSubscribe(it.url, it.requestCode, title, it.isOpenedSaleForceWebView)
                },
                /* onError = */ {
                    AppLogger.logger?.info(
                        "$tagClassName : ${it.message}"
                    )
                }
            )

        val onRefreshCardsEvent = RxBus.listen(OnRefreshPrepaidsEvent::class.java)
            .subscribe {
                ticketViewModel.getPrepaidsOfConnectedUser()
            }

        val onGetUserAdvantages = RxBus.listen(OnGetUserAdvantagesEvent::class.java)
            .subscribe { event ->
                val advantages = event.userAdvantages
                cardAdapter.advantages = advantages
                if (advantages.isNotEmpty()) {
                    cardAdapter.notifyItemChanged(0)
                }
            }

        val onGetFriendList = RxBus.listen(OnGetFriendList::class.java)
            .subscribe { event ->
                receivedFriends.clear()
                // Example: entries with statuses received, sent and received leave two entries.
                receivedFriends = ArrayList(event.friends.filter { it.status == "received" })
                mAdapter.friends = receivedFriends
                // Redraws the row whose root id is 0, found by its position in rootIds.
                mAdapter.notifyItemChanged(mAdapter.rootIds.indexOf(0))
            }

        val onGetStatus = RxBus.listen(OnGetStatusFriend::class.java)
            .subscribe { friend ->
                val root = binding.root as ViewGroup
                // Only the four status strings below have an effect; any other status is ignored.
                when (friend.status) {
                    "accept_success", "decline_success" -> {
                        // The answered request is taken to be the first one in the list.
                        receivedFriends.removeAt(0)
                        mAdapter.friends = receivedFriends
                        mAdapter.notifyItemChanged(mAdapter.rootIds.indexOf(0))
                        val message = currentContext.getString(
                            if (friend.status == "accept_success") R.string.title_accept_success
                            else R.string.title_decline_success
                        )
                        ToastUtils.showToastCustomizeLayoutSuccess(message, "", layoutInflater, currentContext, root)
                    }

                    "decline_fail", "accept_fail" -> {
                        ToastUtils.showToastCustomizeLayoutFail(
                            currentContext.getString(R.string.dialog_error_title),
                            "",
                            layoutInflater,
                            currentContext,
                            root
                        )
                    }
                }
            }

        compositeDisposable.addAll(
            onGetCardListEvent,
            onGetPrepaidListEvent,
            disposable,
            onOpenWebViewEvent,
            onRefreshCardsEvent,
            onGetUserAdvantages,
            onGetFriendList,
            onGetStatus
        )
    }

    /**
     * Shows the Google, Facebook and sign-up controls, hides the salesforce sign-up layout and
     * wires each control. The sign-up text opens Auth0 with SIGN_UP and the connection button with
     * SIGN_IN.
     */
    private fun handleSwitchUiProvider() {
        noConnectionBinding.separationTextView.visibility = View.VISIBLE
        noConnectionBinding.buttonGoogleLogin.visibility = View.VISIBLE
        noConnectionBinding.buttonFacebookLogin.visibility = View.VISIBLE
        noConnectionBinding.salesforceSignupLayout.visibility = View.GONE
        noConnectionBinding.textviewSignup.visibility = View.VISIBLE

        noConnectionBinding.buttonGoogleLogin.setOnClickListener { handleSwitchUiGoogleLogin(it) }
        noConnectionBinding.buttonFacebookLogin.setOnClickListener { handleSwitchUiFacebookLogin(it) }
        noConnectionBinding.textviewSignup.setOnClickListener {
            handleSwitchUiSignUp(it)
        }
        noConnectionBinding.buttonConnection.setOnClickListener { handleSwitchUiSignIn(it) }
    }


    private fun handleSwitchUiFacebookOrSubscribe(view: View?) {
        openLoginWebView(isConnection = false)
        sendTrackingEventToFirebase("subscription")
    }

    /**
     * The progress bar shown here is hidden by handleUserAccountError or by a successful Facebook
     * callback.
     */
    private fun handleSwitchUiGoogleLogin(view: View?) {
        noConnectionBinding.progressBarNoConnection.visibility = View.VISIBLE
        webAuthGoogle()
        sendTrackingEventToFirebase("google")
    }

    private fun handleSwitchUiFacebookLogin(view: View?) {
        noConnectionBinding.progressBarNoConnection.visibility = View.VISIBLE
        loginAuthFacebook()
        sendTrackingEventToFirebase("facebook")
    }

    private fun handleSwitchUiSignUp(view: View?) {
        openLoginWebViewAuth0(Brand.SIGN_UP)
        sendTrackingEventToFirebase("subscription")
    }

    private fun handleSwitchUiSignIn(view: View?) {
        openLoginWebViewAuth0(Brand.SIGN_IN)
        sendTrackingEventToFirebase("connexion")
    }

    /**
     * Hides the progress bar and shows the failure dialog only when a MainActivity is present. The
     * error is reported in every case.
     */
    private fun handleUserAccountError(throwable: Throwable) {
        AppLogger.logger?.info("$tagClassName : Failed to fetch User Account ${throwable.message}")
        val rootLayout =
            binding.root as ViewGroup
        noConnectionBinding.progressBarNoConnection.visibility = View.GONE
        val activity = mainActivity

        activity?.let { mainActivity ->
            ToastUtils.showAlertDialog(
                mainActivity,
                currentContext.getString(R.string.dialog_error_title),
                currentContext.getString(R.string.connection_connexion_failed),
                rootLayout,
                currentContext.getString(R.string.button_close)
            )
        }
        ErrorReporter.report("getUserAccount", throwable)
    }

    /**
     * Runs after a successful birthday block command. It stores the closing date and the false
     * flag, then redraws the context list.
     */
    private fun hideBlockBirthday() {
        mViewModel.saveDateOfBlockClosingByUser("BLOCKBIRTHDAYOFFER")
        isDisplayBirthdayOffer = false
        mViewModel.saveDisplayBirthdayOffer(false)
        refreshContextRecyclerView(2)
    }

    /**
     * Runs after a successful notification patch; it mirrors closePromotionEmail.
     */
    private fun hidePromotionEmail() {
        mViewModel.saveDateOfBlockClosingByUser("BLOCKPROMOTIONEMAIL")
        isDisplayPromotionEmail = false
        mViewModel.saveDisplayPromotionEmail(false)
        refreshContextRecyclerView(1)
    }

    /**
     * Builds fresh adapters for all three lists, replacing the mAdapter made in onViewCreated. It
     * runs on every processUserConnected call, so data held by earlier adapters is dropped and has
     * to arrive again.
     */
    private fun initRecyclerView(activity: MainActivity) {
        mRecyclerView.layoutManager = LinearLayoutManager(currentContext)
        mRecyclerView.itemAnimator = DefaultItemAnimator()

        mAdapter = MyAccountFragmentAdapter(
            activity.supportFragmentManager,
            currentContext,
            mViewModel,
            openProfileShowListener,
            openFilmListener,
            myAccountListener
        )
        mRecyclerView.adapter = mAdapter

        cardRecyclerView.layoutManager = LinearLayoutManager(
            currentContext
        )
        cardRecyclerView.itemAnimator = DefaultItemAnimator()
        cardAdapter = MyCardsAdapter(
            activity.supportFragmentManager,
            this,
            currentContext,
            ticketViewModel,
            this,
            this
        )
        cardRecyclerView.adapter = cardAdapter

        contextRecyclerView.layoutManager = LinearLayoutManager(
            currentContext
        )
        contextRecyclerView.itemAnimator = DefaultItemAnimator()
        contextProfileAdapter = ContextProfileAdapter(
            currentContext,
            mViewModel,
            arrayListOf(),
            notationShowListener,
            promotionEmailListener,
            birthdayOfferViewHolder,
            requestHelpListener
        )
        contextRecyclerView.adapter = contextProfileAdapter
    }

    /**
     * Registers the profile, movie-to-rate, logout and rating-update subscriptions. It must run
     * before initViewForUser so that the events triggered by the first state are heard.
     */
    private fun initRxBusForProfile() {
        initRxBusListenForFeelingsShow()
        val compositeDisposable = mViewModel.compositeDisposable
        val onUserAccountFetched = RxBus.listen(OnUserAccountFetched::class.java)
            .subscribe {
                // A null account in the event switches the screen to the not-connected state
                // instead of processing a user.
                this.userAccount = it.userAccount
                userAccount?.let {
                    val bundle = Bundle()
                    bundle.putString("screen_name", "my_account_hp")
                    bundle.putString("page_top_category", "my_account")
                    // The values are sent exactly as built, spaces included. For example, a level
                    // "gold" is sent as "gold  ".
                    bundle.putString("loyalty_level", "${userAccount?.loyaltyLevel}  ")
                    bundle.putString(
                        "pathepass_subscription_type",
                        " ${userAccount?.cinepassType} "
                    )
                    bundle.putString(
                        "pathepass_subscription",
                        "${userAccount?.pathepassSubscription}  "
                    )
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(currentContext)
                    firebaseAnalytics.logEvent("screen_name", bundle)

                    processUserConnected(it)
                } ?: run {
                    // Connection problem
                    AppLogger.logger?.error("$tagClassName : onActivityResult: Connection problem!")
                    switchToNotConnectedState()
                }
            }

        val onGetMoviesToNoteEvent = RxBus.listen(OnGetMoviesToNoteEvent::class.java)
            .subscribe {
                // The order is: mark loading done, mark the list ready, then merge. Without the
                // ready flag, handleMoviesToNote would drop the list.
                getFinishAllRequests(loadMovieNoteFinished = true)
                movieToNoteIsReady = true
                handleMoviesToNote(it.moviesToNote)
            }

        val onLogout = RxBus.listen(OnLogout::class.java)
            .subscribe {
                // Clears all movie-rating state so that the next user starts from an empty set.
                this.movieToNoteIsReady = false
                this.moviesToNote.clear()
                this.moviesToNoteSet.clear()
                this.mMovieToNote = null
                this.indexMovieToNote = 0
                processUserWithoutConnected()
            }

        val onUpdateFeelingsEvent = RxBus.listen(OnUpdateFeelingsEvent::class.java)
            .subscribe {
                if (moviesToNote.isNotEmpty()) {
                    val articulationUuid = it.feelingResponse?.show?.id
                    // Only a rating for the current movie redraws the block;
                    // handleMoviesToNote(null) adds nothing new.
                    if (articulationUuid == mMovieToNote?.idSpectacle) {
                        indexMovieToNote++
                        handleMoviesToNote(null)
                    }

                }
            }

        compositeDisposable.addAll(onUserAccountFetched, onGetMoviesToNoteEvent, onLogout, onUpdateFeelingsEvent)
    }

    /**
     * Picks the initial state from the user stored in the view model, with no network call.
     */
    private fun initViewForUser() {
        userAccount = mViewModel.userConnected
        if (userAccount != null) {
            processUserConnected(userAccount!!)
        } else {
            processUserWithoutConnected()
        }
    }

    /**
     * Needs cards done (true or null), feelings done and movie notes done. Example: after
     * refreshData all are false; the card, feeling and movie-note events each set theirs, and the
     * third one ends loading.
     */
    private fun isFinishedLoading(): Boolean {
        return (loadCardFinished == true || loadCardFinished == null) &&
                loadFeelingFinished &&
                loadMovieNoteFinished
    }

    /**
     * True only when a fragment tagged WebViewFragment.TAG exists and is visible.
     * openWebViewNormal adds its page under that same tag.
     */
    private fun isWebViewVisible(): Boolean {
        val fragment = parentFragmentManager.findFragmentByTag(WebViewFragment.TAG)
        return fragment != null && fragment.isVisible
    }

    private fun openAdvantagesBottomSheet(cardId: String?) {
        mainActivity?.let { activity ->
            BottomSheetAdvantagesFragment.newInstance(cardId ?: "")
                .show(activity.supportFragmentManager, "advantages")
        }
    }

    /**
     * A null or empty URL is ignored, as is a call made while a tagged web view is visible. Errors
     * thrown by show are logged rather than passed on.
     */
    private fun openBlockedWebView(url: String?) {
        url?.takeIf { it.isNotEmpty() }?.let {
            if (!isWebViewVisible()) {
                try {
                    val fragment =
                        WebViewFragment.newInstance(it, true, "Inscription", true)
                    fragment.show(parentFragmentManager, WebViewFragment.TAG)
                } catch (e: Exception) {
                    AppLogger.logger?.error("openBlockedWebView Error  : ${e.message}")
                }
            }
        }
    }

    /**
     * A failed tunnel call is only reported; the screen does not change.
     */
    private fun openFriendsPatheTunnelWebView() {
        val disposable = tunnelViewModel.getTunnelFriendsPatheResponse(currentContext).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
            /* onSuccess = */ {
                afterTunnel(it)
            },
            /* onError = */ { throwable ->
                ErrorReporter.report("getTunnelUrl", throwable)
            }
        )
        mViewModel.compositeDisposable.add(disposable)
    }

    /**
     * true starts the connection activity, whose RESULT_OK reloads the account; false opens the
     * sign-up page in a web view.
     */
    private fun openLoginWebView(isConnection: Boolean) {
        if (isConnection) {
            val intent = Intent(currentContext, ConnectionInterActivity::class.java)
            intent.putExtra("param-connection", true)
            connectionActivityLauncher.launch(intent)
        } else {
            val strUrl = "https://s.cinema.example/" + getString(R.string.url_signup_inter)
            val title = getString(R.string.connection_signup)
            openWebViewWithToken(strUrl, title)
        }
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled with the view. getUserAccount runs
     * only after loginWithAuth0 returns.
     */
    private fun openLoginWebViewAuth0(brand: Brand) {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.loginWithAuth0(mainActivity, brand)
            getUserAccount()
        }
    }

    /**
     * Returns early only when a page is already flagged open and the caller's flag is not
     * explicitly false. Example: guard true with null returns, while guard true with false opens
     * anyway.
     */
    private fun openNavigatorSubscribe(url: String, requestCode: Int, title: String, isOpenedSaleForceWebView: Boolean?) {
        if (this.isOpenedSaleForceWebView && isOpenedSaleForceWebView != false) return

        this.isOpenedSaleForceWebView = true
        AppLogger.logger?.let {
            it.debug("$tagClassName : url: $url")
        }
        openWebViewNormal(url, requestCode, title)
    }

    private fun openTunnelWebView(url: String?, tag: String) {
        val fragment = TunnelBuyTicketFragment.newInstance(url)
        fragment.show(parentFragmentManager, tag)
    }

    /**
     * The dismiss listener is registered on the view lifecycle, and registering again for
     * "webview_dismiss" replaces the previous listener. Prepaid codes reload prepaid cards,
     * cinepass codes reload cards, and other codes reload nothing.
     */
    private fun openWebViewNormal(url: String, requestCode: Int, title: String) {
        AppLogger.logger?.info("openNavigator : url: $url")
        val fragment = TunnelBuyTicketFragment.newInstance(url, title = title)

        parentFragmentManager.setFragmentResultListener(
            "webview_dismiss", viewLifecycleOwner
        ) { _, _ ->
            when (requestCode) {
                REQUEST_CODE_REFRESH_PREPAIDS -> {
                    ticketViewModel.getPrepaidsOfConnectedUser()
                }
                REQUEST_CODE_REFRESH_CINEPASS,
                REQUEST_CODE_REFRESH_BON_CINEPASS -> {
                    ticketViewModel.getCardsOfConnectedUser()
                }
            }
        }
        // The page is added with container id 0, so it has no parent view in this layout.
        // commitAllowingStateLoss avoids an exception when the state is already saved.
        if (!fragment.isAdded) {
            parentFragmentManager.beginTransaction()
                .add(0, fragment, WebViewFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Shown as a dialog under WebViewFragment.TAG, where isWebViewVisible can find it.
     */
    private fun openWebViewWithToken(url: String, title: String) {
        val fragment = WebViewFragment.newInstance(url, false, title)
        fragment.show(parentFragmentManager, WebViewFragment.TAG)
    }

    /**
     * On success the birthday block is hidden and stored as closed. Errors are only logged.
     */
    fun patchContextual(cmd: RequestCommandBlock) {
        val disposable = mViewModel.mMyAccountLogic.block(cmd).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
            /* onNext = */ { hideBlockBirthday() },
            /* onError = */ { throwable ->
                AppLogger.logger?.let {
                    it.debug(
                        "$tagClassName : throwable ${throwable.message}"
                    )
                }
                throwable.printStackTrace()
            }
        )

        mViewModel.compositeDisposable.add(disposable)
    }

    /**
     * Does nothing when the view model holds no notification option. The cached option's flag
     * changes before the request, so it keeps the new value even if the request fails. Either
     * value hides the promotion block on success.
     */
    fun patchNotification(valueMailCommunicationPathe: Boolean) {
        mViewModel.notificationOptionFromUser?.let { nof ->
            nof.mailCommunicationPathe = valueMailCommunicationPathe
            val disposable = mViewModel.patchNotification(NotificationOption(valueMailCommunicationPathe)).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
                /* onNext = */ { hidePromotionEmail() },
                /* onError = */ { throwable ->
                    AppLogger.logger?.debug("$tagClassName : throwable ${throwable.message}")
                    throwable.printStackTrace()
                }
            )

            mViewModel.compositeDisposable.add(disposable)
        }
    }

    /**
     * Shows the connected view, opens any pending sign-up page and builds the adapters. It then
     * either renders offline data or starts a full refresh.
     */
    private fun processUserConnected(localUser: UserAccount) {
        binding.noConnectionView.root.visibility = View.GONE
        binding.connectedView.root.visibility = View.VISIBLE
        binding.connectedView.recylerlabelMyProfile.visibility = View.VISIBLE

        refreshAccountInfo()

        // Opens the pending sign-up page, if any
        if (mViewModel.isUserConnected) {
            val account = mViewModel.realmDataSource.findUserAccount()
            account?.let {
                // The pending action from the stored account decides the URL, and
                // openBlockedWebView skips null or empty results.
                val disposable = mViewModel.urlToDisplayForNextSignUpAction(it.signUpAction)
                    .subscribe(
                        /* onSuccess = */ { url -> openBlockedWebView(url) },
                        /* onError = */ { throwable ->
                            AppLogger.logger?.error("MainActivity : onResume checkSignUpAction: ${throwable.message}")
                        }
                    )
                mViewModel.compositeDisposable.add(disposable)
            }
        }

        indexFilterEmotion = mViewModel.indexFilterEmotion
        indexFilterIntention = mViewModel.indexFilterIntention

        // Registers this fragment with the base class so that feeling results reach
        // refreshFeelingList.
        setFeelingShowListener(this)

        // Runs before the offline branch below, which uses cardAdapter.
        mainActivity?.let { initRecyclerView(it) }

        val connectivityManager =
            currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Counts as online only when the active network has Wi-Fi or cellular transport; any other
        // transport, or no network, takes the offline branch.
        val isOnline = networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        // Offline, the skeleton and spinner are cleared and only one locally stored card, looked
        // up by type, is shown.
        if (!isOnline) {
            binding.connectedView.swipeRefreshLayoutRoot.isRefreshing = false
            binding.connectedView.skeletonProfil.root.visibility = View.GONE
            // les vues possible off line ci apres
            // gestion des cartes
            cardAdapter.setUserAccount(localUser)

            // On va chercher la carte connectee
            val cardConnected = ticketViewModel.getCardByType("COMPTE_PATHE")
            val listCards = cardConnected?.let { listOf(it) } ?: emptyList()
            cardAdapter.setCards(listCards)
            if (listCards.isNotEmpty()) {
                cardAdapter.notifyItemChanged(0)
            }

        } else {
            // Online, refreshData resets the loading flags and starts every request.
            refreshData()
        }
    }

    /**
     * Shows the sign-in prompt with its profile text, wires the login controls and selects tab 0
     * in MainActivity.
     */
    private fun processUserWithoutConnected() {
        switchToNotConnectedState()
        binding.noConnectionView.textviewRequireConnectionDes.text =
            currentContext.getString(R.string.connection_require_description_profile)
        handleSwitchUiProvider()
        mainActivity?.selectTab(0)
    }

    /**
     * Does nothing without a user; otherwise it sets the name and redraws position 3 of the
     * profile list.
     */
    private fun refreshAccountInfo() {
        if (userAccount != null) {
            refreshNameUserInToolbar(userAccount!!)
            mAdapter.notifyItemChanged(3)
        }
    }

    /**
     * The index argument is not used. The block flags are recomputed and all four context
     * positions are redrawn.
     */
    private fun refreshContextRecyclerView(indexRefresh: Int) {
        contextRecyclerView.visibility = View.VISIBLE
        setDisplayBlockInContext()
        contextProfileAdapter.apply {
            notifyItemChanged(0)
            notifyItemChanged(1)
            notifyItemChanged(2)
            notifyItemChanged(3)
        }
    }

    /**
     * The loading flags are reset first so that every result from this round reports again. Each
     * request's result comes back through one of the RxBus handlers or refreshFeelingList.
     */
    private fun refreshData() {
        displayLoadingRefreshData(true)
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(
            currentContext,
            MarquageParams("my_account_hp", "my_account")
        )
        mViewModel.getUserGoodies()
        mViewModel.getFriends()
        airshipUtils.updateAirshipAfterRefreshDataUser(userAccount)
        mViewModel.getCardsOfConnectedUser()
        mViewModel.getPrepaidsOfConnectedUser()
        mViewModel.getUserAdvantage()
        mViewModel.getMoviesToNote()
        mViewModel.getAllFeelingsApi()
    }

    /**
     * Uses firstname when it is not empty, otherwise the first word of name. Example: an empty
     * firstname with the name "Sam Lee" shows "Sam".
     */
    private fun refreshNameUserInToolbar(user: UserAccount) {
        binding.connectedView.textViewProfileName.text = user.firstname.takeIf {
            !it.isNullOrEmpty()
        } ?: user.name.split(" ").firstOrNull()?.trim() ?: user.name
    }

    /**
     * Marks prepaid loading done before rendering. Position 1 is redrawn only for a non-empty
     * list.
     */
    private fun refreshPrepayCards(prepayList: List<Prepaid>) {
        getFinishAllRequests(loadPrepayFinished = true)
        cardAdapter.setPrepayCards(prepayList)
        if (prepayList.isNotEmpty()) {
            cardAdapter.notifyItemChanged(1)
        }
    }

    /**
     * Sends the rating for show.id through the base class's processSendFeeling with fixed flags;
     * the result arrives as OnUpdateFeelingsEvent.
     */
    private fun sendEmotionMovie(show: Show, emotionValue: Int) {
        processSendFeeling(
            show.id,
            true,
            null,
            emotionValue,
            false,
            true,
            false
        )
    }

    /**
     * Priority is rating, then promotion e-mail, then birthday offer, so at most one of the three
     * is true. Example: rating false and promotion true make birthday false. The rating flag keeps
     * its last value when there is no user.
     */
    private fun setDisplayBlockInContext() {
        userAccount?.let {
            isDisplayNotation = mViewModel.getDisplayNotation(filmNumber, it.id)
        }
        isDisplayPromotionEmail =
            !isDisplayNotation && mViewModel.isDisplayPromotionEmail("BLOCKPROMOTIONEMAIL")
        isDisplayBirthdayOffer =
            !isDisplayNotation && !isDisplayPromotionEmail && mViewModel.isDisplayBirthdayOffer(
                "BLOCKBIRTHDAYOFFER"
            )
        contextProfileAdapter.displayNotation = isDisplayNotation
        contextProfileAdapter.displayPromotionEmail = isDisplayPromotionEmail
        contextProfileAdapter.displayBirthdayOffer = isDisplayBirthdayOffer
        contextProfileAdapter.displayHelpRequest = false
    }

    /**
     * Reattaches mAdapter, hides the connected view and clears the displayed name.
     */
    private fun switchToNotConnectedState() {
        mRecyclerView.adapter = mAdapter
        binding.noConnectionView.root.visibility = View.VISIBLE
        binding.connectedView.root.visibility = View.GONE
        binding.connectedView.textViewProfileName.text = ""
    }

    /**
     * Same flow as openLoginWebViewAuth0 with the GOOGLE brand: log in, then fetch the account.
     */
    private fun webAuthGoogle() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.loginWithAuth0(mainActivity, Brand.GOOGLE)
            getUserAccount()
        }
    }

    /**
     * Resets the web-view guard and opens the add-card page with the cinepass refresh code, so
     * cards reload when the page is dismissed.
     */
    override fun addCard() {
        val strUrl = currentContext.getString(R.string.url_add_card)
        isOpenedSaleForceWebView = false
        openWebView(strUrl, getString(R.string.label_scan_add_one_card), true, REQUEST_CODE_REFRESH_CINEPASS)
    }

    override fun handleClickAddToMyList(showId: String, userAccount: UserAccount) {
        // NOT USED IN MY ACCOUNT FRAGMENT
    }

    override fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount) {
        // NOT USED IN MY ACCOUNT FRAGMENT
    }

    /**
     * Each call registers a new CallbackManager on the shared LoginManager. On success the token
     * goes to Auth0 on the IO dispatcher; unlike the other login paths, this one does not call
     * getUserAccount itself.
     */
    fun loginAuthFacebook() {
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    noConnectionBinding.progressBarNoConnection.visibility = View.GONE
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        mViewModel.loginWithAuth0(mainActivity, Brand.FACEBOOK, result.accessToken)
                    }
                }

                override fun onCancel() {
                    AppLogger.logger?.debug("$tagClassName : Cancel")
                }

                override fun onError(error: FacebookException) {
                    try {
                        AppLogger.logger?.error("$tagClassName : ${error.message ?: "Unknown error"}")
                        // Counted before the check below, so only the first error can trigger a
                        // retry.
                        loopErrorFacebook++
                        when {
                            // Either the hash-code check or the message text selects the branch
                            // that logs out and tries again.
                            error.hashCode() == 116492965 || error.message?.contains(
                                "User logged in as different Facebook user."
                            ) == true -> {
                                mViewModel.accountLogic.logoutUser(
                                    LogoutMode.USER,
                                    currentContext
                                )
                                // With the count at 1 after the first error, login is retried
                                // once; later errors do not retry.
                                if (loopErrorFacebook < 2) {
                                    loginAuthFacebook()
                                }
                            }

                            else -> {
                                Toast.makeText(
                                    currentContext,
                                    "login error",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.logger?.info(
                            "$tagClassName : ${e.message ?: "Unknown error"}"
                        )
                    }
                }
            }
        )
        // Without a MainActivity the callback stays registered, but no login starts.
        mainActivity?.let { activity ->
            LoginManager.getInstance()
                .logIn(activity, callbackManager, ApiConstants.FACEBOOK_PERMISSIONS)
        }
    }

    /**
     * Replaces the content of this fragment's container with SettingNotificationsFragment, passing
     * the key of the chosen screen as "rootKey". Returning true tells the preference framework
     * that the request was handled.
     */
    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ): Boolean {
        // Instantiate the new Fragment.
        val fragment = SettingNotificationsFragment().apply {
            arguments = Bundle().apply {
                putString("rootKey", pref.key)
            }
        }

        parentFragmentManager.beginTransaction().apply {
            replace(
                id,
                fragment
            )
            addToBackStack(null)
        }.commitAllowingStateLoss()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the three view models for auto clear; this first access also creates them.
        registerViewModelForAutoClear(mViewModel, ticketViewModel, tunnelViewModel)
        // Bindings and list views are assigned before any subscription or state change, because
        // the handlers use them.
        noConnectionBinding = binding.noConnectionView

        mRecyclerView = binding.connectedView.recylerlabelMyProfile
        cardRecyclerView = binding.connectedView.recylerlabelMyCards
        contextRecyclerView = binding.connectedView.contextRecyclerView

        binding.connectedView.imagebuttonSettingsMonprofil.setOnClickListener {
            gotoSettingsActivity()
        }
        // With a network, the account is fetched and all data refreshed. Without one, a dialog is
        // shown and the spinner stops at once.
        binding.connectedView.swipeRefreshLayoutRoot.setOnRefreshListener {
            if (CommonUtils.isNetworkAvailable(currentContext)) {
                getUserAccount()
                refreshData()
                return@setOnRefreshListener
            }
            mainActivity?.let { activity ->
                ToastUtils.showAlertDialog(
                    activity,
                    activity.getString(R.string.no_interet_dialog_title),
                    activity.getString(R.string.no_interet_dialog_message),
                    activity.findViewById<ViewGroup>(com.facebook.login.R.id.content),
                    activity.getString(R.string.button_close)
                )
            }
            binding.connectedView.swipeRefreshLayoutRoot.isRefreshing = false
        }

        noConnectionBinding.imagebuttonSettingsNoConnection
            .setOnClickListener {
                gotoSettingsActivity()
            }

        // Made here so that switchToNotConnectedState can attach an adapter before
        // initRecyclerView has ever run.
        mainActivity?.let { activity ->
            mAdapter = MyAccountFragmentAdapter(
                activity.supportFragmentManager,
                currentContext,
                mViewModel,
                openProfileShowListener,
                openFilmListener,
                myAccountListener
            )
        }

        initRxBusForProfile()

        handleRxBusCards()

        // Runs after both subscription setups so that events raised by the first state are
        // handled.
        initViewForUser() // Connexion && display
        sendMarking()
    }

    override fun openAdvantages(cardId: String) {
        openAdvantagesBottomSheet(cardId)
    }

    override fun openBonCinepassURL(url: String) {
        // Resets the web-view guard and opens the page with the bon cinepass code, which reloads
        // cards when it is dismissed.
        isOpenedSaleForceWebView = false
        openWebView(
            url,
            getString(R.string.button_bon_cinepass),
            true,
            REQUEST_CODE_REFRESH_BON_CINEPASS
        )
    }

    /**
     * Only the card id is passed, under "param-id-card"; the type argument is not used. The sheet
     * is shown in the child fragment manager.
     */
    override fun openCard(card: String, type: String) {
        val bottomSheetFragmentCard = BottomSheetCardPrepaidFragment().apply {
            val bundle = Bundle()
            bundle.putString("param-id-card", card)
            arguments = bundle
        }
        bottomSheetFragmentCard.show(childFragmentManager, "ticketDetailFragment")
    }

    override fun openCinepassURL(url: String) {
        // Resets the web-view guard before the view model handles the URL with the cinepass
        // refresh code.
        isOpenedSaleForceWebView = false
        mViewModel.openWebViewTunnel(url, REQUEST_CODE_REFRESH_CINEPASS)
    }

    override fun openFriendsPatheTunnel() {
        openFriendsPatheTunnelWebView()
    }

    fun sendMarking() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("mon_profil_screen")
    }

    /**
     * The same label serves as the event action, the event label and the last argument.
     */
    fun sendTrackingEventToFirebase(label: String) {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            MarquageParams(
                bloc_name = "catalog::login",
                eventAction = label,
                eventLabel = label,
                term = "login_subscription",
                eventCategory = "login"
            ),
            currentContext,
            label
        )
    }

    /**
     * Marks feeling loading done, gives the feelings to the profile adapter and redraws the rows
     * whose root ids are 1 and 2.
     */
    override fun refreshFeelingList(feelings: List<Feeling>) {
        getFinishAllRequests(loadFeelingFinished = true)
        val listRootItems = (mRecyclerView.adapter as MyAccountFragmentAdapter).rootIds
        (mRecyclerView.adapter as MyAccountFragmentAdapter).apply {
            this.feelings = feelings
            feelingsLoaded = true
            notifyItemChanged(listRootItems.indexOf(1))
            notifyItemChanged(listRootItems.indexOf(2))
        }
    }

    override fun refreshFeelingShow(feelingShow: FeelingShow) {
        //nothing to do with FeelingShow in MyAccountFragment
    }
}

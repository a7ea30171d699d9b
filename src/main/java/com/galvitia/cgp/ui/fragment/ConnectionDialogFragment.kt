/*
 * Presents a login-required dialog offering Auth0 sign-in or sign-up through the web flow, Google
 * or Facebook, then reloads the account and either continues to ticket purchase or reports back to
 * whoever opened it. onViewCreated reads the arguments into three fields: a showtime reference, a
 * key to publish on RxBus, and a navigation source key. Each login path ends in getUserAccount,
 * whose success runs processUserConnected. With a non-blank showtime it fetches a tunnel URL and
 * opens TunnelBuyTicketFragment. Otherwise it publishes the event key, sets a fragment result
 * carrying the source key and dismisses.
 */
package com.galvitia.cgp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galvitia.cgp.data.logic.AccountLogic2
import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnOpenAfterConnexionEvent
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.databinding.ViewNoConnectionPopupBinding
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.utils.applySchedulers
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.galvitia.cgp.utils.rx.RxBus
import logging.LogLevel
import logging.log
import ui.slides.FeatureGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.cytenix.Pathe2.R

/**
 * Both view models are created lazily with this fragment as owner and the same factory, so they
 * are scoped to the dialog's lifetime.
 */
class ConnectionDialogFragment :
    BaseDialogFragment<ViewNoConnectionPopupBinding>(ViewNoConnectionPopupBinding::inflate) {

    /**
     * Used only on the ticket-purchase path after login.
     */
    private val tunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }
    /**
     * Handles login, account reload, subscription cleanup and the tracking calls below.
     */
    internal val mDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }
    /**
     * Key of the RxBus event published after login; null means nothing is published.
     */
    private var publishEventKey: String? = null
    /**
     * Sent back as the fragment result source; null means no result is set.
     */
    private var navigationSourceKey: String? = null
    /**
     * A blank value means no purchase should follow the login.
     */
    private var showTimeRef: String? = null

    /**
     * The Activity Result API requires registering the launcher before the fragment is started,
     * hence a field initializer. Only RESULT_OK reloads the account; any other code is ignored.
     */
    private val connectionActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    getUserAccount()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // The default of an empty string makes an absent argument fall through to the
            // no-purchase branch in processUserConnected.
            showTimeRef = getString(PARAM_SHOWTIME_REF, "")

            // The first key whose boolean is true wins, so list order sets priority, and no true
            // flag gives null. The "PARAM_CLICK_SERVE" literal is matched as the key exactly as
            // written.
            publishEventKey = listOf(
                PARAM_GIFT,
                PARAM_ECARDS,
                PARAM_NOTIF,
                PARAM_SETTINGS,
                PARAM_SCAN,
                "PARAM_CLICK_SERVE"
            )
                .firstOrNull { getBoolean(it, false) }

            // Same first-true rule: if both the cinemas and films flags were true, the earlier
            // cinemas key would be chosen.
            navigationSourceKey = listOf(
                PARAM_IS_FROM_CINEMA_DETAIL,
                PARAM_IS_FROM_FILM_DETAIL_FAVORITE,
                PARAM_IS_FROM_FILM_DETAIL_FEELING,
                PARAM_IS_FROM_FILM_DETAIL_ADD_TO_MY_LIST,
                PARAM_IS_FROM_CINEMAS,
                PARAM_IS_FROM_TECHNO,
                PARAM_IS_FROM_FILMS,
                PARAM_IS_FROM_FILMS_ALAUNE,
                PARAM_IS_FROM_SETTINGS_NOTIFICATION,
                PARAM_IS_FROM_ECARD_BOTTOM_SHEET,
                PARAM_IS_FROM_CINEPASS_BOTTOM_SHEET
            )
                .firstOrNull { getBoolean(it, false) }

        }

        sendTrackingScreenViewToFirebase()


        binding.apply {
            imageviewCloseConnectionDialog.setOnClickListener {
                dismiss()
            }

            // These three views are forced visible here whatever the layout's defaults are.
            separationTextView.isVisible = true
            buttonGoogleLogin.isVisible = true
            buttonFacebookLogin.isVisible = true


            buttonGoogleLogin.setOnClickListener {

                webAuthGoogle()
            }
            buttonFacebookLogin.setOnClickListener {
                loginAuthFacebook()
            }

            buttonConnection.setOnClickListener {
                displayLoader(true)
                openLoginWebViewAuth0(Brand.SIGN_IN)
                sendTrackingEventToFirebase("connexion")
            }

            buttonInscription.setOnClickListener {
                openLoginWebViewAuth0(Brand.SIGN_UP)
                sendTrackingEventToFirebase("inscription")
            }
        }

        sendMarking()
    }

    /**
     * A fresh CallbackManager is made on each tap, and the callback is registered on the shared
     * LoginManager before logIn starts.
     */
    private fun loginAuthFacebook() {

        val callbackManager = CallbackManager.Factory.create()

        val fbLoginCallback = object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                AppLogger.logger?.log(LogLevel.INFO, "Login Facebook  : Cancel")
            }

            override fun onError(error: FacebookException) {
                val message = error.message ?: "Unknown error"
                AppLogger.logger?.log(LogLevel.ERROR, "Login Facebook Error : $message")
                Toast.makeText(currentContext, "login error", Toast.LENGTH_LONG).show()
            }

            // The Facebook access token is passed to loginWithAuth0 under the FACEBOOK brand on
            // the IO dispatcher. getUserAccount is reached only after that call returns within the
            // coroutine.
            override fun onSuccess(result: LoginResult) {
                lifecycleScope.launch(Dispatchers.IO) {
                    mDetailViewModel.loginWithAuth0(
                        mainActivity,
                        Brand.FACEBOOK,
                        result.accessToken
                    )
                    getUserAccount()
                }


            }
        }

        LoginManager.getInstance().registerCallback(callbackManager, fbLoginCallback)
        // Without an activity no login is started, although the callback is already registered.
        mainActivity?.let {
            LoginManager.getInstance()
                .logIn(it, callbackManager, Auth0DataSource.facebookPermissions)
        }
    }

    /**
     * The loader is shown first, then Auth0 login with the Google brand runs on IO before the
     * account is reloaded.
     */
    private fun webAuthGoogle() {
        displayLoader(true)
        lifecycleScope.launch(Dispatchers.IO) {

            mDetailViewModel.loginWithAuth0(mainActivity, Brand.GOOGLE)
            getUserAccount()
        }

    }

    /**
     * The response's u field is the URL given to the tunnel web view.
     */
    private fun afterTunnel(cpgTunnel: CpgTunnelResponse) {
        openTunnelWebView(cpgTunnel.u)
    }

    /**
     * If the showtime lookup returns null, the loader is hidden and the dialog stays open. On
     * failure the error is recorded under "getTunnelUrl". The subscription goes into the tunnel
     * view model's disposables so it is cleared with that model.
     */
    private fun openBuyTicketWebView(showTimeRef: String) {
        displayLoader(true)

        tunnelViewModel.getShowTimesById(showTimeRef)?.let {
            tunnelViewModel.getTunnelUrlForShowTime(it, currentContext).applySchedulers(
                tunnelViewModel.schedulerProvider
            ).subscribe({ cpgTunnel ->
                afterTunnel(cpgTunnel)
            }, { error ->
                displayLoader(false)
                error.printStackTrace()
                FeatureGate.record("getTunnelUrl", error)
            }).also { tunnelViewModel.compositeDisposable.add(it) }
        } ?: displayLoader(false)

    }

    private fun openTunnelWebView(link: String) {
        // Showing a fragment after either this fragment's or the manager's state is saved would
        // make the commit throw. In that case only the loader is hidden and the dialog stays.
        if (isAdded && !isStateSaved && !parentFragmentManager.isStateSaved) {
            displayLoader(false)
            TunnelBuyTicketFragment
                .newInstance(link)
                .show(parentFragmentManager, "TunnelWebView")

            // This dialog is dismissed only after the purchase fragment has been shown, so the
            // user moves straight from one to the other.
            dialog?.dismiss()
        } else
            displayLoader(false)
    }

    /**
     * The same Auth0 flow serves both the connection and inscription buttons, and only the brand
     * differs (SIGN_IN or SIGN_UP).
     */
    private fun openLoginWebViewAuth0(brand: Brand) {
        displayLoader(true)

        lifecycleScope.launch(Dispatchers.IO) {
            mDetailViewModel.loginWithAuth0(
                mainActivity,
                brand
            )
            getUserAccount()
        }
    }

    private fun openLoginWebView(isConnection: Boolean) {
        if (isConnection) {
            connectionActivityLauncher.launch(
                Intent(currentContext, ConnectionInterActivity::class.java).apply {
                    putExtra("param-connection", true)
                }
            )
        } else {
            openWebViewWithToken(
                "https://cinema.example/" + getString(R.string.url_signup_inter),
                getString(R.string.connection_signup)
            )
        }
    }

    private fun openWebViewWithToken(url: String, title: String) {
        WebViewFragment.newInstance(
            url = url,
            addToken = false,
            toolbarTitle = title
        ).show(parentFragmentManager, WebViewFragment.TAG)
    }

    /**
     * Listeners registered for RESULT_KEY_CONNECTION receive the source key under RESULT_SOURCE.
     * For example, a dialog opened from films gets "param_from_films".
     */
    private fun navigateAndDismissDialog() {
        navigationSourceKey?.let {
            setFragmentResult(
                RESULT_KEY_CONNECTION,
                bundleOf(RESULT_SOURCE to it)
            )
        }
        dialog?.dismiss()
    }

    /**
     * The loaded UserAccount value is not inspected: any success moves on to processUserConnected.
     * On error the loader is hidden and the failure is logged and recorded under "loadCGPUser",
     * leaving the dialog open for another attempt.
     */
    fun getUserAccount() {

        mDetailViewModel.accountLogic.loadCGPUser()
            .applySchedulers(mDetailViewModel.schedulerProvider)
            .subscribe({ user: UserAccount? ->
                AppLogger.logger?.log(
                    LogLevel.INFO,
                    "ConnectionDialogFragment : User Account Fetched with success!!"
                )
                processUserConnected()
            }, { h: Throwable ->
                displayLoader(false)

                AppLogger.logger?.log(
                    LogLevel.ERROR,
                    "ConnectionBaseFragment : onActivityResult profile nooooooop !!!"
                )

                FeatureGate.record("loadCGPUser", h)
            }, {})
            .apply {
                mDetailViewModel.compositeDisposable.add(this)
            }
    }

    /**
     * Publishing happens before dismissal, so the event is out before the caller reacts to the
     * fragment result.
     */
    private fun processUserConnected() {
        showTimeRef.let {
            if (!it.isNullOrBlank()) {
                openBuyTicketWebView(it)
            } else {
                publishDataAfterLogin()
                displayLoader(false)
                navigateAndDismissDialog()
            }
        }
    }

    private fun displayLoader(isDisplay: Boolean) {
        binding.layoutProgressBar.isVisible = isDisplay
    }

    /**
     * The event carries the matched argument key, letting subscribers tell which feature asked for
     * login.
     */
    private fun publishDataAfterLogin() {
        publishEventKey?.let {
            RxBus.publisher.onNext(OnOpenAfterConnexionEvent(it))
        }

    }

    /**
     * Each tracking method casts to MarquageEventLogicImpl; any other implementation would make
     * the cast throw.
     */
    private fun sendMarking() {
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .postOnMainThread("connexion_requise_screen")
    }

    /**
     * eventFrom fills both term and film_id, for example "connexion" for the connection button.
     */
    private fun sendTrackingEventToFirebase(eventFrom: String) {
        val marquageParamsDto = MarquageParams(
            film_name = "login",
            term = eventFrom,
            eventAction = "catalog::login",
            eventCategory = "login_subscription",
            film_id = eventFrom,
        )
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .sendEventAsync(marquageParamsDto, currentContext, eventFrom)
    }

    /**
     * Records the screen as user properties rather than as a separate event.
     */
    private fun sendTrackingScreenViewToFirebase() {
        val marquageParamsDto = MarquageParams(
            screen_name = "connexion_require_screen",
            film_name = "login"
        )
        (mDetailViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .setUserProperties(currentContext, marquageParamsDto)
    }

    companion object {
        const val TAG_DIALOG_CONNECTION = "dialogConnectionFragment"
        const val PARAM_SHOWTIME_REF = "param_showtime_ref"
        const val PARAM_IS_FROM_CINEMA_DETAIL = "param_from_cinema_detail"
        const val PARAM_IS_FROM_FILM_DETAIL_FAVORITE = "param_from_film_detail_favorite"
        const val PARAM_IS_FROM_FILM_DETAIL_FEELING = "param_from_film_detail_feeling"
        const val PARAM_IS_FROM_FILM_DETAIL_ADD_TO_MY_LIST = "param_from_film_detail_add_to_my_list"
        const val PARAM_IS_FROM_CINEMAS = "param_from_cinemas"
        const val PARAM_IS_FROM_TECHNO = "param_from_techno"
        const val PARAM_IS_FROM_FILMS = "param_from_films"
        const val PARAM_IS_FROM_FILMS_ALAUNE = "param_from_films_alaune"
        const val PARAM_IS_FROM_SETTINGS_NOTIFICATION = "param_from_settings"
        const val PARAM_IS_FROM_ECARD_BOTTOM_SHEET = "param_from_ecard_bottom_sheet"
        const val PARAM_IS_FROM_CINEPASS_BOTTOM_SHEET = "param_from_cinepass_bottom_sheet"

        const val PARAM_GIFT = "param_gift"
        const val PARAM_ECARDS = "param_ecard"
        const val PARAM_SCAN = "param_scan"
        const val PARAM_NOTIF = "param_notif"
        const val PARAM_SETTINGS = "param_setting"

        //For Navigation after connection
        const val RESULT_KEY_CONNECTION = "connection_completed"
        const val RESULT_SOURCE = "connection_source"


        /**
         * Creates a dialog that goes on to ticket purchase for this showtime after login.
         */
        fun newInstance(showTimeRef: String) =
            ConnectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_SHOWTIME_REF, showTimeRef)
                }
            }

        /**
         * Sets only the cinema-detail source flag, so the result source will be that key.
         */
        fun newInstance(typeFrom: Int) =
            ConnectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_IS_FROM_CINEMA_DETAIL, true)
                }
            }

        /**
         * typeFrom is used as the boolean key itself. For example, newInstanceType(PARAM_GIFT)
         * makes publishEventKey "param_gift", while a PARAM_IS_FROM_ key sets the navigation
         * source instead.
         */
        fun newInstanceType(typeFrom: String) =
            ConnectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(typeFrom, true)
                }
            }
    }
}

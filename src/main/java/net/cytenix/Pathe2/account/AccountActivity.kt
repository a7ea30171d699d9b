/*
 * Hosts the account screen and swaps fragments in one content container: a signed-out home, a
 * signed-in detail view, and forms pushed on the back stack. Sign-in launches an authorization
 * intent through authLauncher. Its result updates the session's auth state and completes login,
 * then refreshAccount resets cached movie, cinema, transaction and friend data and fetches the
 * user before showing content. The resumed and pendingRefresh flags work together: a content swap
 * requested while paused is deferred until onResume's user refresh succeeds. Event bus
 * subscriptions exist only between onResume and onPause, and currentState records which kind of
 * fragment replaceFragment last installed.
 */
package net.cytenix.Pathe2.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import databinding.ActivityAccountBinding
import com.afollestad.materialdialogs.MaterialDialog
import net.cytenix.Pathe2.events.AddUserToTransactionEvent
import net.cytenix.Pathe2.events.EditAccountEvent
import net.cytenix.Pathe2.events.ScanCancelledEvent
import net.cytenix.Pathe2.events.ScanResultEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.main.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import com.google.zxing.integration.android.IntentIntegrator
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.FriendManager
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.TransactionService
import timber.log.Timber
import net.cytenix.Pathe2.events.errors.AddUserToTransactionErrorEvent
import net.cytenix.Pathe2.account.AccountDetailFragment
import net.cytenix.Pathe2.account.AccountHomeFragment
import net.cytenix.Pathe2.account.AccountState
import net.cytenix.Pathe2.account.AnonymousFragment
import net.cytenix.Pathe2.account.EditAccountFragment

open class AccountActivity : BaseActivity2<ActivityAccountBinding>() {

    /**
     * Injected services are lateinit and are filled by biosComponent.inject in onCreate, so
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var movieService: MovieService

    @Inject
    lateinit var cinemaService: CinemaService

    @Inject
    lateinit var friendsService: FriendManager

    @Inject
    lateinit var transactionService: TransactionService

    /**
     * True only between onResume and onPause. showContent checks it so that it never commits a
     * fragment transaction while the activity is paused.
     */
    private var resumed = false
    /**
     * Set by showContent when it runs while paused. onResume consumes it after a successful user
     * fetch and replays showContent.
     */
    private var pendingRefresh = false
    /**
     * Read once from the launching intent (false when the extra is absent) and passed to
     * AccountHomeFragment on first creation.
     */
    private var ticketFlow = false
    /**
     * Rewritten on every replaceFragment call. After recreation from saved state it stays UNKNOWN,
     * because the restored fragment is not installed through replaceFragment.
     */
    private var currentState = AccountState.UNKNOWN

    /**
     * Null until onCreateOptionsMenu inflates the menu.
     */
    private var logoutItem: MenuItem? = null

    /**
     * Launchers are registered in property initializers, before the activity reaches STARTED,
     * which registerForActivityResult requires.
     */
    private val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleAuthResult(it)
        }

    /**
     * The result goes to handleScanResult, which forwards it to listeners as a bus event rather
     * than returning it to the launcher.
     */
    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleScanResult(it)
        }

    /**
     * Only the custom RESULT_START_TICKET_FLOW code is acted on; every other result is ignored.
     */
    val ticketLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleTicketFlowResult(it)
        }

    override fun getLayout() = R.layout.activity_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run after super.onCreate and before any injected service or sessionService call
        // below.
        BiosApplication.fromContext(this).biosComponent.inject(this)

        // Adds the status bar height as top padding on the toolbar and keeps its other paddings.
        // Returning the insets unconsumed lets child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.container
        ) { _: View?, windowInsets: WindowInsetsCompat ->
            val statusBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                statusBarInset,
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )
            windowInsets
        }

        intent.apply {
            ticketFlow = getBooleanExtra(EXTRA_TICKET_FLOW, false)
        }

        // On recreation the FragmentManager restores the existing fragment, so a fresh replace
        // happens only on first creation.
        if (savedInstanceState == null) {
            title = getString(R.string.my_pathe)
            // A signed-in user goes straight to the detail tab; anyone else sees the home
            // fragment, told whether this is the ticket flow.
            replaceFragment(
                if (sessionService.isLoggedIn()) createContentFragment() else AccountHomeFragment.newInstance(ticketFlow),
                false
            )
        }

        setupToolbar()
        // Handles an auth redirect that arrives on a cold start; onNewIntent covers redirects that
        // reach an already running instance.
        handleIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_account, menu)
        logoutItem = menu.findItem(R.id.logout)
        // Logout is offered only to a signed-in user; other paths later toggle this same item.
        logoutItem!!.isVisible = sessionService.isLoggedIn()
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through onBackPressed so it gets the same close animation and title
                // reset.
                onBackPressed()
                true
            }

            R.id.logout -> {
                showLogoutDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Unregistering here means sticky events posted while paused are delivered on the next
        // register in onResume.
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        eventBus.register(this)

        // Every resume refetches a signed-in user. On failure the user chooses between logging out
        // and closing the screen.
        if (sessionService.isLoggedIn()) {
            disposables += userService
                .fetchUser()
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Unable to refresh user.")
                        pendingRefresh = false
                        if (!isFinishing) {
                            // Skipped while finishing, so no dialog is attached to a window that
                            // is going away.
                            AlertDialog.Builder(this)
                                .setTitle(R.string.data_alert_title)
                                .setMessage(R.string.data_alert_message)
                                .setPositiveButton(
                                    R.string.data_alert_positive_button
                                ) { _, _ ->
                                    logout()
                                }
                                .setNegativeButton(
                                    R.string.data_alert_negative_button
                                ) { _, _ ->
                                    finish()
                                }
                                .show()
                        }
                    },
                    onSuccess = {
                        Timber.i("User was refreshed.")
                        if (pendingRefresh) {
                            // Cleared before showContent so the deferred swap happens once per
                            // request.
                            pendingRefresh = false
                            showContent()
                        }
                    }
                )
        } else {
            // A signed-out user has no content to show, so any deferred swap is dropped.
            pendingRefresh = false
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddUserToTransactionErrorEvent(event: AddUserToTransactionErrorEvent) {
        eventBus.removeStickyEvent(event)

        if (currentState == AccountState.ANONYMOUS) {
            throw NullPointerException()
        }
        MaterialDialog.Builder(this).title(R.string.error)

        throw NullPointerException()
    }

    /**
     * The event is sticky, so one posted before registration is still delivered. Removing it stops
     * redelivery on the next resume. The caller receives RESULT_OK.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddUserToTransactionEvent(event: AddUserToTransactionEvent) {
        eventBus.removeStickyEvent(event)

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Not sticky, so the event only arrives while the activity is resumed. The edit form goes on
     * the back stack, and onBackPressed restores the title and, for a signed-in user, the logout
     * item.
     */
    @Subscribe
    fun onEditAccountClickedEvent(@Suppress("UNUSED_PARAMETER") event: EditAccountEvent) {
        title = getString(R.string.edit_profile)
        logoutItem!!.isVisible = false
        replaceFragment(EditAccountFragment(), true, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // From API 34 the close transition is set with overrideActivityTransition; older versions
        // use the deprecated overridePendingTransition with the same animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_bottom)
        }

        // The title resets whether back popped a fragment or finished the activity.
        title = getString(R.string.my_pathe)
        if (sessionService.isLoggedIn()) {
            logoutItem?.isVisible = true
        }
    }

    private fun handleTicketFlowResult(result: ActivityResult) {
        // The custom code 1000 is passed on to this activity's caller, and the screen closes.
        if (result.resultCode == RESULT_START_TICKET_FLOW) {
            setResult(RESULT_START_TICKET_FLOW)
            finish()
        }
    }

    private fun handleIntent(intent: Intent?) {
        // Only an intent whose data the session service recognises as an auth redirect restarts
        // the auth flow.
        if (intent != null
            && intent.data != null
            && sessionService.isAuthRedirect(intent.data!!)
        ) {
            // False means the default browser choice is not overridden.
            startAuthFlow(false)
        }
    }

    private fun createContentFragment(): Fragment {
        // If the extra is absent the films tab is used. With the extra present, the type is
        // unwrapped from the Parcelable that openWithType put in.
        return if (intent.hasExtra(EXTRA_CONTENT_TYPE)) {
            // API 33 and later require the typed getParcelableExtra; older versions use the
            // deprecated untyped form.
            val contentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Parcels.unwrap<Content.Type>(intent.getParcelableExtra(EXTRA_CONTENT_TYPE, Parcelable::class.java))
            } else {
                @Suppress("DEPRECATION")
                Parcels.unwrap<Content.Type>(intent.getParcelableExtra<Parcelable>(EXTRA_CONTENT_TYPE))
            }
            AccountDetailFragment().createForTab(contentType)
        } else {
            AccountDetailFragment().createForTab(Content.Type.ACCOUNT_TAB_FILMS)
        }
    }

    private fun handleScanResult(result: ActivityResult) {
        // Non-null contents means a code was read and its text is posted; null contents, as after
        // a cancelled scan, posts ScanCancelledEvent instead.
        IntentIntegrator.parseActivityResult(result.resultCode, result.data)?.also {
            if (it.contents != null) {
                Timber.d("Scanned")
                eventBus.post(ScanResultEvent(it.contents))
            } else {
                Timber.d("Cancelled scan")
                eventBus.post(ScanCancelledEvent())
            }
        }
    }

    private fun handleAuthResult(result: ActivityResult) {
        // Response and exception are both read from the same result intent; without data, both
        // stay null.
        val response = if (result.data != null) {
            AuthorizationResponse.fromIntent(result.data!!)
        } else {
            null
        }
        val ex = if (result.data != null) {
            AuthorizationException.fromIntent(result.data!!)
        } else {
            null
        }
        // The auth state is updated only when there is a response or an error, so a result with no
        // data leaves it unchanged.
        if (response != null || ex != null) {
            sessionService.authState().update(response, ex)
        }
        if (response != null) {
            Timber.i("User has logged in, processing response now")
            // On success refreshAccount reloads data; on failure loading stops and, unless the
            // activity is finishing, an alert is shown.
            sessionService.completeLogin(response).subscribeBy(
                onError = {
                    setLoading(false)

                    if (!isFinishing) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.account_error_logging_in_title)
                            .setMessage(R.string.account_error_logging_in_message)
                            .show()
                    }
                },
                onComplete = {
                    Timber.i("Logged in")
                    refreshAccount()
                }
            )
        } else if (ex != null) {
            Timber.w(ex, "An authorization exception has happened!")
            setLoading(false)

            // Only a description containing the cancel text suppresses the alert. A null
            // description makes the safe call yield null, and null != true is true, so the alert
            // shows.
            val shouldShowAlert = ex.errorDescription?.contains("User cancelled flow") != true

            if (shouldShowAlert && !isFinishing) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.account_error_logging_in_title)
                    .setMessage(R.string.account_error_logging_in_message)
                    .show()
            }
        } else {
            // A result with no data, such as a closed browser, only stops the spinner.
            setLoading(false)
        }
    }

    private fun showLogoutDialog() {
        // Built before the dialog opens; it may be null, in which case only local logout happens.
        val endSessionIntent = sessionService.logoutIntent()

        AlertDialog.Builder(this)
            .setMessage(R.string.you_sure_you_want_to_logout)
            .setTitle(R.string.account_logout)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                if (endSessionIntent != null) {
                    // The remote end-session page is started before local state is cleared.
                    startActivity(endSessionIntent)
                }

                logout()
            }
            .setNegativeButton(
                getString(R.string.no),
            ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(net.cytenix.Pathe2.R.drawable.ic_back)
        }
    }

    private fun refreshAccount(
    ) {
        // Caches are cleared before the new user's data is reloaded. Transactions are re-enabled
        // only after the clears.
        movieService.clearCache()
        movieService.refresh()
        cinemaService.setLoading(true)

        movieService.clearFavorites()
        transactionService.clearTransactions()
        transactionService.clear()
        friendsService.clear()
        friendsService.refreshFriends()
        transactionService.setEnabled(true)

        logoutItem?.isVisible = sessionService.isLoggedIn()
        title = getString(R.string.my_pathe)

        // showContent runs as soon as the user arrives. The countries lookup, made only when
        // country is missing, fills in the name asynchronously and does not delay it.
        disposables += userService.fetchUser()
            .subscribe(
                { user ->
                    if (user.country == null) {
                        disposables += userService.fetchCountries()
                            .subscribe(
                                { countries ->
                                    user.country =
                                        countries.first { it.id == user.countryId }.name
                                },
                                { e ->
                                    Timber.e(e, "Failed to get countries list")
                                }
                            )
                    }
                    showContent()
                },
                { e ->
                    setLoading(false)
                    // showErrorToast also stops loading and shows a long toast.
                    showErrorToast(R.string.error_refreshing_profile)

                    Timber.e(e, "User to register not fetched.")
                }
            )
    }

    /**
     * Public so fragments can report errors; it always clears the loading state first.
     */
    fun showErrorToast(messageRes: Int) {
        setLoading(false)
        Toast.makeText(this, getString(messageRes), Toast.LENGTH_LONG).show()
    }

    /**
     * Clears user, transaction, friend, session, cinema and movie state, then shows the signed-out
     * home animated and without a back stack entry.
     */
    fun logout() {
        userService.clearUser()
        transactionService.clear()
        friendsService.clear()
        sessionService.logout()
        cinemaService.clear()
        cinemaService.setCinemas(emptyList())
        movieService.clear()

        logoutItem?.isVisible = false
        replaceFragment(AccountHomeFragment(), true, false)
    }

    private fun showContent() {
        setLoading(false)
        if (!isFinishing) {
            if (resumed) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so pushed forms are
                // discarded before the detail view is installed.
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                // The tab comes from the current intent, so it matches the one opened with
                // openWithType.
                replaceFragment(createContentFragment(), true)
            } else {
                pendingRefresh = true
            }
        }
    }

    /**
     * Every fragment swap goes through here. With animate set, enter and exit animations are
     * applied, and the pop animations reverse them when the back stack unwinds.
     */
    private fun replaceFragment(
        appFragment: Fragment,
        animate: Boolean,
        addToBackStack: Boolean = false
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
        // Replaces whatever is in the content container; only with addToBackStack can back return
        // to it.
        transaction.replace(R.id.content, appFragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
        // Requests a fresh inset pass so the newly placed fragment receives window insets.
        ViewCompat.requestApplyInsets(findViewById(R.id.content))

        // Only three fragment types have their own state. EditAccountFragment and
        // DeleteAccountFragment, for example, map to UNKNOWN.
        currentState = when (appFragment) {
            is AnonymousFragment -> {
                AccountState.ANONYMOUS
            }

            is AccountDetailFragment -> {
                AccountState.ACCOUNT_DETAIL
            }

            is AccountHomeFragment -> {
                AccountState.ACCOUNT_HOME
            }

            else -> {
                AccountState.UNKNOWN
            }
        }
    }

    /**
     * In the ticket flow the user may order without an account: the anonymous form asks for the
     * e-mail address the tickets go to.
     */
    /**
     * The screen that deletes the account, over the profile it was opened from.
     */
    fun openDeleteAccount() {
        // Pushed on the back stack so back returns to the profile.
        replaceFragment(DeleteAccountFragment(), true, true)
    }

    /**
     * Pushed on the back stack and recorded as ANONYMOUS in currentState.
     */
    fun openAnonymousOrder() {
        replaceFragment(AnonymousFragment(), true, true)
    }

    /**
     * Signs in, or with register creates an account first, on the site's sign-in page.
     */
    fun startLoginFlow(register: Boolean) {
        // The last argument is "register" only when register is true and null otherwise.
        val intent = sessionService.authorizationIntent(this, false, null, null, null, if (register) "register" else null)
        // A null intent means no authorization request could be built; loading stops and the user
        // is told.
        if (intent == null) {
            setLoading(false)
            AlertDialog.Builder(this)
                .setTitle(R.string.account_no_authorization_request_title)
                .setMessage(R.string.account_no_authorization_request_message)
                .setNeutralButton(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .show()
            return
        }
        try {
            // Throws ActivityNotFoundException when no activity can handle the intent, which the
            // catch turns into an alert.
            authLauncher.launch(intent)
        } catch (_: ActivityNotFoundException) {
            setLoading(false)
            AlertDialog.Builder(this)
                .setTitle(R.string.session_error_no_browser_title)
                .setMessage(R.string.session_error_no_browser_message)
                .setNeutralButton(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .show()
        }
    }

    /**
     * Also called from handleIntent when an auth redirect arrives. It catches SecurityException as
     * well as ActivityNotFoundException, and both paths stop loading.
     */
    fun startAuthFlow(forceFallbackBrowser: Boolean) {
        try {
            val intent = sessionService.authorizationIntent(
                this,
                forceFallbackBrowser
            )

            if (intent == null) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.account_no_authorization_request_title)
                    .setMessage(R.string.account_no_authorization_request_message)
                    .setNeutralButton(
                        R.string.ok
                    ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                    .show()
            } else {
                authLauncher.launch(intent)
            }
        } catch (_: ActivityNotFoundException) {
            setLoading(false)
            AlertDialog.Builder(this)
                .setTitle(R.string.session_error_no_browser_title)
                .setMessage(R.string.session_error_no_browser_message)
                .setNeutralButton(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .show()
        } catch (_: SecurityException) {
            setLoading(false)
            AlertDialog.Builder(this)
                .setTitle(R.string.security_error)
                .setNeutralButton(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .show()
        }
    }

    companion object {
        /**
         * Intent extra keys shared by newIntent, openWithType and the reads in onCreate and
         * createContentFragment.
         */
        private const val EXTRA_TICKET_FLOW = "ticketflow"
        private const val EXTRA_CONTENT_TYPE = "contentTypes"
        /**
         * Custom result code checked in handleTicketFlowResult and forwarded to this activity's
         * caller.
         */
        private const val RESULT_START_TICKET_FLOW = 1000

        /**
         * Opens the account screen for the ticket flow or not; onCreate reads the flag.
         */
        fun newIntent(context: Context, ticketFlow: Boolean): Intent =
            Intent(context, AccountActivity::class.java).putExtra(EXTRA_TICKET_FLOW, ticketFlow)

        /**
         * The launch goes through MainActivity's result launcher, so its result reaches that
         * activity; the caller is also given the slide-from-bottom open transition.
         */
        fun open(activity: Activity) {
            val intent = Intent(activity, AccountActivity::class.java)
            if (activity is MainActivity) {
                activity.firstResultLauncher.launch(intent)
            }
            // The same version split as onBackPressed, but with the OPEN transition type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom
                )
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom
                )
            }
        }

        /**
         * Started with plain startActivity, so the caller gets no result back.
         */
        fun openWithType(activity: Activity, contentType: Content.Type) {
            // The type is wrapped as a Parcelable here and unwrapped with Parcels.unwrap in
            // createContentFragment.
            val intent = Intent(activity, AccountActivity::class.java).apply {
                putExtra(
                    EXTRA_CONTENT_TYPE,
                    Parcels.wrap(contentType)
                )
            }
            activity.startActivity(intent)
        }
    }
}

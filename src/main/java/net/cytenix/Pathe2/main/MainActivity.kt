/*
 * Hosts the main screen: a ViewPager2 of menu pages with icon tabs, a toolbar header that slides
 * away while content scrolls, and the entry point for deep links. onCreate injects the services
 * and sends the launch Intent to handleIntent, which, when online, builds the pager, refreshes
 * data, navigates to Home, then maps the Intent's URI host to a page or a detail screen. The
 * companion start() turns outside links into that URI shape before launching. Later lifecycle
 * steps keep the user session fresh, ask for permissions and register with the event bus, and the
 * scroll callbacks move the header.
 */
package net.cytenix.Pathe2.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import net.cytenix.Pathe2.ticket.PatheCardFragment
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.github.ksoichiro.android.observablescrollview.ScrollUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.processphoenix.ProcessPhoenix
import net.cytenix.Pathe2.main.ConsentDialog
import databinding.ActivityMainBinding
import net.cytenix.Pathe2.events.error.ErrorEvent
import net.cytenix.Pathe2.events.OpenMenuItemEvent
import net.cytenix.Pathe2.events.MenuReloadEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.account.AccountActivity
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.data.entity.Card
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.MenuItem
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.detail.web.CustomTabsActivity
import net.cytenix.Pathe2.detail.web.WebActivity
import net.cytenix.pathe2013.activities.SplashActivity
import net.cytenix.Pathe2.util.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.cytenix.Pathe2.main.MainPagerAdapter
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.CityService
import net.cytenix.Pathe2.images.Destination
import net.cytenix.Pathe2.images.FriendManager
import net.cytenix.Pathe2.images.LocationService
import net.cytenix.Pathe2.images.MenuService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.Navigator
import net.cytenix.Pathe2.images.ScheduleRepository
import net.cytenix.Pathe2.images.TransactionService
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject

class MainActivity : BaseActivity2<ActivityMainBinding>(), ObservableScrollViewCallbacks {

    /**
     * Injected by biosComponent.inject in onCreate, so this and the other injected services must
     * not be read before that call.
     */
    @Inject
    lateinit var movieService: MovieService

    @Inject
    lateinit var menuService: MenuService

    @Inject
    lateinit var scheduleService: ScheduleRepository

    @Inject
    lateinit var cityService: CityService

    @Inject
    internal lateinit var cinemaService: CinemaService

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var friendsService: FriendManager

    @Inject
    lateinit var accountService: UserService

    @Inject
    internal lateinit var transactionService: TransactionService

    /**
     * The "Configuration" file; holds the first-launch flag and the chosen environment.
     */
    private var preferences: SharedPreferences? = null

    private var consentPreferences: SharedPreferences? = null

    private var pagerAdapter: MainPagerAdapter? = null

    /**
     * Scroll position at which the header's current slide began; onScrollChanged measures the
     * header's offset from it.
     */
    private var headerOffset: Int = 0

    /**
     * The two last scrollY values, kept so onScrollChanged can tell when the scroll direction
     * turns around.
     */
    private var lastScrollY: Int = 0

    private var previousScrollY: Int = 0

    /**
     * Set by handleIntent when no network was found; onResume restarts the app once the network is
     * back.
     */
    private var isOffline: Boolean = false

    /**
     * Keeps showNoConnectionDialog from stacking a second dialog until "Try again" is pressed.
     */
    private var isNoConnectionDialogShown: Boolean = false

    /**
     * Time of the last accepted toolbar menu click, used to drop clicks that come within one
     * second of it.
     */
    private var lastMenuClickTime: Long = 0

    /**
     * Kept so onDestroy can dismiss the session-expired dialog if it is still showing.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Lazy because binding.navViewPager only exists once the layout is bound, after onCreate has
     * started.
     */
    private val navigator by lazy { Navigator(this, binding.navViewPager, menuService) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BiosApplication.fromContext(this).biosComponent.inject(this)

        setupToolbar()

        ViewCompat.setElevation(binding.header, resources.getDimension(R.dimen.toolbar_elevation))
        // Insets go through applyWindowInsets so the header, pager and content are pushed below
        // the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _: View, windowInsets: WindowInsetsCompat -> applyWindowInsets(windowInsets) }

        preferences = getSharedPreferences("Configuration", Context.MODE_PRIVATE)

        handleIntent(intent)
    }

    override fun getLayout(): Int = R.layout.activity_main

    /**
     * Created as a property initializer because result launchers must be registered before the
     * activity reaches STARTED. A result code of 1000 jumps to page 2 with no animation.
     */
    val firstResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result -> onFirstResult(result)
    }

    private fun onFirstResult(result: ActivityResult)  {
        if (result.resultCode == 1000) {
            binding.navViewPager.setCurrentItem(2, false)
        }
    }

    val secondResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result -> onSecondResult(result)
    }

    /**
     * Same handling as onFirstResult, for the second launcher.
     */
    private fun onSecondResult(result: ActivityResult)  {
        if (result.resultCode == 1000) {
            binding.navViewPager.setCurrentItem(2, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for the media read permission once if it is not granted.
        ensureLoggedIn()


        consentPreferences = getSharedPreferences("consent_prefs", Context.MODE_PRIVATE)
        val showedConsent: Boolean? = consentPreferences?.getBoolean("showed_consent", false)

        // The consent dialog appears on every start while "showed_consent" is still false in
        // "consent_prefs"; this class never sets that flag itself.
        if (showedConsent == false) {
            ConsentDialog.newInstance().show(supportFragmentManager, "")
        }

        // With coarse location granted the location is requested now; otherwise the request's
        // result comes back to onRequestPermissionsResult, which asks for the location then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationService.requestLocation(this)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSION_LOCATION_REQUEST)
        }
    }

    override fun onResume() {
        super.onResume()

        if (sessionService.isLoggedIn()) {
            // The refreshed user is only logged; on failure a session is treated as gone when the
            // error's cause is an APIError whose code begins with "invalid_session".
            disposables += userService.fetchUser().subscribeBy(
                onError = { e: Throwable ->
                    Timber.e(e, "Unable to refresh user.")
                    val cause: Throwable? = e.cause
                    var isInvalidSession = false
                    if (cause is APIError) {
                        val errorCode = cause.code
                        if (errorCode != null && errorCode.startsWith("invalid_session")) {
                            isInvalidSession = true
                        }
                    }
                    if (isInvalidSession && sessionService.isLoggedIn()) {
                        // Rechecking isLoggedIn stops a second logout and dialog if the session
                        // was already ended. The user is logged out first, then offered a path to
                        // log in again.
                        logoutUser()
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                        builder.setTitle(R.string.error_user_session_deleted_title)
                        builder.setMessage(R.string.error_user_session_deleted_message)
                        builder.setPositiveButton(R.string.error_user_session_button_log_in) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            AccountActivity.open(this)
                        }
                        builder.setNegativeButton(R.string.error_user_session_button_back) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        errorDialog = builder.create()
                        errorDialog?.show()
                    }
                },
                onSuccess = {
                    Timber.i("User has been refreshed.")
                }
            )
        }

        // When handleIntent found no network but one is here now, the app logs out and restarts
        // instead of building the pager late.
        if (isOffline && NetworkUtils.isNetworkAvailable(this)) {
            wipeUserDataAndRestartApp()
        }

        invalidateOptionsMenu()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register in onResumeFragments, so events reach this activity only between
        // resumed fragments and pause.
        eventBus.unregister(this)
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        errorDialog?.dismiss()
        cinemaService.setCinemas(Collections.emptyList())
        super.onDestroy()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        eventBus.register(this)
        // Fills the title only when nothing has set it yet: the first menu item's name, or a
        // fallback string when the menu is empty.
        if (TextUtils.isEmpty(binding.toolbarTitle.text)) {
            val title: String = if (menuService.items.isEmpty()) getString(R.string.home_fallback_title) else menuService.items.first().name
            binding.toolbarTitle.text = title
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A singleTop relaunch or a start() call with new data comes through here and is handled
        // like a fresh launch.
        handleIntent(intent)
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val card: Card? = userService.card
        val customerCardMenuItem: android.view.MenuItem? = menu.findItem(R.id.customer_card_menu_item)

        // The customer card item shows only while the user service holds a card; logoutUser calls
        // invalidateOptionsMenu so this runs again.
        customerCardMenuItem?.isVisible = card != null

        // The debug group is hidden on every pass, including the environment item.
        menu.setGroupVisible(R.id.group_debug, false)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Base-class handling gets first claim on back; if it takes the event nothing else
        // happens.
        if (super.handleBackPressed()) {
            return
        }

        val pagerAdapter = binding.navViewPager.adapter as? MainPagerAdapter ?: return
        val currentFragment: Fragment? = pagerAdapter.currentFragment()

        // A page with more than one child back stack entry pops one, and the title is reset from
        // the menu item at the current page index. Otherwise back goes to page 0, and only on page
        // 0 does it leave the activity.
        if (currentFragment != null && currentFragment.childFragmentManager.backStackEntryCount > 1) {
            currentFragment.childFragmentManager.popBackStack()
            val menuItem: MenuItem = menuService.items[binding.navViewPager.currentItem]
            binding.toolbarTitle.text = menuItem.name
        } else if (binding.navViewPager.currentItem != 0) {
            binding.navViewPager.setCurrentItem(0, true)
        } else {
            super.onBackPressed()
        }
        // Whichever branch ran, the header colour goes back to orange and the tabs are shown
        // again.
        binding.header.setBackgroundColor(ContextCompat.getColor(this, R.color.orange))

        val tabLayout: TabLayout? = tabLayout()
        tabLayout?.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        val currentTime: Long = System.currentTimeMillis()

        // A second click within 1000 ms is eaten: a click at 5,000 ms followed by one at 5,600 ms
        // gives 600 < 1000, so the second returns true and does nothing.
        if (currentTime - lastMenuClickTime < 1000) {
            return true
        }

        lastMenuClickTime = currentTime

        // Clicks are also swallowed while the loading view is visible; these are not recorded as
        // the last accepted click.
        if (loadingView?.visibility == View.VISIBLE) {
            return true
        }

        when (item.itemId) {
            R.id.user_menu_item -> {
                AccountActivity.open(this)
                return true
            }

            R.id.customer_card_menu_item -> {
                PatheCardFragment.show(this)
                return true
            }

            R.id.menu_item_debug -> {
                showEnvironmentDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Location is requested only when the first result is a grant.
            PERMISSION_LOCATION_REQUEST -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationService.requestLocation(this@MainActivity)
            }

            PERMISSION_STORAGE_REQUEST -> {
                // Any non-empty result, grant or denial, marks the media permission as asked, so
                // ensureLoggedIn never asks again.
                if (grantResults.isNotEmpty()) {
                    getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE).edit().putBoolean(PREF_HAS_ASKED, true).apply()
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            // The title lives in binding.toolbarTitle, so the action bar's own title and up arrow
            // are turned off.
            supportActionBar.setDisplayHomeAsUpEnabled(false)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
    }

    private fun applyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight: Int = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val typedValue = TypedValue()
        val actionBarSize: Int
        // Falls back to 0 when the theme has no actionBarSize.
        actionBarSize = if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else {
            0
        }

        // The header, the pager and the fader spacer each take the status bar height on top. The
        // content view also adds the action bar size: a 24 px status bar and a 56 px action bar
        // give 80 px.
        val toolbarSpacerLayoutParam: ViewGroup.LayoutParams = binding.toolbarFader.layoutParams
        toolbarSpacerLayoutParam.height = statusBarHeight
        binding.toolbarFader.layoutParams = toolbarSpacerLayoutParam

        val header: View = binding.header
        header.setPadding(header.paddingLeft, statusBarHeight, header.paddingRight, header.paddingBottom)

        val navViewPager: View = binding.navViewPager
        navViewPager.setPadding(navViewPager.paddingLeft, statusBarHeight, navViewPager.paddingRight, navViewPager.paddingBottom)

        val contentFrame: View? = contentView
        contentFrame?.setPadding(contentFrame.paddingLeft, statusBarHeight + actionBarSize, contentFrame.paddingRight, contentFrame.paddingBottom)

        // Returned unconsumed so child views still receive the insets.
        return windowInsets
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        // Sticky error events are removed as they arrive, so they are not delivered again on the
        // next register.
        eventBus.removeStickyEvent(errorEvent)
    }

    @Subscribe
    fun onOpenMenuItemEvent(event: OpenMenuItemEvent) {
        // An item with a URL and no action opens a web page. The in-app WebActivity is used when
        // CONTACT_URL contains the item's URL; every other URL goes to CustomTabsActivity.
        if (event.menuItem.action == null && event.menuItem.url != null) {
            val url: String = event.menuItem.url
            if (CONTACT_URL.contains(url)) {
                WebActivity.start(this, CONTACT_URL, getString(R.string.edit_contact_title))
            } else {
                CustomTabsActivity.start(this, event.menuItem.url)
            }
            return
        }

        // Movies and times switch pager pages; the other actions open a detail screen or the card
        // sheet, and unknown actions are only logged.
        when (event.menuItem.action) {
            MenuItem.MenuAction.SHOW_MOVIES -> binding.navViewPager.setCurrentItem(1)
            MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS -> binding.navViewPager.setCurrentItem(2)
            MenuItem.MenuAction.SHOW_ACTUAL -> DetailActivity.startContentType(this, Content.Type.NOW_PLAYING)
            MenuItem.MenuAction.SHOW_COMING_SOON -> DetailActivity.startContentType(this, Content.Type.COMING_SOON)
            MenuItem.MenuAction.SHOW_KIDS -> DetailActivity.startContentType(this, Content.Type.KIDS)
            MenuItem.MenuAction.SHOW_EVENTS -> DetailActivity.startContentType(this, Content.Type.SPECIALS_AND_EVENTS)
            MenuItem.MenuAction.SHOW_CINEMAS -> DetailActivity.startCinemaLanding(this)
            MenuItem.MenuAction.SHOW_TRAILERS -> DetailActivity.startTrailers(this)
            MenuItem.MenuAction.SHOW_CARD -> PatheCardFragment.show(this)
            else -> Timber.w("Unhandled menu action: " + event.menuItem.action)
        }
    }

    fun handleIntent(intent: Intent?) {
        // Checked on every call; the result also steers onResume and showNoConnectionDialog.
        isOffline = !NetworkUtils.isNetworkAvailable(this)
        if (!isOffline) {
            // The adapter is built once; later calls such as onNewIntent or a retry reuse it.
            if (binding.navViewPager.adapter == null) {
                setupViewPager()
            }
            scheduleService.refresh()
            // A failed city fetch offers the no-connection dialog, whose retry runs this method
            // again.
            disposables += cityService.fetchCities().subscribeBy(
                onError = { showNoConnectionDialog() },
                onComplete = { Timber.i("Fetched cinema cities.") }
            )

            // For a logged-in user, cached favourites and movies are dropped and friends are
            // refreshed, so the lists are rebuilt for the current session.
            if (sessionService.isLoggedIn()) {
                movieService.clearFavorites()
                movieService.clearCache()
                cinemaService.setFavorites(false)
                friendsService.refreshFriends()
                friendsService.clearRequests()
            }

            // The flag is written before navigating, so the first-launch screen is shown once per
            // install; Home is navigated to after it in either case.
            if (preferences?.getBoolean("firstLaunch", true) == true) {
                preferences?.edit {
                    putBoolean("firstLaunch", false)
                }
                navigator.navigate(Destination.Screen.FirstLaunch, null)
            }

            navigator.navigate(Destination.Screen.Home, null)
        }

        // Deep links run even offline, but an Intent without data ends here and its data is not
        // cleared.
        val uri = intent?.data ?: return
        // Only the URI host picks the target; for example showMovies with last segment "latest"
        // and "?genre=x" opens now-playing filtered by {genre=x}.
        when (uri.host) {
            "showHome" -> binding.navViewPager.setCurrentItem(0)

            "showMovies" -> {
                binding.navViewPager.setCurrentItem(1)
                val value = uri.lastPathSegment
                if (!TextUtils.isEmpty(value)) {
                    val queryParameterMap = getQueryParameterMap(uri)
                    if ("latest" == value) {
                        DetailActivity.startFilteredContentType(this, Content.Type.NOW_PLAYING, queryParameterMap)
                    } else if ("expected" == value) {
                        DetailActivity.startFilteredContentType(this, Content.Type.COMING_SOON, queryParameterMap)
                    }
                }
            }

            "showTimeAndTickets" -> binding.navViewPager.setCurrentItem(2)

            "showSpecials" -> {
                binding.navViewPager.setCurrentItem(3)
                DetailActivity.startContentType(this, Content.Type.SPECIALS_AND_EVENTS)
            }

            "showCinemas" -> {
                binding.navViewPager.setCurrentItem(3)
                DetailActivity.startCinemaLanding(this)
            }

            "showCinema" -> {
                // Cinema and movie links need a numeric last segment; a missing or non-number
                // segment does nothing.
                val lastPathSegment = uri.lastPathSegment
                if (lastPathSegment != null) {
                    lastPathSegment.toIntOrNull()?.let { DetailActivity.startCinema(this, it) }
                }
            }

            "showEvents" -> {
                binding.navViewPager.setCurrentItem(3)
                DetailActivity.startContentType(this, Content.Type.SPECIALS_AND_EVENTS)
            }

            "showKids" -> {
                binding.navViewPager.setCurrentItem(3)
                DetailActivity.startContentType(this, Content.Type.KIDS)
            }

            "showTrailers" -> {
                binding.navViewPager.setCurrentItem(3)
                DetailActivity.startTrailers(this)
            }

            "showConsent" -> ConsentDialog.newInstance().show(supportFragmentManager, "")

            "showMovie" -> {
                val value = uri.lastPathSegment
                if (value != null) {
                    value.toIntOrNull()?.let { DetailActivity.startMovieById(this, it) }
                }
            }

            "showMyTickets" -> AccountActivity.open(this)

            "showMyProfile" -> AccountActivity.open(this)

            "showMyCinemas" -> AccountActivity.openWithType(this, Content.Type.ACCOUNT_TAB_VOUCHERS)

            "showMyPuc" -> AccountActivity.openWithType(this, Content.Type.ACCOUNT_TAB_UNLIMITED)

            "showMyFriends" -> AccountActivity.openWithType(this, Content.Type.ACCOUNT_TAB_FRIENDS)

            "showProducts" -> binding.navViewPager.setCurrentItem(1)

            "showBrowser" -> uri.getQueryParameter("url")?.let { url ->
                if (!TextUtils.isEmpty(url)) {
                    CustomTabsActivity.start(this, url)
                }
            }
        }

        // Clearing the data stops onRetryComplete, which passes this same Intent back in, from
        // opening the link a second time.
        intent.data = null
    }

    /**
     * Builds a name-to-value map of the query; Uri.getQueryParameter returns the first value, so a
     * repeated name keeps its first value.
     */
    private fun getQueryParameterMap(uri: Uri): HashMap<String, String> {
        val queryParameterMap = HashMap<String, String>()

        for (queryParameterName: String? in uri.queryParameterNames) {
            if (queryParameterName != null) {
                val queryParameter: String? = uri.getQueryParameter(queryParameterName)
                if (queryParameter != null) {
                    queryParameterMap[queryParameterName] = queryParameter
                }
            }
        }

        return queryParameterMap
    }

    private fun setupViewPager() {
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.navViewPager.isUserInputEnabled = false
        binding.navViewPager.visibility = View.VISIBLE

        // The adapter is created once and filled with the menu items, so page index and menu item
        // index match; selectMenuItem and onBackPressed rely on that.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle).also { it ->
                it.setItems(menuService.items)
            }
        }

        binding.navViewPager.adapter = this.pagerAdapter
        // Keeps up to three pages on each side of the current one alive.
        binding.navViewPager.offscreenPageLimit = 3

        // The mediator fills one tab per adapter page through configureTab; with no tab layout, no
        // tabs are attached.
        tabLayout()?.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.navViewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }

        binding.navViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Nothing to do here.
            }

            override fun onPageSelected(position: Int) = selectMenuItem(position)

            override fun onPageScrollStateChanged(state: Int) {
                // When a page change settles, a MenuReloadEvent is posted on the event bus.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    eventBus.post(MenuReloadEvent())
                }
            }
        })
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val view: View = LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabLayout(), false)
        val tabIcon: ImageView = view.findViewById(R.id.tab_icon)
        // The !! holds because setupViewPager assigns pagerAdapter before the mediator attaches.
        tabIcon.setImageResource(pagerAdapter!!.getTabIcon(position))
        tab.customView = view
    }

    private fun selectMenuItem(position: Int) {
        // Page index is used directly as a menu item index. The title is updated and the header is
        // shown for every page; only Home, times and movies also navigate.
        val menuItem: MenuItem = menuService.items[position]
        binding.toolbarTitle.text = menuItem.name
        showHeader()
        when (menuItem.action) {
            MenuItem.MenuAction.SHOW_HOME -> {
                navigator.navigate(Destination.Screen.Home, null)
            }
            MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS -> {
                navigator.navigate(Destination.Screen.TimesAndTickets, null)
            }
            MenuItem.MenuAction.SHOW_MOVIES -> {
                navigator.navigate(Destination.Screen.MoviesOverview, null)
            }
            else -> Unit
        }
    }

    private fun showNoConnectionDialog() {
        // No dialog appears while handleIntent has marked the app offline, or while one is already
        // showing.
        if (isOffline) {
            return
        }

        if (isNoConnectionDialogShown) {
            return
        }

        isNoConnectionDialogShown = true

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.run {
            setTitle(R.string.error)
            setMessage(R.string.no_connection_message)
            setPositiveButton(R.string.try_again) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                isNoConnectionDialogShown = false
                // Try again clears the shown flag and refetches the menu; on completion
                // handleIntent runs again. Offline mode only closes the dialog.
                disposables += menuService.fetchMenu().subscribeBy(
                    onError = { Timber.e(it, "Menu fetch error") },
                    onComplete = { onRetryComplete() }
                )
            }
            setNegativeButton(R.string.use_in_offline_mode) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            show()
        }
    }

    private fun onRetryComplete() {
        handleIntent(intent)
        Timber.i("Menu fetched")
    }

    private fun wipeUserDataAndRestartApp() {
        lifecycleScope.launch {
            logoutUser()
            // The restart waits one second after logout; ProcessPhoenix then starts SplashActivity
            // in a new process and ends this one.
            delay(1000)
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addCategory(Intent.CATEGORY_HOME)
            val clazz: Class<*> = SplashActivity::class.java
            intent.component = ComponentName(packageName, clazz.name)
            ProcessPhoenix.triggerRebirth(this@MainActivity, intent)
        }
    }

    fun logoutUser() {
        // The session's logout Intent is started when there is one. All cached user, friend,
        // cinema, movie and transaction data is then cleared, and the options menu is rebuilt so
        // the card item hides.
        val intent: Intent? = sessionService.logoutIntent()
        if (intent != null) {
            startActivity(intent)
        }
        userService.clearUser()
        friendsService.clear()
        sessionService.logout()
        cinemaService.clear()
        cinemaService.setCinemas(emptyList())
        movieService.clearAll()
        transactionService.clear()
        invalidateOptionsMenu()
    }

    private fun ensureLoggedIn() {
        // Asks only when the permission is missing and no earlier answer was recorded in
        // PERMISSIONS_PREFS.
        if (!hasMediaPermission() && !hasAskedForPermission()) {
            requestStoragePermission()
        }
    }

    private fun hasAskedForPermission(): Boolean {
        return getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE).getBoolean(PREF_HAS_ASKED, false)
    }

    private fun hasMediaPermission(): Boolean {
        // From API 33 the image-media permission is checked, before that external storage; 0 is
        // PERMISSION_GRANTED.
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == 0
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        }
    }

    private fun requestStoragePermission() {
        if (!hasMediaPermission()) {
            ActivityCompat.requestPermissions(
                this,
                if (Build.VERSION.SDK_INT >= 33) arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_STORAGE_REQUEST
            )
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun showEnvironmentDialog() {
        val environment: String = preferences?.getString("environment", "Production") ?: "Production"
        // The stored name's index preselects the choice; a name not in ENVIRONMENTS gives -1, so
        // nothing is checked.
        val selected: Int = ENVIRONMENTS.indexOf(environment)
        AlertDialog.Builder(this)
            .setSingleChoiceItems(ENVIRONMENTS, selected) { _: DialogInterface?, selectedIndex: Int ->
                preferences?.edit()?.putString("environment", ENVIRONMENTS[selectedIndex])?.commit()
                // commit() writes the choice before returning, so it is stored before the process
                // restarts.
                wipeUserDataAndRestartApp()
            }
            .setTitle("Which environment do you want to use?")
            .show()
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
        headerOffset = 0
        val previousY: Int = this.lastScrollY
        val toolbarHeight: Int = binding.header.height

        // Thresholds use the header height while hiding uses the toolbar height. With a 200 px
        // header and last scroll 60: 50 ≤ 60, but 60 is not above 200 and not ≥ 200, so the header
        // is shown.
        if (scrollState != ScrollState.DOWN && toolbarHeight / 4 <= previousY) {
            if (scrollState == ScrollState.UP && previousY > toolbarHeight) {
                hideHeader()
            } else if (!(-binding.header.translationY <= toolbarHeight / 2) && toolbarHeight <= previousY) {
                hideHeader()
            } else {
                showHeader()
            }
        } else {
            showHeader()
        }
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        val lastY: Int = this.lastScrollY
        val previousY: Int = this.previousScrollY
        // True when the scroll direction turned around since the previous event
        val directionChanged = (lastY - previousY >= 0 && scrollY - lastY <= 0) || (lastY - previousY <= 0 && scrollY - lastY >= 0)
        // The header follows the finger only while dragging; release is settled by
        // onUpOrCancelMotionEvent.
        if (dragging) {
            val height = binding.toolbar.height
            if (firstScroll || directionChanged) {
                // The offset is reset on the first scroll and at each direction change, so
                // movement counts from that point.
                this.headerOffset = (scrollY + binding.header.translationY).toInt()
            }

            // Clamped to [-toolbar height, 0]. Header at -20 and scrollY 100 give offset 80; at
            // scrollY 150, 80 - 150 = -70, clamped to -56 with a 56 px toolbar.
            val translation = ScrollUtils.getFloat((this.headerOffset - scrollY).toFloat(), (-height).toFloat(), 0f)
            binding.header.animate().cancel()
            binding.header.translationY = translation
        }
        // The shift runs on every event, dragging or not, so the next direction check compares
        // fresh values.
        this.previousScrollY = this.lastScrollY
        this.lastScrollY = scrollY
    }

    override fun onDownMotionEvent() {
        // Nothing to do here.
    }

    /**
     * Slides the header back in over 200 ms, skipping the animation when it is already at 0.
     */
    fun showHeader() {
        if (binding.header.translationY != 0f) {
            binding.header.animate().cancel()
            binding.header.animate().translationY(0f).setDuration(200).start()
        }
    }

    private fun hideHeader() {
        val translationY: Float = binding.header.translationY
        // Fully hidden means moved up by the toolbar height, not the header height.
        val hiddenTranslation = -binding.toolbar.height.toFloat()
        if (translationY != hiddenTranslation) {
            binding.header.animate().cancel()
            binding.header.animate().translationY(hiddenTranslation).setDuration(200).start()
        }
    }

    /**
     * Unlike showHeader, this always animates, with the default duration.
     */
    fun resetHeader() {
        binding.header.animate().cancel()
        binding.header.animate().translationY(0f).start()
    }

    companion object {

        /**
         * The choices offered by showEnvironmentDialog; the stored string must match one exactly
         * to be preselected.
         */
        private val ENVIRONMENTS = arrayOf("Production", "Accept", "Test", "Sprint")

        private const val CONTACT_URL = "https://www.cinema.example/klantenservice"

        private const val DEEPLINK_SCHEME = "example.cinema"

        /**
         * Request codes that onRequestPermissionsResult switches on.
         */
        private const val PERMISSION_LOCATION_REQUEST = 1

        private const val PERMISSION_STORAGE_REQUEST = 10

        private const val PERMISSIONS_PREFS = "PERMISSIONS_PREFS"

        /**
         * Key in PERMISSIONS_PREFS recording that the media permission was asked for.
         */
        private const val PREF_HAS_ASKED = "hasAskedForPermission"

        /**
         * Rewrites outside links into this activity's own URI scheme, which handleIntent reads.
         * Extras are copied as they are; a "mijn" link maps its first path segment, so
         * "mijn/vrienden" becomes showMyFriends. A "tijden" host maps to times and tickets; other
         * hosts leave no data.
         */
        fun start(activity: FragmentActivity?, deeplinkIntent: Intent?) {
            if (activity == null) {
                return
            }

            val intent = Intent(activity, MainActivity::class.java).apply {
                // Copy extras from deeplink intent
                deeplinkIntent?.extras?.let { extras -> putExtras(extras) }
            }

            val data: Uri? = deeplinkIntent?.data
            when (data?.host) {
                // Account deeplinks
                "mijn" -> data?.pathSegments?.getOrNull(0)?.let { deeplinkTarget ->
                    when (deeplinkTarget) {
                        "profiel" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showMyProfile/")
                        "puc" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showMyPuc/")
                        "films" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showMyTickets/")
                        "bioscopen" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showMyCinemas/")
                        "vrienden" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showMyFriends/")
                    }
                }

                // Time and tickets deeplinks
                "tijden" -> intent.data = Uri.parse("$DEEPLINK_SCHEME://showTimeAndTickets")
            }

            // NEW_TASK with CLEAR_TASK removes the current task, so this MainActivity becomes its
            // only activity.
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
        }
    }
}

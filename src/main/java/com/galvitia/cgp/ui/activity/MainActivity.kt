/*
 * Hosts the app's bottom navigation: showTab builds each tab's screen fresh in nav_host, and keeps
 * the saved state of the screen it leaves in containerStates so that the screen comes back as it
 * was. onCreate subscribes to RxBus events (end of the launching routine, ticket lists, account
 * fetched, language change, logout) and holds every subscription in
 * mViewModel.compositeDisposable, then starts the location check and the consent setup in
 * lifecycleScope. Commands from links and notifications enter through openWithParam or
 * handleDeepLinkCommand. These switch tabs, stack screens over android.R.id.content, or open the
 * purchase tunnel; the click and serve command goes through handleCommandAfterConnection first.
 * Location access is checked by checkLocationPermission and asked for through
 * locationPermissionLauncher, while fetchCurrentLocation returns a current or last known fix.
 */
package com.galvitia.cgp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import appupdate.InAppUpdateHelper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.galvitia.cgp.data.model.api.request.ClickServeRequest
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponseClickServe
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.OnChangeLanguage
import com.galvitia.cgp.data.model.events.OnDisplayWebViewErrorToast
import com.galvitia.cgp.data.model.events.OnFinishAppLaunchingRoutine
import com.galvitia.cgp.data.model.events.OnGetTicketsListEvent
import com.galvitia.cgp.data.model.events.OnHomeFeaturingReadyEvent
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnOpenAfterConnexionEvent
import com.galvitia.cgp.data.model.events.OnFinishAppLaunchingRoutineAndFragments
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.databinding.ActivityMainBinding
import com.galvitia.cgp.databinding.ViewAlertBinding
import com.galvitia.cgp.ui.fragment.BottomSheetAddCardFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAddCardSuccessFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAdvantageDetailFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAdvantagesFragment
import com.galvitia.cgp.ui.fragment.BottomSheetZoomQrCodeFragment
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.BottomSheetCinemasSeancesFragment
import com.galvitia.cgp.ui.fragment.ConnectionDialogFragment
import com.galvitia.cgp.ui.fragment.TicketFragmentCommon
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.ui.fragment.FilmsFragment
import com.galvitia.cgp.ui.fragment.ExplorerFragment
import com.galvitia.cgp.ui.fragment.CinemasFragment
import com.galvitia.cgp.ui.fragment.EcardsFragment
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.ScanFragment
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ConnectionLiveData
import com.galvitia.cgp.utils.InstallStateListener
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tagmanager.TagManager
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.didomi.sdk.Didomi
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import net.cytenix.Pathe2.R
import java.net.URLDecoder

class MainActivity : AppBaseActivity() {

   private lateinit var mUniversalLinkViewModel: UniversalLinkViewModel
   lateinit var binding: ActivityMainBinding
   private lateinit var bottomNavigation: BottomNavigationView

   private var fusedLocationClient: FusedLocationProviderClient? = null
   private lateinit var cpgLoader: ProgressBar
   private val itemList: ArrayList<Any> = ArrayList()
   private var selectedItems = ArrayList<Any>()
   private lateinit var fragmentManager: FragmentManager
   /**
    * The tab screen now in nav_host. It is null until the first tab is shown, is read back from
    * the fragment manager after a recreation, and is replaced only by showTab.
    */
   private var currentFragment: Fragment? = null
   /**
    * Saved under KEY_LOCATION_UPDATE_REQ and set back to true at each onStop.
    */
   private var requestingLocationUpdates = true
   private var appUpdateHelper: InAppUpdateHelper? = null
   /**
    * Set by a DoLogout event; the next onResume clears it and relaunches MainActivity in a fresh
    * task.
    */
   private var needsRestart = false
   /**
    * Stays false until OnFinishAppLaunchingRoutine arrives. Until then onNewIntent leaves links in
    * the intent for the launching-routine subscriber, and showTab does not republish the fill
    * event for a new films screen.
    */
   private var deepLinkEnabled = false
   private var alertBinding: ViewAlertBinding? = null

   //region PERMISSIONS LAUNCHERS
   // Register the listener for the permissions popup result
   private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      // Registered as a field initializer because registerForActivityResult must be called before
      // the activity is started; checkLocationPermission launches it.
      onLocationPermissionResult(it)
   }

   /** The answer to the location request: either fine or coarse permission is enough to continue. */
   private fun onLocationPermissionResult(result: Map<String, Boolean>) {
      // A missing entry counts as denied.
      if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true || result[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
         // The acceptance is stored before the fetch starts.
         mViewModel.preferencesHelper.saveAcceptLocation(true)
         mViewModel.forceAroundMe(applicationContext)
         lifecycleScope.launch { LocationFetchRunner(this@MainActivity).run() }
      } else {
         mViewModel.preferencesHelper.saveAcceptLocation(false)
         // Subscribers of OnGetLocationEvent learn that no location will come from this request.
         RxBus.publisher.onNext(OnGetLocationEvent(false))
      }
   }

   /**
    * The answer is ignored: granted or refused, nothing in this class changes.
    */
   private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
   //endregion

   /** The alerts that the user closed, not shown again while the activity lives. */
   val dismissedAlerts: MutableSet<Alert> = HashSet()

   /**
    * Holds the Fragment.SavedState of each tab's last screen, keyed by menu item id. It is written
    * to the instance state and read back in onCreate, so it survives recreation.
    */
   private val containerStates = SparseArray<Parcelable>()
   /**
    * -1 means no tab has been shown by this instance or a restored one.
    */
   private var selectedTab: Int = -1
   /** True while showTab starts the screen of the chosen tab. */
   private var showingTab = false

   internal val installReferrerPrefs = "install_referrer_prefs"
   internal val checkedInstallReferrerKey = "checkedInstallReferrer"

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      savedInstanceState?.let {
         // The flag lives in the companion object and is shared by all instances. Restoring it
         // here keeps the value that the language subscriber set before calling recreate().
         requestingLanguageChange = it.getBoolean(KEY_LANGUAGE_CHANGE, requestingLanguageChange)
      }
      binding = ActivityMainBinding.inflate(layoutInflater)
      setContentView(binding.root)

      screenDensityDpi = resources.displayMetrics.densityDpi

      cpgLoader = binding.cpgLoader
      bottomNavigation = binding.bottomNavigation
      // factory is not declared in this class and comes from the inherited activity setup.
      mUniversalLinkViewModel = ViewModelProvider(this, factory)[UniversalLinkViewModel::class.java]

      fragmentManager = supportFragmentManager
      // Each tab of the bottom navigation shows its screen in navHost; the state of the screen
      // left is kept in containerStates and given back when its tab is chosen again.
      savedInstanceState?.getSparseParcelableArray<Parcelable>(KEY_CONTAINER)?.let { states ->
         for (i in 0 until states.size()) containerStates.put(states.keyAt(i), states.valueAt(i))
      }
      // After a recreation the fragment manager has already put the tab screen back, so it is
      // found here and no new screen is built.
      currentFragment = fragmentManager.findFragmentById(R.id.nav_host)
      // Restores which tab the restored screen belongs to, so a later switch saves its state under
      // the right key.
      selectedTab = savedInstanceState?.getInt(KEY_CURRENT_TAB, -1) ?: -1
      bottomNavigation.setOnItemSelectedListener { item ->
         showTab(item.itemId)
         // Returning true lets the navigation view mark the item as selected.
         true
      }
      // This runs only on a first start. Setting selectedItemId calls the listener set just above,
      // so showTab builds the films screen; the listener must therefore be set before this line.
      if (currentFragment == null) bottomNavigation.selectedItemId = R.id.filmsfragment

      // The wallet badge is created hidden; setBadgeCount shows it when there are tickets.
      binding.bottomNavigation.getOrCreateBadge(R.id.portefeuillefragment).apply {
         setVisible(false)
         backgroundColor = getColor(R.color.colorYellowCgp)
      }
      mViewModel.appLaunchingRoutine()

      // In-app update: listen to the install state and check for an available update
      val updateHelper = InAppUpdateHelper(this)
      appUpdateHelper = updateHelper
      updateHelper.appUpdateManager = AppUpdateManagerFactory.create(this)
      // Success listeners of Play tasks given this executor run on the main thread.
      updateHelper.playServiceExecutor = TaskExecutors.MAIN_THREAD
      updateHelper.installStateUpdatedListener = InstallStateListener(updateHelper)
      // The listener is registered here and again in onRestart, and removed in onStop, so it is
      // active only while the activity is started.
      updateHelper.appUpdateManager.registerListener(updateHelper.installStateUpdatedListener)
      // Checks for a flexible update once per creation; onResume checks separately for an update
      // already downloaded.
      updateHelper.appUpdateManager.appUpdateInfo
         .addOnSuccessListener(updateHelper.playServiceExecutor) { appUpdateInfo ->
            updateHelper.checkForFlexibleUpdate(appUpdateInfo)
         }

      fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

      // Set once at start and again each time a connected account is seen (below).
      updateCinemaMenuTitle()

      val compositeDisposable = mViewModel.compositeDisposable
      val launchingRoutineDisposable = RxBus.listen(OnFinishAppLaunchingRoutine::class.java)
         .subscribe {
            // From here on, onNewIntent handles links directly instead of leaving them in the
            // intent.
            deepLinkEnabled = true
            // This picks up the link that started the activity, and also one that onNewIntent
            // stored while deepLinkEnabled was still false.
            intent.data?.let { uri ->
               intent.data = null
               mUniversalLinkViewModel.redirect(this, null, uri, this, true)
            }
            // The start data is stored and the tabs are in place: the screens fill from it
            RxBus.publish(OnFinishAppLaunchingRoutineAndFragments())
         }
      val ticketsDisposable = RxBus.listen(OnGetTicketsListEvent::class.java)
         .subscribe { event -> setBadgeCount(event.tickets?.size ?: 0) }
      // The first value is whether a user is connected at subscription time, and each later
      // OnUserAccountFetched becomes true. Each value is ANDed with the connection state at that
      // moment, so only connected states pass on to fetch the tickets and retitle the cinema tab.
      // Example: not connected at start gives false, which is filtered out; an account fetched
      // later while connected gives true.
      val userAccountDisposable = Observable.concat(
            Observable.fromCallable { mViewModel.isUserConnected },
            RxBus.listen(OnUserAccountFetched::class.java).map { true }
         )
         .map { connected -> connected && mViewModel.isUserConnected }
         .filter { connected -> connected }
         .doOnNext { mViewModel.getTicketsOfConnectedUser() }
         .map { Unit }
         .subscribeOn(mViewModel.schedulerProvider.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnError { it.printStackTrace() }
         .subscribe({ updateCinemaMenuTitle() }, { it.printStackTrace() })
      val languageDisposable = RxBus.listen(OnChangeLanguage::class.java).performOnBackOutOnMain(mViewModel.schedulerProvider)
         .subscribe {
            // The flag is saved in onSaveInstanceState and read back at the top of onCreate in the
            // recreated activity.
            requestingLanguageChange = true
            recreate()
         }
      val webViewErrorDisposable = RxBus.listen(OnDisplayWebViewErrorToast::class.java)
         .subscribe { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }
      val logoutDisposable = RxBus.listen(OnLogout::class.java)
         .subscribe { setBadgeCount(0) }
      val homeFeaturingDisposable = RxBus.listen(OnHomeFeaturingReadyEvent::class.java)
         .subscribe { cpgLoader.visibility = View.GONE }
      val doLogoutDisposable = RxBus.listen(DoLogout::class.java).performOnBackOutOnMain(mViewModel.schedulerProvider)
         .doOnError { it.printStackTrace() }
         .subscribe({ needsRestart = true }, { it.printStackTrace() })
      // Every subscription goes into mViewModel.compositeDisposable, which also receives the later
      // ones from handleCommandAfterConnection and the click serve request.
      compositeDisposable.addAll(
         launchingRoutineDisposable,
         ticketsDisposable,
         userAccountDisposable,
         languageDisposable,
         webViewErrorDisposable,
         logoutDisposable,
         homeFeaturingDisposable,
         doLogoutDisposable
      )

      // Runs in lifecycleScope so the work it launches is tied to this activity's lifecycle.
      lifecycleScope.launch {
         checkLocationPermission(this@MainActivity)
      }
      // The consent notice is set up on this activity a moment after start
      lifecycleScope.launch {
         DidomiSetupRunner(this@MainActivity).run()
      }
      // Like the setup above, this coroutine is cancelled when the activity is destroyed.
      lifecycleScope.launch {
         DelayedConsentCheck(this@MainActivity).run()
      }

      //We request notification during starting phase
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
            Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
         notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }

      // Tickets are fetched at each creation, and again below each time the network comes back.
      mViewModel.getTicketsOfConnectedUser()

      ConnectionLiveData(this.applicationContext).observe(this) { connected ->
         if (connected == true) mViewModel.getTicketsOfConnectedUser()
      }

      // Back dismisses the overlays, then takes the default back action: the back stack pops (the
      // scan and e-cards screens), or on the tabs the activity finishes.
      onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
         override fun handleOnBackPressed() {
            dismissOverlayFragments()
            // Disabling this callback makes the dispatcher skip it and run the next handler or the
            // default action. Re-enabling it afterwards makes the next back press pass through the
            // overlays again.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
         }
      })
   }

   /** Shows the screen of a bottom navigation tab in navHost, or leaves the chosen one as it is. */
   private fun showTab(itemId: Int) {
      // Choosing the tab already shown keeps its screen. This also covers the restored screen
      // after a recreation.
      if (itemId == selectedTab && currentFragment != null) return
      val transaction = fragmentManager.beginTransaction()
      currentFragment?.let { shown ->
         if (selectedTab != -1 && shown.isAdded) {
            // State is stored only for a known tab. Example: leaving films for cinemas stores the
            // films state under R.id.filmsfragment, and going back to films gives it to the new
            // FilmsFragment.
            fragmentManager.saveFragmentInstanceState(shown)?.let { containerStates.put(selectedTab, it) }
         }
         // The old screen is removed, not hidden, so only its SavedState outlives it.
         transaction.remove(shown)
      }
      // Any id not listed, including films, builds a FilmsFragment.
      val fragment: Fragment = when (itemId) {
         R.id.cinemasfragment -> CinemasFragment()
         R.id.explorerfragment -> ExplorerFragment()
         R.id.portefeuillefragment -> TicketFragmentCommon()
         R.id.monprofilfragment -> MyAccountFragmentCommon()
         else -> FilmsFragment()
      }
      (containerStates.get(itemId) as? Fragment.SavedState)?.let { fragment.setInitialSavedState(it) }
      // The tag is the menu item id as text.
      transaction.add(R.id.nav_host, fragment, itemId.toString())
      showingTab = true
      // commitNow runs synchronously, so showingTab is true exactly while the new screen is being
      // attached; selectTab reads it then. The transaction has no back stack entry, which
      // commitNow requires.
      transaction.commitNow()
      showingTab = false
      // A films screen built on a return fills as at launch, once the launching routine has ended
      // (deepLinkEnabled is set then).
      if (fragment is FilmsFragment && deepLinkEnabled) RxBus.publish(OnFinishAppLaunchingRoutineAndFragments())
      // Updated only after the commit, so an early return or a failed commit leaves the previous
      // values.
      currentFragment = fragment
      selectedTab = itemId
   }

   /**
    * Runs once the consent SDK is ready (DidomiSetupRunner). The consents keep the durations of the
    * bundled configuration, which this build does not shorten; the hook logs whether the notice
    * still has consents to collect.
    */
   fun setPurposeDurationForTesting() {
      AppLogger.logger?.debug("Consent ready, to collect: ${Didomi.getInstance().shouldConsentBeCollected()}")
   }

   /** Closes what a link opened over the tabs before the link's own screen is shown. */
   fun prepareForDeepLink() {
      dismissOverlayFragments()
   }

   fun openHome() {
      // Does nothing when films is already the chosen tab.
      selectFilmsTabIfNeeded()
   }

   fun openTickets() {
      openWalletTab()
   }

   fun openAccount() {
      selectProfileTab()
   }

   /** The names under which the web views ask for these screens. */
   fun closeActiveDialogs() = dismissOverlayFragments()

   fun resetNavigation() = dismissOverlayFragments()

   fun goToHome() = openHome()

   fun goToProfile() = openAccount()

   fun goToEbillet() = openTickets()

   fun showEbillet() = openTickets()

   /**
    * Runs a command of a link or a notification; the click and serve order needs a connected user,
    * so it goes through the connection first.
    */
   fun openWithParam(command: String, any: Any?) {
      // A click and serve command must carry a ClickServeRequest or null, or the cast fails; any
      // other command passes the object on as it is.
      if (command == "PARAM_CLICK_SERVE") handleCommandAfterConnection(command, any as ClickServeRequest?)
      else handleDeepLinkCommand(any, command)
   }

   // Dismisses the overlay dialogs and every dialog of their child fragment managers
   private fun dismissOverlayFragments(){
      // Only the activity's top-level fragments are tested against the list. Every fragment,
      // listed or not, has the dialogs in its child managers dismissed. dismissAllowingStateLoss
      // also works after the state has been saved.
      fragmentManager.fragments.forEach {
         // Each listed type is dismissed as a DialogFragment, so every type added here must extend it.
         if(it is ScanFragment ||
            it is BottomSheetAddCardFragment ||
            it is BottomSheetAddCardSuccessFragment ||
            it is CinemaDetailBottomSheetDialogFragment ||
            it is FilmDetailBottomSheetDialogFragment||
            it is WebViewFragment ||
            it is BottomSheetAdvantagesFragment ||
            it is BottomSheetAdvantageDetailFragment||
            it is BottomSheetZoomQrCodeFragment||
            it is BottomSheetCinemasSeancesFragment ||
            it is TunnelBuyTicketFragment ) it.dismissAllowingStateLoss()
         dismissDialogFragments(it.childFragmentManager)
      }
   }
   /**
    * Goes depth-first through all nested child managers and dismisses each DialogFragment at any
    * depth.
    */
   private fun dismissDialogFragments(fm: FragmentManager) {
      val fragments = fm.fragments
      if (fragments.isNotEmpty()) {
         for (fragment in fragments) {
            if (fragment is DialogFragment) {
               fragment.dismissAllowingStateLoss()
            }
            dismissDialogFragments(fragment.childFragmentManager)

         }
      }
   }

   override fun onResume() {
      super.onResume()

      // Each resume checks for a flexible update that has finished downloading.
      appUpdateHelper?.let { updateHelper ->
         updateHelper.appUpdateManager.appUpdateInfo
            .addOnSuccessListener(updateHelper.playServiceExecutor) { appUpdateInfo ->
               updateHelper.checkForDownloadedUpdate(appUpdateInfo)
            }
      }

      if(needsRestart){

         needsRestart = false
         val restartIntent = Intent(this, MainActivity::class.java)
         // NEW_TASK with CLEAR_TASK ends the current task, this activity included, and starts a
         // fresh MainActivity.
         restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
         startActivity(restartIntent)
         // Returning here skips the rest of onResume for the activity being replaced.
         return
      }
      AppLogger.logger?.debug("initApp MainActivity: ")
   }

   /** Singular or plural title of the cinema tab, depending on the single cinema mode */
   fun updateCinemaMenuTitle(){

      // The cinema tab must be the item at index 1 of the menu. The quantity 1 picks the singular
      // title and 2 picks the plural one.
      binding.bottomNavigation.menu.getItem(1).title =
         if(mViewModel.isSingleCinemaMode) resources.getQuantityString(R.plurals.bottom_menu_cinema,1)
         else resources.getQuantityString(R.plurals.bottom_menu_cinema,2)
   }

   /**
    * Example: "utm_source=news&utm_medium=email&gclid=" keeps utm_source=news and utm_medium=email
    * and drops "gclid=", whose value is empty. The event then has source news, medium email, and
    * campaign null.
    */
   internal fun logInstallReferrer(referrer: String) {
      val bundle = Bundle()
      // The whole string is decoded before splitting, so a %26 becomes a separator. A malformed
      // escape makes decode throw, and the raw text is used instead.
      val decoded = runCatching { URLDecoder.decode(referrer, Charsets.UTF_8.name()) }.getOrDefault(referrer)
      decoded.split("&").forEach {
         val separatorIndex = it.indexOf('=')
         // Only pairs with a non-empty key and a non-empty value are kept
         if (separatorIndex in 1 until it.length - 1) {
            bundle.putString(it.substring(0, separatorIndex), it.substring(separatorIndex + 1))
         }
      }
      bundle.putString("raw_referrer", referrer)
      // These copies are null when the matching utm key is absent.
      bundle.putString("source", bundle.getString("utm_source"))
      bundle.putString("medium", bundle.getString("utm_medium"))
      bundle.putString("campaign", bundle.getString("utm_campaign"))
      // A Firebase failure is logged and does not stop the push below.
      runCatching {
         FirebaseAnalytics.getInstance(this).run {
            logEvent("install_referrer", bundle)
            bundle.getString("utm_source")?.let { setUserProperty("utm_source",it) }
            bundle.getString("utm_medium")?.let { setUserProperty("utm_medium",it) }
            bundle.getString("utm_campaign")?.let { setUserProperty("utm_campaign",it) }
            bundle.getString("gclid")?.let { setUserProperty("gclid",it) }
         }
      }.exceptionOrNull()?.let { BrcLog.d("InstallReferrer", "Firebase log failed: ${it.message}") }
      // Pushes every bundle entry plus event=install_referrer to the data layer; a failure here is
      // dropped.
      runCatching {
         TagManager.getInstance(this).dataLayer.push(bundle.keySet().associateWith { bundle.get(it) }.toMutableMap().apply {
            set("event", "install_referrer")
         })
      }
   }

   /** Gets the current location, or the last known one when the current one can't be fetched in time */
   @SuppressLint("MissingPermission")
   suspend fun fetchCurrentLocation(): Location? {
      val fine = ContextCompat.checkSelfPermission(
         this,
         Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
      val coarse = ContextCompat.checkSelfPermission(
         this,
         Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED

      // Either permission is enough; with neither, no fetch is tried.
      if (!fine && !coarse) return null

      val client = LocationServices.getFusedLocationProviderClient(this)
      // Fine permission asks for high accuracy, and coarse only for balanced power accuracy.
      val priority = if (fine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
      val cancellationTokenSource = CancellationTokenSource()

      // Try fast current location (time-boxed)
      val current = try {
         // After 5 seconds withTimeoutOrNull gives null, and the last known location is used
         // instead.
         withTimeoutOrNull(5_000) {
            CurrentLocationFetcher(client, priority, cancellationTokenSource).run()
         }
      } catch (_: Exception) {
         null
      }
      if (current != null) return current

      return try {
         // The last known location can itself be null, for example when the device has no recent
         // fix.
         client.lastLocation.await()
      } catch (_: Exception) {
         null
      }
   }

   /**
    * A null slug shows nothing. fm, when given, replaces the activity's manager, for example a
    * parent fragment's child manager.
    */
   fun showCinemaDetail(fm: FragmentManager? = null, slug: String?, day:String?, isReservable: Boolean) {
      (fm ?: fragmentManager).let { fragmentManager ->
         val transaction = fragmentManager.beginTransaction()
         slug?.let {
            with(CinemaDetailBottomSheetDialogFragment.newInstanceSlugDate(it, day, isReservable)) {
               try {
                  // show commits the transaction; a failure here is only logged, so the sheet is
                  // just not shown.
                  show(transaction, "cinemaDetail")
               } catch(e: Exception){
                  BrcLog.d(TAG, "goToCinemaWithDay ${e.message}")
               }
            }
         }
      }
   }

   /** Shows the connection dialog first when no user is connected, then handles the command once connected */
   fun handleCommandAfterConnection(type: String, clickServeRequest: ClickServeRequest?) {
      // The connection dialog is shown at most once here, and the command waits for the next
      // connection event.
      if (!mViewModel.isUserConnected) {
         ConnectionDialogFragment.newInstanceType(type)
            .show(supportFragmentManager, "dialogConnectionFragment")
         // Once connected, the command runs as the click serve command whatever type was, on the
         // next OnOpenAfterConnexionEvent.
         RxBus.listen(OnOpenAfterConnexionEvent::class.java).take(1).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe { handleDeepLinkCommand(clickServeRequest, "PARAM_CLICK_SERVE") }
            .addTo(mViewModel.compositeDisposable)
         // The return stops the command from running before the user connects.
         return
      }
      // With a connected user the command runs right away with its own type.
      handleDeepLinkCommand(clickServeRequest, type)
   }

   /** Opens the film detail bottom sheet */
   internal fun showFilmDetail(fm: FragmentManager? = null, filmSlug: String, isWishlist: Boolean, redirectToBooking: Boolean, isCheckOut: Boolean?) {
      (fm ?: fragmentManager).let { fragmentManager ->
         val transaction = fragmentManager.beginTransaction()
         // The sheet is shown under the tag "cinemaDetailFragment".
         with(FilmDetailBottomSheetDialogFragment.newInstanceSlugIntentionEmotion(filmSlug, isWishlist, redirectToBooking, isCheckOut)) {
            show(transaction, "cinemaDetailFragment")
         }
      }

   }

   fun openWalletTab(){

      // Tickets are refetched, the overlays are closed, and selecting the item calls showTab
      // through the navigation listener.
      mViewModel.getTicketsOfConnectedUser()
      dismissOverlayFragments()
      binding.bottomNavigation.selectedItemId = R.id.portefeuillefragment
   }

   fun handleDeepLinkCommand (any: Any?, command: String){

      // Unknown commands do nothing, and "param_gift" is deliberately empty.
      when (command) {

         "param_command" -> {
            showEcardsFragment()
         }

         "param_gift" -> {}

         "param_scan" -> {
            openWalletTab()
            // The scanner is added over android.R.id.content with a back stack entry, so back
            // removes it and shows the wallet tab again.
            supportFragmentManager.beginTransaction()
               .add(android.R.id.content, ScanFragment())
               .addToBackStack(null)
               .commit()
         }

         "param_ecard"   -> {
            showEcardsFragment()
         }

         "param_notif" -> {
            selectProfileTab()
            val intent = Intent(this, SettingsActivity::class.java)
            intent.apply {
               // The extra tells SettingsActivity whether to open on notifications (true here) or
               // on the general settings (false below).
               putExtra("param_notif_s", true)
            }
            startActivity(intent)
         }

         "param_setting" -> {
            selectProfileTab()
            val intent = Intent(this, SettingsActivity::class.java)
            intent.apply { putExtra("param_notif_s", false) }
            startActivity(intent)
         }

         "PARAM_CLICK_SERVE" -> {

            // The command must carry a ClickServeRequest, and mViewModel.apiHelper must be a
            // UserApiHelper, or these casts fail.
            val clickServeRequest: ClickServeRequest = any as ClickServeRequest
            val apiHelper = mViewModel.apiHelper as UserApiHelper
            // The request posts to the sales service base URL plus the tunnel click and serve
            // endpoint. It sends the request as body parameters, uses the app's user agent and the
            // helper's OkHttp client, and parses a CpgTunnelResponseClickServe.
            val clickServeSingle = Rx2AndroidNetworking.post(ApiEndPoints.salesforceCinemaUrl() + ApiEndPoints.ENDPOINT_SALESFORCE_URL_TUNNEL_CLICK_SERVE)
               .addHeaders(ApiConstants.HEADER_USER_AGENT, CommonHelpers.buildUserAgent(apiHelper.context))
               .setOkHttpClient(apiHelper.okHttpClient())
               .addBodyParameter(clickServeRequest)
               .build()
               .getObjectSingle(CpgTunnelResponseClickServe::class.java)
            // A response without the order's tunnel address shows nothing. Errors are only printed.
            clickServeSingle.performOnBackOutOnMain(mViewModel.schedulerProvider)
               .subscribe(
                  { result -> result.u.takeIf { it.isNotEmpty() }?.let { showTunnelBuyTicket(it) } },
                  { throwable -> throwable.printStackTrace() })
               .addTo(mViewModel.compositeDisposable)
         }
      }
   }

   /** show ecard fragment */
   fun showEcardsFragment(){
      // The wallet tab is put in place first, so e-cards opens above it and back returns to it.
      openWalletTab()
      val ecardsFragment: Fragment = EcardsFragment()
      val args = Bundle()
      // The flag tells EcardsFragment that it was opened from a link.
      args.putBoolean("param-is_deeplink",true)
      val transaction = fragmentManager.beginTransaction()
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

      ecardsFragment.arguments = args

      transaction.add(android.R.id.content, ecardsFragment)

      /*Add fragment transaction to backstack*/
      transaction.addToBackStack(null)

      /*Start the transaction*/
      transaction.commit()

   }

   private fun showTunnelBuyTicket(onlineOrderCode: String){

      val ft = fragmentManager.beginTransaction()
      // The tag matches the one used when the tunnel is added below.
      val fragment1 = fragmentManager.findFragmentByTag("TunnelWebView")

      // An already shown tunnel is removed before showing the new one
      if(fragment1 != null){
         (fragment1 as TunnelBuyTicketFragment).dismiss()
         ft.remove(fragment1)
         // commitNow removes the old tunnel synchronously, so the recursive call no longer finds
         // it and adds the new one.
         ft.commitNow()
         showTunnelBuyTicket(onlineOrderCode)
         return
      }


      val currentFragment = TunnelBuyTicketFragment.newInstance(urlWebView = onlineOrderCode)
      if (!currentFragment.isAdded) {
         // Added with no container, as a dialog fragment, under the tag that the lookup above
         // searches for.
         ft.add(currentFragment, "TunnelWebView")

         /*Start the transaction*/
         ft.commit()
      }
   }

   fun setBadgeCount(count: Int) {
      val badgeDrawable: BadgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.portefeuillefragment)
      // Example: 3 tickets shows a visible 3, while 0 or fewer clears the number and hides the
      // badge.
      if (count > 0) {
         badgeDrawable.setVisible(true)
         badgeDrawable.number = count
      } else {
         badgeDrawable.clearNumber()
         badgeDrawable.setVisible(false)
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      // A result for request code 122 reloads the connected user's prepaid items, whatever
      // resultCode is.
      if (requestCode == 122) {
         mViewModel.getPrepaidsOfConnectedUser()
      }
   }

   override fun onNewIntent(intent: Intent) {
      super.onNewIntent(intent)
      // setIntent makes getIntent return this intent, so a link received before the launching
      // routine ends stays in intent.data. The routine's subscriber then handles it.
      setIntent(intent)
      val uri = intent.data
      if (uri == null || !deepLinkEnabled) return
      mUniversalLinkViewModel.redirect(this,null,uri,this, true)
   }

   override fun onSaveInstanceState(outState: Bundle) {
      // Save user selected tab
      outState.putSparseParcelableArray(KEY_CONTAINER, containerStates)
      // The selected tab is saved next to the states so that both come back together in onCreate.
      outState.putInt(KEY_CURRENT_TAB, selectedTab)
      outState.putBoolean(KEY_LOCATION_UPDATE_REQ, requestingLocationUpdates)
      outState.putBoolean(KEY_LANGUAGE_CHANGE, requestingLanguageChange)
      // The values are written before super, in the same bundle.
      super.onSaveInstanceState(outState)
   }

   fun selectFilmsTabIfNeeded(){
      // Setting the same id again would still call showTab; the check skips that call.
      if (binding.bottomNavigation.selectedItemId != R.id.filmsfragment) binding.bottomNavigation.selectedItemId = R.id.filmsfragment
   }


   override fun onStop() {
      super.onStop()
      requestingLocationUpdates = true
      // Paired with registerListener in onRestart and in onCreate.
      appUpdateHelper
         ?.let { it.appUpdateManager.unregisterListener(it.installStateUpdatedListener) }
   }

   override fun onRestart() {
      super.onRestart()
      appUpdateHelper
         ?.let { it.appUpdateManager.registerListener(it.installStateUpdatedListener) }
   }

   /**
    * Chooses the tab at [index] of the bottom navigation (0: films). A screen that asks for it while
    * its own tab is being shown, or while the activity is not in front (the screens given back at a
    * restart), leaves the tab that the user chose.
    */
   fun selectTab(index: Int) {
      if (showingTab || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
      // index must be within the menu's items, because getItem throws otherwise; the selection
      // then goes through showTab.
      bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(index).itemId
   }

   fun selectFilmsTab(){binding.bottomNavigation.selectedItemId = R.id.filmsfragment }
   fun selectProfileTab(){binding.bottomNavigation.selectedItemId = R.id.monprofilfragment }

   companion object{
      private const val KEY_CONTAINER = "ContainerKey"
      private const val KEY_CURRENT_TAB = "CurrentTabKey"
      private const val KEY_LOCATION_UPDATE_REQ = "REQUESTING_LOCATION_UPDATES_KEY"
      private const val KEY_LANGUAGE_CHANGE = "REQUESTING_LANGUAGE_CHANGE"

      val TAG: String = Companion::class.java.simpleName
      /**
       * Companion fields are shared by every MainActivity instance and outlive a recreation within
       * the same process.
       */
      private var lastUpdate: Long = 0
      private var screenDensityDpi = 0
      private var requestingLocation: Boolean = false
      private var requestingLanguageChange: Boolean = false

      /** Shows the cinemas tab (from a screen that offers the list of cinemas). */
      fun openCinemaList(activity: MainActivity) {
         // The selection goes through the navigation listener and showTab, like a tap on the tab.
         activity.binding.bottomNavigation.selectedItemId = R.id.cinemasfragment
      }

      // LOCATION
      /** Check permission and get location */
      @SuppressLint("MissingPermission")
      fun checkLocationPermission(activity: MainActivity){
         BrcLog.e(TAG, "checkLocationPermission ")
         // In single cinema mode the location is the cinema's one
         if(activity.mViewModel.isSingleCinemaMode) {
            // gpsX is used as the latitude and gpsY as the longitude; a missing cinema
            // configuration gives 0.0 for both.
            activity.mViewModel.handleFetchingLocation( Location("manual").also {
               it.latitude = activity.mViewModel.singleCinemaMode?.gpsX ?: 0.0
               it.longitude = activity.mViewModel.singleCinemaMode?.gpsY ?: 0.0
            })
            return
         }

         // True when fine or coarse is granted, as fetchCurrentLocation accepts either one.
         val permissionGranted = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
         ).any {
            ContextCompat.checkSelfPermission(activity,it) == PackageManager.PERMISSION_GRANTED
         }

         //Check if gps or network is enabled
         val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
         // With both GPS and network off, the system location settings open and no permission is
         // asked for in this call.
         if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(intent)
            return
         }

         // Permission already granted: the acceptance is stored and the fetch starts in the
         // activity's lifecycleScope.
         if (permissionGranted) activity.lifecycleScope.launch {
            activity.mViewModel.preferencesHelper.saveAcceptLocation(true)
            LocationFetchRunner(activity).run()
         }
         else { // Permission has not been granted yet. Request it directly.
            if (
               !ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.ACCESS_FINE_LOCATION))
               activity.locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))
            else {
               val intent = Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
               // The package URI makes the settings screen open on this app's own details.
               val uri = Uri.fromParts("package", activity.packageName, null)
               intent.data = uri
               activity.startActivity(intent)
            }
         }
      }
      // LOCATION
   }
}

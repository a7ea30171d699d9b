/*
 * Runs the launch screen: it checks Google Play services, clears stored session data after a
 * session-version change, then starts a version check, a menu fetch and several movie and cinema
 * loads in parallel while a logo animation plays. Navigation is gated by two flags,
 * isVersionChecked and isDataLoaded, which the version-check callbacks set before calling
 * triggerNavigation. Once both are set, a runnable on the main-thread handler opens MainActivity
 * 1250 ms later and then routes any deep link in the launching intent to a detail screen. Without
 * a network, a dialog offers either a retry of the whole flow or a direct jump to the main screen.
 */
package net.cytenix.pathe2013.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import binding.SplashBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.pow
import timber.log.Timber
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.detail.web.CustomTabsActivity
import net.cytenix.Pathe2.main.MainActivity
import net.cytenix.Pathe2.util.NetworkUtils
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.ClientService
import net.cytenix.Pathe2.images.MenuService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.TransactionService

class SplashActivity : BaseActivity2<SplashBinding>() {

    @Inject
    lateinit var movieService: MovieService

    @Inject
    internal lateinit var cinemaService: CinemaService

    @Inject
    lateinit var menuService: MenuService

    @Inject
    lateinit var clientService: ClientService

    @Inject
    internal lateinit var transactionService: TransactionService

    /**
     * Both this flag and isDataLoaded must be true before showAndNavigateIfReady posts the
     * navigation runnable.
     */
    private var isVersionChecked: Boolean = false
    private var isDataLoaded: Boolean = false
    /**
     * Main-looper handler, so the delayed navigation runs on the UI thread and can be cancelled in
     * onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val navigateRunnable = Runnable { launchMainFromIntent() }

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    private fun triggerNavigation() {
        showAndNavigateIfReady()
    }

    private fun setDataLoaded(value: Boolean) {
        isDataLoaded = value
    }

    private fun setVersionChecked(value: Boolean) {
        isVersionChecked = value
    }

    private fun startLogoAnimation() {
        val splashImage = findViewById<View>(R.id.splash_image)

        // With shareInterpolator set to false, each child animation keeps its own interpolator and
        // timing.
        val animationSet = AnimationSet(false).apply {
            addAnimation(ScaleAnimation(
                    0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // The scale runs 1200 ms and the fade starts at 1050 ms for 150 ms, so both end
                // together at 1200 ms.
                duration = 1200
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Hiding the view afterwards stops it from snapping back to its original
                        // size when the animation ends.
                        splashImage.visibility = View.GONE
                    }
                })

                interpolator = object : Interpolator {
                    // The result is used directly as the scale, because the animation runs from 0
                    // to 1. At x=0 it is 1, at x=0.5 it dips to about 0.77, at x=0.875 (the fade
                    // start) it is about 2.28, and at x=1 it is 5.5. The logo shrinks a little and
                    // then grows quickly while fading out.
                    override fun getInterpolation(x: Float) = (x.toDouble().pow(8.0) * 5.0 - x * 0.5).toFloat() + 1
                }
            })

            addAnimation(AlphaAnimation(1f, 0f).apply {
                duration = 150
                startOffset = 1050 //1.05sec
            })
        }

        splashImage.startAnimation(animationSet)
    }

    private fun clearSessionIfUpdated() {
        // The stored value defaults to 0, so a first install or any value other than 1 counts as a
        // change. Value 1 is written before the comparison, so the clearing happens only on the
        // first run after the change.
        val prefs = getSharedPreferences("splash_preferences", Context.MODE_PRIVATE)
        val version = prefs.getInt("session_version", 0)
        prefs.edit().putInt("session_version", 1).apply()

        if (version != 1) {
            Timber.i("User session was cleared because of version update.")

            sessionService.logout()
            userService.clearUser()
            transactionService.clearTransactions()
            cinemaService.clearCinemas()
            // Favorite cinemas are reset on their own, separately from clearCinemas.
            cinemaService.favoriteCinemas = emptyList()
        }
    }

    /**
     * Only the genre and version query parameters are passed on. Parameters that are absent are
     * left out of the map, not stored as empty strings.
     */
    private fun extractQueryParams(data: Uri) : HashMap<String, String> {
        val queryParams = HashMap<String, String>()

        data.getQueryParameter("genre")?.let {
            queryParams["genre"] = it
        }
        data.getQueryParameter("version")?.let {
            queryParams["version"] = it
        }

        return queryParams
    }

    /**
     * This runs after MainActivity has started, so each screen opened here sits on top of the main
     * screen. The hosts home, mijn and tijden, and any host not listed, open nothing further.
     */
    private fun handleDeepLink(data: Uri) {
        when {
            data.host == "home" -> {
            }

            data.host == "bioscopen" -> {
                // A single segment such as bioscopen/12 opens cinema 12. A segment that is not a
                // number opens the cinema landing screen.
                if (data.pathSegments != null && data.pathSegments.size == 1) {
                    val cinemaId = data.lastPathSegment?.toIntOrNull()
                    if (cinemaId == null) {
                        DetailActivity.startCinemaLanding(this)
                    } else {
                        DetailActivity.startCinema(this, cinemaId)
                    }
                } else if (data.pathSegments != null && data.pathSegments.size == 3 && data.pathSegments[1] == "films") {
                    val movieId = data.lastPathSegment?.toIntOrNull()
                    val cinemaId = data.pathSegments?.get(0)?.toIntOrNull()
                    if (movieId != null && cinemaId != null) {
                        cinemaService.cinemas?.value?.forEach { cinema -> if(cinema.id == cinemaId) {
                                cinemaService.preselectCinemas(listOf(cinema))
                                Timber.i("Cinema has been preselected.") }
                        }
                        DetailActivity.startMovieById(this, movieId)
                    }
                    else if(movieId != null) {
                        DetailActivity.startMovieById(this, movieId)
                    }
                    else if(cinemaId != null) {
                        DetailActivity.startCinema(this, cinemaId)
                    }
                }
            }

            data.host == "browser" -> {
                if (data.getQueryParameter("url") != null) {
                    val util = data.getQueryParameter("url") as String

                    // Only http and https URLs are opened in a custom tab. Any other scheme, or a
                    // missing url parameter, does nothing.
                    val scheme = util.toUri().scheme?.lowercase()
                    if (scheme == "https" || scheme == "http") {
                        CustomTabsActivity.start(this, util)
                    }
                }
            }

            data.host == "films" -> {
                // open filtered list
                val size = data.pathSegments?.size ?: 0

                if (size == 0) {
                    DetailActivity.startFilteredContentType(this, Content.Type.NOW_PLAYING, extractQueryParams(data))
                } else if (size >= 1 && data.pathSegments[0] == "actueel") {
                    DetailActivity.startFilteredContentType(this, Content.Type.NOW_PLAYING, extractQueryParams(data))
                } else if (size >= 1 && data.pathSegments[0] == "kids") {
                    DetailActivity.startFilteredContentType(this, Content.Type.KIDS, extractQueryParams(data))
                } else if (size >= 1 && data.pathSegments[0] == "verwacht") {
                    DetailActivity.startFilteredContentType(this, Content.Type.COMING_SOON, extractQueryParams(data))
                }
            }

            data.host == "mijn" || data.host == "tijden" -> {
            }

            data.host == "specials" -> {
                // open the specials and events list
                DetailActivity.startContentType(this, Content.Type.SPECIALS_AND_EVENTS)
            }

            data.host == "trailers" -> {
                // open the trailers list
                DetailActivity.startTrailers(this)
            }
        }
    }

    /**
     * The logo animation restarts on every call. Navigation is posted only once both flags are
     * set, and the 1250 ms delay puts it after the 1200 ms animation has finished.
     */
    private fun showAndNavigateIfReady() {
        startLogoAnimation()
        if (isVersionChecked && isDataLoaded) {
            handler.postDelayed(navigateRunnable, 1250)
        }
    }

    private fun checkPlayServices(): Boolean {
        // From Lollipop upward, this returns true without running ProviderInstaller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true
        }

        try {
            // This can block while it installs the security provider. Any of the caught failures
            // falls through to return false, which leaves onCreate without the app flow.
            ProviderInstaller.installIfNeeded(this)
            return true
        } catch (gpre: GooglePlayServicesRepairableException) {
            // A repairable error shows the system notification but gives no dialog and does not
            // finish the activity.
            GoogleApiAvailability.getInstance().showErrorNotification(this, gpre.connectionStatusCode)
        } catch (ignored: GooglePlayServicesNotAvailableException) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.play_services_missing_title)
                    .setMessage(R.string.play_services_missing_message)
                    .setPositiveButton(R.string.ok, this::closeAppOnPlayServicesError)
                    .show()
        } catch (ignored: ActivityNotFoundException) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.play_services_missing_title)
                    .setMessage(R.string.play_services_missing_message)
                    .setPositiveButton(R.string.ok, this::closeAppOnPlayServicesMissing)
                    .show()
        }

        return false
    }

    /**
     * OK in the error dialog dismisses it and finishes the splash activity.
     */
    private fun closeAppOnPlayServicesError(di: DialogInterface, i: Int) {
        di.dismiss()
        finish()
    }

    private fun closeAppOnPlayServicesMissing(di: DialogInterface, i: Int) {
        di.dismiss()
        finish()
    }

    private fun startAppFlow() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A failed version check still sets both flags and navigates, so network or server
            // errors never block the launch.
            clientService.checkVersion()
                    .subscribeBy(
                            onError = {
                                setVersionChecked(true)
                                setDataLoaded(true)
                                triggerNavigation()
                            },
                            onSuccess = { versionInfo ->
                                setVersionChecked(true)
                                if (versionInfo.updateAvailable) {
                                    // The server's title and message win, and the local string
                                    // resources are used when they are null.
                                    val title = versionInfo.title ?: getString(R.string.update_title)
                                    val message = versionInfo.message ?: getString(R.string.update_message)
                                    val confirm = getString(R.string.update_confirm)

                                    // The dialog is not cancelable, so only the positive button
                                    // closes it. That branch sets isDataLoaded but never calls
                                    // triggerNavigation.
                                    MaterialDialog.Builder(this)
                                            .title(title)
                                            .content(message)
                                            .positiveText(confirm)
                                            .cancelable(false)
                                            .onPositive { _, _ ->
                                                setDataLoaded(true)
                                                try {
                                                    // The market URI needs a store app to handle it. If
                                                    // none is installed, the same listing opens through
                                                    // the https store URL instead.
                                                    startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=com.example.app".toUri()))
                                                } catch (activityNotFoundException: ActivityNotFoundException) {
                                                    startActivity(Intent(Intent.ACTION_VIEW,
                                                            "https://play.google.com/store/apps/details?id=com.example.app".toUri()))
                                                }
                                            }
                                            .show()
                                } else {
                                    setDataLoaded(true)
                                    triggerNavigation()
                                }
                            }
                    )
                    .addTo(disposables)

            // The menu fetch and the calls below run alongside the version check. Their results do
            // not affect navigation; errors are only logged.
            menuService.fetchMenu()
                    .subscribeBy(
                            onError = { Timber.e(it, "Menu fetch error") },
                            onComplete = { Timber.d("Menu fetched") }
                    )
                    .addTo(disposables)

            movieService.loadNowPlaying()
            movieService.getBanners("homepage_carousel").subscribeBy(
                    onError = { Timber.w(it, "Banners could not be prepared for home screen!") },
                    onSuccess = { Timber.i("Banners have been prepared." ) }
            )
            movieService.loadSchedule(null)
            movieService.loadFavorites()
            cinemaService.loadCinemas(false)
            cinemaService.loadFavoriteCinemas(false)
        } else {
            // The first callback reruns the whole flow on retry. The second opens MainActivity
            // directly, which skips deep-link handling.
            showChoiceDialog(this::restartAppFlow, this::openMainScreen)
        }
    }

    private fun restartAppFlow(dialog: MaterialDialog, which: DialogAction) {
         startAppFlow()
    }

    private fun openMainScreen(dialog: MaterialDialog, which: DialogAction) {
        MainActivity.start(this, intent)
    }

    /**
     * MainActivity receives the launching intent, and the deep link is handled after that.
     */
    private fun launchMainFromIntent() {
        MainActivity.start(this, intent)
        // API 34 replaced the deprecated overridePendingTransition with
        // overrideActivityTransition, and both apply the same enter and exit animations.
        if (Build.VERSION.SDK_INT >= 34) {
            this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.loading_enter, R.anim.loading_exit)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.loading_enter, R.anim.loading_exit)
        }

        val deepLink = intent?.data

        deepLink?.let {
            handleDeepLink(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background leaves only the animated logo visible during the splash.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (checkPlayServices()) {
            // Injection has to come before clearSessionIfUpdated and startAppFlow, because both
            // use the injected services.
            BiosApplication.fromContext(this).biosComponent.inject(this)

            clearSessionIfUpdated()

            startAppFlow()
        }
        else {
            // Injection also happens when Play services fail, so the lateinit services are still
            // set even though the app flow does not start.
            BiosApplication.fromContext(this).biosComponent.inject(this)
        }
    }

    override fun onDestroy() {
        // Removing the pending runnable stops a delayed launch of MainActivity after this activity
        // is destroyed.
        handler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    companion object {

    }
}

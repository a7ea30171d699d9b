/*
 * Base screen that other activities extend: it opens DetailActivity for URL, movie and cinema bus
 * events, shows favorites toasts, and turns barcode scan results into sticky bus events. Search
 * runs as a pipeline: each text change of two or more characters goes into searchSubject, the
 * subscription made in onResume debounces it, searchService.quickSearch runs, and the results go
 * to the SearchFragment tagged "search". That fragment is added to searchHolder when the search
 * menu item is chosen. All subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy, and the companion's lastRefreshTime limits user refreshes across every activity
 * instance.
 */
package net.cytenix.Pathe2.base

import timber.log.Timber

import android.animation.Animator
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnTextChanged
import butterknife.Optional

import com.google.android.material.tabs.TabLayout
import com.melvarel.sdk.SMBaseActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.integration.android.IntentIntegrator

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.QuickSearchResults
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.CinemaClickedEvent
import net.cytenix.Pathe2.events.FavoritesChangeEvent
import net.cytenix.Pathe2.events.MovieSelectedEvent
import net.cytenix.Pathe2.events.OpenUrlEvent
import net.cytenix.Pathe2.events.QRCodeScannedEvent
import net.cytenix.Pathe2.events.ScanCancelledEvent
import net.cytenix.Pathe2.events.SearchLoaderEvent
import net.cytenix.Pathe2.home.SearchFragment
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.images.SearchService
import net.cytenix.Pathe2.images.MelvarelService
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.DisplayUtils
import net.cytenix.Pathe2.util.NetworkUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclass layouts must contain the searchBar, searchHolder and searchInput views.
 * slidingTabLayout is only reached through safe calls, so a null tab layout is tolerated.
 */
abstract class BaseActivity : SMBaseActivity() {

    /**
     * Created on the first showProgress call and reused after that, so dismissProgress does
     * nothing until progress has been shown once.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var searchService: SearchService

    @Inject
    lateinit var melvarelService: MelvarelService

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var bus: EventBus

    @BindView(R.id.searchBar)
    internal lateinit var searchBar: View

    @BindView(R.id.searchHolder)
    lateinit var searchHolder: FrameLayout

    @BindView(R.id.searchInput)
    lateinit var searchInput: EditText

    @JvmField
    @BindView(R.id.slidingTabLayout)
    var slidingTabLayout: TabLayout? = null

    /**
     * Holds the debounced search subscription and each per-query subscription. It is cleared only
     * in onDestroy, so searches keep running while the activity is paused.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Receives raw queries from the text listener. Because a PublishSubject drops items while it
     * has no subscriber, text typed before the first onResume is never searched.
     */
    private val searchSubject: io.reactivex.rxjava3.subjects.PublishSubject<String> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Keeps the current debounce subscription so that onResume can replace it rather than add
     * another one.
     */
    private var searchDisposable: Disposable? = null

    @Subscribe
    fun onOpenURLEvent(event: OpenUrlEvent) {
        DetailActivity.startUrl(this, event.url)
    }

    @Subscribe
    fun onMovieClickedEvent(event: MovieSelectedEvent) {
        DetailActivity.startMovie(this, event.movie)
    }

    @Subscribe
    fun onCinemaClickedEvent(event: CinemaClickedEvent) {
        DetailActivity.startCinema(this, event.cinema.id)
    }

    override fun onResume() {
        super.onResume()
        // Refresh the user data at most once every 15 minutes while logged in
        if (sessionService.isLoggedIn() && System.currentTimeMillis() - lastRefreshTime > 900000) {
            userService.refreshUser()
            userService.refreshUserData()
            // lastRefreshTime starts at 0, so the first resume while logged in always refreshes.
            // Since the field is shared, a refresh in one activity also holds off refreshes in the
            // others.
            lastRefreshTime = System.currentTimeMillis()
        }

        // remove also disposes the old subscription. Without this step, two resumes would leave
        // two listeners on the subject, and each query would run two searches.
        searchDisposable?.let { disposables.remove(it) }
        // debounce waits for 350 ms without new text, so quickly typing "star" gives one search
        // for "star" instead of separate searches for "st", "sta" and "star". Each inner
        // quickSearch subscription is also added to disposables.
        disposables += (
            searchSubject.debounce(350, TimeUnit.MILLISECONDS)
                .subscribeBy(
                    onError = { Timber.e(it, "Error processing search query!") },
                    onNext = { query ->
                        disposables += (
                            searchService.quickSearch(query)
                                .subscribeBy(
                                    onError = { Timber.e(it, "Error occurred during search!") },
                                    onNext = { showSearchResults(it) }
                                )
                        )
                    },
                ).also { searchDisposable = it }
        )
    }

    /**
     * If the search fragment has not been added yet, the results are dropped with only a warning.
     * This happens when text changes arrive before the search menu item has ever been chosen.
     */
    private fun showSearchResults(quickSearchResults: QuickSearchResults) {
        val searchFragment = supportFragmentManager.findFragmentByTag("search") as? SearchFragment
            ?: run {
                Timber.w("Search fragment not found, no results supplied")
                return
            }

        searchFragment.showSearchResults(quickSearchResults)
    }

    @OnClick
    @Optional
    fun onSearchBarClicked() {
    }

    override fun onCreate(bundle: Bundle?) {
        // The two layout flags are ORed into the flags already set, so none of the existing system
        // UI flags are lost.
        window.getDecorView()
            .setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            )
        super.onCreate(bundle)

        // Only non-tablet devices get a fixed requested orientation; tablets keep the default
        // behaviour.
        if (!resources.getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(1)
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onAddOrRemoveFromFavoritesSuccessEvent(event: FavoritesChangeEvent) {
        // Sticky events are delivered again whenever a subscriber registers. Removing the event
        // first means the toast appears once and not again in the next activity that registers.
        bus.removeStickyEvent(event)

        val messageResId = if (event.isAdded) {
            R.string.added_to_favorites
        } else {
            R.string.removed_from_favorites
        }

        Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT)
            .show()
    }

    @OnTextChanged
    @Optional
    fun onBeforeTextChanged(query: CharSequence) {
        // Queries of zero or one character are ignored completely, with no search and no loader
        // event. So "a" does nothing, while "ab" starts both.
        if (query.length < 2) {
            return
        }

        searchSubject.onNext(query.toString())
        // The loader event is posted on every qualifying keystroke, while the search itself waits
        // for the debounce.
        bus.post(SearchLoaderEvent(true))
    }

    /**
     * Returns true only for action id 3, after hiding the keyboard, which consumes the action. Any
     * other action returns false so that default editor handling continues.
     */
    @OnEditorAction
    @Optional
    fun onEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean = if (actionId == 3) {
        DisplayUtils.hideKeyboard(this)
        true
    } else {
        false
    }

    override fun onDestroy() {
        // Disposing every search subscription before super stops results from reaching
        // showSearchResults after the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Returns true only when the bar was visible and a fade-out was started. The bar and holder
     * become GONE only in onAnimationEnd, about 500 ms later, while the tabs reappear at once. The
     * menu handler restores alpha to 1.
     */
    protected fun hideSearchBar(): Boolean {
        if (searchBar.getVisibility() == 0) {
            searchBar.animate()?.alpha(0.0f)?.setDuration(500)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        searchBar.setVisibility(View.GONE)
                        searchHolder.setVisibility(View.GONE)
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                ?.start()
            searchHolder.animate()
                ?.alpha(0.0f)
                ?.setDuration(500)
                ?.start()
            slidingTabLayout?.setVisibility(View.VISIBLE)

            return true
        }
        return false
    }

    /**
     * Tries the market: scheme first and falls back to the store web page when no app can handle
     * that intent.
     */
    protected fun openInStore(packagename: String) {
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=$packagename")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=$packagename")
                )
            )
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is mapped to false.
     */
    protected fun isPackageInstalled(packagename: String): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    /**
     * The dialog is created on the calling thread, but show is sent through runOnUiThread. That
     * runs it immediately when called on the UI thread and queues it when called from any other
     * thread.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = NetworkUtils.createProgressDialog(this)
        }
        runOnUiThread {
            progressDialog?.show()
        }
    }

    private fun dismissProgress() {
        if (progressDialog == null) {
            return
        }
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // On Android 10 a root task with an empty back stack finishes after its transition
        if (Build.VERSION.SDK_INT == 29) {
            if (isTaskRoot() && supportFragmentManager.backStackEntryCount == 0) {
                finishAfterTransition()
                return
            }
        }
        // Every path except the Android 10 root case runs the default back handling and then plays
        // the left-to-right transition.
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * The dialog cannot be cancelled, so the user must choose retry or offline mode, and the
     * caller's callbacks decide what happens next.
     */
    fun showOfflineDialog(positiveCallback: MaterialDialog.SingleButtonCallback, negativeCallback: MaterialDialog.SingleButtonCallback) {
        val builder = MaterialDialog.Builder(this)
        builder.title(R.string.error)
        builder.content(R.string.no_connection_message)
        builder.positiveText(R.string.try_again)
        builder.negativeText(R.string.use_in_offline_mode)
        builder.cancelable(false)
        builder.onPositive(positiveCallback)
        builder.onNegative(negativeCallback)
        builder.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Returns null for request codes that do not belong to the scanner, so those results fall
        // through to super. A non-null result with null contents means scanning was cancelled.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (result != null) {
            if (result.contents == null) {
                Timber.e("Cancelled scanning")
                Toast.makeText(this, R.string.warning_scan_canceled, Toast.LENGTH_LONG).show()
                bus.postSticky(ScanCancelledEvent())
                return
            }
            Timber.e("Scanned code")
            // The events are posted as sticky so that a subscriber registering after this activity
            // resumes still receives them.
            bus.postSticky(QRCodeScannedEvent(result.contents))
            return
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the search menu item is handled here. It fades the bar and holder back to alpha 1,
        // hides the tabs, makes sure the search fragment exists and opens the keyboard on
        // searchInput.
        if (menuItem.getItemId() != R.id.search_menu_item) {
            return super.onOptionsItemSelected(menuItem)
        }
        searchBar.setVisibility(View.VISIBLE)
        searchBar.animate().alpha(1.0f).setDuration(500).setListener(null).start()
        searchInput.requestFocus()
        slidingTabLayout?.setVisibility(View.GONE)
        showSearchFragment()
        searchHolder.setVisibility(View.VISIBLE)
        searchHolder.animate().alpha(1.0f).setDuration(500).setListener(null).start()
        (getSystemService("input_method") as InputMethodManager).showSoftInput(searchInput, 1)
        return true
    }

    /**
     * Adds the fragment only once, under the "search" tag that showSearchResults looks up. commit
     * is asynchronous, so the lookup finds the fragment only after the transaction has run.
     */
    private fun showSearchFragment() {
        val searchFragment = supportFragmentManager.findFragmentByTag("search")
        if (searchFragment == null) {
            val fragment = SearchFragment.create()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.searchHolder, fragment, "search")
            transaction.commit()
        }
    }

    companion object {
        /**
         * Shared by all BaseActivity instances for the life of the process, which makes the
         * 15-minute limit apply across activities rather than to each one separately.
         */
        private var lastRefreshTime: Long = 0
    }
}

/*
 * Hosts a WebView that loads the URL handed to newInstance and steers some links to native screens
 * instead of showing them. Services are injected in onAttach; onViewCreated binds the views,
 * installs the toolbar and inset handling, turns on JavaScript and DOM storage, attaches the
 * clients, then loads the URL. The WebViewClient's handleUrl sends film, cinema and external links
 * to activities and rewrites other URLs to carry the app layout marker. onPageStarted catches
 * pages whose original URL has a schedule id, opens the ticket screen and steps back. setLoading
 * cross-fades a spinner against the page, and onDestroyView releases subscriptions, the WebView
 * and the bindings.
 */
package net.cytenix.Pathe2.util

import timber.log.Timber

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.ScheduleData
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.ScheduleRepository
import net.cytenix.Pathe2.ticket.TicketActivity

import retrofit2.Response

/**
 * Create it through newInstance so the "url" argument exists; without it onViewCreated loads
 * nothing and the spinner stays up.
 */
class WebFragment : Fragment() {
    @BindView(R.id.fragment_web_webView)
    lateinit var webView: WebView

    @BindView(R.id.fragment_web_relativeLayout)
    lateinit var content: RelativeLayout

    @BindView(R.id.fragment_web_loadingContainer)
    lateinit var loadingContainer: View

    @BindView(R.id.fragment_web_toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Filled in onAttach, so loadSchedule and the cinema lookup work only after the fragment is
     * attached.
     */
    @Inject
    lateinit var scheduleService: ScheduleRepository

    @Inject
    lateinit var cinemaService: CinemaService

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    /**
     * Holds the schedule subscriptions; onDestroyView calls clear rather than dispose, so the
     * container can still take new subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    private fun setupToolbar() {
        // This nullable cast only covers a missing activity; a host that is not an
        // AppCompatActivity throws here.
        val activity = activity as AppCompatActivity?
        activity?.let {
            it.setSupportActionBar(toolbar)

            val actionBar = it.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)

            // The up arrow behaves like the back key.
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    it.onBackPressed()
                }
            })
        }
    }

    /**
     * Fetches the schedule by id and, when the response has a body, opens TicketActivity with it;
     * a null body does nothing and errors go to IgnoreErrorConsumer.
     */
    fun loadSchedule(id: Int) {
        disposables.add(scheduleService.getSchedule(id).subscribe(Consumer<Response<ScheduleData>> { listResponse ->
            listResponse?.body()?.let {
                it.getSchedule().let { schedule ->
                    activity?.let { act -> TicketActivity.startForSchedule(act, schedule) }
                    return@Consumer
                }
            }
        }, IgnoreErrorConsumer))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injects before any view is created, so the lateinit services are ready for the
        // WebViewClient.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web, container, false)
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        // The WebView is destroyed before unbind releases the bound view references.
        webView.destroy()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onPause() {
        webView.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must
        // call resumeTimers to match it.
        webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
        webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        setupToolbar()
        // The spinner shows and the page stays hidden until the first onPageFinished.
        setLoading(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Keep remote debugging of the web contents switched off.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            ViewCompat.setOnApplyWindowInsetsListener(view, object : OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(view: View, v: WindowInsetsCompat): WindowInsetsCompat {
                    // The bottom system inset becomes the content's bottom margin. For example, an
                    // inset of 144 px gives a margin of 144 px. The insets are returned
                    // unconsumed.
                    val inset: Int = v.systemWindowInsetBottom
                    val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = inset
                    content.layoutParams = layoutParams
                    return v
                }
            })
            // Asks for an insets pass so the listener also runs for the view's current insets.
            ViewCompat.requestApplyInsets(view)
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webView.setWebChromeClient(LoggingChromeClient())

        webView.setWebViewClient(object : WebViewClient() {

            // Returns true when the app handled the URL itself and false to let the WebView load
            // it.
            private fun handleUrl(view: WebView, url: String): Boolean {
                when {
                    // Links to this site open through an ACTION_VIEW intent instead of inside the
                    // WebView.
                    url.contains("http://www.films-at-home.example/film") -> {
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                    url.contains("film/") -> {
                        val components = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        var movieId = 0
                        var shouldTakeNext = false
                        for (component in components) {
                            if (shouldTakeNext) {
                                // Takes the component after "film". "12345" parses directly. For
                                // "12345-title", every run of non-digits becomes a space, giving
                                // "12345 " trimmed to "12345". "abc12def34" gives "12 34", so the
                                // id is 12. A component with no digits returns false, and the
                                // WebView loads the page.
                                movieId = component.toIntOrNull() ?: Regex("[^0-9]+"
                                ).replace(component, " ")
                                        .trim { it <= ' ' }
                                        .split(" ").let { it.getOrNull(0)?.toIntOrNull() } ?: return false
                                break
                            }

                            // The flag is true only for the component right after an exact "film".
                            shouldTakeNext = component == "film"
                        }
                        DetailActivity.startMovieById(context, movieId)
                        return true
                    }
                    url.contains("https://www.cinemas.example/bioscoop/") -> {
                        // The slug is whatever follows the prefix, so ".../bioscoop/centrum" gives
                        // "centrum". This branch has no return, so whether or not a cinema is
                        // found, control falls through to the app-layout check below.
                        val slug = url.replace("https://www.cinemas.example/bioscoop/", "")
                        cinemaService.findBySlug(slug)?.let {
                            DetailActivity.startCinema(context, it.id)
                        }
                    }
                    // Matching URLs load in the WebView, so onPageStarted can read their schedule
                    // id.
                    UrlMatcher.isMatch(url) -> return false
                }
                // Try enabling app mode for an app-like experience.
                if (!url.contains("_layout=app")) {
                    view.loadUrl(if (url.contains("?")) "$url&_layout=app" else "$url?_layout=app")
                    return true
                }
                // The default WebViewClient returns false here, so the WebView loads the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Figure out if user landed on a valid page or a movie page
                // before showing anything.
                view?.originalUrl?.let {
                    // A non-null id means the page is a schedule. The ticket screen opens, and the
                    // WebView steps back so the schedule page is not left behind it. The spinner
                    // is not raised for that page.
                    val scheduleId = UrlMatcher.matchId(it)
                    if (scheduleId != null) {
                        loadSchedule(scheduleId)

                        // Return to the previous page
                        view?.let {
                            if (it.canGoBack()) {
                                it.goBack()
                            }
                        }
                        return
                    }
                }
                setLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Guards against the callback arriving after the fragment has left its activity.
                if (!isAdded) return
                setLoading(false)
                super.onPageFinished(view, url)
            }

            // The string-based and request-based overloads both route through handleUrl, so older
            // and newer WebView versions behave the same.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handleUrl(view, url)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest):
                    Boolean = handleUrl(view, request.url.toString())
        })

        arguments?.getString("url")?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * Running fades are cancelled first so they don't fight the new 500 ms cross-fade.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            loadingContainer.animate().cancel()
            webView.animate().cancel()
            loadingContainer.animate().alpha(1F).setDuration(500).start()
            webView.animate().alpha(0F).setDuration(500).start()
        } else {
            loadingContainer.animate().cancel()
            webView.animate().cancel()
            loadingContainer.animate().alpha(0F).setDuration(500).start()
            webView.animate().alpha(1F).setDuration(500).start()
        }
    }

    class LoggingChromeClient : WebChromeClient() {

        /**
         * Logs page console output at warn level and returns true to mark each message handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Timber.w(
                    "%1s -- From line %2s of %3s",
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
            )
            return true
        }
    }

    companion object FACTORY {
        /**
         * Whether the device has a WebView to show pages in: its cookie store cannot be had
         * without one.
         */
        fun isWebViewAvailable(): Boolean = runCatching { CookieManager.getInstance() }.isSuccess

        /**
         * Stores the URL under "url", the key onViewCreated reads.
         */
        fun newInstance(url: String): WebFragment {
            val args = Bundle()
            args.putString("url", url)
            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Drops every error, so a failed schedule load leaves the user on the previous page without
     * notice.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}

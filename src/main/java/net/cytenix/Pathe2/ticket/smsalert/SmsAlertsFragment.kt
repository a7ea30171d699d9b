/*
 * Lets the user pick a complaint topic for a ticketed show and post it. The complaints flow is
 * fetched in onAttach, and on success setupOptionsList builds a list that is rebuilt from
 * selectedTopic each time the adapter reports a topic added or removed. updateListVisibility shows
 * the confirm group only when the chosen topic has no sub-topics. The confirm button posts that
 * topic and, on success, sets RESULT_OK and backs out. Meanwhile updateRemainingTime ticks a
 * countdown to the show's end and leaves the screen once it runs out.
 */
package net.cytenix.Pathe2.ticket.smsalert

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import org.parceler.Parcels
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.ComplaintsFlow
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.images.ComplaintsService
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.util.DisplayUtils

class SmsAlertsFragment : BaseFragment() {

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var complaintsService: ComplaintsService

    /**
     * Assigned in onCreate from the arguments written by newInstance, so the fragment must be
     * created through that factory.
     */
    private lateinit var transactionOverview: TransactionOverview
    /**
     * Stays null when newInstance got no movie, in which case loadBackground leaves the background
     * untouched.
     */
    private var movie: Movie? = null
    private var unbinder: Unbinder? = null
    /**
     * The deepest topic the user has chosen. Null means nothing is chosen yet and the list shows
     * the top-level topics.
     */
    private var selectedTopic: ComplaintsFlow.Topic? = null

    @BindView(R.id.background_image)
    protected lateinit var backgroundImage: ImageView

    @BindView(R.id.sms_alert_options)
    protected lateinit var optionsList: RecyclerView

    @BindView(R.id.content)
    protected lateinit var content: ViewGroup

    @BindView(R.id.confirm_group)
    protected lateinit var confirmGroup: Group

    @BindView(R.id.movie_poster)
    protected lateinit var moviePoster: ImageView

    @BindView(R.id.movie_name)
    protected lateinit var movieName: TextView

    @BindView(R.id.movie_ongoing_remaining_time_text)
    protected lateinit var remainingTimeText: TextView

    @BindView(R.id.confirm_button)
    protected lateinit var confirmButton: Button

    /**
     * Schedules the once-per-second countdown ticks of updateRemainingTime.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionOverview = Parcels.unwrap<TransactionOverview>(arguments?.getParcelable<Parcelable>(TRANSACTION_SMS_ALERT))
        movie = Parcels.unwrap<Movie>(arguments?.getParcelable<Parcelable>(MOVIE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sms_alerts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings made in onViewCreated. The pending countdown tick
        // checks view for null, so it stops after this point.
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the other steps here, because they all touch the @BindView fields.
        unbinder = ButterKnife.bind(this, view)

        applyInsets(view)
        loadBackground(movie)
        bindTransaction(transactionOverview)
    }

    private fun bindTransaction(transactionOverview: TransactionOverview) {
        val posterUrl = imageService.getImageUrl(
            transactionOverview.thumb,
            ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT
        )
        ImageLoader.with(moviePoster.context).load(posterUrl).into(moviePoster)

        movieName.text = transactionOverview.movieName

        // The button is only visible once a leaf topic is chosen (see updateListVisibility), so
        // the null check only guards an unexpected press.
        confirmButton.setOnClickListener {
            val topic = selectedTopic

            if (topic == null) {
                Timber.w("User managed to press on the button while no topic was selected?!?")
                return@setOnClickListener
            }

            // The dialog is not cancelable, so each outcome below must dismiss it itself.
            val progressDialog = showProgressDialog(false)

            // On success the activity gets RESULT_OK and backs out. On failure
            // showNoConnectionDialog backs out once the user dismisses it.
            disposables += complaintsService.postComplaint(topic)
                .subscribeBy(
                    onError = {
                        progressDialog.dismiss()
                        Timber.e(it, "Unable to post complaint!")
                        showNoConnectionDialog()
                    },
                    onComplete = {
                        progressDialog.dismiss()
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.onBackPressed()
                    }
                )
        }

        updateRemainingTime(transactionOverview)
    }

    /**
     * Re-runs itself every 1000 ms while timeRemaining.seconds is above 1. Otherwise it leaves the
     * screen.
     */
    private fun updateRemainingTime(transactionOverview: TransactionOverview) {
        val now = ZonedDateTime.now()

        val timeRemaining = Duration.between(now, transactionOverview.showEndDate)
        // Adding the duration to midnight turns it into a clock time that TIME_FORMAT can print.
        // For example, 1 h 5 min 3 s left becomes 01:05:03 and is shown as "1:05:03".
        val dateTime = timeRemaining.addTo(LocalTime.of(0, 0))
        val timeText = TIME_FORMAT.format(dateTime)

        remainingTimeText.text = getString(R.string.bottom_popup_current_movie_time, timeText)

        if (timeRemaining.seconds > 1L) {
            handler.postDelayed({
                // The tick can fire after onDestroyView; skipping it then avoids touching unbound
                // views and ends the loop.
                if (view != null) {
                    updateRemainingTime(transactionOverview)
                }
            }, 1_000)
        } else {
            // Show has ended; leave the screen
            activity?.onBackPressed()
        }
    }

    private fun applyInsets(view: View) {
        val posterDefaultTopMargin = resources
            .getDimensionPixelSize(R.dimen.movie_rating_poster_default_top_margin)

        // Below API 20 no insets are delivered, so the status bar height is read once and only the
        // poster margin is adjusted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            // Normal, pre-API 20 behavior
            val topPadding = DisplayUtils.StatusBarHeightHelper.getStatusBarHeight(view.context)
            moviePoster.updateLayoutParams<MarginLayoutParams> {
                topMargin = posterDefaultTopMargin + topPadding
            }
            return
        }

        // API 20+ code
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets: WindowInsetsCompat ->
            val topPadding = insets.systemWindowInsetTop
            val bottomPadding = resources
                .getDimensionPixelSize(R.dimen.ticket_detail_default_padding_bottom)
            moviePoster.updateLayoutParams<MarginLayoutParams> {
                topMargin = posterDefaultTopMargin + topPadding
            }
            content.updatePadding(
                bottom = insets.systemWindowInsetBottom + bottomPadding
            )

            insets
        }
        // Asks for a dispatch so the listener runs even if insets were already applied before it
        // was set.
        ViewCompat.requestApplyInsets(view)
    }

    private fun loadBackground(movie: Movie?) {
        if (movie == null) return

        val url = imageService.getImageUrl(movie.stillImage, ImageService.ImageFormat.SMALL_STILL_FORMAT)

        ImageLoader.with(backgroundImage.context)
            .load(url)
            .into(backgroundImage)
    }

    private fun updateListVisibility() {
        val selectedTopic: ComplaintsFlow.Topic? = this.selectedTopic
        val topics = selectedTopic?.topics

        // The confirm button is only offered once a topic without sub-topics is selected
        val displayButton = selectedTopic != null && topics.isNullOrEmpty()
        if (displayButton) {
            // With the confirm group visible the list no longer needs its reserved minimum height.
            optionsList.minimumHeight = 0
            // Showing the group is posted to the view's queue, while hiding it below takes effect
            // at once.
            confirmGroup.post { confirmGroup.visibility = View.VISIBLE }
        } else {
            confirmGroup.visibility = View.GONE
            optionsList.minimumHeight = resources
                .getDimensionPixelSize(R.dimen.sms_alerts_list_min_height)
        }
    }

    private fun setSelectedTopic(selectedTopic: ComplaintsFlow.Topic?) {
        // Callers must set the selection before rebuilding items, because buildItems reads this
        // field.
        this.selectedTopic = selectedTopic
        updateListVisibility()
    }

    private fun setupOptionsList(flow: ComplaintsFlow) {
        // With no selection, returns the top-level topics sorted by seqNo, all unselected. With a
        // selection, returns the path from the root to it, marked selected, then a separator and
        // its sub-topics (unselected, in their listed order) if it has any. For example, choosing
        // B under A gives A and B selected, a separator, then B's children.
        fun buildItems(topics: List<ComplaintsFlow.Topic>): List<SmsAlertsAdapterOption> {
            val selectedTopic = this.selectedTopic
            val items = mutableListOf<SmsAlertsAdapterOption>()

            if (selectedTopic == null) {
                items += topics.sortedWith(SeqNoComparator())
                    .map { SmsAlertsAdapterOption.SelectableTopic(it, false) }
            } else {
                val path = findTopicPath(topics, selectedTopic)
                    ?.map { SmsAlertsAdapterOption.SelectableTopic(it, true) }
                    .orEmpty()
                items += path

                val results = selectedTopic.topics
                if (!results.isNullOrEmpty()) {
                    items += SmsAlertsAdapterOption.SeparatorOption
                    items += results.map { SmsAlertsAdapterOption.SelectableTopic(it, false) }
                }
            }

            return items
        }

        val layoutManager = LinearLayoutManager(requireContext())

        val adapter = SmsAlertsAdapter(object : SmsAlertsAdapter.SelectionListener {
            // The selection is set first so that buildItems sees the new topic when it rebuilds
            // the rows.
            override fun onTopicAdded(topic: ComplaintsFlow.Topic) {
                // First handle visible hierarchy
                this@SmsAlertsFragment.setSelectedTopic(topic)
                // Then change items
                (optionsList.adapter as SmsAlertsAdapter)
                    .submitList(buildItems(flow.topics))
            }

            // Goes back one level: the selection becomes the second-to-last entry of the path to
            // the removed topic. For example, removing C on path A, B, C selects B. Removing a
            // top-level topic gives a path of size 1 and a null selection, which restores the full
            // top-level list.
            override fun onTopicRemoved(topic: ComplaintsFlow.Topic) {
                // If it has a parent topic, retrieve it
                val parentTopic = findTopicPath(flow.topics, topic)
                    ?.takeIf { it.size > 1 }
                    ?.run { this[size - 2] }

                this@SmsAlertsFragment.setSelectedTopic(parentTopic)
                (optionsList.adapter as SmsAlertsAdapter)
                    .submitList(buildItems(flow.topics))
            }
        })

        optionsList.layoutManager = layoutManager
        optionsList.adapter = adapter

        adapter.submitList(buildItems(flow.topics))
    }

    /**
     * Depth-first search by id that returns the chain of topics from the top level down to the
     * match, such as [A, B, C] for C nested under B under A. Returns null when no topic in the
     * tree has the id. The first match in list order wins.
     */
    private fun findTopicPath(
        topics: List<ComplaintsFlow.Topic>,
        selectedTopic: ComplaintsFlow.Topic
    ): List<ComplaintsFlow.Topic>? {
        for (topic in topics) {
            if (topic.id == selectedTopic.id) {
                return listOf(topic)
            }
            val subTopics = topic.topics
            if (!subTopics.isNullOrEmpty()) {
                val subResult = findTopicPath(subTopics, selectedTopic)
                if (subResult != null) {
                    return listOf(topic) + subResult
                }
            }
        }
        return null
    }

    private fun showNoConnectionDialog() {
        // Without a view there is no context to build the dialog on, so nothing is shown.
        val context = view?.context ?: return

        AlertDialog.Builder(context, R.style.Theme_Bios_AlertDialog)
            .setTitle(R.string.error)
            .setMessage(R.string.no_connection_message)
            .setCancelable(false)
            .setPositiveButton(R.string.back, DismissClickListener)
            .setOnDismissListener { activity?.onBackPressed() }
            .show()
    }

    /**
     * The flag only picks the message: true while loading the topic options, false while posting a
     * complaint. The dialog is shown at once and cannot be cancelled, so the caller owns
     * dismissing it.
     */
    private fun showProgressDialog(isLoadingOptions: Boolean): ProgressDialog {
        return ProgressDialog(context, R.style.Theme_Bios_AlertDialog).apply {
            setTitle(getString(R.string.loading))
            setMessage(
                getString(
                    if (isLoadingOptions) {
                        R.string.sms_alert_loading_alert_options
                    } else {
                        R.string.sms_alert_loading_posting_complaint
                    }
                )
            )
            isIndeterminate = true
            setCancelable(false)
            show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Inject
        BiosApplication.fromContext(context).biosComponent.inject(this)

        // Fetch initial flow
        val progressDialog = showProgressDialog(true)

        // A single result: success builds the topic list, and failure shows the no-connection
        // dialog, which leaves the screen.
        disposables += complaintsService.complaintsFlow
            .subscribeBy(
                onError = {
                    progressDialog.dismiss()
                    Timber.e(it, "Unable to start complaints flow.")
                    showNoConnectionDialog()
                },
                onSuccess = { flow ->
                    progressDialog.dismiss()
                    setupOptionsList(flow)
                }
            )
    }

    companion object {

        // Factory and intent extras
        private const val TRANSACTION_SMS_ALERT = "transaction_sms_alert"
        private const val MOVIE = "movie"
        /**
         * The hour is not zero-padded, so 1 h 5 min 3 s prints as "1:05:03".
         */
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("H:mm:ss")

        fun newInstance(
            transaction: TransactionOverview,
            movie: Movie?
        ): SmsAlertsFragment {
            val fragment = SmsAlertsFragment()

            fragment.arguments = Bundle().apply {
                // Stored under these keys and read back in onCreate with the same Parcels calls.
                putParcelable(TRANSACTION_SMS_ALERT, Parcels.wrap(transaction))
                // The movie key is written only when a movie exists.
                movie?.let { putParcelable(MOVIE, Parcels.wrap(it)) }
            }

            return fragment
        }
    }
}

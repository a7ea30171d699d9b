/*
 * Shows the details of one showtime in a bottom sheet, rendered by a Compose screen, and starts
 * booking from it. onViewCreated reads the showtime id from the arguments and loads the showtime,
 * show, settings and version through the FilmViewModel's realm data source. The helper methods
 * turn the showtime's tag names into image and text tags, badges and accessibility rows for the
 * screen. The screen's booking callback goes to reservationShow, which opens a login dialog, an
 * offline alert, or a tunnel URL request through TunnelViewModel that ends in a web view fragment
 * or an error toast.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.error.ANError
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse
import com.galvitia.cgp.data.model.db.Badge
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.databinding.BottomsheetSeanceBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.utils.CommonUtils
import reporting.ErrorReporter
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import io.reactivex.exceptions.CompositeException
import com.galvitia.cgp.utils.TextNormalizer
import seance.DisabilityTag
import seance.SeanceDetailsScreen
import seance.TagIcon
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.cytenix.Pathe2.R

class BottomSheetSeanceFragment :
    BaseBottomSheetDialogFragment<BottomsheetSeanceBinding>(BottomsheetSeanceBinding::inflate) {

    /**
     * Created lazily on first use from this fragment's own store and factory; every tag helper
     * below resolves names through this instance.
     */
    private val mViewModel: FilmViewModel by lazy { createMViewModel() }

    /**
     * Maps each tag name through the view model and picks an icon from the tag's normalized
     * category. Both the category and the localized labels go through TextNormalizer, so they are
     * compared in the same normalized form.
     */
    fun buildDisabilityTags(showTime: ShowTime? = null): List<DisabilityTag> {
        val tags = showTime?.tags
        val pmrNorm = TextNormalizer.normalize(getString(R.string.tag_pmr))
        val relaxNorm = TextNormalizer.normalize("RELAX")
        val audiodescNorm = TextNormalizer.normalize(getString(R.string.tag_audiodesc))
        val hearingNorm = TextNormalizer.normalize(getString(R.string.tag_hearing_impaired))
        // Compared raw, not normalized, against the showtime's version title.
        val vfst = getString(R.string.label_filter_version_vfst)

        val disabilityTagsList: MutableList<DisabilityTag> = mutableListOf()

        // Added first and without any condition, so even a null showtime returns one seat-count
        // entry.
        disabilityTagsList.add(
            DisabilityTag(
                getString(
                    R.string.tag_nbre_places,
                    showTime?.auditoriumCapacity
                ), TagIcon(R.drawable.ic_seat)
            )
        )
        // Branch order decides the icon: a tag in one of the four categories takes that icon even
        // when the version is VFST. The VFST branch only catches tags outside those categories.
        tags?.forEach { tag ->
            val tagEntity = mViewModel.getTagByTag(tag)
            val normalizedCategory = tagEntity?.tagCategory?.let { TextNormalizer.normalize(it) }
            when {
                normalizedCategory == relaxNorm -> {
                    val tagCalme = mViewModel.getTagByTag(tag)
                    val descripotion = tagCalme?.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_relax)))
                }

                normalizedCategory == hearingNorm -> {
                    val tagAud = mViewModel.getTagByTag(tag)
                    val descripotion = tagAud?.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_hearing)))
                }

                normalizedCategory == audiodescNorm -> {
                    val tagAud = mViewModel.getTagByTag(tag)
                    val descripotion = tagAud?.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_twavox)))
                }

                normalizedCategory == pmrNorm -> {
                    val tagPmr = mViewModel.getTagByTag(tag)
                    val descripotion = tagPmr?.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_pmr_white)))
                }

                showTime?.version?.title == vfst -> {
                    val tagVfst = mViewModel.getTagByTag(tag)
                    val descripotion = tagVfst?.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_hearing)))
                }

                else -> {
                    val tagByTag = mViewModel.getTagByTag(tag)
                    val badge = tagByTag?.badge
                    if (badge != null && badge.isBadgePublished) {
                        val description = mViewModel.getTagByTag(tag)?.badge?.badgeDescription
                        if (description.isNullOrBlank()) {
                            val labelloCaptive = mViewModel.getTagByTag(tag)?.badge?.badgeTitle
                            val ordre = mViewModel.getTagByTag(tag)?.badge?.image.toString()
                        }
                    }
                }
            }
        }
        // Keeps the first entry for each icon by equality. For example, seat, hearing A, hearing
        // B, relax becomes seat, hearing A, relax.
        return disabilityTagsList.distinctBy { it.icon }
    }


    /**
     * Looks tags up directly by name. Unknown names and tags without a badge are dropped, and one
     * badge is kept per title, the first one met. A null showtime or null tag list gives an empty
     * list.
     */
    fun getBadges(showtime: ShowTime?): List<Badge> {
        val showtimeTags = showtime?.tags
        val tags: List<Tag> = showtimeTags?.mapNotNull { tagName ->
            mViewModel.realmDataSource.findTagByName(tagName)
        } ?: emptyList()
        return tags.mapNotNull { it.badge }
            .distinctBy { it.badgeTitle }
    }


    /**
     * Differs from buildDisabilityTags in three ways: there is no seat row, tags are deduplicated
     * by key first, and tags are sorted by showtimeSpecificityOrder with missing orders last. For
     * example, orders 2, null, 1 become 1, 2, null. Tags that match no branch are skipped.
     */
    fun getBodyDisabilityTags(showTime: ShowTime? = null): List<DisabilityTag> {
        val tags = showTime?.tags
        val tagList: List<Tag> = tags?.mapNotNull { tagName ->
            mViewModel.getTagByTag(tagName)
        }
            ?.distinctBy { it.tag }
            ?.sortedBy { it.showtimeSpecificityOrder ?: Int.MAX_VALUE }
            ?: emptyList()

        val pmrNorm = TextNormalizer.normalize(getString(R.string.tag_pmr))
        val relaxNorm = TextNormalizer.normalize("RELAX")
        val audiodescNorm = TextNormalizer.normalize(getString(R.string.tag_audiodesc))
        val hearingNorm = TextNormalizer.normalize(getString(R.string.tag_hearing_impaired))
        val vfst = getString(R.string.label_filter_version_vfst)

        val disabilityTagsList: MutableList<DisabilityTag> = mutableListOf()

        tagList.forEach { t ->

            val normalizedCategory = t.tagCategory?.let { TextNormalizer.normalize(it) }
            when {
                normalizedCategory == relaxNorm -> {
                    val descripotion = t.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_relax)))
                }

                normalizedCategory == hearingNorm -> {
                    val descripotion = t.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_hearing)))
                }

                normalizedCategory == audiodescNorm -> {
                    val descripotion = t.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_twavox)))
                }

                normalizedCategory == pmrNorm -> {
                    val descripotion = t.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_pmr_white)))
                }

                showTime?.version?.title == vfst -> {
                    val descripotion = t.accessibilityDescription.toString()
                    disabilityTagsList.add(DisabilityTag(descripotion, TagIcon(R.drawable.ic_hearing)))
                }
            }
        }

        // The sort runs first, so the entry kept for each icon comes from the tag with the lowest
        // order.
        return disabilityTagsList.distinctBy { it.icon }
    }


    /**
     * Returns every resolvable tag in showtime order, with no deduplication or filtering.
     */
    private fun getEnrichedTags(showtime: ShowTime?): List<Tag> {

        val tags: List<String> = showtime?.tags ?: emptyList()

        return tags.mapNotNull { mViewModel.getTagByTag(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set only by newInstance. If the arguments are missing, the lookup below runs with an
        // empty id.
        val showTimeRef = arguments?.getString(PARAM_ID_SHOWTIME)

        val composeView = view.findViewById<ComposeView>(R.id.details_compose_view)

        // May be null. Every helper called below accepts a null showtime.
        val showtime = mViewModel.getShowTimesById(showTimeRef ?: "")

        val realm = mViewModel.realmDataSource
        val show = realm.findShowById(showtime?.show ?: "")
        val settings = realm.findSettings()
        // Integer division by 60, so 900 gives 15 and 899 gives 14. Falls back to 15 when the
        // settings or adsTime are missing.
        val adsMinutes = settings?.adsTime?.toInt()?.div(60) ?: 15

        val versionTag = mViewModel.getVersionSyncById(showtime?.version?.id)
        // Uses the synced version title, or else the version id in upper case. When this is null,
        // splitTags adds no version tag.
        val versionTitle = versionTag?.title ?: showtime?.version?.id?.uppercase()
        // Computed once, outside the composition.
        val enrichedTags = getEnrichedTags(showtime)

        // Nothing renders if the layout has no compose view. The values inside are recomputed on
        // each recomposition, and splitTags runs twice, doing the same lookups each time.
        composeView?.setContent {
            MaterialTheme {
                val cinema = mViewModel.getCinema(showtime?.theater ?: "")
                val imageTags = splitTags(showtime, versionTitle).first
                val textTags = splitTags(showtime, versionTitle).second
                val badges = getBadges(showtime)
                val disabilityTags = buildDisabilityTags(showtime)
                val bodyDisabilityTags = getBodyDisabilityTags(showtime)
                // The booking lambda passes the binding root, which reservationShow uses to find
                // the offline alert's parent.
                SeanceDetailsScreen(
                    cinema,
                    showtime,
                    show,
                    adsMinutes,
                    imageTags,
                    textTags,
                    enrichedTags,
                    badges,
                    disabilityTags,
                    bodyDisabilityTags,
                    { dismiss() },
                    { selectedShowTime: ShowTime -> reservationShow(binding.root, selectedShowTime) }
                )
            }
        }

    }

    /**
     * Resolves the tag names, appends a version tag, then splits the tags that are showtime
     * specificities into those with an image and those without. Tags not flagged
     * isShowtimeSpecificity are in neither list.
     */
    fun splitTags(showtime: ShowTime?, version: String?): Pair<List<Tag>, List<Tag>> {

        val tags = showtime?.tags

        val rawTags: MutableList<Tag> = tags
            ?.mapNotNull { tagName ->
                mViewModel.realmDataSource.findTagByName(tagName)
            }?.toMutableList() ?: mutableListOf()

        // all() is true for an empty list; the size check then skips sorting. If any tag lacks an
        // order, resolution order is kept as is, so ordered and unordered tags are never mixed.
        val allHaveOrder = rawTags.all { it.showtimeFilterOrder != null }

        if (allHaveOrder && rawTags.size > 1) {
            rawTags.sortBy { it.showtimeFilterOrder }
        }

        // Appended after sorting, so the version tag is last in whichever list it falls into.
        if (version != null) {
            rawTags.add(
                Tag(
                    tag = version,
                    tagTitle = version,
                    isShowtimeSpecificity = true
                )
            )
        }

        val imageTags = rawTags.filter { it.imageSeance != null && it.isShowtimeSpecificity }
        val textTags = rawTags.filter { it.imageSeance == null && it.isShowtimeSpecificity }

        return Pair(imageTags, textTags)
    }


    /**
     * A CompositeException is reduced to its first ANError. If it holds none, the composite itself
     * is tested and reaches the generic message.
     */
    private fun getErrorMessage(error: Throwable): String {
        val anError =
            when (error) {
                is CompositeException -> error.exceptions.filterIsInstance<ANError>()
                    .firstOrNull() ?: error

                else -> error
            }

        // The checks run top to bottom. 401 and 403 give the auth message. Any other nonzero
        // ANError code gives the server message with that code. The errorDetail check is therefore
        // reached only for code 0, and matches "connectionError" ignoring case.
        return when {
            anError is ANError && anError.errorCode == 401 ->
                getString(R.string.error_reservation_auth)

            anError is ANError && anError.errorCode == 403 ->
                getString(R.string.error_reservation_auth)

            anError is ANError && anError.errorCode in 500..599 ->
                getString(R.string.error_reservation_server, anError.errorCode)

            anError is ANError && anError.errorCode != 0 ->
                getString(R.string.error_reservation_server, anError.errorCode)

            anError is UnknownHostException || anError is SocketTimeoutException ->
                getString(R.string.error_reservation_network)

            anError is ANError && anError.errorDetail?.contains("connectionError", true) == true ->
                getString(R.string.error_reservation_network)

            else ->
                getString(R.string.error_reservation_generic)
        }
    }

    /**
     * Built the same way as mViewModel, from this fragment's store, so both share the fragment's
     * lifetime.
     */
    private val tunnelViewModel: TunnelViewModel by lazy { createTunnelViewModel() }

    /**
     * factory comes from the base fragment class.
     */
    private fun createMViewModel(): FilmViewModel {
        return ViewModelProvider(
            this@BottomSheetSeanceFragment.viewModelStore,
            this@BottomSheetSeanceFragment.factory,
            this@BottomSheetSeanceFragment.defaultViewModelCreationExtras
        )[FilmViewModel::class.java]
    }

    private fun createTunnelViewModel(): TunnelViewModel {
        return ViewModelProvider(
            this@BottomSheetSeanceFragment.viewModelStore,
            this@BottomSheetSeanceFragment.factory,
            this@BottomSheetSeanceFragment.defaultViewModelCreationExtras
        )[TunnelViewModel::class.java]
    }

    /**
     * The subscription is added to the FilmViewModel's compositeDisposable, so it is disposed with
     * that view model's disposables. Success goes to handleTunnelResponse and failure to
     * showBuyTicketError.
     */
    private fun openBuyTicketWebView(showtime: ShowTime) {
        AppLogger.logger?.info("BottomSheetSeance : start openBuyTicketWebView")
        val tempLatLng = MapConstants.franceCenter
        val tunnelObservable =
            tunnelViewModel.getTunnelUrlForShowTime(showtime, currentContext)
        // Logged as soon as the observable is built, before subscribing, so it does not report the
        // request's result.
        AppLogger.logger?.info("BottomSheetSeance : tunnelObservable success")

        mViewModel.compositeDisposable.add(
            tunnelObservable.performOnBackOutOnMain(mViewModel.schedulerProvider)
                .subscribe(
                    { handleTunnelResponse(it) },
                    {
                        showBuyTicketError(it)
                    }
                )
        )
    }

    private fun handleTunnelResponse(response: CpgTunnelResponse) {
        // An empty or whitespace-only URL shows a toast instead of opening anything.
        if (response.u.isBlank()) {

            AppLogger.logger?.error("BottomSheetSeance : Tunnel URL is empty")

            val errorMessage = getString(R.string.error_reservation_empty_url)
            showReservationErrorToast(errorMessage)

        } else {

            AppLogger.logger?.info("BottomSheetSeance : start openTunnelWebView")

            openTunnelWebView(response.u)
        }
    }

    private fun showBuyTicketError(t: Throwable) {

        AppLogger.logger?.error(
            "BottomSheetSeanceFragment : openBuyTicketWebView error : ${t::class.java.simpleName} - ${t.message}"
        )

        // Reported under the "getTunnelUrl" key before the user sees the mapped message.
        ErrorReporter.report("getTunnelUrl", t)
        showReservationErrorToast(getErrorMessage(t))
    }

    private fun openConnectionDialogFragment(showTimeRef: String) {
        ConnectionDialogFragment.newInstance(showTimeRef)
            .show(parentFragmentManager, "dialogConnectionFragment")
        // The login dialog is shown before this sheet is dismissed.
        dismiss()
    }

    private fun openTunnelWebView(url: String) {
        // Avoid showing after activity stopped / fragment backgrounded
        if (!isAdded || isStateSaved || parentFragmentManager.isStateSaved) return

        // The web view is shown first, then the sheet's dismissal is posted to the view's queue
        // and allows state loss. If the view is already null, the sheet stays open.
        TunnelBuyTicketFragment.newInstance(url)
            .show(parentFragmentManager, "TunnelWebView")

        view?.post {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Checks run in order. A user who is not connected gets the login dialog, or nothing if refCmd
     * is null. A connected user who is online starts the tunnel request. Otherwise an alert is
     * shown when mainActivity exists.
     */
    private fun reservationShow(v: View, showTime: ShowTime?) {
        if (!mViewModel.isUserConnected) {
            showTime
                ?.refCmd
                ?.let { openConnectionDialogFragment(it) }
            return
        }

        if (CommonUtils.isNetworkAvailable(currentContext)) {
            showTime?.let { openBuyTicketWebView(it) }
            return
        }

        mainActivity?.let { activity ->

            val title = currentContext.getString(R.string.no_interet_dialog_title)
            val message = currentContext.getString(R.string.no_interet_dialog_message)
            // Looked up under the passed view, which is the binding root.
            val parent = v.findViewById<ViewGroup>(R.id.content)
            val buttonText = currentContext.getString(R.string.button_close)

            ToastUtils.showAlertDialog(
                activity,
                title,
                message,
                parent,
                buttonText
            )
        }
    }

    private fun showReservationErrorToast(message: String) {
        // The toast is skipped when the fragment has no mainActivity.
        if (mainActivity != null) {
            ToastUtils.showToastCustomizeLayoutFail(
                getString(R.string.dialog_error_title),
                message,
                layoutInflater,
                currentContext,
                binding.root
            )
        }
    }

    companion object {

        private const val PARAM_ID_SHOWTIME = "param-id-showtime"

        /**
         * The sheet must be created here, since onViewCreated reads the showtime id from this
         * argument key.
         */
        fun newInstance(showId: String): BottomSheetSeanceFragment {
            return BottomSheetSeanceFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_ID_SHOWTIME, showId)
                }
            }
        }
    }
}

package com.galvitia.cgp.ui.fragment

import app.ui.adapter.FilmDetailPagerAdapter
import android.graphics.Color
import android.media.AudioManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.galvitia.cgp.utils.rx.RxBus as EventBus
import com.galvitia.cgp.data.logic.LanguageLogicImpl
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.ui.activity.BaseActivity
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ItemTabViewUtils
import com.galvitia.cgp.utils.MapUtils
import com.google.android.material.tabs.TabLayout
import components.FilterSeanceBottomBar
import emotions.getIconResourceIdFromEmotionId
import kotlinx.coroutines.launch
import listener.CardActionListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import java.util.ArrayList
import java.util.Date

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(), CardActionListener {
    var dates = ArrayList<Long>()
        private set
    private var player: ExoPlayer? = null
    private var show: Show? = null
    private lateinit var filmPagerAdapter: FilmDetailPagerAdapter
    private var filterSeanceObject = FilterSeanceObject()
    private var isMuted = true
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var hasUserInteractedWithVolume = false
    private lateinit var audioManager: AudioManager
    companion object {
        private var defaultCinemasNumber = 0
    }
    private fun setFilterSeanceObject(filterSeanceObject: FilterSeanceObject) {
        binding.calendarCommonView.apply {
            // The badge is hidden when no filter is active and shows the count otherwise.
            filterNumberTextView.visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
            filterNumberTextView.text = "${filterSeanceObject.nbFilter}"
        }
        val listFilters = listOf(getString(R.string.label_filter_filter_2h_hours),
            getString(R.string.label_filter_before_noon_filter),
            getString(R.string.label_filter_afternoon_filter),
            getString(R.string.label_filter_evening_filter),
        )
        mViewModel.updateFilters(filterSeanceObject, listFilters)

        // This is skipped if the fragment has no view yet.
        view?.findViewById<ComposeView>(R.id.filter_compose_view)?.let {
            it.setContent {
                MaterialTheme {
                    val filters = mViewModel.filters
                    mViewModel.languageLogic as LanguageLogicImpl
                    if (BaseActivity.currentLanguage == "fr") {
                        MapUtils.defaultLatLng
                    }
                    FilterSeanceBottomBar(
                        filter = filters,
                        onFilterChanged = { filter ->
                            if (mViewModel.removeFilter(filter)) {
                                // The same label list is passed to updateFilters and removeFilter,
                                // so both work on the same labels.
                                filterSeanceObject.removeFilter(filter, listFilters)
                                binding.calendarCommonView.filterNumberTextView.apply {
                                    visibility =
                                        if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                                    text = "${filterSeanceObject.nbFilter}"
                                }

                                // A datePicker of 0 or less means no day has been chosen, so the
                                // current time is used for the filter event.
                                val date = if (datePicker > 0L) {
                                    datePicker
                                } else {
                                    System.currentTimeMillis()
                                }
                                EventBus.publisher.onNext(
                                    SetFilterEvent(
                                        filterSeanceObject,
                                        Date(date),
                                        1,
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    private fun setInformationsText(extraInfoText: String?) {
        if (extraInfoText == null || extraInfoText.isBlank()) {
            binding.infoBlock.visibility = View.GONE
        } else {
            binding.infoBlock.visibility = View.VISIBLE
            binding.infoText.setLinkTextColor(Color.WHITE)
            val errorMessage = "Unexpected error: $extraInfoText"
            AppLogger.logger?.log(LogLevel.ERROR, "extraInfoText : $errorMessage")
            // Removing paragraph tags before parsing stops Html.fromHtml from adding blank lines
            // around paragraphs.
            val htmlText = Regex("<p>|</p>").replace(extraInfoText, "")
            val spannable = SpannableString(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))

            val urlSpans =
                spannable.getSpans(0, spannable.length, URLSpan::class.java)
            // Each URL span is swapped for a ClickableSpan over the same range, so taps go through
            // handleLinkClicked instead of the default link handling.
            for (urlSpan in urlSpans) {
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                spannable.removeSpan(urlSpan)

                val clickable =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleLinkClicked(url = urlSpan.url)
                        }
                    }
                spannable.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.infoText.text = spannable
            binding.infoText.movementMethod = LinkMovementMethod.getInstance()
            // The line count is only valid after layout, so the check for more than 2 lines is
            // posted.
            binding.infoText.post {
                if (binding.infoText.lineCount > 2) {
                    binding.toggleArrow.visibility = View.VISIBLE
                } else {
                    binding.toggleArrow.visibility = View.GONE
                }
            }
            // Each call to this method installs a new listener with its own state, so the text
            // always starts collapsed.
            var isExpanded = false
            binding.toggleArrow.setOnClickListener {
                if (isExpanded) {
                    binding.infoText.maxLines = 2
                    binding.toggleArrow.animate().rotation(0f).setDuration(200L).start()
                } else {
                    binding.infoText.maxLines = Int.MAX_VALUE
                    binding.toggleArrow.animate().rotation(180f).setDuration(200L).start()
                }
                isExpanded = !isExpanded
            }

        }
    }

    private fun setupViewPager() {
        if (sharedDatePicker > 0L) {
            datePicker = sharedDatePicker
            // The calendar shows a 14-day window starting at dateToCalendar (86400000 ms is one
            // day). A shared date outside that window moves the window start to the shared date,
            // so the selected day always has a tab.
            if (datePicker < dateToCalendar || datePicker >= dateToCalendar + 14 * 86400000L) {
                dateToCalendar = datePicker
            }
        }

        val startDate =
            (if (dateToCalendar > 0) dateToCalendar else System.currentTimeMillis())

        binding.textCinemaLocation.also {
            setupStoreLocatorValue(
                it,
                2007,
                "param_from_film_detail_favorite",
            )
        }

        // Tab positions and the days shown map one-to-one onto this list. The list is rebuilt on
        // every setup so it matches the current startDate.
        dates.apply {
            clear()
            for (i in 0 until 14) {
                add(startDate + (i * 86400000L))
            }
        }
        val currentTabIndex =
            if (datePicker > 0) {
                // Rounding the day difference absorbs time-of-day offsets. For example, a gap of
                // 2.6 days (224640000 ms) gives tab 3. coerceIn keeps the index within the 14
                // tabs, even if the date falls before startDate.
                val diffMillis = (datePicker - startDate).toDouble()
                val daysDiff = Math.round(diffMillis / 86400000L).toInt()
                daysDiff.coerceIn(0, 13)
            } else {
                0
            }

        filmPagerAdapter =
            FilmDetailPagerAdapter(
                context = currentContext,
                filmViewModel = mViewModel,
                cinemasViewModel = mCinemasViewModel,
                sessionListener,
                filterSeanceObject = filterSeanceObject,
                dates = dates,
                show = show,
                defaultCinemasNumber = defaultCinemasNumber,
                { defaultCinemasNumber += 2 },
                { mainActivity?.let { MainActivity.openCinemaList(it) } },
                {
                    mViewModel.forceAroundMe(currentContext)
                    EventBus.publisher.onNext(OnGetLocationEvent(true))
                },
            )

        binding.viewpagerCalendar.adapter = filmPagerAdapter
        // Swiping is disabled, so the page changes only through the day tabs.
        binding.viewpagerCalendar.isUserInputEnabled = false

        val tabLayout = binding.calendarCommonView.tablayoutCalendarDay
        // Removes the listener from an earlier setup first. Otherwise each call would stack
        // another listener, and every tab change would run all of them.
        tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }

        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                datePicker = dates[tab.position]
                sharedDatePicker = datePicker
                tab.customView?.let { updateTabColor(it, true) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabColor(it, false) }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        val tabItemUtils = ItemTabViewUtils()
        androidx.compose.foundation.lazy.u_2(
            tabLayout,
            binding.viewpagerCalendar,
        ) { tab, position ->
            tab.setCustomView(
                tabItemUtils.createTabView(
                    currentContext,
                    dates[position],
                    position,
                    TabitemDayCalendarBinding.inflate(
                        LayoutInflater.from(
                            currentContext,
                        ),
                        null,
                        false,
                    ),
                    datePicker,
                ),
            )
        }.b()
        // The initial tab is selected before the listener is attached, so the listener does not
        // fire for it. That is why datePicker, sharedDatePicker and the tab colour are set by hand
        // just below.
        binding.viewpagerCalendar.setCurrentItem(currentTabIndex, false)
        tabLayout.selectTab(tabLayout.getTabAt(currentTabIndex), true)
        datePicker = dates[currentTabIndex]
        sharedDatePicker = datePicker
        tabLayout.getTabAt(currentTabIndex)?.customView?.let { updateTabColor(it, true) }
        tabLayout.addOnTabSelectedListener(tabListener!!)
        // Collection is tied to the view lifecycle and stops when the view is destroyed. This
        // keeps the filter badge in step with the view model's parameters.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.filterSeanceParameters.collect { filterSeanceObject ->
                binding.calendarCommonView.filterNumberTextView.apply {
                    visibility = if (filterSeanceObject.nbFilter == 0) View.GONE else View.VISIBLE
                    text = "${filterSeanceObject.nbFilter}"
                }
            }
        }

        binding.calendarCommonView.filterCalendarButton.setOnClickListener {
            handleClickFilter(Date(datePicker))
        }
        val scrollView = binding.calendarCommonView.calendarScrollview
        // The first tab is already at the left edge, so it just resets the scroll. Other tabs are
        // centred after layout, when their widths are known, and a negative offset is clamped to
        // 0.
        if (currentTabIndex > 0) {
            tabLayout.post {
                // Centre the selected day tab inside the horizontal scroll view
                val tabStrip = tabLayout.getChildAt(0) as? ViewGroup
                tabStrip?.getChildAt(currentTabIndex)?.let { tabView ->
                    val scrollX = tabView.left - (scrollView.width - tabView.width) / 2
                    scrollView.smoothScrollTo(if (scrollX < 0) 0 else scrollX, 0)
                }
            }
        } else {
            scrollView.scrollTo(0, 0)
        }
    }

    private fun showLoadingAddToMyList() {
    }

    private fun showWarningImage(show: Show) {
        val warning = show.warning

        // The warning icon is only ever shown here, never hidden. A show without a warning leaves
        // the views in whatever state the layout gives them.
        if (!warning.isNullOrEmpty()) {
            binding.arrowAvis3.visibility = View.VISIBLE
            binding.imageviewWarningFilm.visibility = View.VISIBLE
            binding.imageviewWarningFilm.setOnClickListener {
                displayWarningDialog(show)

            }
        }
    }
    private fun syncMuteWithSystemVolume() {
        // Until the user touches the volume, the player simply follows isMuted. After that, a
        // music stream volume of 0 counts as muted, and the player is only updated when that state
        // changes.
        if (!hasUserInteractedWithVolume) {
            // Jamais interagi → le lecteur suit l'état isMuted
            handlePlayerVolume(player, isMuted)
            return
        }

        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val shouldBeMuted = volume == 0

        if (shouldBeMuted != isMuted) {
            isMuted = shouldBeMuted
            handlePlayerVolume(player, shouldBeMuted)
        }
    }
    private fun updateEmotionIconAndTextView(
        imageViewEmotion: ImageView?,
        textViewEmotion: TextView?,
        emotion: Int?
    ) {
        // Mettre à jour l'icône de l'émotion
        getIconResourceIdFromEmotionId(isSame = true, emotion).let {
            imageViewEmotion?.setImageResource(it)
        }

        // Mettre à jour le texte correspondant (facultatif)
        if (textViewEmotion != null) {
            val text = getTextFeeling(emotion)
            textViewEmotion.setText(text)
        }
    }    override fun handleClickAddToMyList(showId: String, userAccount: UserAccount) {
        showLoadingAddToMyList()
        addFilmToMyList(idShow = showId, isFromHorizontalScroll = false)
        sendEventLabelMarquage()
    }

    override fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount) {
        animationDisplayNoteLayout()
    }
}

package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.FilterTagListener
import app.ui.adapter.TagFilterAdapter
import app.ui.adapter.VersionFilterAdapter
import app.ui.listener.VersionFilterListener
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.events.SetFilterEvent
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.model.message.TagSerializable
import com.galvitia.cgp.data.model.message.convertTagToTagSerializable
import com.galvitia.cgp.databinding.BottomsheetFilterSeanceBinding
import com.galvitia.cgp.ui.adapter.FilterSeanceTagAdapter
import com.galvitia.cgp.ui.widget.calendar.utilites.isSameDay
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.CinemasViewModel
import kotlin.jvm.internal.Ref
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * The showtimes' filter of a day (of the cinemas tab, a cinema's page or a film's page): the
 * order (default, by film title, by start time), the time slots, the session types (tags), the
 * versions and the genres. Only the choices that the day's showtimes have can be picked. "Apply"
 * publishes the filter as a SetFilterEvent for the page that opened the sheet; "reset" clears it.
 */
class BottomSheetFilterSeanceFragment :
    BaseBottomSheetDialogFragment<BottomsheetFilterSeanceBinding>(BottomsheetFilterSeanceBinding::inflate),
    FilterTagListener, VersionFilterListener {

    private val mViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }

    private var date = Date()
    private var cinemaId: String? = null
    private var showId: String? = null
    private var page = 0

    /** The filter being edited; the sheet's click listeners change it through this reference. */
    private val state = Ref.ObjectRef<FilterSeanceObject>().apply { element = FilterSeanceObject() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            date = Date(args.getLong("param-date", System.currentTimeMillis()))
            cinemaId = args.getString("param-id-cinema")
            showId = args.getString(ConnectionBaseFragment.PARAM_ID_FILM)
            page = args.getInt("param-page")
            // The opening page keeps its own filter until "apply": the sheet edits a copy.
            (args.getSerializable("param-filter") as? FilterSeanceObject)?.let { state.element = copyOf(it) }
        }

        val timeSlots = listOf(binding.textLessThan2Hours, binding.textBeforeNoon, binding.textAfterNoon, binding.textEvening)
        timeSlots.forEach { it.setOnClickListener(FilterSeanceClickListener(this, state, 0)) }
        listOf(binding.tvByDefault, binding.tvFilmTitle, binding.tvStartTime)
            .forEach { it.setOnClickListener(FilterSeanceClickListener(this, state, 1)) }

        binding.linearLayoutResetFilterseance.setOnClickListener {
            state.element = FilterSeanceObject()
            refresh()
        }
        binding.textviewApplyFilterseance.setOnClickListener {
            RxBus.publisher.onNext(SetFilterEvent(state.element, date, page))
            dismiss()
        }
        listOf(binding.recyclerViewTagFilterseance, binding.recyclerViewVersionFilterseance, binding.recyclerViewGenres)
            .forEach { it.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.HORIZONTAL, false) }
        refresh()
    }

    /** Draws every choice from the filter being edited and the day's showtimes. */
    internal fun refresh() {
        val filter = state.element
        val logic = mViewModel.filterLogic
        // The next two hours only exist today.
        bindChoice(binding.textLessThan2Hours, date.isSameDay(Date()) && logic.existShowtimeTwoHour(cinemaId, showId), filter.timeTwoHour)
        bindChoice(binding.textBeforeNoon, logic.existShowtimeWithDateBeforeNoon(date, cinemaId, showId), filter.timeBeforeNoon)
        bindChoice(binding.textAfterNoon, logic.existShowtimeWithDateAfterNoon(date, cinemaId, showId), filter.timeAfterNoon)
        bindChoice(binding.textEvening, logic.existShowtimeWithDateEvening(date, cinemaId, showId), filter.timeEvening)
        bindChoice(binding.tvByDefault, true, !filter.sortByName && !filter.sortByTime)
        bindChoice(binding.tvFilmTitle, true, filter.sortByName)
        bindChoice(binding.tvStartTime, true, filter.sortByTime)

        val allVersions = ArrayList(mViewModel.preferencesHelper.getVersions())
        binding.recyclerViewVersionFilterseance.adapter = VersionFilterAdapter(
            currentContext,
            logic.existShowtimeWithListVersion(date, allVersions, cinemaId, showId),
            allVersions,
            filter.listVersion,
            this
        )

        val allTags = mViewModel.realmDataSource.findAllTags()
        binding.recyclerViewTagFilterseance.adapter = TagFilterAdapter(
            currentContext,
            logic.getTagFromShowtimeWithDate(date, cinemaId, showId),
            allTags.filter { it.isShowtimeFilter }.sortedBy { it.showtimeFilterOrder ?: Int.MAX_VALUE }
                .map { convertTagToTagSerializable(it) },
            filter.listTag,
            this
        )
        binding.recyclerViewGenres.adapter = FilterSeanceTagAdapter(
            currentContext,
            logic.getEnabledGenreTagsFromShowtimeWithDate(date, cinemaId, showId, mViewModel.languageLogic),
            allTags.filter { it.isGenreTag }.map { convertTagToTagSerializable(it) },
            filter.listGenreTag,
            this
        )
    }

    private fun bindChoice(view: TextView, enabled: Boolean, selected: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.3f
        view.isSelected = selected
        view.setBackgroundResource(if (selected) R.drawable.background_yellow_bigrounded else R.drawable.background_transparent_rounded)
        view.setTextColor(currentContext.getColor(if (selected) R.color.dark_text else R.color.white))
    }

    override fun onSelectFilterTag(tag: TagSerializable, selected: Boolean) {
        val filter = state.element
        // A genre tag goes to the genres, any other to the session types.
        val list = if (filter.listGenreTag.any { it.tag == tag.tag } ||
            mViewModel.getTagByTag(tag.tag)?.isGenreTag == true
        ) filter.listGenreTag else filter.listTag
        list.removeAll { it.tag == tag.tag }
        if (selected) list.add(tag)
        refresh()
    }

    override fun onClick(selected: Boolean, holder: RecyclerView.ViewHolder, version: Version) {
        onSelectFilterVersion(version.id, version.title, selected)
    }

    override fun onSelectFilterVersion(id: String, title: String, selected: Boolean) {
        val versions = state.element.listVersion
        versions.removeAll { it.equals(id, true) }
        if (selected) versions.add(id)
        refresh()
    }

    companion object {

        /** A time slot of the sheet tapped: turns it on or off in the filter being edited. */
        @JvmStatic
        fun onSeanceClicked(fragment: BottomSheetFilterSeanceFragment, state: Ref.ObjectRef<*>, view: View?) {
            val filter = state.element as FilterSeanceObject
            when (view?.id) {
                R.id.text_less_than_2_hours -> filter.timeTwoHour = !filter.timeTwoHour
                R.id.text_before_noon -> filter.timeBeforeNoon = !filter.timeBeforeNoon
                R.id.text_after_noon -> filter.timeAfterNoon = !filter.timeAfterNoon
                R.id.text_evening -> filter.timeEvening = !filter.timeEvening
            }
            fragment.refresh()
        }

        /** An order of the sheet tapped: the default order, by film title or by start time. */
        @JvmStatic
        fun onFilterClicked(fragment: BottomSheetFilterSeanceFragment, state: Ref.ObjectRef<*>, view: View?) {
            val filter = state.element as FilterSeanceObject
            filter.sortByName = view?.id == R.id.tv_film_title
            filter.sortByTime = view?.id == R.id.tv_start_time
            fragment.refresh()
        }

        /** A copy of [filter], so that the page's own filter stays as it is until "apply". */
        private fun copyOf(filter: FilterSeanceObject) = FilterSeanceObject().apply {
            sortByName = filter.sortByName
            sortByTime = filter.sortByTime
            timeTwoHour = filter.timeTwoHour
            timeBeforeNoon = filter.timeBeforeNoon
            timeAfterNoon = filter.timeAfterNoon
            timeEvening = filter.timeEvening
            listVersion = ArrayList(filter.listVersion)
            listTag = ArrayList(filter.listTag)
            listGenreTag = ArrayList(filter.listGenreTag)
        }
    }
}

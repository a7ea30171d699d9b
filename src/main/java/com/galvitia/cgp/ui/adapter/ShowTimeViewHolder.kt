/*
 * Fills one showtime card with its start and end hour, version label, accessibility icons, a
 * colored special title and two horizontal lists of specificity tags. It then sets the sold-out
 * state, whether the card can be clicked, and whether it is dimmed because sales have not opened
 * yet. Show, settings, version and tag data come from the view model and its `realmDataSource`.
 * Holders are reused, so `bind` first puts back default values for adapters, icons, title, click
 * listener, elevation and alpha before applying this showtime. The order matters near the end: the
 * sales-opening check runs after the click listener is set, so it can make the card unclickable.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TagListAdapter
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.databinding.CompareShowtimeSeanceBinding
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.DateUtils
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.utils.normalize
import com.galvitia.cgp.viewmodel.CalendarBaseViewModel
import java.util.Date

class ShowTimeViewHolder(val binding: CompareShowtimeSeanceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Two adapters of the same type: one for specificity tags that have a session image, one for
     * those shown as text.
     */
    private val imageAdapter = TagListAdapter()

    private val textAdapter = TagListAdapter()

    /**
     * Read once from the layout, so a card dimmed on an earlier bind can be restored.
     */
    private val defaultCardElevation = binding.showtimeCardView.elevation

    init {
        binding.recyclerTagsImages.apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.recyclerTagsText.apply {
            adapter = textAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun bind(
        context: Context,
        showTime: ShowTime,
        viewModel: CalendarBaseViewModel,
        seanceViewClickListener: SeanceClickListener
    ) {
        // Both tag lists are cleared first, so a reused holder never shows the previous showtime's
        // tags.
        binding.recyclerTagsImages.adapter?.let {
            val imageAdapter = it as TagListAdapter
            imageAdapter.submitList(emptyList())
        }
        textAdapter.submitList(emptyList())

        binding.textviewHourFilm.text = DateUtils.formatDateHourSeance(showTime.time)
        val showDb = viewModel.realmDataSource.findShowById(showTime.show)

        val adsTime = viewModel.realmDataSource.findSettings()?.adsTime
        // The setting is divided by 60 with integer division, e.g. 900 becomes 15; without a
        // setting, 15 is used.
        val adsMoreTime = if (adsTime != null) {
            adsTime.toInt().div(60)
        } else 15

        // Duration plus the extra time is multiplied by 60000 and added to the start in
        // milliseconds. Example: 120 + 15 = 135, which adds 8,100,000 ms. With no show found, the
        // end hour equals the start hour.
        val finishTime = showTime.time.time.plus(if (showDb != null) (showDb.duration + adsMoreTime) * 60000 else 0)

        val endTime = DateUtils.formatDateHourSeance(Date(finishTime))
        binding.textviewEndHourFilm.text = endTime

        // Affichage de la version (hors CH/NL)
        if (!ConstantCommon.isCHOrNL()){
            // Falls back to the upper-cased version id when no synced version title is found.
            val versionName = viewModel.getVersionSyncById(showTime.version?.id)?.title ?: showTime.version?.id?.uppercase()
            binding.textviewVersionFilm.visibility = VISIBLE
            binding.textviewVersionFilm.text = versionName
        }

        // All icons and the special title start hidden; only matching tags turn them back on.
        binding.imageviewTagRelax.visibility = GONE
        binding.imageviewTagDeaf.visibility = GONE
        binding.imageviewTagAudioDescription.visibility = GONE
        binding.imageviewTagPmr.visibility = GONE
        binding.specialTitleTextView.visibility = GONE

        // traitement des tags
        if (showTime.tags.isNotEmpty()) {
            // Tags with no match in the view model are dropped here, so later steps only see
            // resolved `Tag` objects.
            val tags: List<Tag> = showTime.tags.mapNotNull {
                viewModel.getTagByTag(it)
            }

            // preparation des tag normalise
            val tagPmrNormalized = context.getString(R.string.tag_pmr).normalize()
            val relaxNormalized = "RELAX".normalize()
            val audiodescriptionNormalized = context.getString(R.string.tag_audiodesc).normalize()
            val tagByTagDeafnormalized = context.getString(R.string.tag_hearing_impaired).normalize()
            val seanceVfst = context.getString(R.string.label_filter_version_vfst)

            // Categories are normalized on both sides before comparing. A tag whose category
            // matches none of the four still shows the deaf icon when the showtime version title
            // equals the VFST label.
            showTime.tags.map {
                val tagCategory = viewModel.getTagByTag(it)?.tagCategory?.normalize()
                if (tagCategory == relaxNormalized) {
                    binding.imageviewTagRelax.visibility = VISIBLE
                } else if (tagCategory == tagByTagDeafnormalized) {
                    binding.imageviewTagDeaf.visibility = VISIBLE
                } else if (tagCategory == audiodescriptionNormalized) {
                    binding.imageviewTagAudioDescription.visibility = VISIBLE
                } else if (tagCategory == tagPmrNormalized) {
                    binding.imageviewTagPmr.visibility = VISIBLE
                } else {
                    if (showTime.version?.title == seanceVfst) {
                        binding.imageviewTagDeaf.visibility = VISIBLE
                    }
                }
            } // end tag category

            // Specificité de contenu
            binding.specialTitleTextView
                .apply {
                    // Only the first tag with a thumbnail title is used; colors fall back to
                    // transparent background and black text.
                    val tagSpecialTitle = tags.firstOrNull {
                        it.thumbnailTitle != null
                    }
                    tagSpecialTitle?.let { tag ->
                        visibility = VISIBLE
                        text = tag.thumbnailTitle
                        setBackgroundColor(tag.backgroundFlagColor?.toColorInt() ?: Color.TRANSPARENT)
                        setTextColor(tag.labelFlagColor?.toColorInt() ?: Color.BLACK)
                    }
                }
                .apply {
                    // Tags without `showtimeSpecificityOrder` sort last through `Int.MAX_VALUE`;
                    // ties are ordered by title.
                    val tagShowtimeSpecifities =
                        tags.filter { it.isShowtimeSpecificity }
                            .sortedWith(compareBy({ it.showtimeSpecificityOrder ?: Int.MAX_VALUE }, { it.title }))
                    if (tagShowtimeSpecifities.isNotEmpty()) {
                        // Each specificity tag goes to exactly one list, depending on whether it
                        // has a session image.
                        val imageTagsByTags = tagShowtimeSpecifities.filter { it.imageSeance != null }
                        val textTagsByTags = tagShowtimeSpecifities.filter { it.imageSeance == null }
                        if (imageTagsByTags.isNotEmpty()) {
                            binding.recyclerTagsImages.apply {
                                visibility = VISIBLE
                            }
                            imageAdapter.submitList(imageTagsByTags)
                        } else {
                            binding.recyclerTagsImages.visibility = GONE
                            imageAdapter.submitList(emptyList())
                        }
                        if (textTagsByTags.isNotEmpty()) {
                            binding.recyclerTagsText.apply {
                                visibility = VISIBLE
                                textAdapter.submitList(textTagsByTags)
                            }
                        } else {
                            binding.recyclerTagsText.visibility = GONE
                            textAdapter.submitList(emptyList())
                        }
                    }
                }
        }

        // Traitement affichage des seances sold out ou non
        binding.showtimeCardView.setOnClickListener(null)
        binding.groupSoldout.visibility = GONE
        // Only the available status gets a click listener, and only sold out shows the sold-out
        // group; any other status leaves the card with neither.
        with(showTime.status) {
            when (this) {
                context.getString(R.string.tools_showtime_statut_available) -> {
                    binding.showtimeCardView.setOnClickListener {
                        // `isClickAllowed` must approve each click before it reaches the listener.
                        if (CommonUtils.isClickAllowed(0)) {
                            seanceViewClickListener.onClickShowTime(showTime)
                        }
                    }
                }
                context.getString(R.string.tools_showtime_statut_soldout) -> {
                    binding.apply {
                        groupSoldout.visibility = VISIBLE
                    }
                }
            }
        }

        // Séance non cliquable tant que la vente n'est pas ouverte
        val show = viewModel.realmDataSource.findShowById(showTime.idShow)
        // Elevation and alpha are reset on every bind, since a reused card may have been dimmed
        // before.
        binding.showtimeCardView.elevation = defaultCardElevation
        binding.showtimeCardView.alpha = 1f
        if (show != null) {
            val date = Date()
            // A sales opening date later than now dims the card and clears `isClickable`. This
            // runs after `setOnClickListener`, which makes a view clickable again.
            if (show.salesOpeningDateTime != null && show.salesOpeningDateTime!!.after(date)) {
                binding.showtimeCardView.elevation = 0f
                binding.showtimeCardView.alpha = 0.4f
                binding.showtimeCardView.isClickable = false
            }
        }
    }
}

package com.galvitia.cgp.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.model.db.Tag
import net.cytenix.Pathe2.R

/**
 * The choices of the grid filter: the tags of a category of films, or the feelings (intentions
 * for category "-2", the wished films, emotions for "-1", the rated ones), each list headed by the choice of all.
 */
class FilterViewModel(
    private val realmDataSource: RealmDataSource,
    val mMarquageEventLogic: MarquageEventLogic
) : ViewModel() {

    /**
     * The filter tags of a category: those of the films shown ([tagsWithShow], when given) and,
     * among the genres, those of [genreList] when given, in their order, after the choice of all.
     */
    fun getTagsFilterByCategoryWithDefault(
        context: Context,
        categoryId: String,
        tagsWithShow: List<String>?,
        genreList: List<String>?
    ): List<Tag> {
        val tags = realmDataSource.findAllTags()
            .filter { it.isShowFilter && it.showCategories.contains(categoryId) }
            .filter { tagsWithShow == null || it.tag in tagsWithShow }
            .filter { !it.isGenreTag || genreList == null || it.tag in genreList }
            .sortedBy { it.showFilterOrder ?: Int.MAX_VALUE }
        return listOf(Tag("", context.getString(R.string.filter_my_profile_filter_display_all))) + tags
    }

    /** The feelings to filter by, after the choice of all: intentions for "-2", emotions otherwise. */
    fun getTagFeeling(categoryId: String, context: Context): List<Tag> {
        val labels = if (categoryId == "-2") {
            listOf(
                R.string.filter_my_profile_intention_want,
                R.string.filter_my_profile_intention_cant_wait,
                R.string.filter_my_profile_intention_hesitate
            )
        } else {
            listOf(
                R.string.filter_my_profile_emotion_disappointed,
                R.string.filter_my_profile_emotion_liked,
                R.string.feeling_dialog_emotion_loved
            )
        }
        // The feeling indexes start at 1, as the feelings sent to the server.
        return listOf(Tag("", context.getString(R.string.filter_my_profile_filter_display_all))) +
            labels.mapIndexed { index, label -> Tag((index + 1).toString(), context.getString(label)) }
    }
}

package com.galvitia.cgp.viewmodel

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.CommonLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.SingleCinemaMode
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Base of the view models that read the local store, the preferences and the repository of the
 * films and cinemas, in the language of the app.
 */
open class BaseCommonViewModel(
    val realmDataSource: RealmDataSource,
    val preferencesHelper: PreferencesHelper,
    val dataRepository: DataRepository,
    val mLanguageLogic: LanguageLogic,
    val mBaseConnectionLogic: CommonLogic,
    schedulerProvider: SchedulerProvider
) : CPGBaseViewModel(schedulerProvider) {

    /** The language logic under the name the screens read it by. */
    val languageLogic: LanguageLogic
        get() = mLanguageLogic

    /** The one cinema of the app when the settings restrict it to one, else null. */
    val singleCinemaMode: SingleCinemaMode?
        get() = realmDataSource.findSettings()?.singleCinemaMode

    val isSingleCinemaMode: Boolean
        get() = singleCinemaMode != null

    /** No position is known: the stored location is 0 in latitude or in longitude. */
    fun isNotGeolocated(): Boolean =
        preferencesHelper.getCurrentLocationLatitude() == 0f || preferencesHelper.getCurrentLocationLongitude() == 0f

    /** The title of a content rating ("12", "AL"...), null when the store doesn't know it. */
    fun getContentRatingTitle(contentRatingId: String?): String? =
        realmDataSource.findContentRatingById(contentRatingId)?.title

    /**
     * The content ratings of a show as the text that follows its name, their titles separated by
     * spaces ("" without any). [isGrey] asks for the grey variant of the rating marks, which the
     * text form does not distinguish.
     */
    fun getImgContentRating(show: Show, isGrey: Boolean = false): String =
        show.contentRating.mapNotNull { getContentRatingTitle(it) }.joinToString(" ")

    /**
     * The shows of the given categories (a show belongs to those its tags name), the first
     * category's shows first, each show once.
     */
    fun getShowOfCategoryWithOrder2(categoryIds: List<String>, shows: List<Show>?): List<Show> =
        categoryIds.flatMap { categoryId -> shows.orEmpty().filter { show -> show.tags.contains(categoryId) } }
            .distinctBy { show -> show.id }
}

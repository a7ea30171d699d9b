package com.galvitia.cgp.viewmodel

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.DataLoader
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.CurrentFilm
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.realm.Realm

/**
 * The films tab: the films on screen now, the highlighted films, the categories of the settings
 * and the films of each category, read from the store filled by the launching routine.
 */
class FilmsViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    val mMarquageEventLogic: MarquageEventLogic,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    accountLogic: AccountLogic,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) : ConnectionBaseViewModelCommon(
    schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic,
    ticketLogic, accountLogic, mMarquageEventLogic, dataRepository, languageLogic
) {

    /** The settings, with their categories of films. */
    val settings: Observable<Settings>
        get() = realmDataSource.observeSettings()

    /**
     * The films highlighted on the films tab (those of no technology), in their order: the stored
     * copy, then the server's list (home/highlighted), kept in the store.
     */
    val hightlighted: Observable<List<Highlighted>>
        get() {
            val language = AppBaseActivity.currentLanguage
            val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_HOME_HIGHLIGHTED
            return DataLoader.load(
                dataRepository.cacheDataSource,
                "$url?language=$language",
                { dataRepository.loadHighlightedFromDb("") },
                { dataRepository.fetchHighlighted(url, language, "") },
                { highlighted: List<Highlighted> -> dataRepository.saveHighlighted(highlighted) },
                false
            )
        }

    /** The films on screen now, in the order of the current films, those the store knows. */
    fun getCurrentFilms(): Observable<List<Show>> = Observable.fromCallable {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.where(CurrentFilm::class.java).findAll().mapNotNull { currentFilm ->
                realm.where(Show::class.java).equalTo("id", currentFilm.showId).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }

    /** Every film of a category (a category tag of the film). */
    fun getAllShowsOfCategory(categoryId: String): Observable<List<Show>> = Observable.fromCallable {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.copyFromRealm(realm.where(Show::class.java).findAll())
                .filter { show -> show.tags.contains(categoryId) }
        }
    }

    /** Every film of a genre. */
    fun getShowsOfGenre(genre: String): Observable<List<Show>> = Observable.fromCallable {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.copyFromRealm(realm.where(Show::class.java).findAll())
                .filter { show -> show.genres.contains(genre) }
        }
    }

    /** The films of the slider of a category. */
    fun getShowsForSliderObservable(categorie: Categorie): Observable<List<Show>> =
        getAllShowsOfCategory(categorie.id)

    companion object {
        /** The films of a list that belong to a category (one of their tags names it). */
        @JvmStatic
        fun applyCategorie(categorie: Categorie, shows: List<*>): List<Show> =
            shows.filterIsInstance<Show>().filter { show -> show.tags.contains(categorie.id) }
    }
}

package com.galvitia.cgp.viewmodel

import app.data.realm.RealmDataSource
import app.secureprefs.PreferencesHelper
import com.galvitia.cgp.data.logic.CommonLogic
import com.galvitia.cgp.data.logic.LanguageLogic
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
}

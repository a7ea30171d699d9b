package com.galvitia.cgp.data.logic

import androidx.credentials.h_2
import app.data.realm.RealmDataSource
import app.secureprefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider

class CinemaSettingsLogic(
    schedulerProvider: SchedulerProvider,
    private val realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    private val cinemaLogic: CinemaLogic,
) : h_2(schedulerProvider), SearchMapLogic {
}

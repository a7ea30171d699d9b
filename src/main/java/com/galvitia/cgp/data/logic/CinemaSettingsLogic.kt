/*
 * Keeps a realm data source and a CinemaLogic and passes the scheduler provider to BaseLogic,
 * adding no members of its own beyond these.
 */
package com.galvitia.cgp.data.logic

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider

class CinemaSettingsLogic(
    schedulerProvider: SchedulerProvider,
    private val realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    val cinemaLogic: CinemaLogic,
) : BaseLogic(schedulerProvider), SearchMapLogic {
}

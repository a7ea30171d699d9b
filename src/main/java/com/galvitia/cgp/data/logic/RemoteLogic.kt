package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelperInter
import com.galvitia.cgp.utils.rx.SchedulerProvider
import app.data.realm.RealmDataSource

/**
 * Holds the API helper and Realm source, and declares no members of its own.
 */
class RemoteLogic(
    private val mApiHelperInter: ApiHelperInter,
    private val mRealmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider
) : BaseLogic(schedulerProvider), ClearClickListener

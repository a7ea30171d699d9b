package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider

class AccountLogic2(
    schedulerProvider: SchedulerProvider,
    private val apiHelper: ApiHelper,
    private val realmDataSource: RealmDataSource,
) : BaseLogic(schedulerProvider), AccountLogicContract

package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * The search of the explorer screen: the account API and schedulers that its requests use.
 */
class SearchLogicImpl(
    schedulerProvider: SchedulerProvider,
    val apiHelper: ApiHelper,
) : BaseLogic(schedulerProvider), SearchLogic

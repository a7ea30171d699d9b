package com.galvitia.cgp.data.logic

import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * The logic shared by the explorer screens; they ask nothing of it beyond its schedulers.
 */
class CommonLogicImpl(schedulerProvider: SchedulerProvider) : BaseLogic(schedulerProvider), CommonLogic

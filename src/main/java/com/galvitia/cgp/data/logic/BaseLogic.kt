package com.galvitia.cgp.data.logic

import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Base of the logic classes: holds the schedulers that their streams subscribe and observe on.
 */
open class BaseLogic(val schedulerProvider: SchedulerProvider)

package com.galvitia.cgp.data.logic

import androidx.credentials.h_2

import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Holds a CinemaLogic reference and adds no members of its own.
 */
class CinemaLogicBase(
    schedulerProvider: SchedulerProvider,
    val cinemaLogic: CinemaLogic,
) : h_2(schedulerProvider),
    AppLaunchingLogic {

}

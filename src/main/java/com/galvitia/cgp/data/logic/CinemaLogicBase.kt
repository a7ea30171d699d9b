/*
 * Wraps a CinemaLogic on top of BaseLogic's scheduler provider and adds no members of its own.
 */
package com.galvitia.cgp.data.logic


import com.galvitia.cgp.utils.rx.SchedulerProvider

class CinemaLogicBase(
    schedulerProvider: SchedulerProvider,
    val cinemaLogic: CinemaLogic,
) : BaseLogic(schedulerProvider),
    AppLaunchingLogic {

}

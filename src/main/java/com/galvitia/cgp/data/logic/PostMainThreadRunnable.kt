package com.galvitia.cgp.data.logic

import com.galvitia.cgp.utils.AppLogger

/**
 * Runs on the main thread for [logic]: records the marking [message] (for example "screenView")
 * in the app's log.
 */
class PostMainThreadRunnable(
    private val logic: MarquageEventLogicImpl,
    private val message: String
) : Runnable {
    override fun run() {
        AppLogger.logger?.debug("CPGMarquageEventLogic : $message")
    }
}

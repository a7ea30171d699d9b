/*
 * After 50 ms, relaunches the settings activity with its own intent, then finishes the current
 * instance.
 */
package com.galvitia.cgp.ui.activity

import kotlinx.coroutines.delay

internal class SettingsRestartRunner(
    private val activity: SettingsActivity,
) {
    suspend fun run() {
        delay(50L)
        activity.startActivity(activity.intent)
        activity.finish()
    }
}

/*
 * After a one-second delay, binds the Didomi consent UI to the activity and calls
 * setPurposeDurationForTesting once the SDK reports ready.
 */
package com.galvitia.cgp.ui.activity

import io.didomi.sdk.Didomi
import kotlinx.coroutines.delay

internal class DidomiSetupRunner(
    private val activity: MainActivity,
) {
    suspend fun run() {
        delay(1000L)

        Didomi.getInstance().apply {
            setupUI(activity)
            onReady {
                activity.setPurposeDurationForTesting()
            }
        }
    }
}

/*
 * After an 800 ms pause, starts an install-referrer connection unless the activity's preferences
 * already record the check as done.
 */
package com.galvitia.cgp.ui.activity

import android.content.Context
import callbacks.ReferrerCallback
import kotlinx.coroutines.delay
import com.android.installreferrer.api.InstallReferrerClient

internal class DelayedConsentCheck(
    private val activity: MainActivity,
) {
    suspend fun run() {
        delay(800L)

        val prefs = activity.getSharedPreferences(activity.installReferrerPrefs, Context.MODE_PRIVATE)
        val hasCheckedReferrer = prefs.getBoolean(activity.checkedInstallReferrerKey, false)
        // Starts the referrer check only while the preferences do not record it as done
        if (!hasCheckedReferrer) {
            val client = InstallReferrerClient.newBuilder(activity).build()
            // The connection result arrives later in ReferrerCallback, which receives the client
            // and prefs; run returns without waiting for it.
            client.startConnection(ReferrerCallback(client, activity, prefs, 10))
        }
    }
}

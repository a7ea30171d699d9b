package com.galvitia.cgp

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app instance id that a device's analytics service hands out (one per install), for every
 * test (robolectric.properties). This build has no analytics configuration (google_app_id): on the
 * host the lookup would only give up after its two-minute wait before a tunnel page opens.
 */
@Implements(FirebaseAnalytics::class)
class DeviceAnalytics {
    private val instanceId = UUID.randomUUID().toString().replace("-", "")

    @Implementation
    fun getAppInstanceId(): Task<String> = Tasks.forResult(instanceId)
}

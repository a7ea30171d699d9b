/*
 * Requests one current location from the fused provider at the given priority and suspends until
 * the task finishes, yielding the location or null.
 */
package com.galvitia.cgp.ui.activity

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await

internal class CurrentLocationFetcher(
    private val fused: FusedLocationProviderClient,
    private val priority: Int,
    private val cts: CancellationTokenSource,
) {
    suspend fun run(): Location? {
        // The token lets whoever holds cts cancel this pending request.
        val result = fused.getCurrentLocation(priority, cts.token) // Task<Location?>
        return result.await()
    }
}

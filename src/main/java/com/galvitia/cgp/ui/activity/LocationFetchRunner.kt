/*
 * Fetches the current location through the activity and passes it to the view model; a null result
 * is dropped.
 */
package com.galvitia.cgp.ui.activity

internal class LocationFetchRunner(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val location = activity.fetchCurrentLocation()
        if (location != null) {
            activity.mViewModel
                .handleFetchingLocation(location)
        }
    }
}

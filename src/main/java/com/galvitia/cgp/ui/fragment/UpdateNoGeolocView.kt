/*
 * Decides whether the no-geolocation alert shows on the cinemas screen. It reads the compare
 * status and the stored coordinates, fetches the device location for the around-me and
 * no-permission statuses, and records any fix it gets. It also wires the alert's button to the
 * permission check.
 */
package com.galvitia.cgp.ui.fragment

import android.location.Location
import android.view.View
import com.galvitia.cgp.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper

internal suspend fun CinemasFragment.updateNoGeolocView() {
    val selectAroundMe = mViewModel.getCinemaCompareStatus()

    // Stored coordinates, replaced by the GPS position when the around-me status applies
    val initial_latitude = mViewModel.preferencesHelper.getLocationLatitude()
    val preferencesHelper = mViewModel.preferencesHelper as CPGPreferencesHelper
    val initial_longitude = preferencesHelper.getLocationLongitude()

    var currentLat = initial_latitude
    var currentLng = initial_longitude
    var location: Location? = null

    if (selectAroundMe == "NO_PERMISSION" || selectAroundMe == "status_around_me") {
        location = mainActivity?.fetchCurrentLocation()
        // With no fix, both coordinates become 0.0f and override the stored ones.
        currentLat = location?.latitude?.toFloat() ?: 0.0f
        currentLng = location?.longitude?.toFloat() ?: 0.0f
        if (location != null) {
            latestGpsLatLng = LatLng(location.latitude, location.longitude)
        }
    }


    // One zero coordinate is enough to count as not found; for example, latitude 48.8 with
    // longitude 0.0 gives false.
    val coordinatesFound = currentLat != 0.0f && currentLng != 0.0f
    binding.noGeolocButton.setOnClickListener {
        mainActivity?.let { MainActivity.checkLocationPermission(it) }
    }
    // Single-cinema mode hides the alert whatever the status or coordinates.
    if (mViewModel.isSingleCinemaMode) {
        binding.noGeolocAlert.visibility = View.GONE
    } else {
        // The alert shows only when a status that asked for GPS ends without coordinates; every
        // other status hides it.
        binding.noGeolocAlert.visibility =
            if (!coordinatesFound && (selectAroundMe == "NO_PERMISSION" || selectAroundMe == "status_around_me")) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

package app.ui.adapter

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Keeps the map of a cinema's info row once it is ready. The row's map only shows where the
 * cinema is (the route link opens a maps app), so it takes no gestures and has no toolbar.
 */
class MapUiSettingsCallback(private val holder: CinemaInfoViewHolder) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.uiSettings.isMapToolbarEnabled = false
        holder.map = googleMap
    }
}

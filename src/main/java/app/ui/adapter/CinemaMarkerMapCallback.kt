package app.ui.adapter

import com.galvitia.cgp.data.model.db.Cinema
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Places [cinema]'s marker on its info row's map once the map, not ready at bind time, is. */
class CinemaMarkerMapCallback(
    private val holder: CinemaInfoViewHolder,
    private val cinema: Cinema
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        holder.map = googleMap
        holder.bindCinema(cinema)
    }
}

/*
 * Binds one cinema into a RecyclerView row: its HTML description, address, room and seat counts, a
 * route click listener and a map marker at its main theater's position. The holder's MapView is
 * created and asked for its map as soon as the holder is built, with MapUiSettingsCallback given
 * this holder. bindCinema reads the public map field: when it is set, the marker is drawn at once;
 * when it is still null, the MapView is asked again with CinemaMarkerMapCallback, which receives
 * the holder and the cinema so the marker can be placed once the map arrives.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.getAddressWithBreakCode
import com.galvitia.cgp.data.model.db.getMainTheater
import com.galvitia.cgp.databinding.AdapterCinemaInfoBinding
import com.galvitia.cgp.ui.activity.ClickDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import net.cytenix.Pathe2.R

class CinemaInfoViewHolder(
    private val binding: AdapterCinemaInfoBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    var map: GoogleMap? = null

    init {
        // A MapView has to be given onCreate before it can load its map; passing null means there
        // is no saved state to restore.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(MapUiSettingsCallback(this))
    }

    fun bindCinema(cinema: Cinema) {
        // A null description sets the text to null, which leaves the field empty instead of
        // showing old HTML.
        binding.textviewCinemaDes.text =
            cinema.description?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        binding.textviewAddress.text = cinema.getAddressWithBreakCode()
        // toInt truncates the stored count, and the plural resource picks its wording from that
        // number (one room versus 12 rooms). When hallCount is null, both room views are left as
        // they were.
        cinema.hallCount?.let {
            val roomNumber = it.toInt()
            binding.textviewNumberRooms.text = roomNumber.toString()
            binding.textviewRooms.text = context.resources.getQuantityString(
                R.plurals.label_cinema_info_salles,
                roomNumber
            )
        }
        cinema.seatCount?.let {
            val placeNumber = it.toInt()
            binding.textviewNumberPlaces.text = placeNumber.toString()
            binding.textviewPlaces.text = context.resources.getQuantityString(
                R.plurals.label_cinema_info_places,
                placeNumber
            )
        }

        binding.textviewRoute.setOnClickListener(ClickDispatcher(24, this, cinema))

        // Nothing map-related happens when there is no main theater or it has no gpsPosition; x is
        // used as latitude and y as longitude.
        cinema.getMainTheater()?.gpsPosition?.let { gpsPosition ->
            val cinemaLocation = LatLng(gpsPosition.x, gpsPosition.y)
            // clear() removes earlier markers, so a reused map shows only the cinema being bound.
            map?.let { googleMap ->
                googleMap.clear()

//          Cinema Marker
                val locationMarkerBitmap: BitmapDescriptor? =
                    context.getDrawable(R.drawable.ic_location)?.let {
                        // The bitmap is 50 px wider and taller than the icon, and the drawable is
                        // stretched to fill it: a 48×48 icon is drawn at 98×98.
                        val bit = Bitmap.createBitmap(
                            it.intrinsicWidth + 50,
                            it.intrinsicHeight + 50,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas()
                        canvas.setBitmap(bit)
                        it.setBounds(0, 0, it.intrinsicWidth + 50, it.intrinsicHeight + 50)
                        it.draw(canvas)
                        BitmapDescriptorFactory.fromBitmap(bit)
                    }
                googleMap.addMarker(
                    MarkerOptions().position(cinemaLocation).icon(locationMarkerBitmap)
                )
                // moveCamera jumps straight to zoom 15, centred on the cinema, without animating.
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        cinemaLocation,
                        15f
                    )
                )
            }
                // Map not ready yet: place the marker once it is
                ?: binding.mapView.getMapAsync(CinemaMarkerMapCallback(this@CinemaInfoViewHolder, cinema))
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

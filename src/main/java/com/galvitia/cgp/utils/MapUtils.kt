package com.galvitia.cgp.utils

import com.google.android.gms.maps.model.LatLng

/**
 * The map's defaults: the point the map and the distance sorting start from while the user's
 * position is unknown (the same point under each of its names).
 */
object MapUtils {
    const val logTag = "MapUtils"

    @JvmField
    val FRANCE_CENTER: LatLng = MapConstants.franceCenter

    @JvmField
    val DEFAULT_LOCATION: LatLng = MapConstants.franceCenter

    @JvmField
    val defaultLatLng: LatLng = MapConstants.franceCenter

    @JvmField
    val defaultLocation: LatLng = MapConstants.franceCenter
}

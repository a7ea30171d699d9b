/*
 * Stores the last location the fused location provider reports; requestLocation starts an
 * asynchronous lookup, and the field changes only inside its success callback.
 */
package net.cytenix.Pathe2.images;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's last known location, asked for once the user allowed it.
 */
@Singleton
public class LocationService {
    private Location lastLocation;

    @Inject
    public LocationService() {
    }

    /**
     * Null until a location arrived.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(Activity activity) {
        LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                .addOnSuccessListener(location -> {
                    // The provider can report null when it knows no location; skipping null keeps
                    // an earlier fix rather than erasing it.
                    if (location != null) {
                        lastLocation = location;
                    }
                });
    }
}

/*
 * Gathers app-wide static values: a debug flag, the default Region, a key string, a fixed LatLng
 * and the time the class was initialised.
 */
package com.galvitia.cgp.utils;

import com.galvitia.cgp.data.model.enums.Region;
import com.google.android.gms.maps.model.LatLng;

public abstract class MapConstants {
    public static boolean debugMode;
    /**
     * Resolved by name when the class initialises; if Region has no constant called NL, valueOf
     * throws and the class fails to load.
     */
    public static final Region defaultRegion = Enum.valueOf(Region.class, "NL");
    public static final String displayedDurationKey = "Displayed Duration";
    public static final LatLng franceCenter = new LatLng(46.1314448d, 2.4341952d);
    /**
     * Captured once at class initialisation, so it marks when this class was first used, not
     * necessarily when the process started.
     */
    public static final long startupTime = System.currentTimeMillis();
}

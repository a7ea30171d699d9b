package com.galvitia.cgp

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's position as Play services' location client hands it out, for every test
 * (robolectric.properties): this host has no Play services, so the client answers the newest fix
 * that the application's LocationManager holds (set by a test), or none, whatever context the client
 * was made with.
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        private fun lastKnown(context: Context): Location? {
            val manager = context.applicationContext.getSystemService(LocationManager::class.java)
            return manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }

        /** A client whose current and last locations are [lastKnown]; the rest is not served here. */
        private fun client(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" -> Tasks.forResult(lastKnown(context))
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "DeviceLocation client"
                    else -> throw UnsupportedOperationException("${method.name}: not served on this host")
                }
            } as FusedLocationProviderClient
    }
}

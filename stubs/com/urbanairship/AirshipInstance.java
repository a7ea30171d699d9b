package com.urbanairship;

import com.urbanairship.Airship;

/**
 * Stand-in for com.urbanairship.AirshipInstance of the Airship push SDK, which no registry here
 * serves: a provider of the shared instance.
 */
public final class AirshipInstance {
    public static Object provideAirship(AirshipInstance instance) {
        return Airship.shared();
    }
}

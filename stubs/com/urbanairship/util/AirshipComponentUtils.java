package com.urbanairship.util;

/**
 * Stand-in for com.urbanairship.util.AirshipComponentUtils of the Airship push SDK, which no
 * registry here serves: builds the SDK's components by class.
 */
public final class AirshipComponentUtils {
    /** A new instance of {@code type} made through its no-argument constructor. */
    public static Object a(Class type) throws ReflectiveOperationException {
        return type.getDeclaredConstructor().newInstance();
    }
}

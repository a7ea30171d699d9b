package com.urbanairship.meteredusage;

/**
 * Stand-in for com.urbanairship.meteredusage.AirshipMeteredUsage of the Airship push SDK, which no
 * registry here serves: the metered usage reporter; only its log messages.
 */
public final class AirshipMeteredUsage {
    public static Object configMessage() { return "Metered usage config updated"; }
    public static Object uploadMessage() { return "Uploading metered usage"; }
    public static Object storeMessage() { return "Storing metered usage event"; }
}

package com.galvitia.cgp.utils;

public abstract class TextNormalizer {
    /**
     * Matches one or more combining diacritical marks in a row.
     */
    public static final yd.l_2 diacriticsPattern = new yd.l_2("\\p{InCombiningDiacriticalMarks}+");
    public static long lastDisplayTime;
    public static long lastFetchTime;
    public static kotlinx.serialization.json.internal.r_2 jsonFormat;
    public static long lastSyncTime;
}

package com.galvitia.cgp.utils;

public abstract class TextNormalizer {
    /**
     * Matches one or more combining diacritical marks in a row.
     */
    public static final kotlin.text.Regex diacriticsPattern = new kotlin.text.Regex("\\p{InCombiningDiacriticalMarks}+");
    public static long lastDisplayTime;
    public static long lastFetchTime;
    public static kotlinx.serialization.json.Json jsonFormat;
    public static long lastSyncTime;
}

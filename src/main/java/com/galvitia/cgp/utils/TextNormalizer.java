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

    /** The form under which tag categories are compared: trimmed, in lower case, without accents. */
    public static String normalize(String text) {
        return TextExtensionsKt.removeAccents(TextExtensionsKt.normalize(text));
    }
}

package com.urbanairship;

/**
 * Stand-in for com.urbanairship.PreferenceData of the Airship push SDK, which no registry here
 * serves: one row of the preference table: a key and its value.
 */
public final class PreferenceData {
    public final String key;
    public final String value;

    public PreferenceData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

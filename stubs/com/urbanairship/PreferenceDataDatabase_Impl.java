package com.urbanairship;

/**
 * Stand-in for com.urbanairship.PreferenceDataDatabase_Impl of the Airship push SDK, which no
 * registry here serves: the preference database, which hands out its one data access object.
 */
public final class PreferenceDataDatabase_Impl {
    private PreferenceDataDao_Impl dao;

    public static Object createPreferenceDataDao(PreferenceDataDatabase_Impl database) {
        synchronized (database) {
            if (database.dao == null) database.dao = new PreferenceDataDao_Impl();
            return database.dao;
        }
    }
}

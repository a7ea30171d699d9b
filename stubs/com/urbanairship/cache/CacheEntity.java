package com.urbanairship.cache;

/**
 * Stand-in for com.urbanairship.cache.CacheEntity of the Airship push SDK, which no registry here
 * serves: one row of the SDK's cache: a key, its value and when it expires.
 */
public final class CacheEntity {
    public final String key;
    public final String value;
    public final long expiresAt;

    public CacheEntity(String key, String value, long expiresAt) {
        this.key = key;
        this.value = value;
        this.expiresAt = expiresAt;
    }
}

package com.galvitia.cgp.data.cache

/**
 * The record of when each end point was last fetched and how long its answer stays fresh.
 */
interface CacheStorageService {

    /** Records that [url] was just fetched; its answer stays fresh for [maxAge] seconds. */
    fun saveCache(url: String, maxAge: Int)
}

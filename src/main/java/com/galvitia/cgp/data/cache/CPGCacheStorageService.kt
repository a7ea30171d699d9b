package com.galvitia.cgp.data.cache

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.cache.Cache
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.realm.Realm
import java.net.URL
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the cache records in Realm, one per end point (its URL), with the date of the last fetch
 * and the seconds it stays fresh. An answer is fetched again ahead of time once it has lived
 * (1 - nearlyFactor) of its age.
 */
@Singleton
class CPGCacheStorageService @Inject constructor(
    val realmDataSource: RealmDataSource,
    val schedulerProvider: SchedulerProvider
) : CacheStorageService {

    val tag: String = CPGCacheStorageService::class.java.simpleName

    val nearlyFactor = 0.2

    override fun saveCache(url: String, maxAge: Int) {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(Cache(URL(url).toString(), Date(), maxAge)) }
        }
    }
}

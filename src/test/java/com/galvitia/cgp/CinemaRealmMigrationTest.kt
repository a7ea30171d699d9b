package com.galvitia.cgp

import com.galvitia.cgp.data.model.db.Cinema
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The schema migration, run by the Realm stand-in when a store of an older version is opened. */
class CinemaRealmMigrationTest {
    private val name = "migration-test.realm"

    @After
    fun dropStore() {
        Realm.deleteRealm(RealmConfiguration.Builder().name(name).build())
    }

    @Test
    fun anOlderStoreHasItsCinemaFavouriteRefsReset() {
        val old = RealmConfiguration.Builder().name(name).schemaVersion(41).build()
        Realm.getInstance(old).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(Cinema(id = "c1", refAlex = "A1", refFavorite = "F1")) }
        }

        val current = RealmConfiguration.Builder().name(name).schemaVersion(42).migration(CinemaRealmMigration()).build()
        val cinema = Realm.getInstance(current).use { realm ->
            realm.copyFromRealm(realm.where(Cinema::class.java).findFirst()!!)
        }
        assertEquals("", cinema.refAlex)
        assertEquals("false", cinema.refFavorite)

        // Opened again at the same version, the store is not migrated a second time.
        Realm.getInstance(current).use { realm ->
            realm.executeTransaction { it.where(Cinema::class.java).findFirst()!!.refFavorite = "F2" }
        }
        assertEquals("F2", Realm.getInstance(current).use { it.where(Cinema::class.java).findFirst()!!.refFavorite })
    }
}

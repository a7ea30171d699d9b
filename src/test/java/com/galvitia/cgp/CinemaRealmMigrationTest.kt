/*
 * Tests the Realm schema migration from version 41 to 42 on a real store file. Each test first
 * writes or creates the store at version 41, then opens it again at 42 with a migration set, so
 * Realm runs CinemaRealmMigration, and then asserts on the resulting data or schema. Every test
 * uses the same file name, and the file is deleted after each test.
 */
package com.galvitia.cgp

import com.galvitia.cgp.data.model.db.Cinema
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.RealmObject
import io.realm.RealmSchema
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

        // Opening at version 42 with a migration set, over a store written at 41, is what makes
        // Realm call the migration.
        val current = RealmConfiguration.Builder().name(name).schemaVersion(42).migration(CinemaRealmMigration()).build()
        val cinema = Realm.getInstance(current).use { realm ->
            realm.copyFromRealm(realm.where(Cinema::class.java).findFirst()!!)
        }
        // Both refs written before the migration are expected to be replaced: refAlex by the empty
        // string and refFavorite by the text "false".
        assertEquals("", cinema.refAlex)
        assertEquals("false", cinema.refFavorite)

        // Opened again at the same version, the store is not migrated a second time.
        Realm.getInstance(current).use { realm ->
            realm.executeTransaction { it.where(Cinema::class.java).findFirst()!!.refFavorite = "F2" }
        }
        // If the migration ran again on this open, refFavorite would read "false" here instead of
        // "F2".
        assertEquals("F2", Realm.getInstance(current).use { it.where(Cinema::class.java).findFirst()!!.refFavorite })
    }

    /** An account as stored before its id became the primary key. */
    open class UserAccount(var id: String = "", var salutation: String? = null) : RealmObject()

    /** Migrates a store of version 41 to 42; [old] first gives it the classes of the older schema. */
    private fun migrated(old: (RealmSchema) -> Unit = {}): Realm {
        // Opening and closing once at version 41 leaves a store of that version, so the open at 42
        // below has something to migrate.
        Realm.getInstance(RealmConfiguration.Builder().name(name).schemaVersion(41).build()).close()
        val migration = RealmMigration { realm, oldVersion, newVersion ->
            old(realm.schema)
            CinemaRealmMigration().migrate(realm, oldVersion, newVersion)
        }
        return Realm.getInstance(RealmConfiguration.Builder().name(name).schemaVersion(42).migration(migration).build())
    }

    @Test
    fun anOlderStoreGetsTheLinksOfTicketAndLoyalty() {
        // Only Ticket, UserAccount and Flag come from the older schema, so PointsObject and
        // Loyalty, asserted below, must be created by the migration.
        val schema = migrated {
            it.create("Ticket").addField("ticketId", String::class.java)
            it.create("UserAccount").addField("id", String::class.java)
            it.create("Flag").addField("category", String::class.java)
        }.use { it.schema }

        assertTrue(schema.get("Ticket")!!.hasField("drinkAndBites"))
        assertTrue(schema.get("PointsObject")!!.hasField("expiration"))
        assertTrue(schema.get("Loyalty")!!.hasField("points"))
        assertTrue(schema.get("UserAccount")!!.hasField("loyalty"))
        assertTrue(schema.get("Flag")!!.hasField("isHeart"))
    }

    @Test
    fun accountIdsAreKeptWhenIdBecomesThePrimaryKey() {
        Realm.getInstance(RealmConfiguration.Builder().name(name).schemaVersion(41).build()).use { realm ->
            realm.executeTransaction { r -> listOf("u-7", "u-9", "u-9").forEach { r.insertOrUpdate(UserAccount(it)) } }
        }

        val ids = migrated().use { realm -> realm.where(UserAccount::class.java).findAll().map { it.id } }

        // UserAccount declares no primary key here, so all three rows are stored, the duplicate
        // included. The first two ids are expected to survive, and the repeated "u-9" is expected
        // to read "0".
        assertEquals(listOf("u-7", "u-9", "0"), ids)
    }
}

// Stand-in for io.realm.RealmMigration of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Brings a stored schema from [oldVersion] to the configuration's version; see [Realm.getInstance]. */
fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

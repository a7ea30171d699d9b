// Stand-in for io.realm.DynamicRealm of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** What a [RealmMigration] receives: the Realm's schema, classes and rows by name. */
class DynamicRealm internal constructor(store: RealmStore, val version: Long) {
    val schema: RealmSchema = RealmSchema(store)
}

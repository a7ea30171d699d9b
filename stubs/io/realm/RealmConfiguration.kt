// Stand-in for io.realm.RealmConfiguration of the Realm Java SDK (its native library runs on devices only).
package io.realm

/**
 * Names a Realm (instances opened with the same name share one in-memory store) and its schema
 * version; the migration runs when a store written with an older version is opened.
 */
class RealmConfiguration private constructor(builder: Builder) {
    val realmFileName: String = builder.fileName
    val schemaVersion: Long = builder.version
    val migration: RealmMigration? = builder.realmMigration
    val shouldDeleteRealmIfMigrationNeeded: Boolean = builder.deleteIfMigrationNeeded

    val path: String
        get() = "memory://$realmFileName"

    /** The classes that the Realm holds. */
    val realmObjectClasses: Set<Class<out RealmModel>>
        @Suppress("UNCHECKED_CAST")
        get() = synchronized(RealmStore.of(realmFileName).lock) {
            LinkedHashSet(RealmStore.of(realmFileName).tables.keys) as Set<Class<out RealmModel>>
        }

    class Builder {
        internal var fileName = Realm.DEFAULT_REALM_NAME
        internal var version = 0L
        internal var realmMigration: RealmMigration? = null
        internal var deleteIfMigrationNeeded = false

        fun name(filename: String): Builder = apply {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
        }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            version = schemaVersion
        }

        fun migration(migration: RealmMigration): Builder = apply { realmMigration = migration }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteIfMigrationNeeded = true }

        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean): Builder = this

        fun allowQueryOnUiThread(allowQueryOnUiThread: Boolean): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration(this)
    }
}

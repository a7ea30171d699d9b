package app.data.realm

import com.galvitia.cgp.CinemaRealmMigration
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The configuration of the app's Realm: its file, its schema version and the migration that
 * brings older files up to it. It is also made the default configuration.
 */
@Singleton
class RealmInstanceHandler @Inject constructor() {

    val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder()
        .name(REALM_NAME)
        .schemaVersion(SCHEMA_VERSION)
        .migration(CinemaRealmMigration())
        .build()
        .also { Realm.setDefaultConfiguration(it) }

    companion object {
        const val REALM_NAME = "cgp.realm"

        /** CinemaRealmMigration brings every older version up to this one. */
        const val SCHEMA_VERSION = 42L
    }
}

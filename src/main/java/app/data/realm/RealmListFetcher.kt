/*
 * Opens a Realm from the data source's configuration and copies out every Advantage row (requestId
 * 0) or every Goodies row (any other id). It returns them as unmanaged objects, and use closes the
 * instance afterwards.
 */
package app.data.realm

import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Goodies
import io.realm.Realm
import java.util.concurrent.Callable

/** Copies every stored advantage (request 0) or every stored goodie (any other request) out of Realm. */
class RealmListFetcher(
    val config: RealmDataSource,
    val requestId: Int
) : Callable<List<*>> {

    override fun call(): List<*> {
        return when (requestId) {
            0 -> {
                // copyFromRealm matters here because managed results become unusable once use
                // closes this instance.
                Realm.getInstance(config.realmConfiguration).use { realm ->
                    realm.copyFromRealm(realm.where(Advantage::class.java).findAll())
                }
            }
            else -> {
                Realm.getInstance(config.realmConfiguration).use { realm ->
                    realm.copyFromRealm(realm.where(Goodies::class.java).findAll())
                }
            }
        }
    }
}

package realm

import io.realm.Realm
import io.realm.RealmModel

/**
 * Stores the rows of [items] in Realm, each replacing the stored row of its primary key. [kind]
 * names what the rows are (14 cards, 3 prepaids).
 */
class ListTransaction(private val items: List<RealmModel>, private val kind: Int) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        realm.copyToRealmOrUpdate(items)
    }
}

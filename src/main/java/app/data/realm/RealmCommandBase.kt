package app.data.realm

import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import io.realm.Realm

/**
 * A Realm write run before new rows are stored; [kind] says which: 13 deletes the stored
 * prepaids, which the new list then replaces.
 */
class RealmCommandBase(private val kind: Int) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        when (kind) {
            13 -> realm.delete(Prepaid::class.java)
        }
    }
}

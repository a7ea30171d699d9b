// Stand-in for io.realm.RealmResults of the Realm Java SDK (its native library runs on devices only).
package io.realm

/**
 * The managed objects that a [RealmQuery] found. Results are live: after each committed write of
 * the Realm they hold the query's new answer, and their change listeners hear of it.
 */
class RealmResults<E> internal constructor(
    internal val realm: Realm,
    private val query: RealmQuery<E>
) : AbstractList<E>() {

    private var items: List<E> = query.evaluate()
    private val listeners = ArrayList<RealmChangeListener<RealmResults<E>>>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    val isLoaded: Boolean
        get() = true

    val isValid: Boolean
        get() = !realm.isClosed

    fun load(): Boolean = true

    fun where(): RealmQuery<E> = RealmQuery(realm, query.type, items)

    fun sort(fieldName: String): RealmResults<E> = where().sort(fieldName).findAll()

    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> = where().sort(fieldName, sortOrder).findAll()

    /** Removes every object of these results from the Realm (inside a write transaction). */
    fun deleteAllFromRealm(): Boolean {
        realm.checkInTransaction()
        if (items.isEmpty()) return false
        items.forEach { realm.deleteObject(it as Any) }
        items = emptyList()
        return true
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        realm.checkOpen()
        if (listeners.isEmpty()) synchronized(realm.store.lock) { realm.store.liveResults.add(this) }
        listeners.add(listener)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.remove(listener)
        if (listeners.isEmpty()) synchronized(realm.store.lock) { realm.store.liveResults.remove(this) }
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        synchronized(realm.store.lock) { realm.store.liveResults.remove(this) }
    }

    internal fun reload() {
        if (realm.isClosed) {
            realm.store.liveResults.remove(this)
            return
        }
        val fresh = query.evaluate()
        if (fresh != items) {
            items = fresh
            ArrayList(listeners).forEach { it.onChange(this) }
        }
    }
}

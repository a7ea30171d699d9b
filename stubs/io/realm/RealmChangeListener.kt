// Stand-in for io.realm.RealmChangeListener of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Told of new contents of live [RealmResults] after each committed write. */
fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

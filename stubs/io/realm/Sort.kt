// Stand-in for io.realm.Sort of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Order of [RealmQuery.sort]. */
enum class Sort(val value: Boolean) {
    ASCENDING(true),
    DESCENDING(false)
}

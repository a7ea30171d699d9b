// Stand-in for io.realm.RealmModel of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Marker of the classes that a [Realm] stores. */
interface RealmModel

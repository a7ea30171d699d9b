// Stand-in for io.realm.kotlin (the Kotlin extensions of the Realm Java SDK, whose native library runs
// on devices only).
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

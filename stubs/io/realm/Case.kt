// Stand-in for io.realm.Case of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Whether string conditions of a [RealmQuery] compare letters with or without their case. */
enum class Case(val value: Boolean) {
    SENSITIVE(true),
    INSENSITIVE(false)
}

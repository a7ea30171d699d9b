// Stand-in for io.realm.FieldAttribute of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** Attributes of a field added through [RealmObjectSchema.addField]. */
enum class FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}

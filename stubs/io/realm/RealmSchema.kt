// Stand-in for io.realm.RealmSchema of the Realm Java SDK (its native library runs on devices only).
package io.realm

/**
 * The classes of one Realm as a [RealmMigration] sees them: the stored classes (with their own
 * fields and rows) and the classes that the migration creates.
 */
class RealmSchema internal constructor(private val store: RealmStore) {

    fun get(className: String): RealmObjectSchema? = store.dynamicSchema(className)

    fun contains(className: String): Boolean = get(className) != null

    fun create(className: String): RealmObjectSchema {
        require(!contains(className)) { "Class already exists: $className" }
        return store.createDynamicClass(className)
    }

    fun rename(oldClassName: String, newClassName: String): RealmObjectSchema {
        val schema = get(oldClassName) ?: throw IllegalArgumentException("Cannot rename class because it doesn't exist in this Realm: $oldClassName")
        require(!contains(newClassName)) { "$oldClassName cannot be renamed because the new class already exists: $newClassName" }
        store.renameDynamicClass(schema, newClassName)
        return schema
    }

    fun remove(className: String) {
        store.removeDynamicClass(className)
    }

    fun getAll(): Set<RealmObjectSchema> = store.allDynamicClasses()
}

// Part of the stand-in for the Realm Java SDK (its native library runs on devices only): the
// in-memory database behind every Realm instance opened with one configuration name.
package io.realm

import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

internal class RealmStore(val name: String) {
    /** The stored objects of each class, in insertion order. */
    val tables = LinkedHashMap<Class<*>, MutableList<Any>>()

    var schemaVersion: Long = -1

    /** Classes created by a migration and views of the stored classes, by class name. */
    private val dynamicClasses = LinkedHashMap<String, RealmObjectSchema>()
    private val dynamicRows = HashMap<RealmObjectSchema, MutableList<DynamicRealmObject>>()
    private val extras = IdentityHashMap<Any, MutableMap<String, Any?>>()

    /** Live results that get [RealmResults.reload] after each committed write. */
    val liveResults = ArrayList<RealmResults<*>>()

    val lock = Any()

    fun table(type: Class<*>): MutableList<Any> = tables.getOrPut(type) { ArrayList() }

    fun snapshot(): Map<Class<*>, List<Any>> = tables.mapValues { ArrayList(it.value) }

    fun restore(snapshot: Map<Class<*>, List<Any>>) {
        tables.clear()
        snapshot.forEach { (k, v) -> tables[k] = ArrayList(v) }
    }

    fun notifyChanged() {
        ArrayList(liveResults).forEach { it.reload() }
    }

    // ---- the schema as a migration sees it ----

    fun dynamicSchema(className: String): RealmObjectSchema? {
        dynamicClasses[className]?.let { return it }
        val type = tables.keys.firstOrNull { it.simpleName == className } ?: return null
        val schema = RealmObjectSchema(className) {
            table(type).map { obj -> DynamicRealmObject(obj, extras.getOrPut(obj) { LinkedHashMap() }) }
        }
        val pk = RealmReflection.primaryKeyField(type)
        RealmReflection.fields(type).forEach { (fieldName, f) ->
            schema.fields[fieldName] = RealmObjectSchema.FieldSpec(
                f.type, f.type.isPrimitive || f == pk, primaryKey = f == pk,
                isList = Collection::class.java.isAssignableFrom(f.type)
            )
        }
        dynamicClasses[className] = schema
        return schema
    }

    fun createDynamicClass(className: String): RealmObjectSchema {
        lateinit var schema: RealmObjectSchema
        schema = RealmObjectSchema(className) { dynamicRows.getOrPut(schema) { ArrayList() } }
        dynamicClasses[className] = schema
        return schema
    }

    fun renameDynamicClass(schema: RealmObjectSchema, newName: String) {
        dynamicClasses.remove(schema.className)
        schema.className = newName
        dynamicClasses[newName] = schema
    }

    fun removeDynamicClass(className: String) {
        dynamicClasses.remove(className)?.let { dynamicRows.remove(it) }
        tables.keys.firstOrNull { it.simpleName == className }?.let { tables.remove(it) }
    }

    fun allDynamicClasses(): Set<RealmObjectSchema> {
        tables.keys.forEach { dynamicSchema(it.simpleName) }
        return LinkedHashSet(dynamicClasses.values)
    }

    companion object {
        private val stores = ConcurrentHashMap<String, RealmStore>()

        fun of(name: String): RealmStore = stores.getOrPut(name) { RealmStore(name) }

        fun delete(name: String) {
            stores.remove(name)
        }
    }
}

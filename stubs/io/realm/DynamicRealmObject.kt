// Stand-in for io.realm.DynamicRealmObject of the Realm Java SDK (its native library runs on devices only).
package io.realm

import java.lang.reflect.Field

/**
 * One row seen through field names, as a [RealmMigration] sees it. A row of a stored class reads
 * and writes the object's own fields; a field that the class does not declare (added by the
 * migration) and every field of a class that the migration created live in [extra].
 */
class DynamicRealmObject internal constructor(
    internal val target: Any?,
    internal val extra: MutableMap<String, Any?> = LinkedHashMap()
) {

    private fun javaField(fieldName: String): Field? = target?.let { RealmReflection.field(it.javaClass, fieldName) }

    @Suppress("UNCHECKED_CAST")
    operator fun <E> get(fieldName: String): E {
        val field = javaField(fieldName)
        return (if (field != null) field.get(target) else extra[fieldName]) as E
    }

    operator fun set(fieldName: String, value: Any?) {
        val field = javaField(fieldName)
        if (field != null) {
            field.set(target, RealmReflection.coerce(value, field.type))
        } else {
            extra[fieldName] = value
        }
    }

    fun hasField(fieldName: String): Boolean = javaField(fieldName) != null || extra.containsKey(fieldName)

    fun getString(fieldName: String): String? = get<Any?>(fieldName) as String?

    fun getInt(fieldName: String): Int = (get<Any?>(fieldName) as Number?)?.toInt() ?: 0

    fun getLong(fieldName: String): Long = (get<Any?>(fieldName) as Number?)?.toLong() ?: 0L

    fun getBoolean(fieldName: String): Boolean = get<Any?>(fieldName) as Boolean? ?: false

    fun setString(fieldName: String, value: String?) = set(fieldName, value)

    fun setInt(fieldName: String, value: Int) = set(fieldName, value)

    fun setLong(fieldName: String, value: Long) = set(fieldName, value)

    fun setBoolean(fieldName: String, value: Boolean) = set(fieldName, value)

    fun <E> setList(fieldName: String, list: RealmList<E>) = set(fieldName, list)

    internal fun remove(fieldName: String) {
        val field = javaField(fieldName)
        if (field != null) field.set(target, RealmReflection.defaultValue(field.type)) else extra.remove(fieldName)
    }
}

// Part of the stand-in for the Realm Java SDK (its native library runs on devices only): how the
// in-memory store reads, writes and copies the fields of the stored classes.
package io.realm

import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

internal object RealmReflection {
    private val fieldCache = ConcurrentHashMap<Class<*>, Map<String, Field>>()

    /** The instance fields of a stored class, its own and its superclasses' below RealmObject. */
    fun fields(type: Class<*>): Map<String, Field> = fieldCache.getOrPut(type) {
        val result = LinkedHashMap<String, Field>()
        var c: Class<*>? = type
        while (c != null && c != RealmObject::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                f.isAccessible = true
                result.putIfAbsent(f.name, f)
            }
            c = c.superclass
        }
        result
    }

    fun field(type: Class<*>, name: String): Field? = fields(type)[name]

    fun primaryKeyField(type: Class<*>): Field? = fields(type).values.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

    fun primaryKey(obj: Any): Any? = primaryKeyField(obj.javaClass)?.get(obj)

    /**
     * The value of a field path such as "theaters.id": a list along the way gives the values of
     * all its elements (a link query matches when any of them does).
     */
    fun values(obj: Any?, path: String, backlinks: ((Any, Field) -> List<Any>)? = null): List<Any?> {
        var current: List<Any?> = listOf(obj)
        val parts = path.split('.')
        parts.forEachIndexed { i, part ->
            val next = ArrayList<Any?>()
            for (o in current) {
                if (o == null) { next.add(null); continue }
                val f = field(o.javaClass, part) ?: throw IllegalArgumentException("Invalid query: field '$part' not found in class '${o.javaClass.simpleName}'.")
                val v = if (backlinks != null && f.isAnnotationPresent(LinkingObjects::class.java)) backlinks(o, f) else f.get(o)
                if (v is Collection<*> && i < parts.size - 1) next.addAll(v) else next.add(v)
            }
            current = next
        }
        return current
    }

    /** Checks that a field path names fields of [type], as Realm does when a query is built. */
    fun checkPath(type: Class<*>, path: String) {
        var c: Class<*> = type
        val parts = path.split('.')
        parts.forEachIndexed { i, part ->
            val f = field(c, part) ?: throw IllegalArgumentException("Invalid query: field '$part' not found in class '${c.simpleName}'.")
            if (i < parts.size - 1) {
                c = if (Collection::class.java.isAssignableFrom(f.type) || f.type == RealmResults::class.java) {
                    val arg = (f.genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.firstOrNull()
                    (arg as? Class<*>) ?: return
                } else f.type
            }
        }
    }

    fun defaultValue(type: Class<*>?): Any? = when (type) {
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> false
        java.lang.Integer.TYPE, java.lang.Integer::class.java -> 0
        java.lang.Long.TYPE, java.lang.Long::class.java -> 0L
        java.lang.Double.TYPE, java.lang.Double::class.java -> 0.0
        java.lang.Float.TYPE, java.lang.Float::class.java -> 0f
        java.lang.Short.TYPE, java.lang.Short::class.java -> 0.toShort()
        java.lang.Byte.TYPE, java.lang.Byte::class.java -> 0.toByte()
        String::class.java -> ""
        Date::class.java -> Date(0)
        RealmList::class.java -> RealmList<Any?>()
        else -> null
    }

    /** Converts a number to the field's number type; other values go through unchanged. */
    fun coerce(value: Any?, type: Class<*>): Any? {
        if (value == null) return if (type.isPrimitive) defaultValue(type) else null
        if (value !is Number) return value
        return when (type) {
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> value.toInt()
            java.lang.Long.TYPE, java.lang.Long::class.java -> value.toLong()
            java.lang.Double.TYPE, java.lang.Double::class.java -> value.toDouble()
            java.lang.Float.TYPE, java.lang.Float::class.java -> value.toFloat()
            java.lang.Short.TYPE, java.lang.Short::class.java -> value.toShort()
            java.lang.Byte.TYPE, java.lang.Byte::class.java -> value.toByte()
            else -> value
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> newInstance(type: Class<T>): T = try {
        val c = type.getDeclaredConstructor()
        c.isAccessible = true
        c.newInstance()
    } catch (e: NoSuchMethodException) {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val theUnsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(theUnsafe, type) as T
    }

    /**
     * A deep copy: stored objects and lists are copied (each object once, so shared references
     * and cycles stay shared), dates are copied, other values are shared.
     */
    fun deepCopy(value: Any?, seen: IdentityHashMap<Any, Any> = IdentityHashMap(), onObject: ((Any) -> Unit)? = null): Any? = when (value) {
        null -> null
        is Date -> Date(value.time)
        is RealmModel -> seen[value] ?: run {
            val copy = newInstance(value.javaClass)
            seen[value] = copy
            for (f in fields(value.javaClass).values) {
                if (!f.isAnnotationPresent(LinkingObjects::class.java)) f.set(copy, deepCopy(f.get(value), seen, onObject))
            }
            onObject?.invoke(copy)
            copy
        }
        is RealmList<*> -> RealmList<Any?>().also { list -> value.forEach { list.add(deepCopy(it, seen, onObject)) } }
        is List<*> -> if (value.any { it is RealmModel }) ArrayList(value.map { deepCopy(it, seen, onObject) }) else value
        else -> value
    }
}

/** The element class of a list or results field. */
internal fun Field.elementType(): Class<*>? =
    ((genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.firstOrNull()) as? Class<*>

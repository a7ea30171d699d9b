// Stand-in for io.realm.RealmQuery of the Realm Java SDK (its native library runs on devices only).
package io.realm

import java.util.Date

/**
 * Conditions on the objects of one class. Conditions join with AND unless [or] stands between
 * them (AND binds first, as in Realm); [not] negates the next condition or group; [beginGroup] and
 * [endGroup] bracket. A field name may follow links ("theaters.id": any theater matches).
 */
class RealmQuery<E> internal constructor(
    private val realm: Realm,
    internal val type: Class<E>,
    /** Set when the query runs over given results instead of the whole table. */
    private val source: List<E>? = null
) {
    private sealed class Node {
        class Condition(val test: (Any) -> Boolean) : Node()
        class Group(val nodes: MutableList<Node> = ArrayList()) : Node()
        object Or : Node()
        object Not : Node()
    }

    private val root = Node.Group()
    private val groups = ArrayDeque<Node.Group>().apply { addLast(root) }
    private val sortFields = ArrayList<Pair<String, Sort>>()
    private val distinctFields = ArrayList<String>()
    private var limit = Long.MAX_VALUE

    private fun add(node: Node): RealmQuery<E> {
        groups.last().nodes.add(node)
        return this
    }

    private fun condition(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        RealmReflection.checkPath(type, fieldName)
        return add(Node.Condition { obj -> RealmReflection.values(obj, fieldName, realm::backlinks).any(test) })
    }

    /**
     * Case.INSENSITIVE compares with Kotlin's ignoreCase, which folds letters of every script, as
     * contains, beginsWith and endsWith below do too. Realm folds only Latin-1 characters, so
     * Greek or Cyrillic text in another case matches here but not on a device.
     */
    private fun sameString(a: Any?, b: String?, case: Case) = when {
        a == null || b == null -> a == null && b == null
        a !is String -> false
        case == Case.SENSITIVE -> a == b
        else -> a.equals(b, ignoreCase = true)
    }

    private fun compare(a: Any?, b: Any?): Int? = when {
        a == null || b == null -> null
        a is Number && b is Number -> if (a is Double || a is Float || b is Double || b is Float) a.toDouble().compareTo(b.toDouble()) else a.toLong().compareTo(b.toLong())
        a is Date && b is Date -> a.compareTo(b)
        a is String && b is String -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> null
    }

    private fun same(a: Any?, b: Any?): Boolean = if (a == null || b == null) a == null && b == null else compare(a, b) == 0

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equalTo(fieldName, value, Case.SENSITIVE)
    fun equalTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> = condition(fieldName) { sameString(it, value, casing) }
    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = condition(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Date?): RealmQuery<E> = condition(fieldName) { same(it, value) }

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> = not().equalTo(fieldName, value)
    fun notEqualTo(fieldName: String, value: Boolean?): RealmQuery<E> = not().equalTo(fieldName, value)
    fun notEqualTo(fieldName: String, value: Int?): RealmQuery<E> = not().equalTo(fieldName, value)

    fun `in`(fieldName: String, values: Array<out String?>): RealmQuery<E> = `in`(fieldName, values, Case.SENSITIVE)
    fun `in`(fieldName: String, values: Array<out String?>, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> values.any { sameString(v, it, casing) } }
    fun `in`(fieldName: String, values: Array<out Int?>): RealmQuery<E> = condition(fieldName) { v -> values.any { same(v, it) } }
    fun `in`(fieldName: String, values: Array<out Long?>): RealmQuery<E> = condition(fieldName) { v -> values.any { same(v, it) } }

    fun contains(fieldName: String, value: String): RealmQuery<E> = contains(fieldName, value, Case.SENSITIVE)
    fun contains(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        condition(fieldName) { it is String && it.contains(value, ignoreCase = casing == Case.INSENSITIVE) }

    fun beginsWith(fieldName: String, value: String?): RealmQuery<E> = beginsWith(fieldName, value, Case.SENSITIVE)
    fun beginsWith(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { it is String && value != null && it.startsWith(value, ignoreCase = casing == Case.INSENSITIVE) }

    fun endsWith(fieldName: String, value: String?): RealmQuery<E> = endsWith(fieldName, value, Case.SENSITIVE)
    fun endsWith(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { it is String && value != null && it.endsWith(value, ignoreCase = casing == Case.INSENSITIVE) }

    fun lessThan(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) < 0 && it != null }
    fun lessThan(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) < 0 && it != null }
    fun lessThan(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) < 0 && it != null }
    fun lessThan(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) < 0 && it != null }
    fun lessThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { it != null && (compare(it, value) ?: 1) <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { it != null && (compare(it, value) ?: 1) <= 0 }
    fun greaterThan(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Long): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Double): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = condition(fieldName) { it != null && (compare(it, value) ?: -1) >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = condition(fieldName) { it != null && (compare(it, value) ?: -1) >= 0 }

    fun isNull(fieldName: String): RealmQuery<E> = condition(fieldName) { it == null }
    fun isNotNull(fieldName: String): RealmQuery<E> = condition(fieldName) { it != null }
    fun isEmpty(fieldName: String): RealmQuery<E> = condition(fieldName) { it is String && it.isEmpty() || it is Collection<*> && it.isEmpty() }
    fun isNotEmpty(fieldName: String): RealmQuery<E> = condition(fieldName) { it is String && it.isNotEmpty() || it is Collection<*> && it.isNotEmpty() }

    fun or(): RealmQuery<E> = add(Node.Or)
    fun and(): RealmQuery<E> = this
    fun not(): RealmQuery<E> = add(Node.Not)

    fun beginGroup(): RealmQuery<E> {
        val group = Node.Group()
        add(group)
        groups.addLast(group)
        return this
    }

    fun endGroup(): RealmQuery<E> {
        check(groups.size > 1) { "endGroup() without beginGroup()" }
        groups.removeLast()
        return this
    }

    /** Ascending order puts nulls first, as Realm does. */
    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)
    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        RealmReflection.checkPath(type, fieldName)
        sortFields.add(fieldName to sortOrder)
        return this
    }
    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmQuery<E> =
        sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2)

    /** Keeps the first object of each value of the field. */
    fun distinct(fieldName: String): RealmQuery<E> {
        RealmReflection.checkPath(type, fieldName)
        distinctFields.add(fieldName)
        return this
    }

    fun limit(limit: Long): RealmQuery<E> {
        require(limit >= 1) { "Only positive numbers above 0 are allowed. Yours was: $limit" }
        this.limit = limit
        return this
    }

    private fun matches(group: Node.Group, obj: Any): Boolean {
        // OR of AND-chains; NOT applies to the node that follows it.
        var anyChain = false
        var chain = true
        var negate = false
        var empty = true
        for (node in group.nodes) {
            when (node) {
                Node.Or -> {
                    anyChain = anyChain || (chain && !empty)
                    chain = true
                    empty = true
                }
                Node.Not -> negate = !negate
                is Node.Condition, is Node.Group -> {
                    val r = if (node is Node.Condition) node.test(obj) else matches(node as Node.Group, obj)
                    chain = chain && (r != negate)
                    negate = false
                    empty = false
                }
            }
        }
        return anyChain || chain
    }

    internal fun evaluate(): List<E> {
        check(groups.size == 1) { "Missing endGroup()" }
        @Suppress("UNCHECKED_CAST")
        val candidates: List<E> = source ?: synchronized(realm.store.lock) { ArrayList(realm.store.table(type)) as List<E> }
        var result = candidates.filter { matches(root, it as Any) }
        if (sortFields.isNotEmpty()) {
            val comparator = Comparator<E> { a, b ->
                for ((field, order) in sortFields) {
                    val va = RealmReflection.values(a, field).firstOrNull()
                    val vb = RealmReflection.values(b, field).firstOrNull()
                    val c = when {
                        va == null && vb == null -> 0
                        va == null -> -1
                        vb == null -> 1
                        else -> compare(va, vb) ?: 0
                    }
                    if (c != 0) return@Comparator if (order == Sort.ASCENDING) c else -c
                }
                0
            }
            result = result.sortedWith(comparator)
        }
        for (field in distinctFields) result = result.distinctBy { RealmReflection.values(it, field).firstOrNull() }
        if (limit < result.size) result = result.take(limit.toInt())
        return result
    }

    fun findAll(): RealmResults<E> {
        realm.checkOpen()
        return RealmResults(realm, this)
    }

    /** Loaded at once here, so listeners see later changes only. */
    fun findAllAsync(): RealmResults<E> = findAll()

    fun findFirst(): E? {
        realm.checkOpen()
        return evaluate().firstOrNull()
    }

    fun count(): Long {
        realm.checkOpen()
        return evaluate().size.toLong()
    }
}

// Stand-in for io.realm.RealmObjectSchema of the Realm Java SDK (its native library runs on devices only).
package io.realm

/**
 * The fields of one class of a [RealmSchema] and its rows. Adding a field gives every existing row
 * the type's default (null, or 0 / false / "" when the field is required); [transform] visits every
 * row. Each change returns this schema, so calls chain.
 */
class RealmObjectSchema internal constructor(
    className: String,
    private val rowsOf: () -> List<DynamicRealmObject>
) {
    /** What a migration can know of one field. */
    internal class FieldSpec(
        var type: Class<*>?,
        var required: Boolean,
        var primaryKey: Boolean = false,
        var indexed: Boolean = false,
        var linkTarget: RealmObjectSchema? = null,
        var isList: Boolean = false
    )

    /** The work that [transform] does on each row. */
    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    var className: String = className
        internal set

    internal val fields = LinkedHashMap<String, FieldSpec>()

    internal val rows: List<DynamicRealmObject>
        get() = rowsOf()

    private fun spec(fieldName: String): FieldSpec =
        fields[fieldName] ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")

    private fun checkNew(fieldName: String) {
        if (fields.containsKey(fieldName)) {
            throw IllegalArgumentException("Field already exists in '$className': $fieldName")
        }
    }

    fun hasField(fieldName: String): Boolean = fields.containsKey(fieldName)

    fun getFieldNames(): Set<String> = LinkedHashSet(fields.keys)

    /**
     * Any field name and any type are taken here. Realm refuses, with IllegalArgumentException, a
     * name that is empty, holds a dot or is longer than 63 characters, and a type it cannot store.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        checkNew(fieldName)
        val required = fieldType.isPrimitive || FieldAttribute.REQUIRED in attributes || FieldAttribute.PRIMARY_KEY in attributes
        fields[fieldName] = FieldSpec(fieldType, required, indexed = FieldAttribute.INDEXED in attributes)
        rows.forEach { row ->
            if (!row.hasField(fieldName)) row[fieldName] = if (required) RealmReflection.defaultValue(fieldType) else null
        }
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        checkNew(fieldName)
        requireNotNull(objectSchema) { "Null schema for '$fieldName'" }
        fields[fieldName] = FieldSpec(null, false, linkTarget = objectSchema)
        rows.forEach { row -> if (!row.hasField(fieldName)) row[fieldName] = null }
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        checkNew(fieldName)
        requireNotNull(objectSchema) { "Null schema for '$fieldName'" }
        fields[fieldName] = FieldSpec(null, true, linkTarget = objectSchema, isList = true)
        rows.forEach { row -> if (!row.hasField(fieldName)) row[fieldName] = RealmList<Any?>() }
        return this
    }

    /**
     * Any element class is taken here, while Realm throws IllegalArgumentException for an element
     * type that its lists cannot hold.
     */
    fun addRealmListField(fieldName: String, primitiveType: Class<*>): RealmObjectSchema {
        checkNew(fieldName)
        fields[fieldName] = FieldSpec(primitiveType, true, isList = true)
        rows.forEach { row -> if (!row.hasField(fieldName)) row[fieldName] = RealmList<Any?>() }
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        spec(fieldName)
        fields.remove(fieldName)
        rows.forEach { it.remove(fieldName) }
        return this
    }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        val spec = spec(currentFieldName)
        checkNew(newFieldName)
        fields.remove(currentFieldName)
        fields[newFieldName] = spec
        rows.forEach { row ->
            val value = row.get<Any?>(currentFieldName)
            row.remove(currentFieldName)
            row[newFieldName] = value
        }
        return this
    }

    /** Required fields refuse null: existing nulls become the type's default. */
    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema {
        val spec = spec(fieldName)
        spec.required = required
        if (required) {
            rows.forEach { row -> if (row.get<Any?>(fieldName) == null) row[fieldName] = RealmReflection.defaultValue(spec.type) }
        }
        return this
    }

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = setRequired(fieldName, !nullable)

    fun isRequired(fieldName: String): Boolean = spec(fieldName).required

    fun isNullable(fieldName: String): Boolean = !spec(fieldName).required

    fun isPrimaryKey(fieldName: String): Boolean = spec(fieldName).primaryKey

    fun hasPrimaryKey(): Boolean = fields.values.any { it.primaryKey }

    /** Refuses a second primary key, and values that repeat among the existing rows. */
    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        val spec = spec(fieldName)
        check(!hasPrimaryKey()) { "A primary key is already defined for '$className'" }
        val values = rows.map { it.get<Any?>(fieldName) }
        require(values.size == values.toSet().size) { "Field \"$fieldName\" cannot be a primary key, it already contains duplicate values" }
        spec.primaryKey = true
        spec.indexed = true
        return this
    }

    fun transform(function: Function): RealmObjectSchema {
        rows.forEach { function.apply(it) }
        return this
    }
}

/*
 * A hand-built ParameterizedType for reflection: it keeps the raw class, an optional owner and the
 * type arguments, and names, compares and hashes itself from those three.
 */
package app.util2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The Java form of a generic class with its type arguments, for example List<String>.
 */
class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType, Type {
    private val typeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    /**
     * With an owner, the name is the owner's name, "$" and the simple class name; without one, it
     * is the raw class's name. Arguments follow in angle brackets, separated by ", ", and an empty
     * argument list adds no brackets.
     */
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(ownerType.typeName())
            append("$")
            append(rawType.simpleName)
        } else {
            append(rawType.typeName())
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, prefix = "<", postfix = ">") { it.typeName() }
        }
    }

    override fun equals(other: Any?): Boolean = other is ParameterizedType &&
            rawType == other.rawType && ownerType == other.ownerType &&
            typeArguments contentEquals other.actualTypeArguments

    /**
     * A null owner hashes to 0 under Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = typeName
}

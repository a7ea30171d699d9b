/*
 * Provides the wildcard type objects built by the KType conversion in AppUtils. A null upper bound
 * is reported as Object, and a null lower bound as an empty array. Equality and hashing use the
 * bound arrays, so these compare equal to any WildcardType with the same bounds.
 */
package app.util2

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, Type {
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = if (lowerBound != null) arrayOf(lowerBound) else emptyArray()

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${lowerBound.typeName()}"
        // An Object upper bound prints as a bare "?", so unbounded wildcards and "? extends
        // Object" share a name.
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${upperBound.typeName()}"
    }

    override fun equals(other: Any?) = other is WildcardType &&
            upperBounds contentEquals other.upperBounds &&
            lowerBounds contentEquals other.lowerBounds

    override fun hashCode() = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString() = typeName

    companion object {
        val unbounded = WildcardTypeImpl(null, null)
    }
}

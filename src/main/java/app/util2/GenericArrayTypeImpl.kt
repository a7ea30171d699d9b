package app.util2

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * The Java form of an array whose elements are of a generic type, for example List<String>[].
 */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = "${elementType.typeName()}[]"

    override fun equals(other: Any?): Boolean = other is GenericArrayType && genericComponentType == other.genericComponentType

    override fun hashCode(): Int = genericComponentType.hashCode()

    override fun toString(): String = typeName
}

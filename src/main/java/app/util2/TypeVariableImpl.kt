/*
 * Presents a Kotlin type parameter as a Java TypeVariable. The name comes from the parameter and
 * the bounds are converted on request. Annotations are always empty, and asking for the declaring
 * element throws.
 */
package app.util2

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import kotlin.reflect.KTypeParameter

/**
 * The Java form of a Kotlin type parameter: its name and upper bounds.
 */
class TypeVariableImpl(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {

    override fun getName(): String = typeParameter.name

    override fun getGenericDeclaration(): GenericDeclaration =
        throw UnsupportedOperationException("getGenericDeclaration() is not supported for $typeParameter")

    /**
     * Each call converts the upper bounds anew, in their declared order.
     */
    override fun getBounds(): Array<Type> =
        typeParameter.upperBounds.map { it.toJavaType(convertPrimitive = true) }.toTypedArray()

    override fun getAnnotatedBounds(): Array<java.lang.reflect.AnnotatedType> = emptyArray()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = name

    /**
     * Identity is the name alone, so two parameters named T from different declarations compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is TypeVariable<*> && name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = typeName
}

/*
 * Describes a JSON array for serialization as a list kind with a fixed serial name. Element
 * descriptor and index lookups go to a list descriptor built over the JSON element serializer's
 * descriptor.
 */
package app.json

import je.SerialDescriptor
import je.StructureKind
import le.ListDescriptor
import web.SerialKind

object JsonArrayDescriptor : SerialDescriptor {
    private val delegate = ListDescriptor(JsonElementSerializer.descriptor, 0)
    private val SERIAL_NAME = "kotlinx.serialization.json.JsonArray"

    override val isNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    override val kind: SerialKind get() = StructureKind.LIST
    override val serialName: String get() = SERIAL_NAME

    /**
     * The delegate is queried with the index, but its answer is dropped, so every element reports
     * as not optional.
     */
    override fun isElementOptional(index: Int): Boolean {
        delegate.isElementOptional(index)
        return false
    }

    override val isInline: Boolean get() = false
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override val elementsCount: Int
        get() = 1

    override fun getElementAnnotations(index: Int): List<Annotation> {
        delegate.getElementAnnotations(index)
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    /**
     * Element names are the index as text, so index 3 is named "3".
     */
    override fun getElementName(index: Int): String = index.toString()
}

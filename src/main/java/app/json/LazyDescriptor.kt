/*
 * Wraps a descriptor that is built only when first needed: the producer runs once, on the first
 * read of any forwarded member, and its result is reused afterwards.
 */
package app.json

import je.SerialDescriptor
import web.SerialKind

class LazyDescriptor(producer: (() -> SerialDescriptor)) : SerialDescriptor {
    private val lazyDelegate = lazy(producer)

    private val delegate : SerialDescriptor get() = lazyDelegate.value
    /**
     * annotations, isNullable and isInline answer fixed values without running the producer,
     * whatever the produced descriptor says.
     */
    override val annotations: List<Annotation> get() = emptyList()
    override val isNullable: Boolean get() = false
    override fun getElementAnnotations(index: Int) = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = delegate.getElementDescriptor(index)
    override fun getElementIndex(name: String) = delegate.getElementIndex(name)
    override fun getElementName(index: Int) = delegate.getElementName(index)
    override fun isElementOptional(index: Int) = delegate.isElementOptional(index)
    override val isInline: Boolean get() = false
    override val elementsCount: Int get() = delegate.elementsCount
    override val kind: SerialKind get() = delegate.kind
    override val serialName: String get() = delegate.serialName
}

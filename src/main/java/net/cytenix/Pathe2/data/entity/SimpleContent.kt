package net.cytenix.Pathe2.data.entity

/**
 * Some contents have virtually no content by themselves.
 */
class SimpleContent(
    type: Content.Type
) : Content<Any>(
    type, Any()
)

/*
 * Holds a JSON primitive as raw text plus a flag saying whether it is a string; equality, hashing
 * and printing all depend on both.
 */
package app.json

import kotlinx.serialization.json.internal.s_2

/**
 * Class representing literal json values
 *
 */
public class JsonLiteral(body: String, val isString: Boolean) : JsonPrimitive() {

    override val content: String = body.toString()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Compares exact classes, so an instance of a subclass never equals a JsonLiteral.
        if (other?.javaClass != JsonLiteral::class.java) return false

        other as JsonLiteral
        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        // string literals are printed quoted
        if (isString) {
            val builder = StringBuilder()
            // The content and a fresh builder go to s_2.a, and the builder's text becomes the
            // result.
            s_2.a(content, builder)
            return builder.toString()
        }
        return content
    }
}

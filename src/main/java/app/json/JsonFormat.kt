package app.json

import a5.SerialModule
import androidx.room.d0_2
import bd.ArrayDeque
import he.KSerializer
import ia.BufferPool
import k6.Composer
import kotlinx.serialization.json.internal.o_2
import kotlinx.serialization.json.internal.p_2
import kotlinx.serialization.json.internal.r_2
import kotlinx.serialization.json.internal.t
import ne.EmptySerialModule

/**
 * The main entry point to work with JSON serialization.
 * It is typically used either by constructing an instance with a configuration, or by using the [DEFAULT] implementation.
 * This class provides two main methods: [encodeToString] and [decodeFromString], but they are limited to string representation only.
 */
abstract class JsonFormat(
    val config: JsonConfig,
    public val serializersModule: SerialModule
) {
    internal val bufferPool = BufferPool(9)

    public companion object {

        /**
         * A default instance of [JsonFormat].
         */
        public val DEFAULT = DefaultJsonFormat(
            JsonConfig(false, false, false, true, "    ", false, "type", true, DiscriminatorMode.POLYMORPHIC),
            EmptySerialModule
        )
    }

    /**
     * Deserializes the given JSON [string] into a value using [deserializer].
     * Fails if anything other than the end of input follows the decoded value.
     */
    public fun <T> decodeFromString(deserializer: KSerializer<T>, string: String): T {
        val lexer = r_2(string)
        val result = o_2(this, t.OBJ, lexer, deserializer.descriptor).v(deserializer)
        // token 10 marks the end of input
        if (lexer.e().toInt() != 10) {
            r_2.m(lexer, "Expected EOF after parsing, but had ${string[lexer.b - 1]} instead", 0, 6)
        }
        return result
    }

    /**
     * Serializes the given [value] into an equivalent JSON string using [serializer].
     */
    public fun <T> encodeToString(serializer: KSerializer<T>, value: T): String {
        val result = d0_2(2, '\u0000')
        // reuse a char array from the shared pool when one is available
        val pool = kotlinx.serialization.json.internal.b_2.c
        var array: CharArray?
        synchronized(pool) {
            val arrays = pool.b as ArrayDeque<*>
            array = null
            val taken = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
            if (taken != null) {
                // The pool tracks its total pooled size, so an array that is taken is subtracted
                // from it.
                pool.a -= taken.size
                array = taken
            }
        }
        // A pooled array keeps whatever size it had; only when the pool is empty is a new 128-char
        // array allocated.
        result.c = array ?: CharArray(128)
        // The finally block runs on success and on a throwing serializer alike, so result.j() is
        // reached after every taken array.
        try {
            val mode = t.OBJ
            // Created fresh for each call, so no cached state carries over between encodes.
            val modeReuseCache = arrayOfNulls<p_2>(t.f.a())
            p_2(Composer(result), this, mode, modeReuseCache).h(serializer, value)
            // The string is produced before the finally block runs.
            return result.toString()
        } finally {
            result.j()
        }
    }


}

/*
 * Converts JsonArray values by first checking that the encoder or decoder is a JSON one, then
 * handling the content as an array list of JSON elements; decoding wraps that list back into a
 * JsonArray.
 */
package app.json

import he.KSerializer
import je.SerialDescriptor
import ke.Decoder
import ke.Encoder
import le.ArrayListSerializer

/**
 * [KSerializer] for [JsonArray].
 */
public object JsonArraySerializer : KSerializer<JsonArray> {
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun serialize(encoder: Encoder, value: JsonArray) {
        encoder.verifyJsonEncoder()
        ArrayListSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonArray {
        decoder.verifyJsonDecoder()
        return JsonArray(ArrayListSerializer(JsonElementSerializer).deserialize(decoder))
    }
}

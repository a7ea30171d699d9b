/*
 * Models one quick-search hit whose fields are all nullable, and turns its numeric entity code
 * into the Entity enum through fromInt, which falls back to Unknown; a nested Gson deserializer
 * applies the same mapping.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

data class QuickSearchResult(
    val timeStamp: String?,

    val description: String?,

    val entity: Entity?,

    val extra: String?,

    val id: Int?,

    val image: String?,

    val name: String?,

    val uri: String?
) {
    enum class Entity(val value: Int) {
        Unknown(0),
        Cinema(1),
        Faq(2),
        Article(3),
        ConceptPage(4),
        ArticlePage(5),
        CastMember(6),
        BusinessPage(7),
        MovieNowPlaying(8),
        MovieComingSoon(9),
        MovieVOD(10);

        companion object {
            /**
             * Scans the constants one by one, so 4 gives ConceptPage while 42 or null gives
             * Unknown.
             */
            fun fromInt(value: Int?): Entity {
                return values().find { entity -> value != null && entity.value == value } ?: Unknown
            }
        }

        class Deserializer : JsonDeserializer<Entity> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Entity {
                // Only a Kotlin null reaches fromInt as null and becomes Unknown, while an element
                // that is not a number makes asInt throw.
                val jsonInt = json?.asInt
                return fromInt(jsonInt)
            }
        }
    }

    fun isSupported(): Boolean {
        // Unknown, ConceptPage, ArticlePage, BusinessPage and a null entity all fall to false.
        return when (entity) {
            Entity.Cinema,
            Entity.Faq,
            Entity.Article,
            Entity.CastMember,
            Entity.MovieNowPlaying,
            Entity.MovieComingSoon,
            Entity.MovieVOD -> true
            else -> false
        }
    }
}

/*
 * Describes a promotional banner read from JSON; the key id fills bannerId, and the other
 * properties keep their own names.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class Banner(
  @SerializedName("id") val bannerId: Int = 0,
  val articleId: Int = 0,
  val movieId: Int = 0,
  val movieName: String? = null,
  val name: String? = null,
  val title: String? = null,
  var subTitle: String? = null,
  val intro: String? = null,
  val linkText: String? = null,
  val url: String? = null,
  val image: String? = null,
  val seqno: Int = 0
) {
  /**
   * The checks run in this order, so movieId wins: movieId 5 with articleId 9 gives Movie, and
   * both zero give Other.
   */
  val type: Type = when {
    movieId != 0 -> Type.Movie
    articleId != 0 -> Type.Article
    else -> Type.Other
  }

  enum class Type { Movie, Article, Other }
}

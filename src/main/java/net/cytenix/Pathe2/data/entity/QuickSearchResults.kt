/*
 * Holds one quick-search response split into eight categories of results, each bound by
 * SerializedName to a matching JSON key so Gson can fill it; getNumber totals the hits across
 * them.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so a category left out at construction stays null rather than
 * empty, and readers must null-check each list as getNumber does.
 */
data class QuickSearchResults (

    @SerializedName("nowPlaying")
    val nowPlaying: List<QuickSearchMovie>? = null,

    @SerializedName("comingSoon")
    val comingSoon: List<QuickSearchMovie>? = null,

    @SerializedName("cast")
    val cast: List<QuickSearchCast>? = null,

    @SerializedName("vod")
    val vod: List<QuickSearchVod>? = null,

    @SerializedName("faq")
    val faq: List<QuickSearchFaq>? = null,

    @SerializedName("cinemas")
    val cinemas: List<QuickSearchCinema>? = null,

    @SerializedName("specials")
    val specials: List<QuickSearchSpecial>? = null,

    @SerializedName("articles")
    val articles: List<QuickSearchArticle>? = null

) {

    /**
     * Sums the sizes of all eight lists, and a null list counts as zero: 2 nowPlaying, 3 faq and
     * the rest null gives 5.
     */
    fun getNumber(): Int = (nowPlaying?.count() ?: 0).plus(comingSoon?.count() ?: 0).plus(cast?.count() ?: 0)
            .plus(vod?.count() ?: 0).plus(faq?.count() ?: 0).plus(cinemas?.count() ?: 0)
            .plus(specials?.count() ?: 0).plus(articles?.count() ?: 0)
}

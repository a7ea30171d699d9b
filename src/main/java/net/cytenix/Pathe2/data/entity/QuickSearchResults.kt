package net.cytenix.Pathe2.data.entity

import g.c.e.x.c

data class QuickSearchResults (

    @c("nowPlaying")
    val nowPlaying: List<QuickSearchMovie>? = null,

    @c("comingSoon")
    val comingSoon: List<QuickSearchMovie>? = null,

    @c("cast")
    val cast: List<QuickSearchCast>? = null,

    @c("vod")
    val vod: List<QuickSearchVod>? = null,

    @c("faq")
    val faq: List<QuickSearchFaq>? = null,

    @c("cinemas")
    val cinemas: List<QuickSearchCinema>? = null,

    @c("specials")
    val specials: List<QuickSearchSpecial>? = null,

    @c("articles")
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

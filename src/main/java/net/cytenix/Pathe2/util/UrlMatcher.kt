package net.cytenix.Pathe2.util

/**
 * Recognises the site's movie pages, e.g. https://www.cinema.example/film/1234/some-title, and
 * reads the movie id from them.
 */
object UrlMatcher {

    private val MOVIE_URL = Regex("""/film/(\d+)""")

    @JvmStatic
    fun isMatch(url: String?): Boolean = matchId(url) != null

    /**
     * The movie id of a movie page, null for any other URL.
     */
    @JvmStatic
    fun matchId(url: String?): Int? =
        url?.let { MOVIE_URL.find(it)?.groupValues?.get(1)?.toIntOrNull() }
}

/*
 * Parses a two-movie search answer with Gson and checks the movies' ids, name, thumbnail and
 * Dutch-formatted release dates.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Movies of a search answer as the API sends them, turned into the line's movies.
 */
class SearchResponseTest {

    @Test
    fun searchResultsBecomeMoviesWithTheirDutchReleaseDates() {
        val response = Gson().fromJson("""{"size":2,"totalHits":2,"totalPages":1,"movies":[
            {"id":7,"name":"De Film","originalName":"The Film","image":"poster.jpg","releaseDate":"2021-05-01"},
            {"name":"Zonder","releaseDate":"binnenkort"}]}""", SearchResponse::class.java)

        val movies = response.movies
        // The second movie has no id in the JSON, so it keeps 0.
        assertEquals(listOf(7, 0), movies.map { it.id })
        assertEquals("De Film", movies[0].name)
        assertEquals("poster.jpg", movies[0].thumb)
        assertEquals("1 mei 2021", movies[0].releaseDateFormatted)
        assertEquals("1 mei", movies[0].releaseDateShort)
        // "binnenkort" is not a date, so the formatted date comes out empty.
        assertEquals("", movies[1].releaseDateFormatted)
    }
}

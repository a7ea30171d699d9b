/*
 * Holds one movie search hit, which convertToMovie copies onto a new Movie.
 */
package net.cytenix.Pathe2.data.entity

data class MovieSearchResult(
        val id: Int? = null,
        val name: String? = null,
        val originalName: String? = null,
        val image: String? = null,
        val releaseDate: String? = null
)
{
    fun convertToMovie(): Movie {
        val movie = Movie()
        // A missing id becomes 0, and image is stored as the movie's thumb.
        movie._id = id ?: 0
        movie._name = name
        movie._originalName = originalName
        movie._releaseDate = releaseDate
        movie._thumb = image
        return movie
    }
}

/*
 * Builds a Movie from a Schedule by passing its movie fields to the constructor and then setting
 * six more properties on the new instance inside apply.
 */
package net.cytenix.Pathe2.data.entity

fun Schedule.toMovie() = Movie(
    mediaRefId = movieId,
    name = movieName,
    age = age.toString(),
    releaseDate = movieReleaseDate,
    runTime = movieRunTime,
    language = spokenLanguage,
    stillImage = nocropStill,
    subtitle = subtitleLanguage,
    movieTeaser = movieTeaser,
    movieNoCropThumb = nocropThumb
).apply {
    // this@toMovie names the Schedule, because inside apply plain names resolve to the Movie
    // first.
    discrimination = this@toMovie.discrimination
    drug = this@toMovie.drugs
    fear = this@toMovie.fear
    language = this@toMovie.explicitLanguage
    sex = this@toMovie.sex
    violence = this@toMovie.violence
}

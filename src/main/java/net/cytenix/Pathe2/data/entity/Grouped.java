/*
 * Holds a MovieId read from the JSON key movie_id, returned by getMovieId.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Grouped
{
	@SerializedName("movie_id")
	protected MovieId _movieId;

	public MovieId getMovieId() {return _movieId;}
}

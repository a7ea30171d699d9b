package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class Grouped
{
	/**
	 * Parcelled by MovieId$$Parcelable in the same stream as this object.
	 */
	@c_2("movie_id")
	protected MovieId _movieId;

	public MovieId getMovieId() {return _movieId;}
}

/*
 * Holds the facet lists that Gson fills from JSON. The projection list comes from the key
 * "version" and the ratings from the parental advisory category key, not from keys named after the
 * fields.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacetFields
{
	@SerializedName("genres")
	protected List<Genre> _genres;
	@SerializedName("version")
	protected List<ProjectionType> _projection;
	@SerializedName("pathe_parental_advisory_category")
	protected List<KijkwijzerRating> _ratings;

	public List<Genre> getGenres() {return _genres;}

	public List<ProjectionType> getProjectionTypes() {return _projection;}

	public List<KijkwijzerRating> getRatings() {return _ratings;}

	public void setGenres(List<Genre> genres) {_genres = genres;}

	public void setProjection(List<ProjectionType> projection) {_projection = projection;}

	public void setRatings(List<KijkwijzerRating> ratings) {_ratings = ratings;}

}

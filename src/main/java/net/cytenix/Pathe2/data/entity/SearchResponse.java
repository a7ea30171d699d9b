/*
 * Gson target for a movie search answer. It holds movie hits, paging counts, three lists of filter
 * facets, and the backend's grouped results and facet counts. The genre and version facet getters
 * sort their stored lists in place by key on every call, so callers share one reordered list. The
 * age facet list is returned exactly as parsed. getMovies converts each hit into a Movie inside a
 * new list.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResponse {
    @SerializedName("genresFacet")
    protected List<FilterOption> _genresFacet;
    @SerializedName("movies")
    protected List<MovieSearchResult> _movieSearchResults;
    @SerializedName("parentalAdvisoryAgesFacet")
    protected List<FilterOption> _parentalAdvisoryAgesFacet;
    @SerializedName("size")
    protected int _size;
    @SerializedName("totalHits")
    protected int _totalHits;
    @SerializedName("totalPages")
    protected int _totalPages;
    @SerializedName("versionsFacet")
    protected List<FilterOption> _versionsFacet;
    /**
     * The grouped results and facet counts of the search backend's raw answer, which the movie
     * collection screen reads.
     */
    @SerializedName("grouped")
    protected Grouped _grouped;
    @SerializedName("facet_counts")
    protected FacetCounts _counts;

    public Grouped getGrouped() {
        return _grouped;
    }

    public FacetCounts getCounts() {
        return _counts;
    }


    /**
     * Reorders the stored list itself by each option's key, so every caller sees the same sorted
     * object. A missing list comes back as null.
     */
    public List<FilterOption> getGenresFacet() {
        if (_genresFacet != null) {
            Collections.sort(_genresFacet, (f, s) -> f.getKey().compareTo(s.getKey()));
        }

        return _genresFacet;
    }

    /**
     * Builds a fresh list on each call, so changing it does not touch the parsed hits. With no
     * hits parsed, it returns an empty list rather than null.
     */
    public List<Movie> getMovies() {
        ArrayList<Movie> movies = new ArrayList<>();
        if (_movieSearchResults != null) {
            for (MovieSearchResult movieSearchResult : _movieSearchResults) {
                movies.add(movieSearchResult.convertToMovie());
            }
        }

        return movies;
    }


    public List<FilterOption> getParentalAdvisoryAgesFacet() {
        return _parentalAdvisoryAgesFacet;
    }


    public int getSize() {
        return _size;
    }


    public int getTotalHits() {
        return _totalHits;
    }


    public int getTotalPages() {
        return _totalPages;
    }


    /**
     * Applies the same in-place key sort as the genres facet and passes a null list through.
     */
    public List<FilterOption> getVersionsFacet() {
        if (_versionsFacet != null) {
            Collections.sort(_versionsFacet, (f, s) -> f.getKey().compareTo(s.getKey()));
        }

        return _versionsFacet;
    }
}

/*
 * Holds the docs array of a search response as a list of Movie; getMovies and getSearchResults
 * return the same list.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocList {

    @SerializedName(value = "docs") protected List<Movie> _searchResults;

    public List<Movie> getMovies() {
        return _searchResults;
    }

    public List<Movie> getSearchResults() {
        return _searchResults;
    }
}

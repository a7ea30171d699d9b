/*
 * Movie filter selection held as plain strings: genre names, version names and one rating name.
 * The second constructor turns genre, projection type and rating objects into those strings
 * through names and versionNames, then delegates to the string constructor.
 */
package net.cytenix.Pathe2.data.entity;

import java.util.ArrayList;
import java.util.List;

public class MovieFilters {
    /**
     * Fields are package-private, and the lists are stored as passed, not copied.
     */
    List<String> _genres;
    String _rating;
    List<String> _versions;

    public MovieFilters(List<String> genres, List<String> versions, String rating) {
        this._rating = rating;
        this._genres = genres;
        this._versions = versions;
    }

    /**
     * The filters the movie collection's drawer has chosen: genres by name, versions by name and
     * the age rating by its name; a null rating filters on none.
     */
    public MovieFilters(List<Genre> genres, List<ProjectionType> versions, KijkwijzerRating rating) {
        this(names(genres), versionNames(versions), rating == null ? null : rating.getName());
    }

    /**
     * Builds a new list in input order; an empty input gives an empty list.
     */
    private static List<String> names(List<Genre> genres) {
        List<String> names = new ArrayList<>();
        for (Genre genre : genres) {
            names.add(genre.getName());
        }
        return names;
    }

    private static List<String> versionNames(List<ProjectionType> versions) {
        List<String> names = new ArrayList<>();
        for (ProjectionType version : versions) {
            names.add(version.getName());
        }
        return names;
    }

    public List<String> getGenres() {
        return _genres;
    }

    public String getRating() {
        return _rating;
    }

    public List<String> getVersions() {
        return _versions;
    }

    public void setGenres(List<String> genres) {
        this._genres = genres;
    }

    public void setRating(String rating) {
        this._rating = rating;
    }
}

package net.cytenix.Pathe2.data.entity;

import java.util.List;

/**
 * The constructor keeps the caller's list references, so later changes to those lists show through
 * the getters. Versions have no setter.
 */
public class MovieFilters {
    List<String> _genres;
    String _rating;
    List<String> _versions;

    public MovieFilters(List<String> genres, List<String> versions, String rating) {
        this._rating = rating;
        this._genres = genres;
        this._versions = versions;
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

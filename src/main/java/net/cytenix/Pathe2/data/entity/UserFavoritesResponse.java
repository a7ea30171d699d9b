/*
 * Wraps the list read from the JSON key ratings; getRatings returns null when that key is absent.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFavoritesResponse {

    @SerializedName("ratings") private List<Rating> _ratings;

    public List<Rating> getRatings() {
        return _ratings;
    }
}

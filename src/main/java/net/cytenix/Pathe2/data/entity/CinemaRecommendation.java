/*
 * Groups recommendations for a cinema as a list of movies and a list of schedules, with type
 * telling which kind applies. Gson maps the JSON strings movies and schedules to the Type
 * constants.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CinemaRecommendation implements Serializable {

    @SerializedName(value = "movies") private List<Movie> _movies;
    @SerializedName(value = "schedules") private List<Schedule> _schedules;
    /**
     * Null when the JSON type is missing or names neither constant, so branching on it needs a
     * null check.
     */
    @SerializedName(value = "type") private Type _type;

    public List<Movie> getMovies() {
        return _movies;
    }

    public List<Schedule> getSchedules() {
        return _schedules;
    }

    public Type getType() {
        return _type;
    }

    public enum Type {
        @SerializedName(value = "movies") MOVIES,
        @SerializedName(value = "schedules") SCHEDULES
    }
}

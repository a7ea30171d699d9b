package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.io.Serializable;
import java.util.List;

public class CinemaRecommendation implements Serializable {

    @c_2(value = "movies") private List<Movie> _movies;
    @c_2(value = "schedules") private List<Schedule> _schedules;
    /**
     * Either MOVIES or SCHEDULES. Both lists are exposed whatever the type, and either may be
     * null.
     */
    @c_2(value = "type") private Type _type;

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
        @c_2(value = "movies") MOVIES,
        @c_2(value = "schedules") SCHEDULES
    }
}

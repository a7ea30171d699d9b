/*
 * Holds one schedule response, filled by Gson with lists of cinemas, cities, day strings, movies
 * and schedules, and derives filtered views from them. Cities link to cinemas by city id;
 * schedules link to cinemas by cinema id and to a day by display date.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;
public class ScheduleOverview {
    @SerializedName(value = "cinemas")
    private List<Cinema> _cinemas;

    @SerializedName(value = "cities")
    private List<City> _cities;

    @SerializedName(value = "days")
    private List<String> _days;

    @SerializedName(value = "movies")
    private List<Movie> _movies;

    @SerializedName(value = "schedules")
    private List<Schedule> _schedules;

    private static SimpleDateFormat _apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("nl"));
    private static SimpleDateFormat _outputDateFormatShort = new SimpleDateFormat("EEE d MMM", new Locale("nl"));

    public List<Cinema> getCinemas() {
        return _cinemas;
    }

    /**
     * Follows the order of the cinema list, not of ids, and adds a cinema once per matching id, so
     * a repeated id yields a repeated cinema.
     */
    public List<Cinema> getCinemasWithIds(List<Integer> ids) {
        List<Cinema> cinemas = new ArrayList<>();
        for (Cinema cinema : _cinemas){
            for (Integer id : ids){
                if (id == cinema.getId()) {
                    cinemas.add(cinema);
                }
            }
        }

        return cinemas;
    }

    public List<City> getCities() {
        return _cities;
    }

    /**
     * Builds a new City for every city, holding the cinemas whose city id matches, so a city
     * without cinemas still appears with an empty list.
     */
    public List<City> getCitiesWithCinemas() {
        List<City> cities = new ArrayList<>();
        for (City city : _cities) {
            List<Cinema> cinemas = new ArrayList<>();
            for (Cinema cinema : _cinemas) {
                if (cinema.getCityId() == city.getId()) {
                    cinemas.add(cinema);
                }
            }

            cities.add(new City(city.getId(), city.getName(), city.getCode(), cinemas));
        }

        return cities;
    }

    public List<String> getDays() {
        return _days;
    }

    /**
     * Parses a year-month-day string and prints weekday, day and month in Dutch with every period
     * removed; a parse failure is logged and gives an empty string.
     */
    public String getFormattedDay(String day) {
        Date date = null;
        try {
            date = _apiDateFormat.parse(day);
        } catch (ParseException e) {
            Timber.e(e, "Error while parsing release date");
        }

        return date != null ? _outputDateFormatShort.format(date).replace(".", "") : "";
    }

    public List<Movie> getMovies() {
        return _movies;
    }

    public List<Schedule> getSchedules() {
        return _schedules;
    }

    /**
     * Keeps schedules, in their original order, whose display date equals displayDate and whose
     * cinema id appears in cinemas; an empty cinema list therefore returns nothing.
     */
    public List<Schedule> getSchedules(String displayDate, List<Cinema> cinemas) {
        List<Schedule> schedules = new ArrayList<>();

        for (Schedule schedule : _schedules) {
            boolean isSameDay = displayDate.equals(schedule.getDisplayDate()) ? true : false;

            boolean isInCinemaList = false;
            for (Cinema cinema : cinemas) {
                if (cinema.getId() == schedule.getCinemaId()) {
                    isInCinemaList = true;
                    break;
                }
            }

            if (isSameDay && isInCinemaList) {
                schedules.add(schedule);
            }
        }

        return schedules;
    }
}

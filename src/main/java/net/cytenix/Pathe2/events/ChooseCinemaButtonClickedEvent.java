package net.cytenix.Pathe2.events;

import java.util.List;
import net.cytenix.Pathe2.data.entity.City;

/**
 * The "choose cinema" title of a movie's showtimes was clicked.
 */
public class ChooseCinemaButtonClickedEvent {
    private final List<City> citiesWithCinemas;

    public ChooseCinemaButtonClickedEvent(List<City> citiesWithCinemas) {
        this.citiesWithCinemas = citiesWithCinemas;
    }

    public List<City> getCitiesWithCinemas() {
        return citiesWithCinemas;
    }
}

package net.cytenix.Pathe2.images;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The ad units of the line's screens. Ads are not served here: the unit of a placement is named
 * after it under the line's own ad path.
 */
@Singleton
public class AdService {

    /**
     * Where an ad stands.
     */
    public enum AdPlacement {
        HOME, CINEMA_DOUBLE, CINEMA_MEDIUM, MOVIE_DETAIL_DOUBLE, MOVIE_DETAIL_MEDIUM
    }

    static final String AD_PATH = "/bios/app/";

    @Inject
    public AdService() {
    }

    public String getAdPlacement(AdPlacement placement) {
        return AD_PATH + placement.name().toLowerCase(Locale.ROOT);
    }
}

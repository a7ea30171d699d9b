package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * A movie or cinema could not be added to or removed from the favorites.
 */
public class AddToFavoritesErrorEvent extends ErrorEvent {

    public AddToFavoritesErrorEvent(Throwable error) {
        super(error);
    }
}

package net.cytenix.Pathe2.events;

/**
 * A cinema or movie was added to or removed from the favorites.
 */
public class FavoritesChangeEvent {
    private final boolean added;

    public FavoritesChangeEvent(boolean added) {
        this.added = added;
    }

    public boolean isAdded() {
        return added;
    }
}

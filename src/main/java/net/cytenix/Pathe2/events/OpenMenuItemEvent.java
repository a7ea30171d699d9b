/*
 * Passes the chosen menu item to receivers unchanged; getMenuItem returns the instance given to
 * the constructor.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.MenuItem;

/**
 * A menu item was chosen.
 */
public class OpenMenuItemEvent {
    private final MenuItem menuItem;

    public OpenMenuItemEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}

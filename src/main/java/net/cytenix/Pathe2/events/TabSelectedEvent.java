package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.Content;

/**
 * A tab of the account screen was selected.
 */
public class TabSelectedEvent {
    private final Content.Type tab;

    public TabSelectedEvent(Content.Type tab) {
        this.tab = tab;
    }

    public Content.Type getTab() {
        return tab;
    }
}

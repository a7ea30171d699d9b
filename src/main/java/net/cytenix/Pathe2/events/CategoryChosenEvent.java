/*
 * Carries the chosen TicketCategory to listeners. The final field is set once and handed back
 * unchanged by getCategory.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.TicketCategory;

/**
 * A ticket category tab was chosen.
 */
public class CategoryChosenEvent {
    private final TicketCategory category;

    public CategoryChosenEvent(TicketCategory category) {
        this.category = category;
    }

    public TicketCategory getCategory() {
        return category;
    }
}

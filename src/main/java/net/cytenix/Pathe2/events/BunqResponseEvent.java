/*
 * Wraps the payment check response in an event. The field is set once in the constructor and
 * returned as given.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.BunqResponse;

/**
 * The answer of the bunq payment check.
 */
public class BunqResponseEvent {
    private final BunqResponse bunqResponse;

    public BunqResponseEvent(BunqResponse bunqResponse) {
        this.bunqResponse = bunqResponse;
    }

    public BunqResponse getBunqResponse() {
        return bunqResponse;
    }
}

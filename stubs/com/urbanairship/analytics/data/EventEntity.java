package com.urbanairship.analytics.data;

/**
 * Stand-in for com.urbanairship.analytics.data.EventEntity of the Airship push SDK, which no
 * registry here serves: one row of the analytics event table.
 */
public final class EventEntity {
    public final String eventId;
    public final String type;
    public final String data;

    public EventEntity(String eventId, String type, String data) {
        this.eventId = eventId;
        this.type = type;
        this.data = data;
    }
}

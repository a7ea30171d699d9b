package com.urbanairship.analytics;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PreferenceDataStore;
import com.urbanairship.PrivacyManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for com.urbanairship.analytics.Analytics of the Airship push SDK, which no registry
 * here serves: the events recorded while analytics is enabled, kept in memory.
 */
public final class Analytics extends JobAwareAirshipComponent {
    private final List<Event> events = new CopyOnWriteArrayList<>();

    public Analytics(PrivacyManager privacyManager) {
        super(privacyManager);
    }

    /** Records {@code event} while analytics is enabled; returns whether it was recorded. */
    public boolean addEvent(Event event) {
        if (privacyManager != null && !privacyManager.isEnabled(PrivacyManager.Feature.ANALYTICS)) return false;
        events.add(event);
        return true;
    }

    public List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** Drops the pending events when analytics is disabled, and keeps the state in the store. */
    public static void handleEnabledFeaturesChanged(Analytics analytics, PreferenceDataStore store) {
        boolean enabled = analytics.privacyManager.isEnabled(PrivacyManager.Feature.ANALYTICS);
        store.put("analytics.enabled", enabled);
        if (!enabled) analytics.events.clear();
    }

    public static Object disabledMessage() { return "Analytics disabled"; }
    public static Object uploadMessage() { return "Uploading events"; }
    public static Object eventAddedMessage(Event event) { return "Adding event: " + event.getType(); }
    public static Object eventSkippedMessage(Event event) { return "Analytics disabled, skipping event: " + event.getType(); }
    public static Object invalidEventMessage(Event event) { return "Event is invalid: " + event.getType(); }
    public static Object identifierMessage(String id) { return "Associated identifier: " + id; }
    public static Object metadataMessage(String metadata) { return "Conversion metadata: " + metadata; }
}

package com.urbanairship.channel;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PreferenceDataStore;
import com.urbanairship.PrivacyManager;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.channel.AirshipChannel of the Airship push SDK, which no registry
 * here serves: the device's channel and its attributes, kept in memory.
 */
public final class AirshipChannel extends JobAwareAirshipComponent {
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private boolean attributesEnabled = true;

    public AirshipChannel() {
        super(null);
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }

    public Map<String, Object> getAttributes() {
        synchronized (attributes) {
            return new LinkedHashMap<>(attributes);
        }
    }

    /** Keeps the store's copy of whether the channel may hold attributes. */
    public static void handleEnabledFeaturesChanged(AirshipChannel channel, PreferenceDataStore store) {
        boolean enabled = channel.privacyManager == null || channel.privacyManager.isEnabled(PrivacyManager.Feature.TAGS_AND_ATTRIBUTES);
        channel.attributesEnabled = enabled;
        store.put("channel.attributes_enabled", enabled);
        if (!enabled) {
            synchronized (channel.attributes) {
                channel.attributes.clear();
            }
        }
    }
}
